/*
 * Wraps the layout_native_max layout, a CardView root with one FrameLayout child whose id is
 * flNativeMax. Both inflate overloads feed the new tree to bind. bind looks up that FrameLayout
 * and returns a binding holding it and the card, or throws NullPointerException with the id's
 * resource name.
 */
package com.telvomex.sindhisongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telvomex.sindhisongs.R;

public final class LayoutNativeMaxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flNativeMax;

  private LayoutNativeMaxBinding(@NonNull CardView rootView, @NonNull FrameLayout flNativeMax) {
    this.rootView = rootView;
    this.flNativeMax = flNativeMax;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeMaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeMaxBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.flNativeMax;
      // findViewById also matches the root itself, so the search covers the card and every view
      // below it.
      FrameLayout flNativeMax = rootView.findViewById(id);
      if (flNativeMax == null) {
        break missingId;
      }

      // A root of any type other than CardView makes this cast throw ClassCastException.
      return new LayoutNativeMaxBinding((CardView) rootView, flNativeMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
