/*
 * Binds the lesson-setting screen's views, click listeners and intent extras onto
 * CircleCoachLessonSettingAct. onCreate reads extras before super.onCreate and sets the layout
 * after it. Each setContentView overload then notifies onViewChanged, which looks up views,
 * attaches listeners and calls restoreDraft, while onActivityResult routes picker results by
 * request code.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;
import java.util.HashMap;

public final class CircleCoachLessonSettingAct_
    extends CircleCoachLessonSettingAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier while init_ runs, so registerOnViewChangedListener
        // attaches to it. It then restores the previous notifier so other notifiers are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views exist only from this call on. It fires onViewChanged, so restoreDraft sees the
        // extras already read in init_.
        setContentView(R.layout.circle_coach_lesson_settting);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras_();
    }

    /**
     * Each listener is attached only when its view is found, so a layout without that view simply
     * skips it. restoreDraft comes last because it writes into the fields assigned here.
     */
    public void onViewChanged(HasViews hasViews) {
        courtNameView = ((TextView) hasViews.findViewById(R.id.lesson_setting_court));
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.activity_search4_nav_bar));
        memberNamesView = ((TextView) hasViews.findViewById(R.id.lesson_setting_student));
        lessonNameInput = ((EditText) hasViews.findViewById(R.id.lesson_setting_edit));
        lessonCountView = ((TextView) hasViews.findViewById(R.id.lesson_setting_count));
        timeRangeView = ((TextView) hasViews.findViewById(R.id.lesson_setting_time_range));
        {
            View view = hasViews.findViewById(R.id.lesson_setting_submit);
            if (view!= null) {
                view.setOnClickListener(new CreateLessonClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.lesson_setting_count_reduce);
            if (view!= null) {
                view.setOnClickListener(new LessonCountClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.lesson_setting_count_plus);
            if (view!= null) {
                view.setOnClickListener(new LessonCountSecondClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.circle_create_coach_lesson_setting_court);
            if (view!= null) {
                view.setOnClickListener(new LessonSettingFirstClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.circle_create_coach_lesson_setting_member);
            if (view!= null) {
                view.setOnClickListener(new PickMembersClickListener(this));
            }
        }
        restoreDraft();
    }

    /**
     * A field is overwritten only when its key is present; absent keys leave the earlier value,
     * which is null on the first read. MEMBER_LIST is cast from a Serializable to a list of string
     * maps.
     */
    private void readExtras_() {
        Bundle extras_2 = getIntent().getExtras();
        if (extras_2!= null) {
            if (extras_2 .containsKey("START_TIME")) {
                startTime = extras_2 .getString("START_TIME");
            }
            if (extras_2 .containsKey("END_TIME")) {
                endTime = extras_2 .getString("END_TIME");
            }
            if (extras_2 .containsKey("MEMBER_LIST")) {
                memberList = ((ArrayList<HashMap<String,String>> ) extras_2 .getSerializable("MEMBER_LIST"));
            }
            if (extras_2 .containsKey("CIRCLE_ID")) {
                circleId = extras_2 .getString("CIRCLE_ID");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch depends only on requestCode; resultCode is not consulted, and the apply methods
        // skip only null data. 203 and 1001 match the codes used in pickMembers and pickCourt, and
        // any other code is ignored.
        switch (requestCode) {
            case  203 :
                this.applyMemberResult(data);
                break;
            case  1001 :
                this.applyCourtResult(data);
                break;
            default:
                break;
        }
    }

    /**
     * All three overloads notify, so the bindings run whichever form sets the content.
     */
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
        // Refreshes fields only. restoreDraft is not run again, so the views keep their current
        // text.
        super.setIntent(newIntent);
        readExtras_();
    }

}
