/*
 * Shows a list of trending videos with an AppLovin native ad placed in every third row. The row
 * type, the row count and the mapping from adapter position to list index all rely on
 * ITEM_FEED_COUNT, so these three calculations must stay in step. Video rows load their thumbnail
 * with Picasso. A tap first shows an interstitial through ApplovinManager, and its callback then
 * opens VideoPlayActivity. Ad rows build a new native ad view each time they bind, and keep it in an
 * adapter field that all ad rows share; each ad row has a loader and an ad of its own.
 */
package com.telvomex.garwalivideo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.telvomex.garwalivideo.R;
import com.telvomex.garwalivideo.VideoPlayActivity;
import com.telvomex.garwalivideo.model.Video;
import com.telvomex.garwalivideo.util.ApplovinManager;
import com.telvomex.sindhisongs.databinding.ItemHomeBinding;
import com.telvomex.sindhisongs.databinding.LayoutNativeMaxBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TrendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TrendingAdapter TAGG";
    private static final int ITEM_VIEW = 0;
    private static final int AD_VIEW = 1;

    // Every ITEM_FEED_COUNT-th row is a native ad
    public static int ITEM_FEED_COUNT = 3;

    Activity activity;
    /**
     * A raw List, so its elements are cast to Video only when a video row is bound.
     */
    private final List rvList;
    /**
     * Only increased by incrementAdCount and never reset or read anywhere else in this class.
     */
    private int totalAdCount;

    private MaxNativeAdView nativeAdView;

    public int getTotalAdCount() {
        return totalAdCount;
    }

    public void incrementAdCount() {
        totalAdCount++;
    }

    public TrendingAdapter(Activity activity, List rvList) {
        this.activity = activity;
        this.rvList = rvList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == AD_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_native_max, parent, false);
            return new ApplovinNativeViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder.getItemViewType() == ITEM_VIEW) {
            // Calculate the correct index in rvList accounting for ad insertions
            int videoPosition = position - (position / ITEM_FEED_COUNT);

            Video video = (Video) rvList.get(videoPosition);
            MyViewHolder holder1 = (MyViewHolder) holder;
            holder1.bind(video);

        } else if (holder.getItemViewType() == AD_VIEW) {
            ApplovinNativeViewHolder applovinNativeViewHolder = (ApplovinNativeViewHolder) holder;
            applovinNativeViewHolder.bindAdData();
        }

    }

    /**
     * When rvList is null, the items are dropped and an error Toast is shown instead.
     */
    public void add(List videos) {
        if (rvList != null) {
            rvList.addAll(videos);
            notifyDataSetChanged();
        } else {
            Toast.makeText(activity, "Error in getting data.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empties the list without notifying the adapter, so the rows on screen change only after a
     * later notify, for example one made by add.
     */
    public void clear() {
        if (rvList != null) rvList.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // With a count of 3, positions 2, 5, 8 and so on are ads, because position + 1 is then a
        // multiple of 3.
        return ((position + 1) % ITEM_FEED_COUNT == 0) ? AD_VIEW : ITEM_VIEW;
    }

    @Override
    public int getItemCount() {
        if (rvList.size() > 0) {
            // One ad follows every ITEM_FEED_COUNT - 1 videos, and none follows the last video. For 6
            // videos this gives 6 + 2 = 8 rows, with ads at positions 2 and 5.
            return rvList.size() + (rvList.size() - 1) / (ITEM_FEED_COUNT - 1);
        } else
            return rvList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ItemHomeBinding itemHomeBinding;

        MyViewHolder(View itemView) {
            super(itemView);
            itemHomeBinding = ItemHomeBinding.bind(itemView);
        }

        void bind(final Video video) {
            if (video != null) {
                try {
                    itemHomeBinding.nameHomeTV.setText(video.getTitle());

                    String imagePath = activity.getResources().getString(R.string.image_url) + video.getVideoCode() + activity.getResources().getString(R.string.image_url2);

                    // Picasso uses the loading drawable both while the image loads and if it
                    // fails, so a failed URL looks the same as one still loading.
                    Picasso.get()
                            .load(imagePath)
                            .placeholder(R.drawable.loading)
                            .error(R.drawable.loading)
                            .into(itemHomeBinding.imageHomeIV);

                    itemHomeBinding.linearlayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The player opens only inside the callback passed to
                            // showInterstitialAd. The current activity is not finished, so Back
                            // returns to this list.
                            ApplovinManager.getInstance().showInterstitialAd(activity, () -> {
                                Intent intent = new Intent(activity, VideoPlayActivity.class);
                                intent.putExtra(activity.getResources().getString(R.string.video), video);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            });
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public class ApplovinNativeViewHolder extends RecyclerView.ViewHolder {

        LayoutNativeMaxBinding layoutNativeMaxBinding;
        private MaxNativeAdLoader maxNativeAdLoader;
        /**
         * The native ad that this row loaded last. Each new load destroys the previous one before
         * storing the new ad.
         */
        private MaxAd maxAd;

        public ApplovinNativeViewHolder(View view) {
            super(view);
            layoutNativeMaxBinding = LayoutNativeMaxBinding.bind(view);
        }

        private void bindAdData() {
            // The binder maps the views in native_max_medium to the ad's title, body, advertiser,
            // icon, media, options and call-to-action slots.
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_max_medium)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_textView)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build();

            // Each bind replaces the shared nativeAdView field, so it always refers to the ad row
            // that was bound most recently. The row's loader is made once and loads each of its ads.
            nativeAdView = new MaxNativeAdView(binder, activity);

            if (maxNativeAdLoader == null)
                maxNativeAdLoader = new MaxNativeAdLoader(activity.getString(R.string.applovin_native), activity);
            maxNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
                    if (ApplovinNativeViewHolder.this.maxAd != null) {
                        maxNativeAdLoader.destroy(ApplovinNativeViewHolder.this.maxAd);
                    }

                    ApplovinNativeViewHolder.this.maxAd = maxAd;
                    layoutNativeMaxBinding.flNativeMax.setVisibility(View.VISIBLE);
                    // Removing the old children first keeps a reused holder from showing two ads.
                    layoutNativeMaxBinding.flNativeMax.removeAllViews();
                    layoutNativeMaxBinding.flNativeMax.addView(nativeAdView);
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
                }

                @Override
                public void onNativeAdClicked(MaxAd maxAd) {
                }
            });

            // The load is asynchronous, and the ad appears only when onNativeAdLoaded fires.
            maxNativeAdLoader.loadAd(nativeAdView);
        }

    }

}
