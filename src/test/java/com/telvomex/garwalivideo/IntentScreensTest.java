/*
 * Opens each list screen reached by an intent under Robolectric against the test server:
 * favourites, history, notifications, search, category and trending. Each test checks the titles
 * shown against the data file. Most tests first register the device for a user id, and some seed
 * favourites or watch history through server calls. assertRefreshShowsSameRows then triggers the
 * screen's refresh. It checks that the same titles come back once rather than being appended.
 */
package com.telvomex.garwalivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.telvomex.garwalivideo.model.Video;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class IntentScreensTest extends AppTestBase {

    private static <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> titlesShown(Activity screen) {
        RecyclerView list = list(screen.getWindow().getDecorView());
        // Rows arrive asynchronously. Because the wait needs a non-empty adapter, a screen whose
        // answer is empty would time out here.
        waitFor("the rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return videoTitles(list);
    }

    /** A pull to refresh loads page one again: the rows are replaced, not repeated. */
    private static void assertRefreshShowsSameRows(Activity screen, List<String> rows) {
        RecyclerView list = list(screen.getWindow().getDecorView());
        // The expected count includes the ad rows, one after every two videos whenever another
        // video follows. 2 videos give 2 rows, 3 give 4, and 10 give 14.
        int count = rows.size() + (rows.size() - 1) / 2;
        ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
        // The wait needs both the spinner stopped and the exact count. A refresh that appended
        // page one to the old rows would fail it.
        waitFor("the refresh", () -> !((SwipeRefreshLayout) list.getParent()).isRefreshing() && list.getAdapter().getItemCount() == count);
        assertEquals(rows, titlesShown(screen));
    }

    @Test
    public void favoriteScreenListsFavouritesNewestFirstAndRefreshes() throws Exception {
        String user = registerUser();
        // Ids are 1-based positions in the data file, so id 2 is data.get(1) and id 16 is
        // data.get(15). The later addition is expected first.
        api().addFavouriteVideo(user, "com.telvomex.garwalivideo", "2").execute();
        api().addFavouriteVideo(user, "com.telvomex.garwalivideo", "16").execute();
        FavoriteActivity screen = open(FavoriteActivity.class, new Intent());
        List<String> data = dataTitles((a, b) -> 0);
        List<String> rows = titlesShown(screen);
        assertEquals(Arrays.asList(data.get(15), data.get(1)), rows);
        assertRefreshShowsSameRows(screen, rows);
    }

    @Test
    public void historyScreenListsWatchedVideosNewestFirst() throws Exception {
        String user = registerUser();
        // Each suggested-videos call records its id as watched. Watching 4, 9, 4, 21 gives the
        // history 21, 4, 9, so the repeat moves 4 ahead of 9 instead of listing it twice.
        for (String id : new String[]{"4", "9", "4", "21"}) {
            api().getSuggestedVideos(user, id, 1, "com.telvomex.garwalivideo").execute();
        }
        HistoryActivity screen = open(HistoryActivity.class, new Intent());
        List<String> data = dataTitles((a, b) -> 0);
        List<String> rows = titlesShown(screen);
        assertEquals(Arrays.asList(data.get(20), data.get(3), data.get(8)), rows);
        assertRefreshShowsSameRows(screen, rows);
    }

    @Test
    public void notificationsScreenListsNewestFirst() throws Exception {
        registerUser();
        NotificationsActivity screen = open(NotificationsActivity.class, new Intent());
        // Expects the ten newest videos by date, newest first.
        assertEquals(dataTitles(by("date").reversed()).subList(0, 10), titlesShown(screen));
    }

    @Test
    public void searchScreenListsResultsForTheSearchTextOrNothingWithoutOne() throws Exception {
        registerUser();
        // The action bar takes the search text as its title. The rows are the data file's titles
        // containing song in any case, kept in file order.
        SearchActivity screen = open(SearchActivity.class, new Intent().putExtra("searchtext", "SONG"));
        assertEquals("SONG", screen.getSupportActionBar().getTitle());
        List<String> expected = dataTitles((a, b) -> 0).stream().filter(t -> t.toLowerCase().contains("song")).collect(Collectors.toList());
        List<String> rows = titlesShown(screen);
        assertEquals(expected, rows);
        assertEquals(View.GONE, screen.findViewById(R.id.progress_circular).getVisibility());
        assertRefreshShowsSameRows(screen, rows);

        // Without a searchtext extra, the title falls back to Search Result. No rows come, so the
        // wait is on the progress indicator instead.
        SearchActivity empty = open(SearchActivity.class, new Intent());
        assertEquals("Search Result", empty.getSupportActionBar().getTitle());
        RecyclerView list = list(empty.getWindow().getDecorView());
        waitFor("the empty answer", () -> empty.findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryScreenShowsTheRecommendedVideosThatComeWithIt() throws Exception {
        // Two home videos are passed as a Serializable list under the recommended extra. The
        // screen must show them in the order given, 5 before 2, and hide its progress indicator.
        ArrayList<Video> recommended = new ArrayList<>(Arrays.asList(homeVideo(5), homeVideo(2)));
        VideoByCategoryActivity screen = open(VideoByCategoryActivity.class, new Intent().putExtra("recommended", recommended));
        List<String> rows = titlesShown(screen);
        assertEquals(Arrays.asList(recommended.get(0).getTitle(), recommended.get(1).getTitle()), rows);
        assertEquals(View.GONE, screen.findViewById(R.id.progress_circular).getVisibility());
        assertRefreshShowsSameRows(screen, rows);
    }

    @Test
    public void trendingScreenListsMostViewedFirstAndRefreshes() throws Exception {
        TrendingActivity screen = open(TrendingActivity.class, new Intent());
        // Most-viewed order sorts the views field as an integer, descending. Only the first
        // rows.size() titles are compared, since the screen shows one page of at least ten.
        Comparator<JsonObject> mostViewed = Comparator.comparingInt((JsonObject v) -> v.get("views").getAsInt()).reversed();
        List<String> rows = titlesShown(screen);
        assertTrue(rows.size() >= 10);
        assertEquals(dataTitles(mostViewed).subList(0, rows.size()), rows);
        assertRefreshShowsSameRows(screen, rows);
    }
}
