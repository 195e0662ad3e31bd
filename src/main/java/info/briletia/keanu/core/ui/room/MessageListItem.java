package info.briletia.keanu.core.ui.room;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The root of one message row in a room's history; it holds the row's views. */
public class MessageListItem extends FrameLayout {
  public MessageListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
