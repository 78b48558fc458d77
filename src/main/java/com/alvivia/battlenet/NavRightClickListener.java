/*
 * Opens CommentAct_ for the page shown in WebAct and picks the comment type from which id the page
 * holds.
 */
package com.alvivia.battlenet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alvivia.battlenet.comment.CommentAct_;

/**
 * The comment button: opens the comments of the news (type 3) or the guessing game (type 5).
 */
class NavRightClickListener implements View.OnClickListener {

    final WebAct activity;

    NavRightClickListener(WebAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CommentAct_.class);
        // A non-empty gameId wins: with gameId "12" the intent carries type 5 and GAME_ID "12" and
        // no news id; otherwise it carries type 3 with NEWS_ID.
        if (!TextUtils.isEmpty(activity.gameId)) {
            intent.putExtra("COMMENT_TYPE", 5);
            intent.putExtra("GAME_ID", activity.gameId);
        } else {
            intent.putExtra("COMMENT_TYPE", 3);
            intent.putExtra("NEWS_ID", activity.newsId);
        }
        activity.startActivity(intent);
    }

}
