/*
 * Binds the awesome_activity_group_header layout to twelve typed child views plus its LinearLayout
 * root. Either inflate overload creates the tree and passes its root to bind. bind looks each
 * child up in a fixed order and constructs the holder only when all twelve are found; otherwise it
 * throws, naming the first id it could not find. Every field is final and set once by the private
 * constructor, which only bind calls, so a returned binding never changes.
 */
package info.briletia.keanuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.briletia.keanu.core.type.CustomTypefaceTextView;
import info.briletia.keanuapp.R;

public final class AwesomeActivityGroupHeaderBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept as a LinearLayout and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat chkGroupEncryption;

  @NonNull
  public final SwitchCompat chkNotifications;

  @NonNull
  public final ImageView iVEditRoomTopic;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEditRoomName;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final CustomTypefaceTextView tvActionAddFriends;

  /**
   * Held as a LinearLayout container, so callers get ViewGroup methods on it, not TextView ones.
   */
  @NonNull
  public final LinearLayout tvActionEncryption;

  /**
   * Also a LinearLayout rather than a text view, like tvActionEncryption.
   */
  @NonNull
  public final LinearLayout tvActionNotifications;

  @NonNull
  public final CustomTypefaceTextView tvActionShare;

  @NonNull
  public final CustomTypefaceTextView tvRoomName;

  @NonNull
  public final CustomTypefaceTextView tvRoomTopic;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private AwesomeActivityGroupHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final SwitchCompat chkGroupEncryption, @NonNull final SwitchCompat chkNotifications,
      @NonNull final ImageView iVEditRoomTopic, @NonNull final ImageView ivAvatar,
      @NonNull final ImageView ivEditRoomName, @NonNull final ImageView qrcode,
      @NonNull final CustomTypefaceTextView tvActionAddFriends,
      @NonNull final LinearLayout tvActionEncryption,
      @NonNull final LinearLayout tvActionNotifications,
      @NonNull final CustomTypefaceTextView tvActionShare,
      @NonNull final CustomTypefaceTextView tvRoomName,
      @NonNull final CustomTypefaceTextView tvRoomTopic) {
    this.rootView = rootView;
    this.chkGroupEncryption = chkGroupEncryption;
    this.chkNotifications = chkNotifications;
    this.iVEditRoomTopic = iVEditRoomTopic;
    this.ivAvatar = ivAvatar;
    this.ivEditRoomName = ivEditRoomName;
    this.qrcode = qrcode;
    this.tvActionAddFriends = tvActionAddFriends;
    this.tvActionEncryption = tvActionEncryption;
    this.tvActionNotifications = tvActionNotifications;
    this.tvActionShare = tvActionShare;
    this.tvRoomName = tvRoomName;
    this.tvRoomTopic = tvRoomTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwesomeActivityGroupHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwesomeActivityGroupHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root instead of parent; attaching is
    // done by hand below, so bind sees the same root either way.
    final View root = inflater.inflate(R.layout.awesome_activity_group_header, parent, false);
    // Passing true with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwesomeActivityGroupHeaderBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // A failed lookup breaks out of this block straight to the throw, with id still holding the
    // resource that was not found. For example, if chkGroupEncryption is found but
    // chkNotifications is not, id is R.id.chkNotifications when the break runs, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.chkGroupEncryption;
      final SwitchCompat chkGroupEncryption = ViewBindings.findChildViewById(rootView, id);
      if (chkGroupEncryption == null) {
        break missingId;
      }

      id = R.id.chkNotifications;
      final SwitchCompat chkNotifications = ViewBindings.findChildViewById(rootView, id);
      if (chkNotifications == null) {
        break missingId;
      }

      id = R.id.iVEditRoomTopic;
      final ImageView iVEditRoomTopic = ViewBindings.findChildViewById(rootView, id);
      if (iVEditRoomTopic == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      final ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEditRoomName;
      final ImageView ivEditRoomName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRoomName == null) {
        break missingId;
      }

      id = R.id.qrcode;
      final ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.tvActionAddFriends;
      final CustomTypefaceTextView tvActionAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvActionAddFriends == null) {
        break missingId;
      }

      id = R.id.tvActionEncryption;
      final LinearLayout tvActionEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tvActionEncryption == null) {
        break missingId;
      }

      id = R.id.tvActionNotifications;
      final LinearLayout tvActionNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNotifications == null) {
        break missingId;
      }

      id = R.id.tvActionShare;
      final CustomTypefaceTextView tvActionShare = ViewBindings.findChildViewById(rootView, id);
      if (tvActionShare == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      final CustomTypefaceTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvRoomTopic;
      final CustomTypefaceTextView tvRoomTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTopic == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new AwesomeActivityGroupHeaderBinding((LinearLayout) rootView, chkGroupEncryption,
          chkNotifications, iVEditRoomTopic, ivAvatar, ivEditRoomName, qrcode, tvActionAddFriends,
          tvActionEncryption, tvActionNotifications, tvActionShare, tvRoomName, tvRoomTopic);
    }
    // getResourceName gives the full package:type/entry name, so the message says exactly which id
    // was missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
