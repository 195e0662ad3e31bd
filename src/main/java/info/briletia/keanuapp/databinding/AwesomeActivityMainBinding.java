/*
 * Binds the awesome_activity_main layout, whose root is a FrameLayout, to ten typed child views:
 * app bar, toolbar, tabs, a ViewPager2, a floating action button, two containers and a three-part
 * banner. inflate creates the tree and forwards its root to bind. bind resolves the ten ids in a
 * fixed order and constructs the immutable holder only if every one exists; otherwise it throws
 * with the name of the first id that is missing.
 */
package info.briletia.keanuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import info.briletia.keanuapp.R;

public final class AwesomeActivityMainBinding implements ViewBinding {
  /**
   * The view getRoot returns. It is not containerView, which is a separate FrameLayout child found
   * by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bannerClose;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so the only way to get an instance is through bind, once all ten views are known to
   * be non-null.
   */
  private AwesomeActivityMainBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppBarLayout appbar, @NonNull final ImageView bannerClose,
      @NonNull final LinearLayout bannerLayout, @NonNull final TextView bannerText,
      @NonNull final FrameLayout containerView, @NonNull final FloatingActionButton fab,
      @NonNull final CoordinatorLayout mainContent, @NonNull final TabLayout tabs,
      @NonNull final Toolbar toolbar, @NonNull final ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerClose = bannerClose;
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
    this.containerView = containerView;
    this.fab = fab;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwesomeActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwesomeActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root rather than parent, which bind
    // needs.
    final View root = inflater.inflate(R.layout.awesome_activity_main, parent, false);
    // A true flag with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwesomeActivityMainBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // Lookups run in field order, so when several ids are absent the exception names the earliest
    // one: if appbar and toolbar are both missing, the message names appbar.
    missingId: {
      id = R.id.appbar;
      final AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bannerClose;
      final ImageView bannerClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      final LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerText;
      final TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.container_view;
      final FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.fab;
      final FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.main_content;
      final CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tabs;
      final TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      final ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new AwesomeActivityMainBinding((FrameLayout) rootView, appbar, bannerClose, bannerLayout,
          bannerText, containerView, fab, mainContent, tabs, toolbar, viewpager);
    }
    // id still holds the failed lookup's resource, and getResourceName expands it to its full
    // package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
