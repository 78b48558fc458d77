/*
 * Wires ActiCreateAct to its layout and its results. onCreate reads the intent extras into detail,
 * modifyFlag and actiType, and then setContentView fires the notifier. onViewChanged binds every
 * view field, attaches the click handlers that open the child screens, and last calls loadActi.
 * onActivityResult routes each request code back to the handler for the screen that used it.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiCreateAct_ extends ActiCreateAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around init_ and super.onCreate, so the static registration
        // in init_ attaches this activity to its own notifier; the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the extras are read, and setting it fires notifyViewChanged, so
        // loadActi sees the detail, modifyFlag and actiType taken from the intent.
        setContentView(R.layout.circle_mine_activi_add_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so each call rebinds the views and runs loadActi
        // again.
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
        // A new intent re-reads its extras, but only the keys it contains are replaced; fields for
        // absent keys keep their current values.
        readExtras();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, the defaults stand: detail null, modifyFlag false and actiType 2.
        if (extras_ != null) {
            if (extras_.containsKey("ACTI_DETAIL")) {
                detail = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
            if (extras_.containsKey("MODIFY_FLAG")) {
                modifyFlag = extras_.getBoolean("MODIFY_FLAG");
            }
            if (extras_.containsKey("ACTI_TYPE")) {
                actiType = extras_.getInt("ACTI_TYPE");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes mirror the open methods: 103 type name, 121 coach setting time, 122 rule
        // level (handled by onModifyResult), 123 court list, 1101 circle list, 15101 team setting
        // and 15102 rule setting. Unknown codes are ignored.
        switch (requestCode) {
            case 103:
                onNameResult(resultCode, data);
                break;
            case 121:
                onCoachSettingResult(resultCode, data);
                break;
            case 122:
                onModifyResult(resultCode, data);
                break;
            case 123:
                onCourtResult(data);
                break;
            case 1101:
                onCircleResult(resultCode, data);
                break;
            case 15101:
                onDetailResult(resultCode, data);
                break;
            case 15102:
                onRuleResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        courtText = ((TextView) hasViews.findViewById(R.id.courtText));
        ruleText = ((TextView) hasViews.findViewById(R.id.ruleText));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText));
        levelText = ((TextView) hasViews.findViewById(R.id.levelText));
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.navBar));
        vsText = ((TextView) hasViews.findViewById(R.id.vsText));
        introText = ((TextView) hasViews.findViewById(R.id.introText));
        soloLayout = hasViews.findViewById(R.id.solo_layout);
        typeHintText = ((TextView) hasViews.findViewById(R.id.type_hint_text));
        ruleLevelText = ((TextView) hasViews.findViewById(R.id.ruleLevelText));
        teamLayout = hasViews.findViewById(R.id.team_layout);
        timeText = ((TextView) hasViews.findViewById(R.id.timeText));
        groupLayout = hasViews.findViewById(R.id.group_layout);
        circleText = ((TextView) hasViews.findViewById(R.id.circleText));
        costText = ((TextView) hasViews.findViewById(R.id.costText));
        ruleLayout = hasViews.findViewById(R.id.rule_layout);
        {
            View view = hasViews.findViewById(R.id.titleLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openTypeName();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.courtLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openCourtList();
                    }
                });
            }
        }
        {
            // The type hint text acts as the delete button and asks for confirmation first.
            View view = hasViews.findViewById(R.id.type_hint_text);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDelete();
                    }
                });
            }
        }
        {
            // The solo row opens the circle list, the team row opens the team setting, and the
            // group row opens the rule level screen.
            View view = hasViews.findViewById(R.id.solo_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openCircleList();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.timeLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openCoachSetting();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.rule_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openRuleSetting();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.team_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSetting();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.group_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openRuleLevel();
                    }
                });
            }
        }
        // loadActi runs last because it reads the view fields bound above and the extras read in
        // onCreate.
        loadActi();
    }

}
