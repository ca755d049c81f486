/*
 * Holds references to the fifteen views of the main layout, among them a SearchView, a categories
 * SuperRecyclerView, count text views, menu text views and a banner area, so screens can use them
 * without repeated lookups. inflate creates the layout from a LayoutInflater and passes its root
 * to bind. bind resolves every ID in a fixed sequence and throws a NullPointerException naming the
 * first ID not found, so a returned instance never has a null field. Fields are final and assigned
 * once in the private constructor.
 */
package com.telvomex.sindhisongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvomex.sindhisongs.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private so that getRoot is the single accessor. Its RelativeLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final SuperRecyclerView categories;

  @NonNull
  public final TextView categoryCount;

  @NonNull
  public final TextView favourite;

  @NonNull
  public final TextView history;

  @NonNull
  public final LinearLayout menubar;

  @NonNull
  public final TextView newvideos;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  @NonNull
  public final LinearLayout statslayout;

  @NonNull
  public final TextView trending;

  @NonNull
  public final TextView videoCount;

  /**
   * Stores its fifteen arguments in the order bind passes them. A swap in that order would put a
   * view into the wrong field of the same type, such as one TextView into another.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull SuperRecyclerView categories,
      @NonNull TextView categoryCount, @NonNull TextView favourite, @NonNull TextView history,
      @NonNull LinearLayout menubar, @NonNull TextView newvideos,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout rlBanner,
      @NonNull SearchView searchView, @NonNull ShimmerFrameLayout shimmerContainerBanner,
      @NonNull LinearLayout statslayout, @NonNull TextView trending, @NonNull TextView videoCount) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.categories = categories;
    this.categoryCount = categoryCount;
    this.favourite = favourite;
    this.history = history;
    this.menubar = menubar;
    this.newvideos = newvideos;
    this.progressCircular = progressCircular;
    this.rlBanner = rlBanner;
    this.searchView = searchView;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.statslayout = statslayout;
    this.trending = trending;
    this.videoCount = videoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that attaching stays under this method's control. The parent
    // still lets the inflater take layout params for the root. If attachToParent is true, parent
    // must not be null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id, looks the view up under rootView, and breaks out on null. The block
    // therefore falls through to the constructor only when all fifteen views are present.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.categories;
      SuperRecyclerView categories = rootView.findViewById(id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categoryCount;
      TextView categoryCount = rootView.findViewById(id);
      if (categoryCount == null) {
        break missingId;
      }

      id = R.id.favourite;
      TextView favourite = rootView.findViewById(id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.menubar;
      LinearLayout menubar = rootView.findViewById(id);
      if (menubar == null) {
        break missingId;
      }

      id = R.id.newvideos;
      TextView newvideos = rootView.findViewById(id);
      if (newvideos == null) {
        break missingId;
      }

      // Field names are the camel-case forms of the IDs; for example, progress_circular becomes
      // progressCircular. A renamed ID must also be renamed here and in the fields.
      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner;
      ShimmerFrameLayout shimmerContainerBanner = rootView.findViewById(id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      id = R.id.statslayout;
      LinearLayout statslayout = rootView.findViewById(id);
      if (statslayout == null) {
        break missingId;
      }

      id = R.id.trending;
      TextView trending = rootView.findViewById(id);
      if (trending == null) {
        break missingId;
      }

      id = R.id.videoCount;
      TextView videoCount = rootView.findViewById(id);
      if (videoCount == null) {
        break missingId;
      }

      // Reached only after every check passes. The cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, bannerContainer, categories,
          categoryCount, favourite, history, menubar, newvideos, progressCircular, rlBanner,
          searchView, shimmerContainerBanner, statslayout, trending, videoCount);
    }
    // For example, if searchView is missing, the ten earlier checks pass, id stays
    // R.id.searchView, and the last four views are never looked up. The message names only
    // searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
