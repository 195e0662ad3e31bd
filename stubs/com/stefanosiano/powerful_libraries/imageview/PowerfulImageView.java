// Stand-in for the PowerfulImageView library's PowerfulImageView, which no registry reached here serves: a plain ImageView.
package com.stefanosiano.powerful_libraries.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PowerfulImageView extends ImageView {
  public PowerfulImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
