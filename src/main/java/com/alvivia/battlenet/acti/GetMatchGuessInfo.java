/*
 * Shows the players of a match and lets the user choose a winning side in a gallery and a set
 * score from seven buttons, then posts either a score (scoreType 1) or a winner guess. Choosing a
 * side in the gallery relabels the score buttons so that side's games come first, and the chosen
 * button's text is echoed in scoreDisplay. selectedScoreView is the state shared between button
 * clicks and gallery selection.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity for set score, and win guess. Score type: match - set score,
 * others - winner guess.
 */
public class GetMatchGuessInfo extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Match read from the PK_INFO extra; fillPlayers needs it non-null, with at least one player
     * in each team.
     */
    PKItemInfo matchInfo;

    /**
     * 1 means entering the set score. Any other value means guessing the winner, which adds a
     * rules button to the navigation bar.
     */
    int scoreType;

    NewNavigationBar navigationBar;

    Gallery gallery;

    TextView score60;

    TextView score61;

    TextView score62;

    TextView score63;

    TextView score64;

    TextView score75;

    TextView score76;

    TextView scoreDisplay;

    /**
     * The score button currently highlighted, or null before the first click.
     */
    TextView selectedScoreView;

    View rowOneLayout;

    UserImageWithLevelView avatarTeam1A;

    UserImageWithLevelView avatarTeam2A;

    TextView nameTeam1A;

    TextView nameTeam2A;

    View rowTwoLayout;

    UserImageWithLevelView avatarTeam1B;

    UserImageWithLevelView avatarTeam2B;

    TextView nameTeam1B;

    TextView nameTeam2B;

    private GuessWinnerAdapter scoreAdapter;

    private ArrayList pickLists;

    private ArrayList<HashMap<String, String>> pickedOneList;

    private ArrayList<HashMap<String, String>> pickedTwoList;

    /**
     * Runs after all views are bound. Only the non-null picked lists go into pickLists, so it
     * holds zero to two entries.
     */
    void setupViews() {
        if (scoreType == 1) {
            navigationBar.setTitleText(R.string.create_act_pk_score);
        } else {
            navigationBar.setTitleText(R.string.guess_relation_title);
            navigationBar.setRightText(getString(R.string.guess_rule_tips));
            navigationBar.setRightListener(new GuessRulesClickListener(this));
        }

        pickLists = new ArrayList(2);
        if (pickedOneList != null) {
            pickLists.add(pickedOneList);
        }
        if (pickedTwoList != null) {
            pickLists.add(pickedTwoList);
        }
        scoreAdapter = new GuessWinnerAdapter(this, this);
        gallery.setAdapter(scoreAdapter);
        gallery.setSpacing(5);
        gallery.setOnItemSelectedListener(this);

        score60.setOnClickListener(this);
        score61.setOnClickListener(this);
        score62.setOnClickListener(this);
        score63.setOnClickListener(this);
        score64.setOnClickListener(this);
        score75.setOnClickListener(this);
        score76.setOnClickListener(this);

        fillPlayers();
    }

    /**
     * Team size is read from player 1 only. One player hides both optional rows, two fill the
     * second player of each team from index 1 of both lists, and any other size leaves the
     * optional views as the layout has them.
     */
    void fillPlayers() {
        avatarTeam1A.setUserInfoFull(matchInfo.getPlayer1().get(0), R.drawable.user, false, ImageConfig.avatarImageOptions);
        avatarTeam2A.setUserInfoFull(matchInfo.getPlayer2().get(0), R.drawable.user, false, ImageConfig.avatarImageOptions);
        nameTeam1A.setText(matchInfo.getPlayer1().get(0).get("name"));
        nameTeam2A.setText(matchInfo.getPlayer2().get(0).get("name"));
        if (matchInfo.getPlayer1().size() == 1) {
            rowOneLayout.setVisibility(View.GONE);
            rowTwoLayout.setVisibility(View.GONE);
        } else if (matchInfo.getPlayer1().size() == 2) {
            avatarTeam1B.setUserInfoFull(matchInfo.getPlayer1().get(1), R.drawable.user, false, ImageConfig.avatarImageOptions);
            avatarTeam2B.setUserInfoFull(matchInfo.getPlayer2().get(1), R.drawable.user, false, ImageConfig.avatarImageOptions);
            nameTeam1B.setText(matchInfo.getPlayer1().get(1).get("name"));
            nameTeam2B.setText(matchInfo.getPlayer2().get(1).get("name"));
        }
    }

    /**
     * The endpoint follows scoreType. The request sets no result type and is tagged so Volley can
     * cancel it by tag.
     */
    void submitScore() {
        DialogUtils.showLoading(this);
        String url = scoreType == 1 ? "https://app.example/battlenet/jianghu/match/set_score"
                : "https://app.example/battlenet/jianghu/guess/guess";
        ApiRequest<Object> request = new GuessSubmitRequest(this, Request.Method.POST, url, new GuessSubmitListener(this));
        request.setTag("GetMatchGuessInfo");
        BNApplication.getRequestQueue().add(request);
    }

    /**
     * A score button restores the old selection's blue style, shows its own text and takes the
     * selected style. Any other view that calls this listener sets the display to a fixed 10:1.
     */
    @Override
    public void onClick(View view) {
        if (view == score60 || view == score61 || view == score62 || view == score63
                || view == score64 || view == score75 || view == score76) {
            if (selectedScoreView != null) {
                selectedScoreView.setTextColor(getResources().getColor(R.color.bn_blue));
                selectedScoreView.setBackgroundResource(R.drawable.bn_btn_sryqs);
            }
            scoreDisplay.setText(((TextView) view).getText().toString());
            ((TextView) view).setTextColor(getResources().getColor(R.color.bn_white));
            ((TextView) view).setBackgroundResource(R.drawable.bn_btn_sry_selected);
            selectedScoreView = (TextView) view;
        } else {    // not one of the score buttons
            scoreDisplay.setText("10:1");
        }
    }

    /**
     * Position i is the winning side. With the 6:3 button selected, choosing position 1 relabels
     * that button 3:6, and the display is refreshed from its new text to read 3:6.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        scoreAdapter.setWinnerIndex(i);
        showScoreOptions(i);
        if (selectedScoreView != null) { // avoid NullPointerException
            scoreDisplay.setText(selectedScoreView.getText().toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Only positions 0 and 1 have labels; any other position keeps the current ones.
     */
    private void showScoreOptions(int index) {
        switch (index) {
            case 0:
                score60.setText("6:0");
                score61.setText("6:1");
                score62.setText("6:2");
                score63.setText("6:3");
                score64.setText("6:4");
                score75.setText("7:5");
                score76.setText("7:6");
                break;
            case 1:
                score60.setText("0:6");
                score61.setText("1:6");
                score62.setText("2:6");
                score63.setText("3:6");
                score64.setText("4:6");
                score75.setText("5:7");
                score76.setText("6:7");
                break;
        }
    }
}
