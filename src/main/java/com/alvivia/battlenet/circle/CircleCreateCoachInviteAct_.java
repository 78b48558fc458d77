package com.alvivia.battlenet.circle;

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

/**
 * Loads the circle extras, binds the views and click handlers, then runs setupView.
 */
public final class CircleCreateCoachInviteAct_
        extends CircleCreateCoachInviteAct
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This runs before super.onCreate, so detailInfo is loaded before onViewChanged calls
        // setupView.
        loadExtras();
    }

    /**
     * A missing extra leaves its field unchanged. setupView will fail if CIRCLE_DETAIL_INFO never
     * arrived.
     */
    private void loadExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("CIRCLE_ID")) {
            circleId = bundle.getString("CIRCLE_ID");
        }
        if (bundle.containsKey("CIRCLE_DETAIL_INFO")) {
            detailInfo = (CircleDetailInfo) bundle.getSerializable("CIRCLE_DETAIL_INFO");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameView = (TextView) hasViews.findViewById(2131231136);
        levelView = (TextView) hasViews.findViewById(2131231139);
        introView = (TextView) hasViews.findViewById(2131231140);
        circleTitleView = (TextView) hasViews.findViewById(2131231137);
        feeView = (TextView) hasViews.findViewById(2131231138);
        detailView = (TextView) hasViews.findViewById(2131231141);
        navigationBar = (NewNavigationBar) hasViews.findViewById(2131231135);
        // Click handlers attach only when the layout contains these views.
        View view = hasViews.findViewById(2131231143);
        if (view != null) {
            view.setOnClickListener(new CoachInviteClickListener(this));
        }
        View view1 = hasViews.findViewById(2131231142);
        if (view1 != null) {
            view1.setOnClickListener(new CoachInviteSecondaryClickListener(this));
        }
        // Runs last because setupView reads every field assigned above.
        setupView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This instance's notifier is used during super.onCreate, then the previous one is put
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2130903106);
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

    /**
     * This reloads the extras for the new intent. The shown details are not refreshed here.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        loadExtras();
    }
}
