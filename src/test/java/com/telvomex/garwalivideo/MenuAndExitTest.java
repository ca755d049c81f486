/*
 * Robolectric tests of HomeActivity's options menu (share, rate with feedback, about) and of the
 * exit dialog that a back press opens. start builds the activity and waits until both a user id
 * and a promoted video are stored; the feedback check needs the user id and the dialog's image
 * needs the promoted video. views walks a view tree depth first, and button picks a dialog button
 * by its label, so the tests can reach dialog controls by type and text instead of by id.
 */
package com.telvomex.garwalivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.telvomex.garwalivideo.model.Video;
import com.telvomex.garwalivideo.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MenuAndExitTest extends AppTestBase {

    private HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("the user id and the promoted video", () -> !Util.getUserId(home).isEmpty() && !Util.getVideo(home).getId().isEmpty());
        return home;
    }

    /**
     * The root itself is checked first and then every child recursively, so matches come back in
     * depth-first order; get(0) in the tests takes the first of them.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    private static Button button(Dialog dialog, String text) {
        for (Button b : views(dialog.getWindow().getDecorView(), Button.class)) if (b.getText().toString().equals(text)) return b;
        // Reached only when no button's text equals the label exactly.
        throw new AssertionError("no button " + text);
    }

    @Test
    public void menuSharesTheAppRatesWithFeedbackAndOpensAbout() {
        HomeActivity home = start();

        shadowOf(home).clickMenuItem(R.id.share_menu);
        // The started activity is a chooser; the send intent itself sits inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Video App\n\n" + home.getString(R.string.share_app_title)
                + "\n\nhttps://play.google.com/store/apps/details?id=com.telvomex.garwalivideo", send.getStringExtra(Intent.EXTRA_TEXT));

        // A low rating opens the feedback form, which refuses empty feedback and sends the rest.
        shadowOf(home).clickMenuItem(R.id.rate_menu);
        Dialog rating = ShadowDialog.getLatestDialog();
        views(rating.getWindow().getDecorView(), RatingBar.class).get(0).setRating(2);
        // With the feedback box still empty, Submit must leave the dialog open.
        button(rating, "Submit").performClick();
        assertTrue(rating.isShowing());
        views(rating.getWindow().getDecorView(), EditText.class).get(0).setText("More folk songs please");
        button(rating, "Submit").performClick();
        assertFalse(rating.isShowing());
        // The server records feedback as the user id, package name and text joined by '|'.
        waitFor("the feedback", () -> server.ratingFeedback.contains(Util.getUserId(home) + "|com.telvomex.garwalivideo|More folk songs please"));

        shadowOf(home).clickMenuItem(R.id.about_menu);
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // The about screen's WebView must have been asked to load the about_us_link string.
        assertEquals(home.getString(R.string.about_us_link), shadowOf((WebView) aboutUs.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void backShowsExitDialogThatStaysExitsOrPlaysThePromotedVideo() {
        HomeActivity home = start();

        // Each back press opens a new exit dialog, and getLatestAlertDialog returns the newest
        // one, so each step below acts on a fresh dialog.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.stayBtn).performClick();
        assertFalse(dialog.isShowing());
        // Stay only dismisses the dialog; the activity keeps running.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The dialog's image starts VideoPlayActivity with the promoted video, whose id 14 was
        // stored at start.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_imageview).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        Video promoted = (Video) intent.getSerializableExtra(home.getString(R.string.video));
        assertEquals("14", promoted.getId());
        // The video code in the intent must equal the separately saved YouTube code.
        assertEquals(Util.getVideoYtcode(home), promoted.getVideoCode());

        // commit writes synchronously, so the removal is in place before the next tap reads the
        // preferences.
        home.getSharedPreferences(Util.SHARED_PREFS, 0).edit().remove(Util.VIDEO_YTCODE).commit();
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_imageview).performClick();
        // Without a saved code, the image shows a toast instead of starting the player.
        assertEquals(home.getString(R.string.video_not_loaded), ShadowToast.getTextOfLatestToast());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(home.isFinishing());
    }
}
