/*
 * A single Robolectric test of HomeActivity's first start. It checks the toolbar title and the
 * five named tabs, the user id the server registered for this device, the promoted video and key
 * saved through Util, and a daily repeating alarm aimed at MyReceiver.
 */
package com.telvomex.garwalivideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.telvomex.garwalivideo.services.ApiClient;
import com.telvomex.garwalivideo.services.ApiService;
import com.telvomex.garwalivideo.services.MyReceiver;
import com.telvomex.garwalivideo.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

public class StartTest extends AppTestBase {

    @Test
    public void startShowsTabsRegistersUserSetsAlarmAndSavesPromotedVideo() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals(home.getString(R.string.app_name), ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
        TabLayout tabs = home.findViewById(R.id.tablayout_main);
        assertEquals(5, tabs.getTabCount());
        String[] names = {"Home", "Trending", "Categories", "Notifications", "Favourite"};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], tabs.getTabAt(i).getText().toString());

        // Nothing is read from Util until both the user id and the promoted video id have been
        // stored.
        waitFor("the user id and the promoted video", () -> !Util.getUserId(home).isEmpty() && !Util.getVideo(home).getId().isEmpty());
        String deviceId = Settings.Secure.getString(home.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Asking the server again for this device's ANDROID_ID must return the id already saved,
        // so the user is keyed by the device.
        assertEquals(Util.getUserId(home), ApiClient.getClient().create(ApiService.class).getUserId(deviceId).execute().body());
        assertEquals("14", Util.getVideo(home).getId());
        assertEquals("Morning Prayer", Util.getVideo(home).getTitle());
        assertEquals("stand-in-player-key", Util.getDev_K(home));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        // The next scheduled alarm must repeat every INTERVAL_DAY, and the intent inside its
        // PendingIntent must target MyReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(MyReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
