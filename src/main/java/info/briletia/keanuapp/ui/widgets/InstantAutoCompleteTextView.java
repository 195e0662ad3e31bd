package info.briletia.keanuapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * The project's own AutoCompleteTextView, as the layouts name it, with what inflating it from a layout
 * needs.
 */
public class InstantAutoCompleteTextView extends AutoCompleteTextView {
  public InstantAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
