/*
 * Shows a vertical list of suggested videos, one row per Video in a list shared with the caller.
 * Each row shows the title and a thumbnail. Tapping the row replaces the current screen with
 * VideoPlayActivity. A popup menu on the row's more icon offers sharing, or adding the video to
 * favourites through an asynchronous Retrofit call that reports its outcome with a Toast. The add
 * method appends further pages to the same list and redraws every row.
 */
package com.telvomex.garwalivideo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvomex.garwalivideo.R;
import com.telvomex.garwalivideo.VideoPlayActivity;
import com.telvomex.garwalivideo.model.Video;
import com.telvomex.garwalivideo.services.ApiClient;
import com.telvomex.garwalivideo.services.ApiService;
import com.telvomex.garwalivideo.util.Util;
import com.telvomex.sindhisongs.databinding.ItemSuggestBinding;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses a single row layout; the generic ViewHolder type is kept, so onBindViewHolder checks the
 * view type before it casts.
 */
public class SuggestedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type this adapter produces, since getItemViewType returns it for every
     * position.
     */
    private static final int ITEM_VIEW = 0;

    /**
     * Held by reference, so add appends straight into the list the constructor received, and the
     * caller sees the new items too.
     */
    ArrayList<Video> videoArrayList;

    /**
     * Used as the Context for resources, Glide, popups and Toasts, and as the activity that starts
     * the player and is then finished.
     */
    Activity activity;

    public SuggestedAdapter(Activity activity, ArrayList<Video> videoArrayList) {
        this.videoArrayList = videoArrayList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other view type gets null, but no other type is ever produced here.
        if (viewType == ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest, parent, false);
            return new MyViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == ITEM_VIEW) {
            // Adapter positions map one-to-one onto list indexes because no other row types are
            // mixed in.
            Video video = videoArrayList.get(position);
            MyViewHolder holder1 = (MyViewHolder) holder;
            holder1.bind(video);
        }
    }

    /**
     * Appends the videos to the end of the shared list and redraws every row, even when the
     * incoming list is empty.
     */
    public void add(ArrayList<Video> videos) {
        videoArrayList.addAll(videos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videoArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_VIEW;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ItemSuggestBinding itemSuggestBinding;

        MyViewHolder(View itemView) {
            super(itemView);
            itemSuggestBinding = ItemSuggestBinding.bind(itemView);
        }

        void bind(final Video video) {
            try {
                if (video != null) {
                    itemSuggestBinding.nameTV.setText(video.getTitle());
                    
                    // The thumbnail URL is the video code placed between two string resources,
                    // image_url and image_url2.
                    String imagePath = activity.getResources().getString(R.string.image_url) + video.getVideoCode() + activity.getResources().getString(R.string.image_url2);
                    
                    // The 0.5f thumbnail request loads a half-size copy first,
                    // DiskCacheStrategy.ALL caches both the source and the resized images, and the
                    // loading drawable shows until the image arrives.
                    Glide.with(activity)
                            .load(imagePath)
                            .thumbnail(0.5f) // Load smaller version first
                            .diskCacheStrategy(DiskCacheStrategy.ALL) // Cache everything
                            .placeholder(R.drawable.loading)
                            .into(itemSuggestBinding.imageIV);
                }

                itemSuggestBinding.relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent intent = new Intent(activity, VideoPlayActivity.class);
                            // The Video is passed as an extra under the key held in
                            // R.string.video, which VideoPlayActivity reads back.
                            intent.putExtra(activity.getResources().getString(R.string.video), video);
                            activity.startActivity(intent);
                            // Finishing the current activity means Back from the new player does
                            // not return here; any exception in this launch is ignored.
                            activity.finish();
                        } catch (Exception e) {

                        }
                    }
                });

                itemSuggestBinding.moreIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The popup anchors to the icon that was tapped and inflates popup_home,
                        // which supplies the share and addFavourite item ids.
                        PopupMenu popup = new PopupMenu(activity, itemSuggestBinding.moreIV);
                        //Inflating the Popup using xml file
                        popup.getMenuInflater()
                                .inflate(R.menu.popup_home, popup.getMenu());

                        //registering popup with OnMenuItemClickListener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {

                                int id = item.getItemId();

                                //noinspection SimplifiableIfStatement
                                if (id == R.id.share) {
                                    String title = video.getTitle();
                                    // The shared text is the title, a blank line, the video link,
                                    // a blank line, and then the store link resource followed by
                                    // this app's package name.
                                    String name = title + "\n\n" + video.getVideoLink() + "\n\n";

                                    String message = name + activity.getResources().getString(R.string.playstore_app_link) + activity.getPackageName();
                                    Util.shareIntent(activity, title, message);
                                }

                                if (id == R.id.addFavourite) {
                                    // The request runs asynchronously with the user id from Util,
                                    // the package name and the video id, and its callbacks report
                                    // back later.
                                    ApiClient.getClient()
                                            .create(ApiService.class)
                                            .addFavouriteVideo(Util.getUserId(activity), activity.getPackageName(), video.getId())
                                            .enqueue(new Callback<ResponseBody>() {
                                                @Override
                                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                    try {
                                                        if (response.body() != null) {
                                                            String res = response.body().string();
                                                            // Only a body that exactly equals the
                                                            // success_response string shows the confirmation;
                                                            // any other body is ignored without a message.
                                                            if (res.equals(activity.getResources().getString(R.string.success_response))) {
                                                                Toast.makeText(activity, activity.getResources().getString(R.string.added_to_favourite), Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        Toast.makeText(activity, activity.getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                    // Only transport failures reach this branch, and
                                                    // they always show the internet error Toast.
                                                    Toast.makeText(activity, activity.getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }

                                // Returns true for every menu item, including ids that neither
                                // branch handles, so the click always counts as consumed.
                                return true;
                            }
                        });
                        popup.show(); //showing popup menu
                    }
                });

            } catch (Exception e) {
                // An exception while binding leaves the row partly filled; it is only logged, so
                // the list keeps scrolling.
                e.printStackTrace();
            }
        }
    }
}
