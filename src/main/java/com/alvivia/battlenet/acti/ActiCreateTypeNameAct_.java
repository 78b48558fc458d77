/*
 * Builds ActiCreateTypeNameAct's screen. onCreate takes the detail from the ACTI_DETAIL extra and
 * inflates the layout. That inflation reaches onViewChanged, which looks up the navigation bar and
 * name box and calls fillName. fillName reads detail, so readExtras has to run before
 * setContentView.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wires views and extras for ActiCreateTypeNameAct.
 */
public final class ActiCreateTypeNameAct_ extends ActiCreateTypeNameAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so registerOnViewChangedListener attaches to it;
        // the prior notifier returns after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.acti_create_type_name_act);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying here, after the layout is set, is what runs onViewChanged for each
        // setContentView form.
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
        // A replacement intent updates detail through the same lookup.
        super.setIntent(newIntent);
        readExtras();
    }

    private void readExtras() {
        // Without extras or the key, detail keeps its present value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("ACTI_DETAIL")) {
                detail = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.acti_create_type_name_nav));
        nameInput = ((EditText) hasViews.findViewById(R.id.acti_create_type_name_text));
        // Runs only after both views are assigned, since it writes to both.
        fillName();
    }

}
