/*
 * Screen that shows a web page in a WebView under a navigation bar. When comments are enabled, the
 * bar also gets a right button with a message tag. setupWebView configures the view, appends user
 * and game ids to the URL when a game id is set, loads the page and sets up the button. While the
 * screen is alive it listens on the event bus and updates the tag for two message kinds; for
 * games, each tag update also fetches the share data. onDestroy takes down the WebView and
 * unregisters from the bus.
 */
package com.alvivia.battlenet;

import com.android.volley.Request;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.EventBus;
import com.alvivia.battlenet.utils.EventMessage;
import com.alvivia.battlenet.utils.Logger;
import com.alvivia.battlenet.utils.ShareHelper;
import com.alvivia.battlenet.utils.SimpleResult;
import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class WebAct extends Activity implements Observer {

    String title;

    String url;

    String newsId;

    String gameId;

    /**
     * Stays false unless the caller asks for the comment button.
     */
    boolean needComment = false;

    /**
     * Share data keyed by title, content, url and, optionally, image_url.
     */
    HashMap<String, String> shareInfo;

    WebView webView;

    NewNavigationBar navBar;

    /**
     * Registers on the event bus first, which onDestroy undoes; navBar and webView must already be
     * bound.
     */
    void setupWebView() {
        EventBus.register("NOTIFY_CENTER_MESSAGE", this);
        navBar.setTitleText(title);
        webView.setWebViewClient(webClient);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (!TextUtils.isEmpty(gameId)) {
            // Appended directly to the given URL; for example, a base ending in "?" with user 7
            // and game 3 becomes "...?user_id=7&game_id=3".
            url = url + "user_id=" + BNApplication.appComponent.userId().get() + "&game_id=" + gameId;
            Logger.debug(url);
        }
        webView.loadUrl(url);
        // The message tag and the right button are set up only for pages that allow comments.
        if (needComment) {
            navBar.setRightText(getString(R.string.web_nav_comment));
            updateMessageTag();
            navBar.setRightListener(new NavRightClickListener(this));
        }
    }

    /**
     * The news id is checked first and the game id second, so when both are set the game check
     * decides the tag.
     */
    void updateMessageTag() {
        if (!TextUtils.isEmpty(newsId)) {
            // A missing key counts as no new message.
            if (UserSession.getNewsMessageFlags().containsKey(newsId)
                    && UserSession.getNewsMessageFlags().get(newsId)) {
                navBar.setRightMessageTagVisible(true);
            } else {
                navBar.setRightMessageTagVisible(false);
            }
        }
        if (!TextUtils.isEmpty(gameId)) {
            if (UserSession.getGuessNeedShowMap().containsKey(gameId)
                    && UserSession.getGuessNeedShowMap().get(gameId)) {
                navBar.setRightMessageTagVisible(true);
            } else {
                navBar.setRightMessageTagVisible(false);
            }
            loadGameShareData();
        }
    }

    void shareArticle() {
        // Does nothing unless title, content and url are all present; whether image_url is present
        // picks the five- or four-argument share call.
        if (shareInfo != null
                && shareInfo.containsKey("title")
                && shareInfo.containsKey("content")
                && shareInfo.containsKey("url")) {
            if (shareInfo.containsKey("image_url")) {
                new ShareHelper().share(this,
                        shareInfo.get("title"),
                        shareInfo.get("content"),
                        shareInfo.get("url"),
                        shareInfo.get("image_url"));
            } else {
                new ShareHelper().share(this,
                        shareInfo.get("title"),
                        shareInfo.get("content"),
                        shareInfo.get("url"));
            }
        }
    }

    void loadGameShareData() {
        ApiRequest<HashMap<String, String>> request = new ApiRequest<HashMap<String, String>>(
                Request.Method.GET,
                UrlHelper.buildUrl("http://server.example/battlenet/jianghu/guess_game/get_guess_game_shared_data?game_id=%s",
                        new Object[]{gameId}),
                new GameShareResponseListener(this));
        request.setResultType(new TypeToken<SimpleResult<HashMap<String, String>>>() {});
        request.setErrorListener(new GameShareErrorListener(this));
        request.setShowError(false);
        BNApplication.getRequestQueue().add(request);
    }

    /**
     * Created during field initialisation with this activity, so it already exists when
     * setupWebView assigns it.
     */
    private WebViewClient webClient = new WebPageClient(this);

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its wrapper and cleared before it is destroyed, and only
        // then does the activity itself go through onDestroy.
        LinearLayout webLayout = (LinearLayout) findViewById(R.id.webview_wrapper);
        webLayout.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
        EventBus.unregister("NOTIFY_CENTER_MESSAGE", this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only center messages of type 4 with subtype 3 or 5 update the tag; all other messages
        // are ignored.
        if ("NOTIFY_CENTER_MESSAGE".equalsIgnoreCase(((EventMessage) data).getName())) {
            BaseMessage message = (BaseMessage) ((EventMessage) data).getData();
            if ((message.getMsg_type() == 4 && message.getMsg_subtype() == 3)
                    || (message.getMsg_type() == 4 && message.getMsg_subtype() == 5)) {
                updateMessageTag();
            }
        }
    }

}
