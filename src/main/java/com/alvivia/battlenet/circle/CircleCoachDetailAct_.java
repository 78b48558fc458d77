/*
 * Supplies the lifecycle wiring for the coach detail screen. It reads CIRCLE_ID, sets
 * act_circle_coach_detail, binds every view field, attaches click handlers to four cells, then
 * calls initPage, which starts the first load. Results for request code 9 go to onSettingsResult.
 * onCreate installs this activity's notifier around init_ and super.onCreate so that
 * setContentView's notice reaches onViewChanged.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserGroupView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleCoachDetailAct_
    extends CircleCoachDetailAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this activity's own notifier before init_ makes the registration there target
        // it. The previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, and this setContentView call is what triggers onViewChanged and,
        // through it, initPage.
        setContentView(R.layout.act_circle_coach_detail);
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

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        // circleId has no default here, so it stays null when the extra is absent.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("CIRCLE_ID")) {
                circleId = extras_.getString("CIRCLE_ID");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields can be bound in any order, but all of them must be set before initPage at the
        // end of this method.
        starIcon3 = ((ImageView) hasViews.findViewById(R.id.icon_star_3));
        starIcon4 = ((ImageView) hasViews.findViewById(R.id.icon_star_4));
        starIcon2 = ((ImageView) hasViews.findViewById(R.id.icon_star_2));
        adminAvatar = ((UserImageWithLevelView) hasViews.findViewById(R.id.icon_coach));
        coachNameView = ((TextView) hasViews.findViewById(R.id.txt_nick));
        lessonContainer = ((LinearLayout) hasViews.findViewById(R.id.lesson_container));
        feeView = ((TextView) hasViews.findViewById(R.id.txt_required_fee));
        levelRequiredView = ((TextView) hasViews.findViewById(R.id.txt_level_required));
        introView = ((TextView) hasViews.findViewById(R.id.txt_introduction));
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.title_bar));
        starIcon5 = ((ImageView) hasViews.findViewById(R.id.icon_star_5));
        starIcon1 = ((ImageView) hasViews.findViewById(R.id.icon_star_1));
        memberGroup = ((UserGroupView) hasViews.findViewById(R.id.member_group));
        {
            // Each click target is looked up and null-checked, so a layout without one of these
            // ids just gets no handler for it.
            View view = hasViews.findViewById(R.id.btn_settings);
            if (view!= null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        openSettings();
                    }

                }
                );
            }
        }
        {
            // The review cell opens the review list, the info cell opens the comments, and the
            // coach time cell opens the coach settings.
            View view = hasViews.findViewById(R.id.corcle_cell);
            if (view!= null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        openReviewList();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.info_cell);
            if (view!= null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        openComments();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.coach_time_cell);
            if (view!= null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        openCoachSetting();
                    }

                }
                );
            }
        }
        // Runs last because initPage uses navigationBar, which is bound above.
        initPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 9, started by openSettings, is handled; every other code is ignored.
        switch (requestCode) {
            case 9:
                onSettingsResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so that a new intent's CIRCLE_ID replaces circleId. Nothing is
        // reloaded here.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
