/*
 * Binds the load_banner layout, which exposes nothing but its RelativeLayout root through getRoot.
 * inflate builds the tree and passes it to bind, which checks only that the view is non-null and
 * of the expected root type.
 */
package com.telvomex.sindhisongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvomex.sindhisongs.R;

public final class LoadBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LoadBannerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadBannerBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so this explicit check is what turns a null view into a
    // NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RelativeLayout throws ClassCastException here.
    return new LoadBannerBinding((RelativeLayout) rootView);
  }
}
