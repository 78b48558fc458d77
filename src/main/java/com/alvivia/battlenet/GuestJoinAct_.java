/*
 * Subclass of GuestJoinAct that supplies its views and intent extras. onCreate swaps in this
 * instance's view-change notifier, registers itself, and copies the invite code and activity
 * detail from the intent. It then restores the previous notifier and sets the layout. The layout
 * change fires onViewChanged, which looks up the fields and click targets, attaches the listeners
 * and calls refreshView last, so the extras are already loaded when the screen is first filled.
 */
package com.alvivia.battlenet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvivia.battlenet.acti.ActiCard;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuestJoinAct_
        extends GuestJoinAct
        implements HasViews, OnViewChangedListener {

    /**
     * One notifier per instance; every setContentView overload fires it, so onViewChanged binds
     * the fields again after any layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Copies only the keys that are present, so a missing extra leaves the matching field at its
     * current value instead of clearing it.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_CODE")) {
                inviteCode = extras_.getString("ACTI_CODE");
            }
            if (extras_.containsKey("ACTI_DETAIL")) {
                activityInfo = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarView2 = ((ImageView) hasViews.findViewById(R.id.guest_acti_avatar2));
        activityCard = ((ActiCard) hasViews.findViewById(R.id.guest_acti_card));
        inviteCodeInput = ((EditText) hasViews.findViewById(R.id.guest_acti_invite_code));
        nicknameInput = ((EditText) hasViews.findViewById(R.id.guest_acti_nickname));
        avatarView1 = ((ImageView) hasViews.findViewById(R.id.guest_acti_avatar1));
        View view_guest_join = hasViews.findViewById(R.id.guest_join);
        // Each click target gets its listener only when its id exists in the current layout.
        if (view_guest_join!= null) {
            view_guest_join.setOnClickListener(new GuestJoinClickListener(this));
        }
        View view_guest_randomize = hasViews.findViewById(R.id.guest_acti_randomize);
        if (view_guest_randomize!= null) {
            view_guest_randomize.setOnClickListener(new GuestRandomizeListener(this));
        }
        View view_guest_search = hasViews.findViewById(R.id.guest_acti_search);
        if (view_guest_search!= null) {
            view_guest_search.setOnClickListener(new GuestSearchListener(this));
        }
        View view_guest_close = hasViews.findViewById(R.id.guest_acti_close);
        if (view_guest_close!= null) {
            view_guest_close.setOnClickListener(new GuestCloseListener(this));
        }
        // Runs last so refreshView sees every bound field and the extras loaded during onCreate.
        refreshView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs while this notifier is current, so the registration lands on it and not on
        // whatever notifier was active before; the old notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.act_guest_join_activity);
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
        // Re-reading the extras keeps inviteCode and activityInfo in step with the new intent; the
        // views are not refreshed here.
        super.setIntent(newIntent);
        loadExtras();
    }

}
