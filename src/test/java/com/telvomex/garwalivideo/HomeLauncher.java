package com.telvomex.garwalivideo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, not a test (surefire runs it only when named): starts the server stand-in, launches
 * HomeActivity under Robolectric as the launcher would, lets it load and prints what the home screen
 * shows; it also writes target/home.png of the window.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rows = list(home.getWindow().getDecorView());
        waitFor("the Home list", () -> rows.getChildCount() > 0);

        StringBuilder screen = new StringBuilder("\n=== ").append(((TextView) home.findViewById(R.id.toolbar_title)).getText()).append(" ===\n");
        TabLayout tabs = home.findViewById(R.id.tablayout_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            screen.append(tabs.getTabAt(i).isSelected() ? "[" + tabs.getTabAt(i).getText() + "] " : " " + tabs.getTabAt(i).getText() + "  ");
        }
        screen.append("\n");

        View window = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The rows of the first page, as the list shows them when scrolled through.
        layOutAll(rows);
        for (String row : rows(rows, R.id.name_homeTV)) screen.append("  - ").append(row.equals("ad") ? "(ad row: no ad filled)" : row).append("\n");
        System.out.println(screen + "window written to target/home.png");
    }
}
