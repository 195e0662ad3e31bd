// Stand-in for AndroidX ViewPager2, which no registry reached here serves: a plain FrameLayout.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
  public ViewPager2(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
