/*
 * Robolectric tests of HomeActivity's tab bar and ViewPager. The first test selects the tabs in
 * the order 1, 2, 3, 4, 0 and after each one checks the pager position, the resumed page fragment,
 * the toolbar title, and that only the chosen tab shows its coloured icon. The second switches
 * tabs before the pages' requests answer, waits on the OkHttp dispatcher until no call is running,
 * then idles the main looper and checks that the activity still shows the first page.
 */
package com.telvomex.garwalivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvomex.garwalivideo.fragment.CategoriesFragment;
import com.telvomex.garwalivideo.fragment.FavouriteFragment;
import com.telvomex.garwalivideo.fragment.HomeFragment;
import com.telvomex.garwalivideo.fragment.NotificationFragment;
import com.telvomex.garwalivideo.fragment.TrendingFragment;
import com.telvomex.garwalivideo.services.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class TabsTest extends AppTestBase {

    @Test
    public void eachTabShowsItsPageSelectedIconAndTitle() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tablayout_main);
        ViewPager pager = home.findViewById(R.id.viewpager_main);
        Class<?>[] pages = {HomeFragment.class, TrendingFragment.class, CategoriesFragment.class, NotificationFragment.class, FavouriteFragment.class};
        int[] selected = {R.drawable.home, R.drawable.trending, R.drawable.categories, R.drawable.notification, R.drawable.favorite};
        int[] grey = {R.drawable.home_grey, R.drawable.trending_grey, R.drawable.categories_grey, R.drawable.notification_grey, R.drawable.favorite_grey};
        String[] titles = {home.getString(R.string.app_name), home.getString(R.string.trending_videos), home.getString(R.string.categories),
                home.getString(R.string.notification), home.getString(R.string.favourites)};

        // Ending on 0 goes back to the tab that was selected at start, so the last pass also
        // checks the return trip.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            tabs.getTabAt(i).select();
            // Each page that the pager holds has loaded before the next tab is chosen.
            waitFor("page " + i, () -> home.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> Arrays.asList(pages).contains(f.getClass()) && f.getView() != null)
                    .allMatch(f -> list(f.getView()).getAdapter() != null));

            assertEquals(i, pager.getCurrentItem());
            // The pager keeps neighbouring pages alive as well, so the page on screen is taken to
            // be the page fragment in the RESUMED state; if several were resumed, the last one
            // listed would win.
            Fragment page = null;
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (Arrays.asList(pages).contains(f.getClass()) && f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) page = f;
            }
            assertEquals(pages[i], page.getClass());
            assertEquals(titles[i], ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
            for (int t = 0; t < 5; t++) {
                // Tab t shows its selected icon only when t is the chosen tab i, and its grey icon
                // otherwise.
                assertEquals("icon of tab " + t + " with tab " + i + " selected", t == i ? selected[t] : grey[t],
                        shadowOf(tabs.getTabAt(t).getIcon()).getCreatedFromResId());
            }
        }
        assertTrue(tabs.getTabAt(0).isSelected());
    }

    @Test
    public void pagesLeftBeforeTheirAnswersArriveDoNotCrash() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tablayout_main);
        // Categories, Notifications and Favourite ask for their lists, and are gone before the answers.
        tabs.getTabAt(3).select();
        tabs.getTabAt(0).select();
        // Retrofit's call factory is cast to OkHttpClient so that its dispatcher can report when
        // no request is still running.
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        waitFor("the answers", () -> calls.runningCallsCount() == 0);
        // Retrofit delivers its callbacks on Android's main thread, so the looper is idled to run
        // them for pages that are already gone.
        shadowOf(Looper.getMainLooper()).idle();
        // Reaching this line without an exception is the point; the pager must also still be on
        // page 0.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.viewpager_main)).getCurrentItem());
    }
}
