package info.briletia.keanuapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The project's own ImageView, as the layouts name it, with what inflating it from a layout
 * needs.
 */
public class CircleColorImageView extends ImageView {
  public CircleColorImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
