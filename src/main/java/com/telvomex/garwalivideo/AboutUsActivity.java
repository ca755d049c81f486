/*
 * Shows an About Us screen with a banner ad, a native ad and a web page loaded from a string
 * resource. An up arrow in the action bar closes the screen.
 */
package com.telvomex.garwalivideo;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvomex.garwalivideo.util.ApplovinManager;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // getSupportActionBar returns null when the theme has no action bar, and the catch logs
        // that failure. The ads and the web page below still load.
        try {
            getSupportActionBar().setTitle("About Us");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApplovinManager.getInstance().showBannerMax(this);
        ApplovinManager.getInstance().loadNativeMax(this, findViewById(R.id.flNative));

        WebView browser = findViewById(R.id.webView);
        // JavaScript is enabled before loadUrl, so the page's scripts run from the first load.
        browser.getSettings().setJavaScriptEnabled(true);
        browser.loadUrl(getString(R.string.about_us_link));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the up arrow sends. Any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
