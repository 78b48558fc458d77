/*
 * Subclass that supplies view binding, intent extras and result routing for ActiCreateRuleAct.
 * onCreate reads the ACTI_DETAIL extra into detail before the parent's onCreate, then sets the
 * layout; each setContentView variant fires onViewChangedNotifier_, whose callback onViewChanged
 * looks up the views, attaches click listeners and fills the screen from detail. onActivityResult
 * sends three request codes on to their handlers in the parent.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wires views, extras and activity results for ActiCreateRuleAct.
 */
public final class ActiCreateRuleAct_ extends ActiCreateRuleAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While the parent's onCreate runs, this activity's notifier is the current one, so
        // listeners registered then attach to it; the previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        // readExtras runs first so detail is already set inside the parent's onCreate.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged through the overridden setContentView.
        setContentView(R.layout.acti_create_rule_act);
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
        super.setIntent(newIntent);
        // A replacement intent updates detail only if it carries ACTI_DETAIL.
        readExtras();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Without the extra, detail is left as it was.
        if (extras_ != null && extras_.containsKey("ACTI_DETAIL")) {
            detail = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 111, 112 and 113 go to onDetailResult, onCostResult and onDescResult; any other
        // code is handled only by the parent call above.
        switch (requestCode) {
            case 111:
                onDetailResult(resultCode, data);
                break;
            case 112:
                onCostResult(resultCode, data);
                break;
            case 113:
                onDescResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.acti_create_rule_nav));
        introText = ((TextView) hasViews.findViewById(R.id.acti_rule_desc_text));
        costText = ((TextView) hasViews.findViewById(R.id.acti_rule_money_text));
        levelText = ((TextView) hasViews.findViewById(R.id.acti_rule_level_text));
        privateCheck = ((CheckBox) hasViews.findViewById(R.id.acti_create_permission_semi_open_checkbox));
        publicCheck = ((CheckBox) hasViews.findViewById(R.id.acti_create_permission_open_checkbox));
        View view = hasViews.findViewById(R.id.acti_create_rule_desc_rl);
        // Each row is optional in the layout; a missing one simply gets no listener.
        if (view != null) {
            view.setOnClickListener(new ActiCreateRuleOpenDescClickListener(this));
        }
        view = hasViews.findViewById(R.id.acti_create_rule_money_rl);
        if (view != null) {
            view.setOnClickListener(new ActiCreateRuleOpenMoneyClickListener(this));
        }
        view = hasViews.findViewById(R.id.acti_create_rule_level_rl);
        if (view != null) {
            view.setOnClickListener(new ActiCreateRuleOpenLevelClickListener(this));
        }
        view = hasViews.findViewById(R.id.layout_private);
        if (view != null) {
            // The private and public rows get separate instances of the same listener type.
            view.setOnClickListener(new ActiCreateRuleOptionClickListener(this));
        }
        view = hasViews.findViewById(R.id.layout_public);
        if (view != null) {
            view.setOnClickListener(new ActiCreateRuleOptionClickListener(this));
        }
        refreshAll();
        // detail is dereferenced here, so it must be set by now, normally from the ACTI_DETAIL
        // extra; the privacy value is applied after refreshAll.
        setPrivateValue(detail.getPrivateValue());
    }

}
