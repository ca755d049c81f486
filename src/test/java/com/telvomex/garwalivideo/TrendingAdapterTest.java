/*
 * Checks TrendingAdapter's rows for 0, 1, 2, 3, 5 and 10 videos: each video once and in order,
 * with an ad row after every second video but none after the last.
 */
package com.telvomex.garwalivideo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvomex.garwalivideo.adapter.TrendingAdapter;
import com.telvomex.garwalivideo.model.Video;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class TrendingAdapterTest extends AppTestBase {

    @Test
    public void everyVideoShowsOnceWithAnAdAfterEveryTwoAndNoneAfterTheLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int size : new int[]{0, 1, 2, 3, 5, 10}) {
            List<Video> videos = new ArrayList<>();
            List<String> expected = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                Video video = new Video();
                video.setTitle("video " + i);
                videos.add(video);
                expected.add("video " + i);
                // An ad follows each odd index unless that index is the last one. For 3 videos
                // this gives video 0, video 1, ad, video 2, and for 2 videos it gives no ad at
                // all.
                if (i % 2 == 1 && i < size - 1) expected.add("ad");
            }
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new TrendingAdapter(activity, videos));
            layOutAll(list);
            // For n of at least one video, the expected list holds n + (n - 1) / 2 rows, so 10
            // videos give 14.
            assertEquals("rows for " + size + " videos", expected, rows(list, R.id.name_homeTV));
        }
    }
}
