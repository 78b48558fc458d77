/*
 * Subclass of WebAct that feeds it intent extras and views. onCreate swaps in its own view-change
 * notifier, registers itself, and copies the news id, share info, title, comment flag, game id and
 * URL from the intent. It then restores the previous notifier and sets the layout. That layout
 * change fires onViewChanged, which binds the nav bar and WebView and calls setupWebView, so the
 * page loads with the extras already in place.
 */
package com.alvivia.battlenet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class WebAct_
        extends WebAct
        implements HasViews, OnViewChangedListener {

    /**
     * Every setContentView overload below notifies it, so a later layout change would run
     * setupWebView again.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Keys missing from the bundle leave their fields untouched; for example, without
     * WEB_NEED_COMMENT, needComment stays false.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("NEWS_ID")) {
                newsId = extras_.getString("NEWS_ID");
            }
            if (extras_.containsKey("SHOW_INFO")) {
                shareInfo = ((HashMap<String, String>) extras_.getSerializable("SHOW_INFO"));
            }
            if (extras_.containsKey("WEB_ACT_TITLE")) {
                title = extras_.getString("WEB_ACT_TITLE");
            }
            if (extras_.containsKey("WEB_NEED_COMMENT")) {
                needComment = extras_.getBoolean("WEB_NEED_COMMENT");
            }
            if (extras_.containsKey("GAME_ID")) {
                gameId = extras_.getString("GAME_ID");
            }
            if (extras_.containsKey("WEB_ACT_URL")) {
                url = extras_.getString("WEB_ACT_URL");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.nav_bar));
        webView = ((WebView) hasViews.findViewById(R.id.webview));
        // Called once both views are bound, since setupWebView uses navBar and webView directly.
        setupWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.act_webview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reloads the extras for the new intent without reloading the page.
        super.setIntent(newIntent);
        loadExtras();
    }

}
