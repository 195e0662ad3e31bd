package info.briletia.keanu.core.type;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The project's own EditText, as the layouts name it, with what inflating it from a layout
 * needs.
 */
public class CustomTypefaceEditText extends EditText {
  public CustomTypefaceEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
