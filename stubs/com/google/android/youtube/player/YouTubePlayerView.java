/*
 * Stand-in for the YouTube Android Player API's player view (not served here); it plays nothing.
 * initialize answers onInitializationSuccess on the main looper. cueVideo of a non-empty code reports
 * onLoading then onLoaded, of an empty code onError(NOT_PLAYABLE); play reports onVideoStarted and,
 * PLAY_TIME_MILLIS later on the looper's clock, onVideoEnded.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public static final long PLAY_TIME_MILLIS = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        handler.post(() -> listener.onInitializationSuccess(this, new Player(), false));
    }

    private class Player implements YouTubePlayer {
        private PlaybackEventListener playbackListener;
        private PlayerStateChangeListener stateListener;
        private String cued;
        private final Runnable end = () -> {
            if (playbackListener != null) playbackListener.onStopped();
            if (stateListener != null) stateListener.onVideoEnded();
        };

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void cueVideo(String videoId) {
            handler.removeCallbacks(end);
            cued = videoId;
            handler.post(() -> {
                if (stateListener == null) return;
                if (videoId == null || videoId.isEmpty()) {
                    stateListener.onError(ErrorReason.NOT_PLAYABLE);
                } else {
                    stateListener.onLoading();
                    stateListener.onLoaded(videoId);
                }
            });
        }

        @Override
        public void play() {
            if (cued == null || cued.isEmpty()) return;
            if (stateListener != null) stateListener.onVideoStarted();
            if (playbackListener != null) playbackListener.onPlaying();
            handler.postDelayed(end, PLAY_TIME_MILLIS);
        }
    }
}
