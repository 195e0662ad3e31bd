package info.briletia.keanu.core.type;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The project's own TextView, as the layouts name it, with what inflating it from a layout
 * needs.
 */
public class CustomTypefaceTextView extends TextView {
  public CustomTypefaceTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
