// Stand-in for AndroidX AppCompat's Toolbar, which no registry reached here serves: a plain FrameLayout.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
  public Toolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
