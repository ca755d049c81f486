/*
 * Shows the about page in a WebView. The view is inflated from fragment_about_us, JavaScript is
 * turned on, and the address held in the about_us_link string resource is loaded.
 */
package com.telvomex.garwalivideo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvomex.garwalivideo.R;

public class AboutUsFragment extends Fragment {

    private WebView browser;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about_us, container, false);
        browser = v.findViewById(R.id.webView);
        // JavaScript is enabled before loadUrl, so scripts on the page run from the first load.
        browser.getSettings().setJavaScriptEnabled(true);
        browser.loadUrl(getString(R.string.about_us_link));
        return v;
    }
}
