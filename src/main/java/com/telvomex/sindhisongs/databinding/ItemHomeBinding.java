/*
 * Binds the item_home layout: a CardView root plus an image, a linear layout and a title text.
 * Each child is found by id once and held in a final field. inflate builds the view tree and hands
 * it to bind. bind looks up each child in turn and throws with the name of the first missing id.
 * Callers then reach the child views through the public fields without further lookups.
 */
package com.telvomex.sindhisongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telvomex.sindhisongs.R;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageHomeIV;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TextView nameHomeTV;

  private ItemHomeBinding(@NonNull CardView rootView, @NonNull ImageView imageHomeIV,
      @NonNull LinearLayout linearlayout, @NonNull TextView nameHomeTV) {
    this.rootView = rootView;
    this.imageHomeIV = imageHomeIV;
    this.linearlayout = linearlayout;
    this.nameHomeTV = nameHomeTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and the root is added here when
    // asked. That way the binding holds the root view, not the parent.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // The labelled block lets each failed lookup jump past the constructor to the error path with
    // one break. id still holds the id that failed.
    missingId: {
      id = R.id.image_homeIV;
      ImageView imageHomeIV = rootView.findViewById(id);
      if (imageHomeIV == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = rootView.findViewById(id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.name_homeTV;
      TextView nameHomeTV = rootView.findViewById(id);
      if (nameHomeTV == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a CardView. Any other root type throws
      // ClassCastException.
      return new ItemHomeBinding((CardView) rootView, imageHomeIV, linearlayout,
          nameHomeTV);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
