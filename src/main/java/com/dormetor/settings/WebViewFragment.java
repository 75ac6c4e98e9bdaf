package com.dormetor.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.dormetor.R;

/**
 * Shows the page at url; one instance serves several urls, so the page is loaded each time the
 * view is created.
 */
public class WebViewFragment extends Fragment {
    /**
     * Must be set before the view is created; loadUrl gets whatever it holds at that moment.
     */
    public String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        WebView webView = view.findViewById(R.id.webView);
        // Runs on every onCreateView, so a page reached again from the back stack loads again.
        webView.loadUrl(url);
        return view;
    }
}
