/*
 * Robolectric tests of VideoPlayActivity: the suggestion list, the favourite toggle, sharing,
 * playing on through the suggestions, skipping a video that cannot play, and each suggestion's
 * popup menu. Each test first stores a registered user in the user field, because favourites reads
 * the server's list for that user. play starts the activity with a video extra and waits for the
 * suggestions; playFor advances the main looper's clock so that timed tasks run. sharedText and
 * chooseFromPopup read the newest started chooser and the newest popup, so each must follow the
 * tap it checks.
 */
package com.telvomex.garwalivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.telvomex.garwalivideo.model.Video;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

public class PlayerTest extends AppTestBase {

    private String user;

    private VideoPlayActivity play(Video video) {
        Intent intent = new Intent().putExtra("video", video);
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // videoArrayList stays null until the suggestions arrive, so the tests may index into it
        // after this returns.
        waitFor("the suggestions", () -> player.videoArrayList != null);
        return player;
    }

    private List<String> favourites(VideoPlayActivity player) throws Exception {
        return api().getFavouriteVideos(user, player.getPackageName()).execute().body()
                .stream().map(Video::getTitle).collect(Collectors.toList());
    }

    private static int favouriteIcon(VideoPlayActivity player) {
        // Icons are compared by the drawable resource they were created from.
        return shadowOf(player.favouriteIV.getDrawable()).getCreatedFromResId();
    }

    private static String sharedText(VideoPlayActivity player) {
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // getPackage is null for the plain share, and string concatenation prints it as "null".
        return send.getPackage() + ": " + send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Taps an item of the popup menu that shows. */
    private static void chooseFromPopup(int item) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        // The index is passed as both the position and the row id.
        items.performItemClick(null, item, item);
    }

    private static void playFor(Duration time) {
        // idleFor advances the looper's clock by the duration and runs every task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void playerShowsSuggestionsTogglesFavouriteSharesAndPlaysOn() throws Exception {
        user = registerUser();
        Video video = homeVideo(0);
        // Marking the video as a favourite first lets the test start from the red icon and remove
        // it.
        api().addFavouriteVideo(user, "com.telvomex.garwalivideo", video.getId()).execute();
        VideoPlayActivity player = play(video);

        assertEquals(video.getTitle(), player.title.getText().toString());
        // The comparator ranks every pair equal, so these are data titles 1 to 11 in their stored
        // order, 11 titles in all.
        List<String> sameCategory = dataTitles((a, b) -> 0).subList(1, 12);
        assertEquals(sameCategory, player.videoArrayList.stream().map(Video::getTitle).collect(Collectors.toList()));
        RecyclerView suggestions = player.findViewById(R.id.recyclerView);
        layOutAll(suggestions);
        // Only the first three laid-out rows are compared.
        assertEquals(sameCategory.subList(0, 3), rows(suggestions, R.id.nameTV).subList(0, 3));
        assertEquals(R.drawable.ic_favorite_red_500_24dp, favouriteIcon(player));

        // The toggle removes the favourite, then adds it again.
        player.findViewById(R.id.favouriteIV).performClick();
        waitFor("the removal", () -> !player.isFavourite);
        assertEquals(R.drawable.ic_favorite_grey_300_24dp, favouriteIcon(player));
        assertFalse(favourites(player).contains(video.getTitle()));
        // favouriteIV and favouriteTV both toggle the same state, so the second tap adds the video
        // back.
        player.findViewById(R.id.favouriteTV).performClick();
        waitFor("the addition", () -> player.isFavourite);
        assertEquals(R.drawable.ic_favorite_red_500_24dp, favouriteIcon(player));
        assertTrue(favourites(player).contains(video.getTitle()));

        // Share and WhatsApp share send the title, the video link and the store link.
        String body = video.getTitle() + "\n\nhttps://www.youtube.com/watch?v=" + video.getVideoCode()
                + "\n\nhttps://play.google.com/store/apps/details?id=com.telvomex.garwalivideo";
        player.findViewById(R.id.shareIV).performClick();
        // The plain share names no package.
        assertEquals("null: " + body, sharedText(player));
        player.findViewById(R.id.whatsappTV).performClick();
        // The WhatsApp share targets com.whatsapp with the same body.
        assertEquals("com.whatsapp: " + body, sharedText(player));

        // A video that ends is followed by the suggestions in turn.
        playFor(Duration.ofMillis(YouTubePlayerView.PLAY_TIME_MILLIS));
        // After one play time the first suggestion is playing, and after a second play time the
        // second one is.
        assertEquals(sameCategory.get(0), player.title.getText().toString());
        playFor(Duration.ofMillis(YouTubePlayerView.PLAY_TIME_MILLIS));
        assertEquals(sameCategory.get(1), player.title.getText().toString());
    }

    @Test
    public void failingVideoIsReportedAndSkipped() throws Exception {
        user = registerUser();
        VideoPlayActivity player = play(homeVideo(5));
        Video failing = player.videoArrayList.get(0);
        // Clearing the first suggestion's video code is what makes it fail when its turn comes.
        failing.setVideoCode("");

        // The first video ends; the next suggestion cannot be played, is reported and skipped.
        playFor(Duration.ofMillis(YouTubePlayerView.PLAY_TIME_MILLIS));
        // The server records errors as the reason, the video id and the user, joined by '|'.
        waitFor("the report", () -> server.videoErrors.contains("NOT_PLAYABLE|" + failing.getId() + "|" + user));
        assertEquals(player.videoArrayList.get(1).getTitle(), player.title.getText().toString());
        // Once index 0 is skipped, suggestion 1 shows and position reads 2.
        assertEquals(2, player.position);
    }

    @Test
    public void favouriteTapBeforeTheSuggestionsAnswerAdds() throws Exception {
        user = registerUser();
        VideoPlayActivity player = play(homeVideo(2));
        // Clearing isFavourite puts the player back in the state before the favourite check has
        // answered; a tap must then add.
        player.isFavourite = null;

        player.setFavouriteVideo();
        // Boolean.TRUE.equals compares without unboxing, so the null the field starts as does not
        // throw.
        waitFor("the addition", () -> Boolean.TRUE.equals(player.isFavourite));
        assertEquals(R.drawable.ic_favorite_red_500_24dp, favouriteIcon(player));
        assertTrue(favourites(player).contains(player.video.getTitle()));
    }

    @Test
    public void suggestionMenuSharesOrAddsToFavourites() throws Exception {
        user = registerUser();
        VideoPlayActivity player = play(homeVideo(0));
        RecyclerView suggestions = player.findViewById(R.id.recyclerView);
        layOutAll(suggestions);
        // Row 1 of the laid-out list is expected to show the video at index 1, so no ad row may
        // come before it.
        Video suggestion = player.videoArrayList.get(1);

        suggestions.getChildAt(1).findViewById(R.id.moreIV).performClick();
        // Popup item 0 shares the suggestion's own video link.
        chooseFromPopup(0);
        String shared = sharedText(player);
        assertEquals("null: " + suggestion.getTitle() + "\n\n" + suggestion.getVideoLink()
                + "\n\nhttps://play.google.com/store/apps/details?id=com.telvomex.garwalivideo", shared);

        suggestions.getChildAt(1).findViewById(R.id.moreIV).performClick();
        // Popup item 1 adds the suggestion to the favourites and confirms with a toast.
        chooseFromPopup(1);
        waitFor("the confirmation", () -> player.getString(R.string.added_to_favourite).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourites(player).contains(suggestion.getTitle()));
    }
}
