/*
 * Subclass that gives the settings screen its layout and click handling. onCreate installs a
 * private notifier while the superclass is created, then sets the layout. Each setContentView
 * overload fires that notifier, which calls onViewChanged to look up the three buttons and attach
 * listeners holding this activity.
 */
package com.alvivia.battlenet.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alvivia.battlenet.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainSettingAct_
    extends MainSettingAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity registers itself with the notifier swapped in here; the previous one is
        // restored right after super.onCreate, so the registration belongs to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged through the overridden setContentView
        // below.
        setContentView(R.layout.activity_mainsetting);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
    public void onViewChanged(HasViews target) {
        // Each lookup is null-checked, so a layout without one of these buttons just leaves it
        // without a listener.
        View view_btnPswsettings = target.findViewById(R.id.btn_pswsettings);
        if (view_btnPswsettings!= null) {
            view_btnPswsettings.setOnClickListener(new MainSettingActFirstClickListener(this));
        }
        View view_btnLogout = target.findViewById(R.id.btn_logout);
        if (view_btnLogout!= null) {
            view_btnLogout.setOnClickListener(new MainSettingActSecondClickListener(this));
        }
        View view_btnAbout = target.findViewById(R.id.btn_about);
        if (view_btnAbout!= null) {
            view_btnAbout.setOnClickListener(new MainSettingActThirdClickListener(this));
        }
    }

}
