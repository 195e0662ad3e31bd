// Stand-in for AndroidX ViewPager's PagerTitleStrip, which no registry reached here serves: a plain LinearLayout.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PagerTitleStrip extends LinearLayout {
  public PagerTitleStrip(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
