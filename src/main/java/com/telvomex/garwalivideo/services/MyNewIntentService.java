/*
 * Fetches one notification video from the server and posts it as a big-picture notification that
 * opens VideoPlayActivity. All the work starts in onCreate rather than onHandleWork. On Android O
 * and later the service first enters the foreground with a placeholder notification, then it
 * enqueues getNotificationVideo. The response is stored in the video field and its thumbnail URL
 * is built from string resources. The inner AsyncTask then downloads the bitmap off the main
 * thread and builds and posts the notification on the main thread. The service stops itself after
 * posting, or when the request or the download fails.
 */
package com.telvomex.garwalivideo.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.telvomex.garwalivideo.R;
import com.telvomex.garwalivideo.VideoPlayActivity;
import com.telvomex.garwalivideo.model.Video;
import com.telvomex.garwalivideo.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyNewIntentService extends JobIntentService {
    /**
     * Written in onResponse and read in onPostExecute, which runs later because the AsyncTask is
     * started from onResponse.
     */
    Video video;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        //Do Nothing
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From O on, startForeground needs a notification on a channel, so a minimum-importance
        // channel is created first; creating an existing channel id again is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            String channelName = "Fetching new video";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            Notification notification = notificationBuilder.setContentTitle("")
                    .setContentText("").build();
            // Foreground id 1 differs from id 2, which the video notification uses, so posting one
            // does not replace the other.
            startForeground(1, notification);
        }

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getNotificationVideo(Util.getUserId(getApplicationContext()), getPackageName()).enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {
                // A null body starts no download and posts no notification.
                if (response.body() != null) {
                    video = response.body();

                    // The thumbnail URL is the video code placed between the image_url and
                    // image_url2 string resources.
                    String imageUrl = getString(R.string.image_url) + video.getVideoCode() + getString(R.string.image_url2);

                    new generatePictureStyleNotification(MyNewIntentService.this.getApplicationContext(), video.getTitle(), video.getDescription(), imageUrl).execute();
                }
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                MyNewIntentService.this.stopSelf();
            }
        });
    }


    /**
     * An inner, non-static class, so it can call getString and stopSelf on the enclosing service.
     * execute() passes no params, and the URL comes from the constructor.
     */
    class generatePictureStyleNotification extends AsyncTask<String, Void, Bitmap> {

        private Context mContext;
        private String title, message, imageUrl;

        public generatePictureStyleNotification(Context context, String title, String message, String imageUrl) {
            super();
            this.mContext = context;
            this.title = title;
            this.message = message;
            this.imageUrl = imageUrl;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            InputStream in;
            try {
                URL url = new URL(this.imageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                in = connection.getInputStream();

                // decodeStream returns null when the data cannot be decoded, and that null is
                // passed on to onPostExecute.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                connection.disconnect();
                return bitmap;
            } catch (MalformedURLException e) {
                MyNewIntentService.this.stopSelf();
            } catch (IOException e) {
                MyNewIntentService.this.stopSelf();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            Intent intent = new Intent(mContext, VideoPlayActivity.class);
            intent.putExtra(getString(R.string.video), video);
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once; tapping the notification
            // opens VideoPlayActivity with the video as an extra.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 100, intent, PendingIntent.FLAG_ONE_SHOT);
            Notification notif;
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = getString(R.string.default_notification_channel_id);
                String CHANNEL_NAME = getString(R.string.default_notification_channel_title);
                NotificationChannel mChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
                // The channel is created only when it is missing. Once it exists, the system keeps
                // its importance and vibration, so changing them here does not affect a channel
                // that was already made. The pattern alternates off and on durations in
                // milliseconds.
                if (mChannel == null) {
                    mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationManager.createNotificationChannel(mChannel);
                }

                Notification.Builder notificationBuilder = new Notification.Builder(mContext, CHANNEL_ID)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(result)
                        .setAutoCancel(true);

                notif = notificationBuilder.setStyle(new Notification.BigPictureStyle().bigPicture(result)).build();
            } else {
                Notification.Builder notificationBuilder = new Notification.Builder(mContext)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(result)
                        .setAutoCancel(true);

                notif = notificationBuilder.setStyle(new Notification.BigPictureStyle().bigPicture(result)).build();
            }
            try {
                // The id 2 is fixed, so each new video notification replaces the previous one.
                notificationManager.notify(2, notif);
            } catch (Exception e) {
                MyNewIntentService.this.stopSelf();
            }
            // Runs after notify whether or not it threw, so the service ends once the notification
            // step is done.
            MyNewIntentService.this.stopSelf();
        }
    }
}
