/*
 * Binds the item_suggest layout: a CardView root with two images, two text views and a
 * RelativeLayout, each exposed as a final field. Callers get an instance from inflate, which
 * inflates the layout and delegates, or from bind on an existing tree. bind returns only when all
 * five children are found by id, and otherwise throws.
 */
package com.telvomex.sindhisongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telvomex.sindhisongs.R;

public final class ItemSuggestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final ImageView moreIV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView viewsTV;

  private ItemSuggestBinding(@NonNull CardView rootView, @NonNull ImageView imageIV,
      @NonNull ImageView moreIV, @NonNull TextView nameTV,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView viewsTV) {
    this.rootView = rootView;
    this.imageIV = imageIV;
    this.moreIV = moreIV;
    this.nameTV = nameTV;
    this.relativeLayout = relativeLayout;
    this.viewsTV = viewsTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and is given no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run in field order (imageIV, moreIV, nameTV, relativeLayout, viewsTV), and the first
    // null leaves the block with id naming that view.
    missingId: {
      id = R.id.imageIV;
      ImageView imageIV = rootView.findViewById(id);
      if (imageIV == null) {
        break missingId;
      }

      id = R.id.moreIV;
      ImageView moreIV = rootView.findViewById(id);
      if (moreIV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = rootView.findViewById(id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.viewsTV;
      TextView viewsTV = rootView.findViewById(id);
      if (viewsTV == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a CardView.
      return new ItemSuggestBinding((CardView) rootView, imageIV, moreIV, nameTV, relativeLayout,
          viewsTV);
    }
    // Reached only through a break. For example, a missing viewsTV yields "Missing required view
    // with ID: " followed by the package:id/viewsTV resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
