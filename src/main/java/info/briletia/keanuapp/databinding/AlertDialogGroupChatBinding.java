/*
 * Wraps the alert_dialog_group_chat layout so its one required child, chat_room, can be reached as
 * a typed field. inflate builds the view tree and hands its root to bind, which finds chat_room
 * and stores it with the root in an immutable holder, or throws if it is absent.
 */
package info.briletia.keanuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.briletia.keanu.core.type.CustomTypefaceEditText;
import info.briletia.keanuapp.R;

public final class AlertDialogGroupChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceEditText chatRoom;

  private AlertDialogGroupChatBinding(@NonNull final LinearLayout rootView,
      @NonNull final CustomTypefaceEditText chatRoom) {
    this.rootView = rootView;
    this.chatRoom = chatRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogGroupChatBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogGroupChatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent; any
    // attaching happens separately below, so bind always receives that root.
    final View root = inflater.inflate(R.layout.alert_dialog_group_chat, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogGroupChatBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.chat_room;
      final CustomTypefaceEditText chatRoom = ViewBindings.findChildViewById(rootView, id);
      if (chatRoom == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type raises
      // ClassCastException here instead.
      return new AlertDialogGroupChatBinding((LinearLayout) rootView, chatRoom);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
