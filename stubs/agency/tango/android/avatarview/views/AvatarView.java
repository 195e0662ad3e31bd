// Stand-in for the AvatarView library's AvatarView, which no registry reached here serves: a plain ImageView.
package agency.tango.android.avatarview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AvatarView extends ImageView {
  public AvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
