/*
 * Binds the views of the home layout, including its app bar, toolbar, tabs and view pager, to
 * final fields for direct access. inflate builds the layout without attaching it, optionally adds
 * it to a parent, and then calls bind. bind resolves eight IDs one after another and throws a
 * NullPointerException carrying the resource name of the first ID with no matching view. Because
 * every lookup goes through findViewById on the root, a view nested anywhere below the root is
 * found.
 */
package com.telvomex.sindhisongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telvomex.sindhisongs.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  @NonNull
  public final TabLayout tablayoutMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager viewpagerMain;

  /**
   * Only stores references and checks nothing, because bind has already made sure none of the
   * arguments is null.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarlayout,
      @NonNull FrameLayout bannerContainer, @NonNull RelativeLayout rlBanner,
      @NonNull ShimmerFrameLayout shimmerContainerBanner, @NonNull TabLayout tablayoutMain,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ViewPager viewpagerMain) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.bannerContainer = bannerContainer;
    this.rlBanner = rlBanner;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.tablayoutMain = tablayoutMain;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout params. The caller must add getRoot() to a
    // container or pass it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root from the parent's layout params
    // without adding it. The optional addView then performs the attach.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order of the constructor's arguments. Breaking out skips all remaining
    // lookups and leaves id pointing at the failed one.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = rootView.findViewById(id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner;
      ShimmerFrameLayout shimmerContainerBanner = rootView.findViewById(id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      id = R.id.tablayout_main;
      TabLayout tablayoutMain = rootView.findViewById(id);
      if (tablayoutMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_main;
      ViewPager viewpagerMain = rootView.findViewById(id);
      if (viewpagerMain == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityHomeBinding((RelativeLayout) rootView, appbarlayout, bannerContainer,
          rlBanner, shimmerContainerBanner, tablayoutMain, toolbar, toolbarTitle, viewpagerMain);
    }
    // For example, if toolbar is missing, the checks from appbarlayout through tablayout_main
    // pass, and id ends as R.id.toolbar. toolbar_title and viewpager_main are then never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
