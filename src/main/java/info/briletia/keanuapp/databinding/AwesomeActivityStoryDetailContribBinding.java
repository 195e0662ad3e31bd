/*
 * Holds typed references to the views of the awesome_activity_story_detail_contrib layout, so
 * callers can reach them without doing their own lookups. Callers get an instance in one of two
 * ways: from inflate, which inflates the layout and can attach it to a parent, or from bind, given
 * a root that is already inflated. Both paths end in bind, which resolves every required child id
 * in a fixed order and only then calls the private constructor. The result is all-or-nothing:
 * either every field is filled, or bind throws an exception naming the first id it could not find.
 */
package info.briletia.keanuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import info.briletia.keanu.core.type.CustomTypefaceButton;
import info.briletia.keanu.core.type.CustomTypefaceEditText;
import info.briletia.keanu.core.type.CustomTypefaceTextView;
import info.briletia.keanuapp.R;
import info.briletia.keanuapp.ui.widgets.CircleColorImageView;

/**
 * Implements ViewBinding so that generic code can fetch the root through getRoot. Each public
 * field is a direct reference to a view inside that root, and none is null once bind has
 * succeeded.
 */
public final class AwesomeActivityStoryDetailContribBinding implements ViewBinding {
  /**
   * The inflated layout root. It is kept private and exposed only through getRoot, which narrows
   * the return type to LinearLayout. It is the same object as mainContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView attachPanel;

  @NonNull
  public final ImageButton btnAttach;

  @NonNull
  public final CircleColorImageView btnAttachAudio;

  @NonNull
  public final CircleColorImageView btnAttachFile;

  @NonNull
  public final CircleColorImageView btnAttachPicture;

  @NonNull
  public final CircleColorImageView btnAttachSticker;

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
  public final CustomTypefaceTextView buttonHoldToTalk;

  @NonNull
  public final CustomTypefaceEditText composeMessage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView history;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RelativeLayout joinGroupView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ImageView mediaPreview;

  @NonNull
  public final ImageView mediaPreviewCancel;

  @NonNull
  public final LinearLayout mediaPreviewContainer;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final TextView roomJoinTitle;

  @NonNull
  public final RelativeLayout stickerBox;

  @NonNull
  public final ViewPager stickerPager;

  @NonNull
  public final PagerTitleStrip stickerPagerStrip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTypefaceTextView tvTyping;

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
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor does no checks of its own and only stores the references, so the fields
   * keep pointing at the views present at bind time.
   */
  private AwesomeActivityStoryDetailContribBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView attachPanel, @NonNull ImageButton btnAttach,
      @NonNull CircleColorImageView btnAttachAudio, @NonNull CircleColorImageView btnAttachFile,
      @NonNull CircleColorImageView btnAttachPicture, @NonNull CircleColorImageView btnAttachSticker,
      @NonNull ImageView btnDeleteVoice, @NonNull Button btnJoinAccept, @NonNull Button btnJoinDecline,
      @NonNull ImageButton btnMic, @NonNull ImageButton btnSend,
      @NonNull CircleColorImageView btnTakePicture, @NonNull CustomTypefaceTextView buttonHoldToTalk,
      @NonNull CustomTypefaceEditText composeMessage, @NonNull FrameLayout container,
      @NonNull RecyclerView history, @NonNull LinearLayout inputLayout,
      @NonNull RelativeLayout joinGroupView, @NonNull LinearLayout mainContent,
      @NonNull ImageView mediaPreview, @NonNull ImageView mediaPreviewCancel,
      @NonNull LinearLayout mediaPreviewContainer, @NonNull ProgressBar progressHorizontal,
      @NonNull TextView roomJoinTitle, @NonNull RelativeLayout stickerBox,
      @NonNull ViewPager stickerPager, @NonNull PagerTitleStrip stickerPagerStrip,
      @NonNull Toolbar toolbar, @NonNull CustomTypefaceTextView tvTyping,
      @NonNull CustomTypefaceButton upgradeAction, @NonNull ImageView upgradeClose,
      @NonNull LinearLayout upgradeView, @NonNull ImageView upgradeViewImage,
      @NonNull CustomTypefaceTextView upgradeViewText, @NonNull LinearLayout viewDeleteVoice,
      @NonNull ImageView waitingRefresh, @NonNull LinearLayout waitingRefreshBackground,
      @NonNull LinearLayout waitingView, @NonNull ImageView waitingViewImage,
      @NonNull CustomTypefaceTextView waitingViewText) {
    this.rootView = rootView;
    this.attachPanel = attachPanel;
    this.btnAttach = btnAttach;
    this.btnAttachAudio = btnAttachAudio;
    this.btnAttachFile = btnAttachFile;
    this.btnAttachPicture = btnAttachPicture;
    this.btnAttachSticker = btnAttachSticker;
    this.btnDeleteVoice = btnDeleteVoice;
    this.btnJoinAccept = btnJoinAccept;
    this.btnJoinDecline = btnJoinDecline;
    this.btnMic = btnMic;
    this.btnSend = btnSend;
    this.btnTakePicture = btnTakePicture;
    this.buttonHoldToTalk = buttonHoldToTalk;
    this.composeMessage = composeMessage;
    this.container = container;
    this.history = history;
    this.inputLayout = inputLayout;
    this.joinGroupView = joinGroupView;
    this.mainContent = mainContent;
    this.mediaPreview = mediaPreview;
    this.mediaPreviewCancel = mediaPreviewCancel;
    this.mediaPreviewContainer = mediaPreviewContainer;
    this.progressHorizontal = progressHorizontal;
    this.roomJoinTitle = roomJoinTitle;
    this.stickerBox = stickerBox;
    this.stickerPager = stickerPager;
    this.stickerPagerStrip = stickerPagerStrip;
    this.toolbar = toolbar;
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
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then builds no layout params for the root, and the
   * caller supplies them when adding the view somewhere.
   */
  @NonNull
  public static AwesomeActivityStoryDetailContribBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets LayoutInflater build layout params for the root. attachToParent must
   * not be true when parent is null, because parent.addView would then be called on null.
   */
  @NonNull
  public static AwesomeActivityStoryDetailContribBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. Attaching with true would make
    // inflate return the parent instead of the layout root, so attaching is done separately below
    // and bind always receives the root itself.
    View root = inflater.inflate(R.layout.awesome_activity_story_detail_contrib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException carrying the resource name of the first missing id. Throws
   * ClassCastException if the root is not a LinearLayout, or if a view is found under an id but
   * has a different class than its local variable.
   */
  @NonNull
  public static AwesomeActivityStoryDetailContribBinding bind(@NonNull View rootView) {
    // At the moment of any break, id holds the id of the lookup that just failed, which lets the
    // error path after the block name it.
    int id;
    // Labeled block: a missing view breaks out to the throw that follows the block. Reaching the
    // return inside the block means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the message names the
      // earliest one. For example, with attachPanel present but btnAttach and btnSend absent, the
      // message reports btnAttach.
      id = R.id.attachPanel;
      // findChildViewById searches the views below rootView, so an id carried only by the root
      // itself is not found.
      HorizontalScrollView attachPanel = ViewBindings.findChildViewById(rootView, id);
      if (attachPanel == null) {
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
      CircleColorImageView btnAttachSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachSticker == null) {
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

      id = R.id.buttonHoldToTalk;
      CustomTypefaceTextView buttonHoldToTalk = ViewBindings.findChildViewById(rootView, id);
      if (buttonHoldToTalk == null) {
        break missingId;
      }

      id = R.id.composeMessage;
      CustomTypefaceEditText composeMessage = ViewBindings.findChildViewById(rootView, id);
      if (composeMessage == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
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

      // The root doubles as mainContent and needs no lookup. If the root is not a LinearLayout,
      // this cast throws ClassCastException here, after the earlier lookups have passed and before
      // the remaining ids are checked.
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

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.room_join_title;
      TextView roomJoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomJoinTitle == null) {
        break missingId;
      }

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

      id = R.id.waiting_view_text;
      CustomTypefaceTextView waitingViewText = ViewBindings.findChildViewById(rootView, id);
      if (waitingViewText == null) {
        break missingId;
      }

      // Casts the same root a second time. By this point the cast has already succeeded once, for
      // mainContent.
      return new AwesomeActivityStoryDetailContribBinding((LinearLayout) rootView, attachPanel,
          btnAttach, btnAttachAudio, btnAttachFile, btnAttachPicture, btnAttachSticker,
          btnDeleteVoice, btnJoinAccept, btnJoinDecline, btnMic, btnSend, btnTakePicture,
          buttonHoldToTalk, composeMessage, container, history, inputLayout, joinGroupView,
          mainContent, mediaPreview, mediaPreviewCancel, mediaPreviewContainer, progressHorizontal,
          roomJoinTitle, stickerBox, stickerPager, stickerPagerStrip, toolbar, tvTyping,
          upgradeAction, upgradeClose, upgradeView, upgradeViewImage, upgradeViewText,
          viewDeleteVoice, waitingRefresh, waitingRefreshBackground, waitingView, waitingViewImage,
          waitingViewText);
    }
    // Turns the numeric id back into its resource name so the message is readable. The local
    // variable reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
