package com.telvomex.garwalivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvomex.garwalivideo.fragment.HomeFragment;
import com.telvomex.garwalivideo.model.Video;
import com.telvomex.garwalivideo.services.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class HomeTabTest extends AppTestBase {

    private static int videoCount(RecyclerView list) {
        int n = list.getAdapter().getItemCount();
        return n - n / 3;
    }

    @Test
    public void homeListsPagesRefreshesAndOpensTheTappedVideo() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = fragment(home, HomeFragment.class);
        RecyclerView list = list(fragment.getView());
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.progress_bar).getVisibility());

        // The first page: ten videos in the server's order, an ad row after every two.
        List<String> titles = dataTitles((a, b) -> 0);
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(titles.get(0), rows(list, R.id.name_homeTV).get(0));

        // Scrolling to the end asks for the next page from offset 10, then for the last three, then
        // for none, after which the list stops asking.
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        for (int expected : new int[]{20, 23, 23}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor(expected + " videos", () -> calls.runningCallsCount() == 0 && videoCount(list) == expected);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(titles, videoTitles(list));

        // A refresh shows the first page again, once.
        RecyclerView.Adapter<?> before = list.getAdapter();
        fragment.onRefresh();
        waitFor("the refreshed page", () -> list.getAdapter() != before);
        assertEquals(14, list.getAdapter().getItemCount());

        // The list that had reached its end loads more again after the refresh.
        list.scrollToPosition(13);
        waitFor("the second page again", () -> videoCount(list) == 20);

        // A tap on a video opens the player with that video.
        layOutAll(list);
        list.getChildAt(1).findViewById(R.id.linearlayout).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        Video video = (Video) intent.getSerializableExtra(home.getString(R.string.video));
        assertEquals(titles.get(1), video.getTitle());
        assertNotSame(null, video.getVideoCode());
    }
}
