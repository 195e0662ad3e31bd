/*
 * Gives typed access to the views of the activity_room layout: toolbar and app bar, message
 * history, compose and attach controls, sticker pager, voice recording, media preview, and the
 * join, upgrade and waiting panels. Either inflate overload builds the tree from
 * R.layout.activity_room and passes its root to bind. bind looks each child up by id under that
 * root in a fixed order and feeds the results to the private constructor. The root must be a
 * LinearLayout, and it is kept both as rootView and as mainContent.
 */
package info.briletia.keanuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tougee.recorderview.AudioRecordView;

import info.briletia.keanu.core.type.CustomTypefaceButton;
import info.briletia.keanu.core.type.CustomTypefaceEditText;
import info.briletia.keanu.core.type.CustomTypefaceTextView;
import info.briletia.keanuapp.R;
import info.briletia.keanuapp.ui.widgets.CircleColorImageView;

public final class ActivityRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so when several views are missing and appbar is among them, appbar is
   * the one reported.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HorizontalScrollView attachPanel;

  @NonNull
  public final FloatingActionButton btJumpToBottom;

  @NonNull
  public final ImageButton btnAttach;

  @NonNull
  public final CircleColorImageView btnAttachAudio;

  @NonNull
  public final CircleColorImageView btnAttachFile;

  @NonNull
  public final CircleColorImageView btnAttachPicture;

  @NonNull
  public final ImageButton btnAttachSticker;

  @NonNull
  public final CircleColorImageView btnCreateStory;

  @NonNull
  public final ImageView btnDeleteVoice;

  @NonNull
  public final Button btnJoinAccept;

  @NonNull
  public final Button btnJoinDecline;

  @NonNull
  public final ImageButton btnMic;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final CircleColorImageView btnTakePicture;

  @NonNull
  public final CustomTypefaceEditText composeMessage;

  @NonNull
  public final ConstraintLayout container;

  /**
   * bind only finds this RecyclerView by id; no adapter is attached here.
   */
  @NonNull
  public final RecyclerView history;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Filled from the id join_group_view; snake_case layout ids map to camelCase field names here
   * and in several fields below.
   */
  @NonNull
  public final RelativeLayout joinGroupView;

  /**
   * No lookup backs this field: bind casts the root to LinearLayout and stores it here, so it is
   * not a child view.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ImageView mediaPreview;

  @NonNull
  public final ImageView mediaPreviewCancel;

  @NonNull
  public final LinearLayout mediaPreviewContainer;

  /**
   * Filled from record_view; its class comes from the com.tougee.recorderview library rather than
   * this app.
   */
  @NonNull
  public final AudioRecordView recordView;

  /**
   * Filled from room_join_title, a plain TextView unlike the custom-typeface text views used
   * elsewhere in this layout.
   */
  @NonNull
  public final TextView roomJoinTitle;

  @NonNull
  public final RelativeLayout stickerBox;

  @NonNull
  public final ViewPager stickerPager;

  @NonNull
  public final PagerTitleStrip stickerPagerStrip;

  /**
   * The androidx.appcompat Toolbar, so the view under this id must be of that class or the cast in
   * bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbox;

  @NonNull
  public final CustomTypefaceTextView tvTyping;

  /**
   * This field and the four upgrade fields below come from the ids upgrade_action, upgrade_close,
   * upgrade_view, upgrade_view_image and upgrade_view_text.
   */
  @NonNull
  public final CustomTypefaceButton upgradeAction;

  @NonNull
  public final ImageView upgradeClose;

  @NonNull
  public final LinearLayout upgradeView;

  @NonNull
  public final ImageView upgradeViewImage;

  @NonNull
  public final CustomTypefaceTextView upgradeViewText;

  @NonNull
  public final LinearLayout viewDeleteVoice;

  /**
   * This field and the four waiting fields below come from the ids waiting_refresh,
   * waiting_refresh_background, waiting_view, waiting_view_image and waiting_view_text.
   */
  @NonNull
  public final ImageView waitingRefresh;

  @NonNull
  public final LinearLayout waitingRefreshBackground;

  @NonNull
  public final LinearLayout waitingView;

  @NonNull
  public final ImageView waitingViewImage;

  @NonNull
  public final CustomTypefaceTextView waitingViewText;

  /**
   * Private, so instances come only from bind after every lookup there has returned non-null; the
   * body only copies each reference into its field.
   */
  private ActivityRoomBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull HorizontalScrollView attachPanel,
      @NonNull FloatingActionButton btJumpToBottom, @NonNull ImageButton btnAttach,
      @NonNull CircleColorImageView btnAttachAudio,
      @NonNull CircleColorImageView btnAttachFile,
      @NonNull CircleColorImageView btnAttachPicture,
      @NonNull ImageButton btnAttachSticker,
      @NonNull CircleColorImageView btnCreateStory, @NonNull ImageView btnDeleteVoice,
      @NonNull Button btnJoinAccept, @NonNull Button btnJoinDecline,
      @NonNull ImageButton btnMic, @NonNull ImageButton btnSend,
      @NonNull CircleColorImageView btnTakePicture,
      @NonNull CustomTypefaceEditText composeMessage, @NonNull ConstraintLayout container,
      @NonNull RecyclerView history, @NonNull LinearLayout inputLayout,
      @NonNull RelativeLayout joinGroupView, @NonNull LinearLayout mainContent,
      @NonNull ImageView mediaPreview,
      @NonNull ImageView mediaPreviewCancel,
      @NonNull LinearLayout mediaPreviewContainer,
      @NonNull AudioRecordView recordView,
      @NonNull TextView roomJoinTitle,
      @NonNull RelativeLayout stickerBox, @NonNull ViewPager stickerPager,
      @NonNull PagerTitleStrip stickerPagerStrip, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbox, @NonNull CustomTypefaceTextView tvTyping,
      @NonNull CustomTypefaceButton upgradeAction, @NonNull ImageView upgradeClose,
      @NonNull LinearLayout upgradeView, @NonNull ImageView upgradeViewImage,
      @NonNull CustomTypefaceTextView upgradeViewText,
      @NonNull LinearLayout viewDeleteVoice, @NonNull ImageView waitingRefresh,
      @NonNull LinearLayout waitingRefreshBackground, @NonNull LinearLayout waitingView,
      @NonNull ImageView waitingViewImage,
      @NonNull CustomTypefaceTextView waitingViewText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.attachPanel = attachPanel;
    this.btJumpToBottom = btJumpToBottom;
    this.btnAttach = btnAttach;
    this.btnAttachAudio = btnAttachAudio;
    this.btnAttachFile = btnAttachFile;
    this.btnAttachPicture = btnAttachPicture;
    this.btnAttachSticker = btnAttachSticker;
    this.btnCreateStory = btnCreateStory;
    this.btnDeleteVoice = btnDeleteVoice;
    this.btnJoinAccept = btnJoinAccept;
    this.btnJoinDecline = btnJoinDecline;
    this.btnMic = btnMic;
    this.btnSend = btnSend;
    this.btnTakePicture = btnTakePicture;
    this.composeMessage = composeMessage;
    this.container = container;
    this.history = history;
    this.inputLayout = inputLayout;
    this.joinGroupView = joinGroupView;
    // Receives the same object as rootView, since bind passes the cast root for both.
    this.mainContent = mainContent;
    this.mediaPreview = mediaPreview;
    this.mediaPreviewCancel = mediaPreviewCancel;
    this.mediaPreviewContainer = mediaPreviewContainer;
    this.recordView = recordView;
    this.roomJoinTitle = roomJoinTitle;
    this.stickerBox = stickerBox;
    this.stickerPager = stickerPager;
    this.stickerPagerStrip = stickerPagerStrip;
    this.toolbar = toolbar;
    this.toolbox = toolbox;
    this.tvTyping = tvTyping;
    this.upgradeAction = upgradeAction;
    this.upgradeClose = upgradeClose;
    this.upgradeView = upgradeView;
    this.upgradeViewImage = upgradeViewImage;
    this.upgradeViewText = upgradeViewText;
    this.viewDeleteVoice = viewDeleteVoice;
    this.waitingRefresh = waitingRefresh;
    this.waitingRefreshBackground = waitingRefreshBackground;
    this.waitingView = waitingView;
    this.waitingViewImage = waitingViewImage;
    this.waitingViewText = waitingViewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; with no parent, the root's XML layout
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so the call returns the layout's own root, not parent; parent,
    // when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_room, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; passing true with a null parent throws here.
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree holds every required id; lookups search beneath
   * the root, so how deep a view is nested does not matter.
   */
  @NonNull
  public static ActivityRoomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      // The lookup casts to the variable's type, so a view of another class under this id fails
      // with ClassCastException here rather than with the missing-view exception below; the same
      // holds for each lookup.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.attachPanel;
      HorizontalScrollView attachPanel = ViewBindings.findChildViewById(rootView, id);
      if (attachPanel == null) {
        break missingId;
      }

      id = R.id.btJumpToBottom;
      FloatingActionButton btJumpToBottom = ViewBindings.findChildViewById(rootView, id);
      if (btJumpToBottom == null) {
        break missingId;
      }

      id = R.id.btnAttach;
      ImageButton btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btnAttachAudio;
      CircleColorImageView btnAttachAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachAudio == null) {
        break missingId;
      }

      id = R.id.btnAttachFile;
      CircleColorImageView btnAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachFile == null) {
        break missingId;
      }

      id = R.id.btnAttachPicture;
      CircleColorImageView btnAttachPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachPicture == null) {
        break missingId;
      }

      id = R.id.btnAttachSticker;
      ImageButton btnAttachSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachSticker == null) {
        break missingId;
      }

      id = R.id.btnCreateStory;
      CircleColorImageView btnCreateStory = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateStory == null) {
        break missingId;
      }

      id = R.id.btnDeleteVoice;
      ImageView btnDeleteVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVoice == null) {
        break missingId;
      }

      id = R.id.btnJoinAccept;
      Button btnJoinAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinAccept == null) {
        break missingId;
      }

      id = R.id.btnJoinDecline;
      Button btnJoinDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinDecline == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageButton btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnTakePicture;
      CircleColorImageView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.composeMessage;
      CustomTypefaceEditText composeMessage = ViewBindings.findChildViewById(rootView, id);
      if (composeMessage == null) {
        break missingId;
      }

      // Found by id like any other child; it is not the root, which is the LinearLayout.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.history;
      RecyclerView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.join_group_view;
      RelativeLayout joinGroupView = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout still gets the
      // earlier checks; if they all pass, this line throws ClassCastException instead of reporting
      // a missing id.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.mediaPreview;
      ImageView mediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreview == null) {
        break missingId;
      }

      id = R.id.mediaPreviewCancel;
      ImageView mediaPreviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreviewCancel == null) {
        break missingId;
      }

      id = R.id.mediaPreviewContainer;
      LinearLayout mediaPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreviewContainer == null) {
        break missingId;
      }

      id = R.id.record_view;
      AudioRecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.room_join_title;
      TextView roomJoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomJoinTitle == null) {
        break missingId;
      }

      // stickerBox, stickerPager and stickerPagerStrip are each searched from the root, not from
      // one another, so the pager only needs to sit somewhere under the root.
      id = R.id.stickerBox;
      RelativeLayout stickerBox = ViewBindings.findChildViewById(rootView, id);
      if (stickerBox == null) {
        break missingId;
      }

      id = R.id.stickerPager;
      ViewPager stickerPager = ViewBindings.findChildViewById(rootView, id);
      if (stickerPager == null) {
        break missingId;
      }

      id = R.id.stickerPagerStrip;
      PagerTitleStrip stickerPagerStrip = ViewBindings.findChildViewById(rootView, id);
      if (stickerPagerStrip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbox;
      LinearLayout toolbox = ViewBindings.findChildViewById(rootView, id);
      if (toolbox == null) {
        break missingId;
      }

      id = R.id.tvTyping;
      CustomTypefaceTextView tvTyping = ViewBindings.findChildViewById(rootView, id);
      if (tvTyping == null) {
        break missingId;
      }

      id = R.id.upgrade_action;
      CustomTypefaceButton upgradeAction = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAction == null) {
        break missingId;
      }

      id = R.id.upgrade_close;
      ImageView upgradeClose = ViewBindings.findChildViewById(rootView, id);
      if (upgradeClose == null) {
        break missingId;
      }

      id = R.id.upgrade_view;
      LinearLayout upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      id = R.id.upgrade_view_image;
      ImageView upgradeViewImage = ViewBindings.findChildViewById(rootView, id);
      if (upgradeViewImage == null) {
        break missingId;
      }

      id = R.id.upgrade_view_text;
      CustomTypefaceTextView upgradeViewText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeViewText == null) {
        break missingId;
      }

      id = R.id.viewDeleteVoice;
      LinearLayout viewDeleteVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteVoice == null) {
        break missingId;
      }

      id = R.id.waiting_refresh;
      ImageView waitingRefresh = ViewBindings.findChildViewById(rootView, id);
      if (waitingRefresh == null) {
        break missingId;
      }

      id = R.id.waiting_refresh_background;
      LinearLayout waitingRefreshBackground = ViewBindings.findChildViewById(rootView, id);
      if (waitingRefreshBackground == null) {
        break missingId;
      }

      id = R.id.waiting_view;
      LinearLayout waitingView = ViewBindings.findChildViewById(rootView, id);
      if (waitingView == null) {
        break missingId;
      }

      id = R.id.waiting_view_image;
      ImageView waitingViewImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingViewImage == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view exists and the binding can be built.
      id = R.id.waiting_view_text;
      CustomTypefaceTextView waitingViewText = ViewBindings.findChildViewById(rootView, id);
      if (waitingViewText == null) {
        break missingId;
      }

      // The cast root is passed twice, first as rootView and again in the mainContent position.
      return new ActivityRoomBinding((LinearLayout) rootView, appbar, attachPanel,
          btJumpToBottom, btnAttach, btnAttachAudio, btnAttachFile, btnAttachPicture,
          btnAttachSticker, btnCreateStory, btnDeleteVoice, btnJoinAccept, btnJoinDecline,
          btnMic, btnSend, btnTakePicture, composeMessage, container, history, inputLayout,
          joinGroupView, mainContent, mediaPreview, mediaPreviewCancel, mediaPreviewContainer,
          recordView, roomJoinTitle, stickerBox, stickerPager, stickerPagerStrip, toolbar,
          toolbox, tvTyping, upgradeAction, upgradeClose, upgradeView, upgradeViewImage,
          upgradeViewText, viewDeleteVoice, waitingRefresh, waitingRefreshBackground,
          waitingView, waitingViewImage, waitingViewText);
    }
    // Only reached through a break. Since id is assigned before each lookup, it names the failed
    // one: a layout lacking only waiting_view_text passes every earlier check and reports that id,
    // shown by getResourceName as package:id/waiting_view_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, not as a resource
    // or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
