/*
 * Gives typed access to the views of the message_view_left layout, so callers read fields instead
 * of searching the view tree each time. The only way to get an instance is bind, either directly
 * on an existing view or through inflate, which inflates the layout first and then calls bind.
 * bind needs all ten child views to be present and the root view to be a MessageListItem, and
 * getRoot returns that root. Every field is final and set once, so a binding always points at the
 * view tree it was built from.
 */
package info.briletia.keanuapp.databinding;

import agency.tango.android.avatarview.views.AvatarView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stefanosiano.powerful_libraries.imageview.PowerfulImageView;

import info.briletia.keanu.core.type.CustomTypefaceTextView;
import info.briletia.keanu.core.ui.room.MessageListItem;
import info.briletia.keanuapp.R;

public final class MessageViewLeftBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it already typed as MessageListItem.
   */
  @NonNull
  private final MessageListItem rootView;

  @NonNull
  public final LinearLayout audioContainer;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final PowerfulImageView mediaThumbnail;

  @NonNull
  public final FrameLayout mediaThumbnailContainer;

  @NonNull
  public final ImageView mediaThumbnailPlay;

  @NonNull
  public final CustomTypefaceTextView message;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView messageTs;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView quickReactionContainer;

  /**
   * The constructor is private, so every instance comes from bind, and only after bind has found a
   * non-null view for every parameter.
   */
  private MessageViewLeftBinding(@NonNull MessageListItem rootView,
      @NonNull LinearLayout audioContainer, @NonNull AvatarView avatar,
      @NonNull PowerfulImageView mediaThumbnail, @NonNull FrameLayout mediaThumbnailContainer,
      @NonNull ImageView mediaThumbnailPlay, @NonNull CustomTypefaceTextView message,
      @NonNull ConstraintLayout messageContainer, @NonNull TextView messageTs,
      @NonNull ProgressBar progress, @NonNull RecyclerView quickReactionContainer) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.avatar = avatar;
    this.mediaThumbnail = mediaThumbnail;
    this.mediaThumbnailContainer = mediaThumbnailContainer;
    this.mediaThumbnailPlay = mediaThumbnailPlay;
    this.message = message;
    this.messageContainer = messageContainer;
    this.messageTs = messageTs;
    this.progress = progress;
    this.quickReactionContainer = quickReactionContainer;
  }

  @Override
  @NonNull
  public MessageListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates the layout with no parent layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because with true it
    // would return the parent rather than the layout root, and bind would then search the wrong
    // view. Passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.message_view_left, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first view
    // that is missing. Views are checked in a fixed order, from audio_container to
    // quick_reaction_container.
    missingId: {
      id = R.id.audio_container;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // what triggers the break.
      LinearLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.media_thumbnail;
      PowerfulImageView mediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnail == null) {
        break missingId;
      }

      id = R.id.media_thumbnail_container;
      FrameLayout mediaThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.media_thumbnail_play;
      ImageView mediaThumbnailPlay = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnailPlay == null) {
        break missingId;
      }

      id = R.id.message;
      CustomTypefaceTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_ts;
      TextView messageTs = ViewBindings.findChildViewById(rootView, id);
      if (messageTs == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.quick_reaction_container;
      RecyclerView quickReactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickReactionContainer == null) {
        break missingId;
      }

      // This line is reached only when all ten views were found. A root that is not a
      // MessageListItem fails here with a ClassCastException.
      return new MessageViewLeftBinding((MessageListItem) rootView, audioContainer, avatar,
          mediaThumbnail, mediaThumbnailContainer, mediaThumbnailPlay, message, messageContainer,
          messageTs, progress, quickReactionContainer);
    }
    // For example, if audio_container is found but avatar is not, id is R.id.avatar. The message
    // then ends with the resource name, which has the form package:id/avatar. Callers see a
    // NullPointerException, not a custom exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
