package com.telvomex.garwalivideo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.squareup.picasso.PicassoProvider;
import com.telvomex.garwalivideo.model.Video;
import com.telvomex.garwalivideo.services.ApiClient;
import com.telvomex.garwalivideo.services.ApiService;
import com.telvomex.garwalivideo.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubserver.VideoServer;

/** The host's part for the tests: the server stand-in, Picasso's provider and a device id of each test's own. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TestName testName = new TestName();
    protected VideoServer server;

    @Before
    public void startHost() throws Exception {
        server = VideoServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.telvomex.garwalivideo.com.squareup.picasso");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                getClass().getSimpleName() + "." + testName.getMethodName());
    }

    /** The app's next calls go to a port where nothing listens, and fail as with no network. */
    protected static void goOffline() throws Exception {
        Method build = ApiClient.class.getDeclaredMethod("build", String.class);
        build.setAccessible(true);
        client().set(null, build.invoke(null, "http://127.0.0.1:9/"));
    }

    @After
    public void goOnline() throws Exception {
        client().set(null, null);
    }

    private static Field client() throws Exception {
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        return retrofit;
    }

    protected static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    /** Registers this test's device with the server, as the start does, and returns the user id. */
    protected String registerUser() throws Exception {
        String deviceId = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        String userId = api().getUserId(deviceId).execute().body();
        Util.saveUserId(RuntimeEnvironment.getApplication(), userId);
        return userId;
    }

    /** A video as the server lists it on the home page. */
    protected static Video homeVideo(int index) throws Exception {
        return api().getHomeVideos("", 0, "").execute().body().get(index);
    }

    /** The titles of the data file's videos in the order given, to check the server's lists against. */
    protected static List<String> dataTitles(Comparator<JsonObject> order) throws Exception {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/videos.json")), "UTF-8"))
                .getAsJsonObject().getAsJsonArray("videos")) videos.add(e.getAsJsonObject());
        videos.sort(order);
        return videos.stream().map(v -> v.get("title").getAsString()).collect(Collectors.toList());
    }

    protected static Comparator<JsonObject> by(String field) {
        return Comparator.comparing((JsonObject v) -> v.get(field).getAsString());
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    protected static RecyclerView list(View root) {
        return ((SuperRecyclerView) root.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    /** The titles of every row of a list of videos, bound as a scroll through it binds them; ad rows show as "ad". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static List<String> videoRows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(R.id.name_homeTV);
            rows.add(text == null ? "ad" : text.getText().toString());
        }
        return rows;
    }

    /** The titles of a list's videos, bound as in videoRows, its ad rows left out. */
    protected static List<String> videoTitles(RecyclerView list) {
        List<String> rows = videoRows(list);
        rows.removeIf("ad"::equals);
        return rows;
    }

    /** A tap on a row, as a finger gives it. */
    protected static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Runs the main looper until the condition holds, as the server's answers arrive. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the rows that the list shows, in order; ad rows show as "ad". */
    public static List<String> rows(RecyclerView list, int textId) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            rows.add(text == null ? "ad" : text.getText().toString());
        }
        return rows;
    }

    /** Lays the list out tall enough for every row to show. */
    public static void layOutAll(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100_000);
    }
}
