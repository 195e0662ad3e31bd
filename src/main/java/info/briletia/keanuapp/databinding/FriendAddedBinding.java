/*
 * Binds the friend_added layout, whose RelativeLayout root holds one required TextView with the id
 * requested. Both inflate overloads lead into bind. bind looks up that id and either builds the
 * binding or throws an exception naming the missing id.
 */
package info.briletia.keanuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.briletia.keanuapp.R;

public final class FriendAddedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView requested;

  private FriendAddedBinding(@NonNull RelativeLayout rootView, @NonNull TextView requested) {
    this.rootView = rootView;
    this.requested = requested;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating so that bind receives the layout root rather than the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.friend_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendAddedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.requested;
      // The search covers only the views below rootView, so a root that itself carries the id
      // requested does not satisfy the lookup.
      TextView requested = ViewBindings.findChildViewById(rootView, id);
      if (requested == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FriendAddedBinding((RelativeLayout) rootView, requested);
    }
    // Only reached through the break above, when id is still R.id.requested.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
