/*
 * Plays one YouTube video passed in the intent, shows its title with favourite and share actions,
 * and lists suggested videos that then play one after another. onCreate reads the Video, then
 * setupUI binds the title and click handlers, initializeYoutbePlayer starts player setup, and
 * setupRecyclerView fetches the suggestions and the favourite flag. That server response fills
 * videoArrayList and isFavourite. These then drive the favourite toggle and the auto-advance that
 * the player's ended and error callbacks perform, using position as the index of the next
 * suggestion. Each player error is also reported to the server with the failing video's id.
 */
package com.telvomex.garwalivideo;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvomex.garwalivideo.adapter.SuggestedAdapter;
import com.telvomex.garwalivideo.model.Favourite;
import com.telvomex.garwalivideo.model.Video;
import com.telvomex.garwalivideo.services.ApiClient;
import com.telvomex.garwalivideo.services.ApiService;
import com.telvomex.garwalivideo.util.Util;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.partials.YouTubeAndroidPlayerNetworkBridge;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    String developer_key;
    YouTubePlayerView youTubeView;
    RecyclerView recyclerView;
    TextView  title;
    Video video;
    Favourite favourite;
    /**
     * Stays null until the suggestions response arrives; setFavouriteVideo treats null as not yet
     * a favourite and sends an add request.
     */
    Boolean isFavourite;
    ImageView favouriteIV, whatsappIV, shareIV;
    MyPlaybackEventListener playbackEventListener;
    /**
     * Index into videoArrayList of the next suggestion to play; it advances each time a video ends
     * or fails.
     */
    int position = 0;
    /**
     * Suggested videos from the server; they feed both the list below the player and the
     * auto-advance queue.
     */
    ArrayList<Video> videoArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        developer_key = Util.getDev_K(VideoPlayActivity.this);
        try {
            if (getIntent().getExtras() != null) {
                video = (Video) getIntent().getSerializableExtra(getResources().getString(R.string.video));
            }
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.video_not_found),Toast.LENGTH_SHORT).show();
            finish();
        }
        setupUI();
        initializeYoutbePlayer();
        setupRecyclerView();

    }

    private void setupUI() {
        try {
            title = findViewById(R.id.titleTV);
            // If video is null this throws, and the catch below skips binding all the remaining
            // click listeners.
            title.setText(video.getTitle());
            favouriteIV = findViewById(R.id.favouriteIV);
            shareIV = findViewById(R.id.shareIV);
            whatsappIV = findViewById(R.id.whatsappIV);

            // Icon and text label share one handler for each action, so either tap toggles the
            // favourite or starts the share.
            favouriteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setFavouriteVideo();
                }
            });
            findViewById(R.id.favouriteTV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setFavouriteVideo();
                }
            });

            shareIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareClick();
                }
            });
            findViewById(R.id.shareTV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareClick();
                }
            });

            whatsappIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    whatsappShareClick();
                }
            });
            findViewById(R.id.whatsappTV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    whatsappShareClick();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initializeYoutbePlayer() {
        youTubeView = findViewById(R.id.youtube_view);
        // The result arrives later through onInitializationSuccess or onInitializationFailure on
        // this activity. That success callback reads playbackEventListener, so the listener must
        // exist by the time it runs.
        youTubeView.initialize(developer_key, this);
        playbackEventListener = new MyPlaybackEventListener();

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, boolean wasRestored) {
        // The flag is true when the player was restored with its earlier state. Listeners and the
        // first cue are set up only on a fresh start.
        if (!wasRestored) {

            youTubePlayer.setPlaybackEventListener(playbackEventListener);
            youTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onLoaded(String videoId) {
                    // cueVideo only loads a video, so playing it here makes every cued video start
                    // on its own.
                    youTubePlayer.play();
                }

                @Override
                public void onAdStarted() {

                }

                @Override
                public void onVideoStarted() {

                }

                @Override
                public void onVideoEnded() {
                    // With position 0, the first ended video is followed by suggestion 0, and
                    // position becomes 1. If the list is null or used up, get throws, the catch
                    // swallows it, and playback stops after the current video.
                    try {
                            video = videoArrayList.get(position);
                            youTubePlayer.cueVideo(video.getVideoCode());
                            position++;
                            title.setText(video.getTitle());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(YouTubePlayer.ErrorReason errorReason) {

                    // Turns the reason into a fixed name string for the server report; reasons not
                    // listed become "unknown_error".
                    String error = "";
                    if (errorReason == YouTubePlayer.ErrorReason.AUTOPLAY_DISABLED) {

                        error = "AUTOPLAY_DISABLED";
                    } else if (errorReason == YouTubePlayer.ErrorReason.BLOCKED_FOR_APP) {

                        error = "BLOCKED_FOR_APP";
                    } else if (errorReason == YouTubePlayer.ErrorReason.NOT_PLAYABLE) {

                        error = "NOT_PLAYABLE";
                    } else if (errorReason == YouTubePlayer.ErrorReason.NETWORK_ERROR) {

                        error = "NETWORK_ERROR";
                    } else if (errorReason == YouTubePlayer.ErrorReason.UNAUTHORIZED_OVERLAY) {

                        error = "UNAUTHORIZED_OVERLAY";
                    } else if (errorReason == YouTubePlayer.ErrorReason.PLAYER_VIEW_TOO_SMALL) {

                        error = "PLAYER_VIEW_TOO_SMALL";
                    } else if (errorReason == YouTubePlayer.ErrorReason.PLAYER_VIEW_NOT_VISIBLE) {

                        error = "PLAYER_VIEW_NOT_VISIBLE";
                    } else if (errorReason == YouTubePlayer.ErrorReason.EMPTY_PLAYLIST) {

                        error = "EMPTY_PLAYLIST";
                    } else if (errorReason == YouTubePlayer.ErrorReason.USER_DECLINED_RESTRICTED_CONTENT) {

                        error = "USER_DECLINED_RESTRICTED_CONTENT";
                    } else if (errorReason == YouTubePlayer.ErrorReason.USER_DECLINED_HIGH_BANDWIDTH) {

                        error = "USER_DECLINED_HIGH_BANDWIDTH";
                    } else if (errorReason == YouTubePlayer.ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION) {

                        error = "UNEXPECTED_SERVICE_DISCONNECTION";
                    } else if (errorReason == YouTubePlayer.ErrorReason.INTERNAL_ERROR) {

                        error = "INTERNAL_ERROR";
                    } else if (errorReason == YouTubePlayer.ErrorReason.UNKNOWN) {

                        error = "UNKNOWN";
                    } else {

                        error = "unknown_error";
                    }

                    try {
                        // The error is reported before video is reassigned, so the id sent is that
                        // of the video that failed. The player then moves on to the next
                        // suggestion exactly as it would when a video ends.
                        updateErrorToDb(error, video.getId());
                        video = videoArrayList.get(position);
                        youTubePlayer.cueVideo(video.getVideoCode());
                        title.setText(video.getTitle());
                        position++;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // Cues the video from the intent; onLoaded above then starts it.
            youTubePlayer.cueVideo(video.getVideoCode());
        }
    }

    /**
     * Sends the error name, the video id and the user id to the server. Both response and failure
     * are ignored, so a lost report is not retried.
     */
    private void updateErrorToDb(String error, String id) {

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<String> call = apiService.updateVideoError(error, id, Util.getUserId(this));
        YouTubeAndroidPlayerNetworkBridge.retrofitCall_enqueue(call, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // A recoverable error shows the library's fix-up dialog under RECOVERY_DIALOG_REQUEST; any
        // other error only shows a toast.
        if (youTubeInitializationResult.isUserRecoverableError()) {

            youTubeInitializationResult.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {

            String error = String.format("There was an error initializing youtube player (%1$s)", youTubeInitializationResult.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Toggles the favourite state on the server, choosing remove or add from the cached
     * isFavourite. The flag and the icon change only when the response body equals the
     * success_response string, so any other reply leaves the screen unchanged.
     */
    public void setFavouriteVideo(){
        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<ResponseBody> call;

        if (isFavourite != null && isFavourite){
            call = service.removeFavouriteVideo(Util.getUserId(this), getPackageName(), video.getId());
        }else {
            call = service.addFavouriteVideo(Util.getUserId(this), getPackageName(), video.getId());
        }


        YouTubeAndroidPlayerNetworkBridge.retrofitCall_enqueue(call, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        // The body stream can be read only once, so its text is kept in resp for
                        // the comparisons below.
                        String resp = response.body().string();
                        if (isFavourite != null && isFavourite) {
                            if (resp.equals(getResources().getString(R.string.success_response))) {
                                isFavourite = false;
                                favouriteIV.setImageDrawable(ContextCompat.getDrawable(VideoPlayActivity.this, R.drawable.ic_favorite_grey_300_24dp));
                            }
                        } else {
                            if (resp.equals(getResources().getString(R.string.success_response))) {
                                isFavourite = true;
                                favouriteIV.setImageDrawable(ContextCompat.getDrawable(VideoPlayActivity.this, R.drawable.ic_favorite_red_500_24dp));
                            }
                        }
                    }
                }catch (Exception e){}
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The flag is untouched on a network failure, so the next tap sends the same
                // request again.
                Toast.makeText(VideoPlayActivity.this, getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Registered on the player, but every callback is empty, so playback events cause no action.
     */
    private class MyPlaybackEventListener implements YouTubePlayer.PlaybackEventListener {

        @Override
        public void onPlaying() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onBuffering(boolean isBuffering) {

        }

        @Override
        public void onSeekTo(int newPositionMillis) {

        }
    }

    private void setupRecyclerView() {

        // Fallback request values used when no video came with the intent.
        int subCategoryId = 1;
        String videoId = "";
        if (video != null) {
            videoId = video.getId();
            subCategoryId = video.getSubCategoryId();
        }

        recyclerView = findViewById(R.id.recyclerView);
        // Same orientation rule as the category list: two columns in landscape, one otherwise.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager verticalLayoutManagaer = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(verticalLayoutManagaer);
        }

        Call<Favourite> call;
        ApiService service = ApiClient.getClient().create(ApiService.class);
        // One request returns both whether this video is a favourite for the user and the list of
        // suggestions.
        call = service.getSuggestedVideos(Util.getUserId(this), videoId, subCategoryId, getPackageName());


        Log.d("TAGG", "setupRecyclerView: videoID: " + videoId + " SUbcategory: " + subCategoryId + " Package: " + getPackageName() + " userid: " + Util.getUserId(getApplicationContext()));
        YouTubeAndroidPlayerNetworkBridge.retrofitCall_enqueue(call, new Callback<Favourite>() {
            @Override
            public void onResponse(Call<Favourite> call, Response<Favourite> response) {
                if (response.body() != null) {
                    Log.d("TAGG", "onResponse: video play activity " + response.body().getVideos().size());
                }
                try {
                    if (response.body() != null) {
                        favourite = response.body();
                        // Setting the flag here enables the favourite toggle; until then
                        // isFavourite stays null.
                        if (favourite.isFavourite()){
                            isFavourite = true;
                        }else {
                            isFavourite = false;
                        }
                        videoArrayList = response.body().getVideos();
                        if (response.body().isFavourite()) {
                            favouriteIV.setImageDrawable(ContextCompat.getDrawable(VideoPlayActivity.this, R.drawable.ic_favorite_red_500_24dp));
                        } else {
                            favouriteIV.setImageDrawable(ContextCompat.getDrawable(VideoPlayActivity.this, R.drawable.ic_favorite_grey_300_24dp));
                        }
                        // Built only once the response arrives, so the list stays empty until then
                        // or after a failure.
                        SuggestedAdapter adapter = new SuggestedAdapter(VideoPlayActivity.this, videoArrayList);
                        recyclerView.setAdapter(adapter);
                    }
                }catch (Exception e){}

            }

            @Override
            public void onFailure(Call<Favourite> call, Throwable t) {
                Toast.makeText(getApplicationContext(), getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void shareClick(){
        // Uses the current video, which the player callbacks reassign, so the share matches what
        // is playing. The body is the title, a blank line, the video URL prefix plus the video
        // code, a blank line, then the app link prefix plus this package name.
        String videoTitle = video.getTitle();
        String body = videoTitle + "\n\n" + getResources().getString(R.string.youtube_video_url) + video.getVideoCode() + "\n\n";
        body += getResources().getString(R.string.playstore_app_link) +  getPackageName();
        Util.shareIntent(this, videoTitle, body);
    }

    public void whatsappShareClick(){
        // Builds the same text as shareClick but sends it through Util.whatsappShareIntent.
        String videoTitle = video.getTitle();
        String body = videoTitle + "\n\n" + getResources().getString(R.string.youtube_video_url) + video.getVideoCode() + "\n\n";
        body += getResources().getString(R.string.playstore_app_link) +  getPackageName();
        Util.whatsappShareIntent(this, videoTitle, body);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Each touch is reported to DetectTouchUtils under the player package name before normal
        // dispatch, which still decides the return value.
        DetectTouchUtils.activityOnTouch("com.google.android.youtube.player", event);

        return super.dispatchTouchEvent(event);
    }

}
