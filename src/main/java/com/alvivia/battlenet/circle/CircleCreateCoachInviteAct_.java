/*
 * Connects the coach invite screen to its views and launch data. onCreate reads CIRCLE_ID and
 * CIRCLE_DETAIL_INFO from the intent before the superclass runs. setContentView then inflates the
 * layout and fires onViewChanged. That callback binds seven views, puts click listeners on the
 * outer and inner areas and calls setupView, which starts the invite-code request.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleCreateCoachInviteAct_
        extends CircleCreateCoachInviteAct
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate so that detailInfo is set when setupView runs
        // after inflation.
        loadExtras();
    }

    private void loadExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras at all, both fields stay null on first launch, and setupView depends on
        // detailInfo.
        if (bundle == null) {
            return;
        }
        // Each extra is copied only when its key is present; otherwise the field keeps its value.
        if (bundle.containsKey("CIRCLE_ID")) {
            circleId = bundle.getString("CIRCLE_ID");
        }
        if (bundle.containsKey("CIRCLE_DETAIL_INFO")) {
            detailInfo = (CircleDetailInfo) bundle.getSerializable("CIRCLE_DETAIL_INFO");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameView = (TextView) hasViews.findViewById(R.id.circle_create_coach_invite_name);
        levelView = (TextView) hasViews.findViewById(R.id.circle_create_coach_invite_level);
        introView = (TextView) hasViews.findViewById(R.id.circle_create_coach_invite_introduction);
        circleTitleView = (TextView) hasViews.findViewById(R.id.circle_create_coach_invite_coach_name);
        feeView = (TextView) hasViews.findViewById(R.id.circle_create_coach_invite_fee);
        detailView = (TextView) hasViews.findViewById(R.id.circle_create_coach_invite_code);
        navigationBar = (NewNavigationBar) hasViews.findViewById(R.id.circle_create_coach_invite_nav);
        View view = hasViews.findViewById(R.id.circle_create_coach_invite_outside);
        if (view != null) {
            view.setOnClickListener(new CoachInviteClickListener(this));
        }
        View view1 = hasViews.findViewById(R.id.circle_create_coach_invite_inner);
        if (view1 != null) {
            view1.setOnClickListener(new CoachInviteSecondaryClickListener(this));
        }
        // Last step, after every view field is bound, because fillDetails writes to them.
        setupView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Swapping in injectionHelper around initInjection makes registerOnViewChangedListener
        // attach to it; the old notifier returns after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.circle_create_coach_invite);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent updates the fields but does not rerun setupView.
        loadExtras();
    }
}
