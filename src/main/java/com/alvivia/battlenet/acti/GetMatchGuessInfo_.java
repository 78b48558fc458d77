/*
 * Binds GetMatchGuessInfo to the match score layout. onCreate reads PK_INFO and SCORE_TYPE from
 * the intent and registers with the view-change notifier. Setting the content view then fires
 * onViewChanged, which binds every view field, hooks the bottom submit button and calls setupViews
 * last, once matchInfo and scoreType are known.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GetMatchGuessInfo_
    extends GetMatchGuessInfo
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier around init_ and super.onCreate routes the
        // registration to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.match_score_display);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    /**
     * All three overloads notify listeners after the layout is set, so onViewChanged sees the new
     * views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * A new intent re-reads the extras without rebuilding the views.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Fields pair with IDs by row: each team's first player binds to the player_one_* views and
     * the second to player_two_*, with the *_two suffix marking team 2.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        score75 = ((TextView) hasViews.findViewById(R.id.score_7_5));
        score63 = ((TextView) hasViews.findViewById(R.id.score_6_3));
        scoreDisplay = ((TextView) hasViews.findViewById(R.id.score_value));
        rowTwoLayout = hasViews.findViewById(R.id.player_two_row);
        avatarTeam2A = ((UserImageWithLevelView) hasViews.findViewById(R.id.player_one_avatar_two));
        rowOneLayout = hasViews.findViewById(R.id.player_one_row);
        score60 = ((TextView) hasViews.findViewById(R.id.score_6_0));
        avatarTeam1A = ((UserImageWithLevelView) hasViews.findViewById(R.id.player_one_avatar));
        score62 = ((TextView) hasViews.findViewById(R.id.score_6_2));
        score76 = ((TextView) hasViews.findViewById(R.id.score_7_6));
        nameTeam1A = ((TextView) hasViews.findViewById(R.id.player_one_name));
        gallery = ((Gallery) hasViews.findViewById(R.id.tennis_gallery));
        avatarTeam2B = ((UserImageWithLevelView) hasViews.findViewById(R.id.player_two_avatar_two));
        nameTeam1B = ((TextView) hasViews.findViewById(R.id.player_two_name));
        score64 = ((TextView) hasViews.findViewById(R.id.score_6_4));
        score61 = ((TextView) hasViews.findViewById(R.id.score_6_1));
        nameTeam2B = ((TextView) hasViews.findViewById(R.id.player_two_name_two));
        nameTeam2A = ((TextView) hasViews.findViewById(R.id.player_one_name_two));
        avatarTeam1B = ((UserImageWithLevelView) hasViews.findViewById(R.id.player_two_avatar));
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.match_score_navigation_bar));
        {
            // The submit button is the only click listener set here, and it is skipped if the
            // layout lacks that ID.
            View view = hasViews.findViewById(R.id.bottom_submit);
            if (view != null) {
                view.setOnClickListener(new GuessInfoSubmitClickListener(this));
            }
        }
        setupViews();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("PK_INFO")) {
                // The extra is cast to PKItemInfo, so it must have been stored as that
                // Serializable type.
                matchInfo = ((PKItemInfo) extras_.getSerializable("PK_INFO"));
            }
            if (extras_.containsKey("SCORE_TYPE")) {
                scoreType = extras_.getInt("SCORE_TYPE");
            }
        }
    }

}
