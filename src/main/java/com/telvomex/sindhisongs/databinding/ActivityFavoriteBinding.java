/*
 * Wraps the favorite layout, whose root is a FrameLayout, in an object whose final fields point at
 * five of its views. inflate creates the layout and delegates to bind. bind resolves each view by
 * ID in turn and either returns a fully populated instance or throws a NullPointerException with
 * the resource name of the first view it could not find.
 */
package com.telvomex.sindhisongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvomex.sindhisongs.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class ActivityFavoriteBinding implements ViewBinding {
  /**
   * Unlike the other fields, it is private and reached only through getRoot. Its type matches the
   * FrameLayout cast that bind applies to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  private ActivityFavoriteBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull FrameLayout bannerContainer, @NonNull SuperRecyclerView recyclerView,
      @NonNull RelativeLayout rlBanner, @NonNull ShimmerFrameLayout shimmerContainerBanner) {
    this.rootView = rootView;
    this.background = background;
    this.bannerContainer = bannerContainer;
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
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and has no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    // The root is added here with addView rather than by the inflater, so parent must be non-null
    // whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block stands in for nested checks. Any null lookup breaks to the exception code
    // below, and only the path where all five views are found reaches the constructor.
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

      return new ActivityFavoriteBinding((FrameLayout) rootView, background, bannerContainer,
          recyclerView, rlBanner, shimmerContainerBanner);
    }
    // If background is missing, no later lookup runs, and the message names background even if
    // other views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
