package info.briletia.keanu.core.type;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The project's own Button, as the layouts name it, with what inflating it from a layout
 * needs.
 */
public class CustomTypefaceButton extends Button {
  public CustomTypefaceButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
