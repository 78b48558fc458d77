/*
 * Concrete activity that fills MatchDetail's view fields, click handlers and intent extras, and
 * routes each activity result to its handler. onCreate makes its own OnViewChangedNotifier current
 * while init_ registers this activity as listener and reads the extras, then restores the previous
 * notifier. The later setContentView with get_match_info triggers onViewChanged, which finds every
 * view and calls initData last. By the time data loading starts, extras and views are both in
 * place. setIntent re-reads the extras but does not rerun initData, so URLs already built keep the
 * old ids.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

public final class MatchDetail_ extends MatchDetail
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier helper = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * init_ runs while helper is the current notifier, so the listener registration lands on
     * helper. It also runs before super.onCreate, so the extras are already read.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier oldContextAwareHelper = org.androidannotations.api.view.OnViewChangedNotifier
                .replaceNotifier(helper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(oldContextAwareHelper);
        // Runs after the old notifier is restored. helper still holds the registration, and the
        // overridden setContentView calls helper to fire onViewChanged.
        setContentView(R.layout.get_match_info);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each of the three setContentView overloads notifies, so any layout change rebinds the views
     * and runs initData again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    /**
     * Maps the request codes to handlers: 3021 crop done, 801 guess screen, 2021 image picked, 202
     * camera, 3023 crop start, and 9701 topic posted. Any other code is ignored after the
     * superclass call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3021:
                onCropResult(resultCode, data);
                break;
            case 801:
                onMemberPickResult(resultCode);
                break;
            case 2021:
                onImagePickResult(resultCode, data);
                break;
            case 202:
                onCameraResult(resultCode, data);
                break;
            case 3023:
                onCropStartResult(resultCode, data);
                break;
            case 9701:
                onTopicPostResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each findViewById result is cast without a check, so an id missing from the layout
        // leaves that field null.
        scoreView = (TextView) hasViews.findViewById(R.id.score_result_single);
        listView = (ExpandableListView) hasViews
                .findViewById(R.id.commen_listview);
        sendButton = (Button) hasViews.findViewById(R.id.comment_reply_ok_button);
        doublesLayout1 = (LinearLayout) hasViews
                .findViewById(R.id.athlete_1a);
        player2NameView2 = (TextView) hasViews
                .findViewById(R.id.pk_detail_s_2a_name);
        scoreHintView = (TextView) hasViews
                .findViewById(R.id.score_result_to_score);
        navigationBar = (NewNavigationBar) hasViews
                .findViewById(R.id.match_detail_nav);
        photoView = (ImageView) hasViews.findViewById(R.id.comment_post_photo);
        contentLayout = (LinearLayout) hasViews
                .findViewById(R.id.comment_inputbox);
        player2Avatar1 = (UserImageWithLevelView) hasViews
                .findViewById(R.id.pk_detail_s_2_img);
        replyInputField = (EditText) hasViews.findViewById(R.id.comment_reply_input_box);
        replyLayout = (LinearLayout) hasViews
                .findViewById(R.id.comment_box);
        player2Avatar2 = (UserImageWithLevelView) hasViews
                .findViewById(R.id.pk_detail_s_2a_img);
        player1Avatar2 = (UserImageWithLevelView) hasViews
                .findViewById(R.id.pk_detail_s_1a_img);
        player2NameView1 = (TextView) hasViews
                .findViewById(R.id.pk_detail_s_2_name);
        doublesLayout2 = (LinearLayout) hasViews
                .findViewById(R.id.athlete_2a);
        player1NameView2 = (TextView) hasViews
                .findViewById(R.id.pk_detail_s_1a_name);
        player1NameView1 = (TextView) hasViews
                .findViewById(R.id.pk_detail_s_1_name);
        player1Avatar1 = (UserImageWithLevelView) hasViews
                .findViewById(R.id.pk_detail_s_1_img);
        replyInput = (EditText) hasViews.findViewById(R.id.write_content);
        {
            View view = hasViews.findViewById(R.id.comment_post_photo);
            // Click views are null-checked, so a layout without one of these ids simply gets no
            // listener for it.
            if (view != null) {
                view.setOnClickListener(new com.alvivia.battlenet.acti.MatchDetailJumpClickListener(
                        this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.send_question);
            if (view != null) {
                view.setOnClickListener(new com.alvivia.battlenet.acti.MatchDetailHideClickListener(
                        this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.comment_box);
            if (view != null) {
                view.setOnClickListener(new com.alvivia.battlenet.acti.MatchDetailShowClickListener(
                        this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.score_result_to_score);
            if (view != null) {
                view.setOnClickListener(new com.alvivia.battlenet.acti.MatchDetailViewClickListener(
                        this));
            }
        }
        // Called last because it uses listView and navigationBar, and refreshView later needs the
        // player and score views found above.
        initData();
    }

    /**
     * A missing bundle or key leaves the matching field unchanged, so on first launch it stays
     * null.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("ACTI_ID")) {
                activityId = extras_.getString("ACTI_ID");
            }
            if (extras_.containsKey("PK_INFO")) {
                pkItemInfo = ((PKItemInfo) extras_
                        .getSerializable("PK_INFO"));
            }
            if (extras_.containsKey("PK_ID")) {
                matchId = extras_.getString("PK_ID");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

}
