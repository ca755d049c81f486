/*
 * Wraps the AppLovin MAX SDK as a single shared instance that loads and shows interstitial, banner
 * and native ads. init must run first: it sets up the SDK and Audience Network, then starts the
 * first interstitial load. showInterstitialAd shows that ad only when it is ready; otherwise it
 * calls the caller's listener at once. The listener is kept in a field so the interstitial
 * callbacks can reach it after the ad closes. Each interstitial shown or failed clears the field
 * and reloads, with growing delays after load failures. Banner and native methods find their
 * placeholder and container views by resource id, show a shimmer while loading and swap in the ad
 * once it arrives.
 */
package com.telvomex.garwalivideo.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.telvomex.garwalivideo.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.concurrent.TimeUnit;

public class ApplovinManager {
    /**
     * Count of back-to-back interstitial load failures. It sets the retry delay and drops back to
     * 0 on a successful load.
     */
    private int retryAttempt;
    /**
     * Current interstitial, or null when none is loaded or pending. Null also lets
     * loadMaxInterstitial build a new one.
     */
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Suffix-2 fields belong to loadNativeMaxBulk, so its ad and loader never replace those of
     * loadNativeMax.
     */
    private MaxNativeAdView nativeAdView, nativeAdView2;
    private MaxAd nativeAd, nativeAd2;
    private MaxNativeAdLoader nativeAdLoader,nativeAdLoader2;

    private ApplovinManager() {
    }

    /**
     * Created lazily by getInstance with no locking, so the first call is expected on a single
     * thread.
     */
    private static ApplovinManager instance;

    public static ApplovinManager getInstance() {
        if (instance == null) {
            instance = new ApplovinManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        // Passes an empty options array to Audience Network before any ads load.
        AdSettings.setDataProcessingOptions(new String[]{});
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, configuration -> {
        });

        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        // Sets muted to the opposite of the current setting, so the result depends on the state
        // before the call.
        sdk.getSettings().setMuted(!sdk.getSettings().isMuted());

        AudienceNetworkAds.InitSettingsBuilder settings = AudienceNetworkAds.buildInitSettings(activity)
                .withInitListener(initResult -> {
                    Log.d("FBAudienceNetwork", initResult.getMessage());});

        settings.initialize();

        // Starts preloading so an interstitial may be ready by the first showInterstitialAd call.
        loadMaxInterstitial(activity);
    }

    private void loadMaxInterstitial(Activity activity) {
        // Skips the load while an interstitial object exists. Callbacks null the field on display
        // or failure, which lets the next call build a fresh ad.
        if (maxInterstitialAd != null) return;
        maxInterstitialAd = new MaxInterstitialAd(activity.getString(R.string.applovin_inters), activity);
        maxInterstitialAd.loadAd();
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Clearing on display makes any showInterstitialAd call during the ad fall through
                // to the immediate callback. It also lets onAdHidden create a new ad.
                maxInterstitialAd = null;
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The listener stored by showInterstitialAd is told first, so the caller resumes
                // before the next ad starts loading.
                adCloseListener.onAdClosed();
                loadMaxInterstitial(activity);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                maxInterstitialAd = null;
                retryAttempt++;
                // exponential backoff, capped at 64 seconds
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                // Worked delays: retryAttempt 1 waits 2 s, 3 waits 8 s, and from 6 upward Math.min
                // keeps it at 64 s. The retry runs on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> loadMaxInterstitial(activity)
                        , delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A failed display still notifies the caller, so its flow continues exactly as if
                // the ad had been closed.
                adCloseListener.onAdClosed();
                maxInterstitialAd = null;
                loadMaxInterstitial(activity);
            }
        });
    }

    /**
     * The listener is always called once, either right away when no ready ad exists or later from
     * onAdHidden or onAdDisplayFailed.
     */
    public void showInterstitialAd(Activity activity, AdCloseListener adCloseListener) {
        if (maxInterstitialAd != null && canShowInterstitialMax(activity)) {
            // Replaces any earlier listener, so only the most recent caller hears about this ad
            // closing.
            this.adCloseListener = adCloseListener;
            maxInterstitialAd.showAd();
        } else {
            adCloseListener.onAdClosed();
        }
    }

    private boolean canShowInterstitialMax(Context context) {
        // Only called after the null check in showInterstitialAd, because it dereferences
        // maxInterstitialAd.
        return maxInterstitialAd.isReady() && context instanceof Activity;
    }

    /**
     * Written only in showInterstitialAd and read by the interstitial callbacks. Before the first
     * show it is null.
     */
    private AdCloseListener adCloseListener;

    /**
     * Callback the caller uses to continue once an interstitial is gone or could not be shown.
     */
    public interface AdCloseListener {
        void onAdClosed();
    }

    /**
     * Needs the activity layout to contain shimmer_container_banner and banner_container. Each
     * call adds a new MaxAdView and leaves views from earlier calls in place.
     */
    public void showBannerMax(Activity activity) {
        ShimmerFrameLayout containerShimmer = activity.findViewById(R.id.shimmer_container_banner);
        containerShimmer.setVisibility(View.VISIBLE);
        if (!containerShimmer.isShimmerStarted()) {
            containerShimmer.startShimmer();
        }
        FrameLayout adContainer = activity.findViewById(R.id.banner_container);
        MaxAdView adView = new MaxAdView(activity.getString(R.string.applovin_banner), activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d("TAGG", "onAdLoaded: Banner loaded: " + ad.getAdUnitId());
                // Stops the shimmer only if it is running, then hides the placeholder and reveals
                // the loaded banner.
                if (containerShimmer.isShimmerStarted()) {
                    containerShimmer.stopShimmer();
                }
                containerShimmer.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d("TAGG", "onAdLoaded: Banner Failed to load: " + error.getMessage());
                // INVISIBLE keeps the container's space in the layout; the shimmer is hidden with
                // GONE.
                adContainer.setVisibility(View.INVISIBLE);
                containerShimmer.stopShimmer();
                containerShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.d("TAGG", "onAdLoaded: Banner Failed to Show: " + error.getMessage());
            }
        });

        // Banner height comes from a dimension resource; the width fills the container.
        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);

        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));


        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Same flow as showBannerMax, but it looks up the views inside the given view, such as a
     * fragment's root. The activity is used only for the ad unit string, the SDK context and the
     * height resource. It does not log.
     */
    public void showBannerMaxFragment(Activity activity, View view) {
        ShimmerFrameLayout containerShimmer = view.findViewById(R.id.shimmer_container_banner);
        containerShimmer.setVisibility(View.VISIBLE);
        if (!containerShimmer.isShimmerStarted()) {
            containerShimmer.startShimmer();
        }
        FrameLayout adContainer = view.findViewById(R.id.banner_container);
        MaxAdView adView = new MaxAdView(activity.getString(R.string.applovin_banner), activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (containerShimmer.isShimmerStarted()) {
                    containerShimmer.stopShimmer();
                }
                containerShimmer.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                adContainer.setVisibility(View.INVISIBLE);
                containerShimmer.stopShimmer();
                containerShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });

        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);

        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));


        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Needs shimmer_container in the activity layout. Builds the medium native layout, creates a
     * new loader on each call and places the ad view in nativeAdContainer once it loads.
     */
    public void loadNativeMax(Activity activity, FrameLayout nativeAdContainer) {
        ShimmerFrameLayout containerShimmer = activity.findViewById(R.id.shimmer_container);
        containerShimmer.setVisibility(View.VISIBLE);
        if (!containerShimmer.isShimmerStarted()) {
            containerShimmer.startShimmer();
        }
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_max_medium)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        // The binder maps the SDK's ad fields to the view ids in native_max_medium.
        nativeAdView = new MaxNativeAdView(binder, activity);
        nativeAdLoader = new MaxNativeAdLoader(activity.getString(R.string.applovin_native), activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // Releases the previously held native ad before keeping the new one, so the field
                // holds one ad at a time.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                if (containerShimmer.isShimmerStarted()) {
                    containerShimmer.stopShimmer();
                }
                containerShimmer.setVisibility(View.GONE);
                // Clearing first keeps exactly one ad view in the container. The view added is the
                // one passed to this callback; the callback's parameter hides the field of the
                // same name.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // On failure only the shimmer is hidden; the container keeps its current views and
                // visibility.
                containerShimmer.stopShimmer();
                containerShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }
        });
        nativeAdLoader.loadAd(nativeAdView);
    }

    /**
     * Small-layout variant with its own loader and ad fields and no shimmer. On failure it hides
     * the whole container.
     */
    public void loadNativeMaxBulk(Activity activity, FrameLayout nativeAdContainer) {

        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_max_small)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        nativeAdView2 = new MaxNativeAdView(binder, activity);
        nativeAdLoader2 = new MaxNativeAdLoader(activity.getString(R.string.applovin_native), activity);
        nativeAdLoader2.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                if (nativeAd2 != null) {
                    nativeAdLoader2.destroy(nativeAd2);
                }
                nativeAd2 = ad;
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                nativeAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }
        });
        nativeAdLoader2.loadAd(nativeAdView2);
    }
}
