/*
 * Checks the daily notification path end to end. Building HomeActivity schedules an alarm, and
 * firing the alarm starts MyNewIntentService. The service then fetches the newest video from the
 * test server and posts notification 2. The test checks that the notification's title and tap
 * intent match that video.
 */
package com.telvomex.garwalivideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telvomex.garwalivideo.model.Video;
import com.telvomex.garwalivideo.services.MyNewIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DailyNotificationTest extends AppTestBase {

    @Test
    public void alarmFetchesNewestVideoAndPostsNotificationThatOpensThePlayer() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Context app = RuntimeEnvironment.getApplication();

        // The alarm is fired by sending its PendingIntent directly rather than waiting for its
        // time.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        // An always-true condition makes waitFor idle the main looper once, so whatever the
        // alarm's intent triggers runs.
        waitFor("the service", () -> true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyNewIntentService.class.getName(), started.getComponent().getClassName());

        // Robolectric records started services without running them, so the test builds this one
        // from the recorded intent and creates it.
        Robolectric.buildService(MyNewIntentService.class, started).create();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // waitFor keeps idling the looper until notification 2 appears, which gives the server's
        // answer time to arrive.
        waitFor("the notification", () -> shadowOf(notifications).getNotification(2) != null);

        // The expected title is the first one after sorting the data file's videos by their date
        // field as strings, descending.
        String newest = dataTitles(by("date").reversed()).get(0);
        Notification notification = shadowOf(notifications).getNotification(2);
        assertEquals(newest, notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent reads the intent held inside the notification's PendingIntent, so the tap
        // target is checked without tapping.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(VideoPlayActivity.class.getName(), open.getComponent().getClassName());
        // The video arrives as a Serializable extra under the key in R.string.video.
        assertEquals(newest, ((Video) open.getSerializableExtra(home.getString(R.string.video))).getTitle());
    }
}
