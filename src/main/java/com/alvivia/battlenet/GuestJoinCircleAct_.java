/*
 * Subclass of GuestJoinCircleAct that supplies its views and intent extras. onCreate swaps in this
 * instance's view-change notifier, registers itself, and copies the circle info and invite code
 * from the intent. It then restores the previous notifier and sets the layout. The layout change
 * fires onViewChanged, which binds the text views, avatar and code box, wires the close, login,
 * submit and register buttons, and calls refresh, so refresh sees the extras loaded earlier.
 */
package com.alvivia.battlenet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuestJoinCircleAct_
        extends GuestJoinCircleAct
        implements HasViews, OnViewChangedListener {

    /**
     * Every setContentView overload below fires it, so replacing the layout runs the view binding
     * and refresh again.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Absent keys leave circleInfo or inviteCode as they were; when CIRCLE_INFO is missing,
     * refresh fetches the circle by code instead.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("CIRCLE_INFO")) {
                circleInfo = ((CircleInfo) extras_.getSerializable("CIRCLE_INFO"));
            }
            if (extras_.containsKey("CIRCLE_CODE")) {
                inviteCode = extras_.getString("CIRCLE_CODE");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        typeView = ((TextView) hasViews.findViewById(R.id.guest_circle_name));
        nicknameView = ((TextView) hasViews.findViewById(R.id.guest_join_circle_nickname));
        userImage = ((UserImageWithLevelView) hasViews.findViewById(R.id.guest_circle_avatar));
        codeInput = ((EditText) hasViews.findViewById(R.id.guest_circle_code));
        introView = ((TextView) hasViews.findViewById(R.id.guest_circle_intro));
        homeView = ((TextView) hasViews.findViewById(R.id.guest_circle_home));
        // Each button gets its listener only when its id exists in the layout.
        View view_guest_close = hasViews.findViewById(R.id.close);
        if (view_guest_close!= null) {
            view_guest_close.setOnClickListener(new GuestCircleCloseListener(this));
        }
        View view_guest_circle_login = hasViews.findViewById(R.id.join_circle_login);
        if (view_guest_circle_login!= null) {
            view_guest_circle_login.setOnClickListener(new GuestCircleLoginListener(this));
        }
        View view_guest_circle_join_submit = hasViews.findViewById(R.id.guest_circle_join_submit);
        if (view_guest_circle_join_submit!= null) {
            view_guest_circle_join_submit.setOnClickListener(new GuestCircleSubmitListener(this));
        }
        View view_guest_circle_register = hasViews.findViewById(R.id.join_circle_register);
        if (view_guest_circle_register!= null) {
            view_guest_circle_register.setOnClickListener(new GuestCircleRegisterListener(this));
        }
        // Must follow the lookups, because refresh writes to codeInput and, through
        // bindCircleInfo, to the text views and avatar.
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs while this notifier is current, so the registration lands on it; the prior
        // notifier is put back before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.act_guest_join_circle);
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
        // Only the fields are reloaded from the new intent; refresh is not run again here.
        super.setIntent(newIntent);
        loadExtras();
    }

}
