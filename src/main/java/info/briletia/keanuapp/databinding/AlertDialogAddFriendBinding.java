/*
 * Gives typed access to the alert_dialog_add_friend layout: a LinearLayout root holding a title,
 * an avatar image, an add image and a cancel text view. inflate builds the tree, and bind resolves
 * those four views by id before the private constructor stores them.
 */
package info.briletia.keanuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.briletia.keanuapp.R;

public final class AlertDialogAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView btnAdd;

  /**
   * Bound as a TextView, so code using it gets only TextView methods without a cast.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView imgAvatar;

  private AlertDialogAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertTitle, @NonNull ImageView btnAdd, @NonNull TextView btnCancel,
      @NonNull ImageView imgAvatar) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned; parent, if given, still supplies
    // layout params, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.alert_dialog_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogAddFriendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checked first, so when several views are missing the message names alertTitle.
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups pass, so a root that is not a
      // LinearLayout fails with ClassCastException rather than a missing-view message.
      return new AlertDialogAddFriendBinding((LinearLayout) rootView, alertTitle, btnAdd, btnCancel,
          imgAvatar);
    }
    // id holds the first id whose lookup returned null, rendered as a name like package:id/btnAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
