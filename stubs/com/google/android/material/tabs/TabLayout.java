// Stand-in for Material Components' TabLayout, which no registry reached here serves: a plain HorizontalScrollView.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class TabLayout extends HorizontalScrollView {
  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
