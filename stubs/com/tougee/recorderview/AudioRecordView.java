// Stand-in for the RecorderView library's AudioRecordView, which no registry reached here serves: a plain FrameLayout.
package com.tougee.recorderview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AudioRecordView extends FrameLayout {
  public AudioRecordView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
