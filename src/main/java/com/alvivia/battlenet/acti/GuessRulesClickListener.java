/*
 * Opens WebAct_ to show the guessing rules, passing a title from the guess_rules string resource
 * and a fixed page address as intent extras.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.WebAct_;

class GuessRulesClickListener implements View.OnClickListener {

     final GetMatchGuessInfo activity;

     GuessRulesClickListener(GetMatchGuessInfo activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity serves as the Context, so the web screen starts on top of
        // GetMatchGuessInfo.
        Intent intent = new Intent(activity, WebAct_.class);
        intent.putExtra("WEB_ACT_TITLE", activity.getString(R.string.guess_rules));
        intent.putExtra("WEB_ACT_URL", "http://show.sportsapp.example/html/guessRules.html");
        activity.startActivity(intent);
    }
}
