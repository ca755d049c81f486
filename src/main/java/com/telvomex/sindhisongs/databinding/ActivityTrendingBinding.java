/*
 * Binds the trending screen's layout, R.layout.activity_trending, to six typed view fields under a
 * FrameLayout root. Either inflate overload creates the view tree and defers to bind, which
 * searches for each required ID in turn; bind may also receive a view that was inflated some other
 * way. A binding exists only when all six views were found, so its fields never hold null.
 */
package com.telvomex.sindhisongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvomex.sindhisongs.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class ActivityTrendingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object that bind was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  private ActivityTrendingBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull FrameLayout bannerContainer, @NonNull ProgressBar progressCircular,
      @NonNull SuperRecyclerView recyclerView, @NonNull RelativeLayout rlBanner,
      @NonNull ShimmerFrameLayout shimmerContainerBanner) {
    this.rootView = rootView;
    this.background = background;
    this.bannerContainer = bannerContainer;
    this.progressCircular = progressCircular;
    this.recyclerView = recyclerView;
    this.rlBanner = rlBanner;
    this.shimmerContainerBanner = shimmerContainerBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent; attachment,
    // when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block with id still naming that view, and
    // the lookups after it are skipped, so if progress_circular is missing the recyclerView search
    // never runs.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityTrendingBinding((FrameLayout) rootView, background, bannerContainer,
          progressCircular, recyclerView, rlBanner, shimmerContainerBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view; its message ends with the resolved resource
    // name, such as id/progress_circular in the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
