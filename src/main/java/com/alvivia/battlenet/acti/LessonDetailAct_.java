/*
 * Binds LessonDetailAct to its layout and intent through the AndroidAnnotations view-change
 * notifier. onCreate registers this activity with its own notifier and reads LESSON_ID.
 * setContentView then inflates the layout and notifies onViewChanged, which looks up each view
 * field, attaches click listeners to the three action buttons and calls setupViews last.
 * setupViews starts requests that use lessonId, so init_ reads the extras before any layout is
 * set.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserGroupView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonDetailAct_
    extends LessonDetailAct
    implements HasViews, OnViewChangedListener
{

    /**
     * Private notifier fired by every setContentView overload, so onViewChanged runs on each
     * content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initFromIntentExtras_();
    }

    /**
     * With no extras or no LESSON_ID key, lessonId keeps its current value, which is null on a
     * first launch.
     */
    private void initFromIntentExtras_() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("LESSON_ID")) {
                this.lessonId = extras_.getString("LESSON_ID");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids missing from the layout. The three click targets are
        // null-checked, but the stored fields are not.
        this.buttonLayout = ((LinearLayout) hasViews.findViewById(R.id.buttonLayout));
        this.startTime = ((TextView) hasViews.findViewById(R.id.lesson_detail_time));
        this.coachImage = ((UserImageWithLevelView) hasViews.findViewById(R.id.lesson_detail_coach_img));
        this.studentGroup = ((UserGroupView) hasViews.findViewById(R.id.lesson_detail_usergroup1));
        this.coachName = ((TextView) hasViews.findViewById(R.id.lesson_detail_coach_name));
        this.lessonName = ((TextView) hasViews.findViewById(R.id.lesson_detail_title));
        this.navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.lesson_detail_nav));
        this.startDate = ((TextView) hasViews.findViewById(R.id.lesson_detail_date));
        View view_comments = hasViews.findViewById(R.id.lesson_detail_comment);
        if (view_comments!= null) {
            view_comments.setOnClickListener(new LessonDetailFirstClickListener(this));
        }
        View view_review = hasViews.findViewById(R.id.lesson_detail_review);
        if (view_review!= null) {
            view_review.setOnClickListener(new LessonDetailSecondClickListener(this));
        }
        View view_delete = hasViews.findViewById(R.id.lesson_detail_delete);
        if (view_delete!= null) {
            view_delete.setOnClickListener(new LessonDetailThirdClickListener(this));
        }
        // Called last so that every view field and listener is bound before setupViews uses them.
        this.setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so that the registration in init_ attaches to it. The
        // previous notifier is restored after super.onCreate, leaving the global one as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged through the overload below, so view binding and
        // the requests start during onCreate.
        setContentView(R.layout.lesson_detail_act);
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
        // Rereads lessonId from the new intent. The views are not refreshed and no request is
        // re-sent here.
        super.setIntent(newIntent);
        initFromIntentExtras_();
    }

}
