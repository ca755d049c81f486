/*
 * Ties R.layout.activity_video_play, with a RelativeLayout root, to ten required child views: a
 * YouTubePlayerView, a RecyclerView, a title TextView, and ImageView and TextView fields for
 * favourite, share and whatsapp. The inflate overloads build the tree and pass its root to bind,
 * which looks up each view and constructs the binding only when all ten exist. Here getRoot
 * returns a RelativeLayout, and the list is a plain androidx RecyclerView rather than a
 * SuperRecyclerView.
 */
package com.telvomex.sindhisongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvomex.sindhisongs.R;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * getRoot returns this RelativeLayout, the same object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favouriteIV;

  @NonNull
  public final TextView favouriteTV;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shareIV;

  @NonNull
  public final TextView shareTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageView whatsappIV;

  @NonNull
  public final TextView whatsappTV;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Only bind calls this, so each of the ten arguments is already known to be non-null.
   */
  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView favouriteIV,
      @NonNull TextView favouriteTV, @NonNull LinearLayout linearlayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView shareIV, @NonNull TextView shareTV,
      @NonNull TextView titleTV, @NonNull ImageView whatsappIV, @NonNull TextView whatsappTV,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.favouriteIV = favouriteIV;
    this.favouriteTV = favouriteTV;
    this.linearlayout = linearlayout;
    this.recyclerView = recyclerView;
    this.shareIV = shareIV;
    this.shareTV = shareTV;
    this.titleTV = titleTV;
    this.whatsappIV = whatsappIV;
    this.whatsappTV = whatsappTV;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of the parent, which bind relies
    // on; the optional parent only provides layout params here.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      // Reached only with a non-null parent; attaching here instead of inside inflate keeps root
      // pointing at the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, favouriteIV first and youtube_view last; id is updated before
    // each one, so after a break it names the first view not found and later views are never
    // searched.
    missingId: {
      id = R.id.favouriteIV;
      ImageView favouriteIV = rootView.findViewById(id);
      if (favouriteIV == null) {
        break missingId;
      }

      id = R.id.favouriteTV;
      TextView favouriteTV = rootView.findViewById(id);
      if (favouriteTV == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = rootView.findViewById(id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shareIV;
      ImageView shareIV = rootView.findViewById(id);
      if (shareIV == null) {
        break missingId;
      }

      id = R.id.shareTV;
      TextView shareTV = rootView.findViewById(id);
      if (shareTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.whatsappIV;
      ImageView whatsappIV = rootView.findViewById(id);
      if (whatsappIV == null) {
        break missingId;
      }

      id = R.id.whatsappTV;
      TextView whatsappTV = rootView.findViewById(id);
      if (whatsappTV == null) {
        break missingId;
      }

      // The layout uses youtube_view as the ID for the youtubeView field.
      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a RelativeLayout.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, favouriteIV, favouriteTV,
          linearlayout, recyclerView, shareIV, shareTV, titleTV, whatsappIV, whatsappTV,
          youtubeView);
    }
    // Turns the int ID into its package:id/entry resource name; if only whatsappTV were missing,
    // the message would end in id/whatsappTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
