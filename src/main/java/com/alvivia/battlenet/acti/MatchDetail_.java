package com.alvivia.battlenet.acti;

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

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier oldContextAwareHelper = org.androidannotations.api.view.OnViewChangedNotifier
                .replaceNotifier(helper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(oldContextAwareHelper);
        setContentView(2130903142);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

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
        scoreView = (TextView) hasViews.findViewById(2131231341);
        listView = (ExpandableListView) hasViews
                .findViewById(2131231279);
        sendButton = (Button) hasViews.findViewById(2131231286);
        doublesLayout1 = (LinearLayout) hasViews
                .findViewById(2131231337);
        player2NameView2 = (TextView) hasViews
                .findViewById(2131231347);
        scoreHintView = (TextView) hasViews
                .findViewById(2131231342);
        navigationBar = (NewNavigationBar) hasViews
                .findViewById(2131231333);
        photoView = (ImageView) hasViews.findViewById(2131231282);
        contentLayout = (LinearLayout) hasViews
                .findViewById(2131231280);
        player2Avatar1 = (UserImageWithLevelView) hasViews
                .findViewById(2131231343);
        replyInputField = (EditText) hasViews.findViewById(2131231285);
        replyLayout = (LinearLayout) hasViews
                .findViewById(2131231284);
        player2Avatar2 = (UserImageWithLevelView) hasViews
                .findViewById(2131231346);
        player1Avatar2 = (UserImageWithLevelView) hasViews
                .findViewById(2131231338);
        player2NameView1 = (TextView) hasViews
                .findViewById(2131231344);
        doublesLayout2 = (LinearLayout) hasViews
                .findViewById(2131231345);
        player1NameView2 = (TextView) hasViews
                .findViewById(2131231339);
        player1NameView1 = (TextView) hasViews
                .findViewById(2131231336);
        player1Avatar1 = (UserImageWithLevelView) hasViews
                .findViewById(2131231335);
        replyInput = (EditText) hasViews.findViewById(2131231281);
        {
            View view = hasViews.findViewById(2131231282);
            if (view != null) {
                view.setOnClickListener(new com.alvivia.battlenet.acti.MatchDetailJumpClickListener(
                        this));
            }
        }
        {
            View view = hasViews.findViewById(2131231283);
            if (view != null) {
                view.setOnClickListener(new com.alvivia.battlenet.acti.MatchDetailHideClickListener(
                        this));
            }
        }
        {
            View view = hasViews.findViewById(2131231284);
            if (view != null) {
                view.setOnClickListener(new com.alvivia.battlenet.acti.MatchDetailShowClickListener(
                        this));
            }
        }
        {
            View view = hasViews.findViewById(2131231342);
            if (view != null) {
                view.setOnClickListener(new com.alvivia.battlenet.acti.MatchDetailViewClickListener(
                        this));
            }
        }
        initData();
    }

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
