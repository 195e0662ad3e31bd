/*
 * Binds the gallery_item_view layout: a FrameLayout root holding a PowerfulImageView thumbnail and
 * a ProgressBar. inflate builds the view tree and passes its root to bind. bind resolves the two
 * child ids in order and uses the root itself as messageContainer, so getRoot() and
 * messageContainer return the same object. A missing child view ends in a NullPointerException
 * that names its id.
 */
package info.briletia.keanuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stefanosiano.powerful_libraries.imageview.PowerfulImageView;

import info.briletia.keanuapp.R;

public final class GalleryItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PowerfulImageView mediaThumbnail;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by looking up an id.
   */
  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final ProgressBar progress;

  private GalleryItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull PowerfulImageView mediaThumbnail, @NonNull FrameLayout messageContainer,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.mediaThumbnail = mediaThumbnail;
    this.messageContainer = messageContainer;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the layout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.gallery_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before progress, so if both ids are absent the error message names
      // media_thumbnail.
      id = R.id.media_thumbnail;
      PowerfulImageView mediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnail == null) {
        break missingId;
      }

      // The cast runs only after the thumbnail lookup has succeeded. A root that is not a
      // FrameLayout therefore throws ClassCastException here, but only when media_thumbnail was
      // found.
      FrameLayout messageContainer = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new GalleryItemViewBinding((FrameLayout) rootView, mediaThumbnail, messageContainer,
          progress);
    }
    // id still holds the id of the lookup that broke out: media_thumbnail, or progress if the
    // thumbnail was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
