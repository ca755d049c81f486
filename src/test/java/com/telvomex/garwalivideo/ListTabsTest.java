/*
 * Robolectric tests of HomeActivity's Trending, Categories, Notifications and Favourite tabs, each
 * checking the titles a page lists against the test data in an expected order. openTab builds the
 * activity and waits for a stored user id, then showTab selects a tab and waits until its fragment
 * has a view and its list has rows. The favourite test builds the activity itself, so it can add
 * favourites through the API before the tab is shown. Paged lists are scrolled to their end to
 * load more, and assertRefreshOfflineStops drives a refresh with the network cut. The home field
 * holds the activity for the helpers, so it must be set before they run.
 */
package com.telvomex.garwalivideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.telvomex.garwalivideo.fragment.CategoriesFragment;
import com.telvomex.garwalivideo.fragment.FavouriteFragment;
import com.telvomex.garwalivideo.fragment.NotificationFragment;
import com.telvomex.garwalivideo.fragment.TrendingFragment;
import com.telvomex.garwalivideo.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ListTabsTest extends AppTestBase {

    /**
     * The activity the current test built; showTab and assertRefreshOfflineStops both read it.
     */
    private HomeActivity home;

    /** Starts the app and selects a tab; returns the list of its page once it shows rows. */
    private RecyclerView openTab(int tab, Class<? extends Fragment> page) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("the user id", () -> !Util.getUserId(home).isEmpty());
        return showTab(tab, page);
    }

    private RecyclerView showTab(int tab, Class<? extends Fragment> page) {
        ((TabLayout) home.findViewById(R.id.tablayout_main)).getTabAt(tab).select();
        // The fragment is looked up afresh on each check because selecting a tab may create it
        // later; the list can only be found once both the fragment and its view exist.
        waitFor("the page", () -> fragment(home, page) != null && fragment(home, page).getView() != null);
        RecyclerView list = list(fragment(home, page).getView());
        // An adapter alone is not enough: the test waits until it reports a non-empty count.
        waitFor("the rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** A pull to refresh with no network ends the spinner and tells the user. */
    private void assertRefreshOfflineStops(RecyclerView list, Class<? extends Fragment> page) throws Exception {
        // The list's direct parent is taken to be the page's SwipeRefreshLayout; the cast fails if
        // the layout places it differently.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        goOffline();
        // Setting the spinner by hand and then calling onRefresh mirrors a pull gesture. The
        // fragment must implement OnRefreshListener, or the cast fails.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) fragment(home, page)).onRefresh();
        waitFor("the failed refresh to end", () -> !swipe.isRefreshing());
        assertEquals(home.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trendingTabListsMostViewedFirstAndLoadsMore() throws Exception {
        RecyclerView list = openTab(1, TrendingFragment.class);
        // Sorts by the views count, largest first.
        Comparator<JsonObject> mostViewed = Comparator.comparingInt((JsonObject v) -> v.get("views").getAsInt()).reversed();
        assertEquals(dataTitles(mostViewed).subList(0, 10), videoTitles(list));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // With an ad after every second video but none after the last, 20 videos give 20 + 19 / 2
        // = 20 + 9 = 29 rows, as TrendingAdapterTest checks.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 20 + 19 / 2);
        assertEquals(dataTitles(mostViewed).subList(0, 20), videoTitles(list));
        assertRefreshOfflineStops(list, TrendingFragment.class);
    }

    @Test
    public void categoriesTabOpensTheCategoryWithItsVideosNextPageAndRefresh() throws Exception {
        RecyclerView list = openTab(2, CategoriesFragment.class);
        layOutAll(list);
        assertEquals(Arrays.asList("Folk Songs", "Devotional", "Comedy", "Dance", "Festivals"), rows(list, R.id.nameTV));

        tap(list, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoByCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped category reaches the next screen as an int extra under the R.string.video
        // key, 1 for the first row, and its name under R.string.category.
        assertEquals(1, intent.getIntExtra(home.getString(R.string.video), 0));
        assertEquals("Folk Songs", intent.getStringExtra(home.getString(R.string.category)));

        VideoByCategoryActivity screen = Robolectric.buildActivity(VideoByCategoryActivity.class, intent).setup().get();
        assertEquals("Folk Songs", screen.getSupportActionBar().getTitle());
        RecyclerView videos = list(screen.getWindow().getDecorView());
        waitFor("the first page", () -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0);
        // The comparator ranks every pair equal, so the titles keep the data's order; the first 12
        // are taken as the Folk Songs videos.
        List<String> folk = dataTitles((a, b) -> 0).subList(0, 12);
        List<String> rows = videoRows(videos);
        // Rows alternate two videos, then an ad.
        assertEquals(Arrays.asList(folk.get(0), folk.get(1), "ad", folk.get(2), folk.get(3), "ad"), rows.subList(0, 6));

        // Scrolled to its end, the list asks for the next page: the last two videos.
        videos.scrollToPosition(rows.size() - 1);
        // 12 videos plus 11 / 2 = 5 ads give 17 rows.
        waitFor("the next page", () -> videos.getAdapter().getItemCount() == 12 + 11 / 2);
        assertEquals(folk, videoTitles(videos));

        // A refresh shows the first page again, once.
        screen.onRefresh();
        // 10 + 9 / 2 = 14 rows shows that the first page replaced the 17 rows already listed
        // rather than being added to them.
        waitFor("the refreshed page", () -> videos.getAdapter().getItemCount() == 10 + 9 / 2);
        assertEquals(folk.subList(0, 10), videoTitles(videos));
    }

    @Test
    public void notificationsTabListsNewestFirst() throws Exception {
        RecyclerView list = openTab(3, NotificationFragment.class);
        // Ordered by date, newest first; only the first page of 10 is checked.
        assertEquals(dataTitles(by("date").reversed()).subList(0, 10), videoTitles(list));
        assertRefreshOfflineStops(list, NotificationFragment.class);
    }

    @Test
    public void favouriteTabListsTheUsersFavouritesNewestFirst() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("the user id", () -> !Util.getUserId(home).isEmpty());
        String user = Util.getUserId(home);
        // The favourites are added with synchronous calls before the tab is shown, so the page's
        // first load can already list them. The one stored under another package must not appear.
        api().addFavouriteVideo(user, home.getPackageName(), "3").execute();
        api().addFavouriteVideo(user, home.getPackageName(), "20").execute();
        api().addFavouriteVideo(user, "another.package", "1").execute();

        // showTab is used instead of openTab because the activity is already built.
        RecyclerView list = showTab(4, FavouriteFragment.class);
        List<String> data = dataTitles((a, b) -> 0);
        // Ids 20 and 3 match the titles at indexes 19 and 2, and the one added last comes first.
        assertEquals(Arrays.asList(data.get(19), data.get(2)), videoTitles(list));
    }
}
