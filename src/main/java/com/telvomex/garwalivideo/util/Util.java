/*
 * Static helpers that store and read the user id, a key and the last saved video in one private
 * SharedPreferences file. Text sharing goes out through a chooser built around ACTION_SEND. Both
 * share helpers launch through startActivity, which logs a fixed line and ignores a null intent.
 */
package com.telvomex.garwalivideo.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.telvomex.garwalivideo.R;
import com.telvomex.garwalivideo.model.Video;
import com.safedk.android.utils.Logger;

public class Util {

    /**
     * Name of the preferences file; every getter and setter here uses it with MODE_PRIVATE.
     */
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String USER_ID = "userid";
    public static final String DEV_K = "devK";
    public static final String VIDEO_ID = "videoId";
    public static final String VIDEO_NAME = "videoName";
    public static final String VIDEO_CAT = "videoCat";
    public static final String VIDEO_SUBCAT = "videoSubcat";
    public static final String VIDEO_YTCODE = "videoYtcode";

    public static final String APP_OPEN_COUNT = "appOpencount";



    public static void saveUserId(Context context, String id){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(USER_ID, id);
        // apply writes to disk in the background, but getUserId sees the new value right away.
        editor.apply();
    }

    public static String getUserId(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Returns an empty string when no id has been saved.
        return sharedPreferences.getString(USER_ID, "");
    }


    public static void saveDev_K(Context context, String devK){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(DEV_K, devK).apply();
    }

    public static String getDev_K(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Falls back to the dev_k string resource until saveDev_K has stored a value.
        return sharedPreferences.getString(DEV_K, context.getResources().getString(R.string.dev_k));
    }

    /**
     * Writes all five video fields in one apply. The video code is stored under VIDEO_YTCODE, and
     * getVideo reads it back from there.
     */
    public static void saveVideo(Context context, Video video){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(VIDEO_ID, video.getId());
        editor.putString(VIDEO_NAME, video.getTitle());
        editor.putInt(VIDEO_CAT, video.getCategoryId());
        editor.putInt(VIDEO_SUBCAT, video.getSubCategoryId());
        editor.putString(VIDEO_YTCODE, video.getVideoCode());
        editor.apply();
    }

    public static Video getVideo(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        Video video = new Video();
        // Missing keys become empty strings for text fields and 0 for category ids, so a Video is
        // returned even before any save.
        video.setId(sharedPreferences.getString(VIDEO_ID, ""));
        video.setTitle(sharedPreferences.getString(VIDEO_NAME, ""));
        video.setCategoryId(sharedPreferences.getInt(VIDEO_CAT, 0));
        video.setSubCategoryId(sharedPreferences.getInt(VIDEO_SUBCAT, 0));
        // The one stored code fills both ytcode and videoCode.
        video.setYtcode(sharedPreferences.getString(VIDEO_YTCODE, ""));
        video.setVideoCode(sharedPreferences.getString(VIDEO_YTCODE, ""));

        return video;
    }

    public static String getVideoYtcode(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        return sharedPreferences.getString(VIDEO_YTCODE, "");

    }

    public static void shareIntent(Context context, String from, String string) {
        // A null text produces no share sheet at all.
        if (string != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, from);

            sendIntent.putExtra(Intent.EXTRA_TEXT, string);
            startActivity(context,
                    Intent.createChooser(sendIntent, context.getResources().getString(R.string.share_via)));
        }
    }

    public static void whatsappShareIntent(Context context, String from, String string) {
        if (string != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Restricts the send to the com.whatsapp package; the chooser can only list targets in
            // that package.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, from);

            sendIntent.putExtra(Intent.EXTRA_TEXT, string);
            startActivity(context,
                    Intent.createChooser(sendIntent, context.getResources().getString(R.string.share_via)));
        }
    }

    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored after the log line, so no launch is attempted.
        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }


}
