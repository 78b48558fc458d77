package com.alvivia.battlenet;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links opened inside the page's own WebView; the page's share link (battlenet://share) shares it.
 */
class WebPageClient extends WebViewClient {

    final WebAct activity;

    WebPageClient(WebAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("battlenet://share")) {
            activity.shareArticle();
            return true;
        }
        view.loadUrl(url);
        return true;
    }

}
