/*
 * Binds LessonReviewlAct to the lesson_review_act layout and reads LESSON_ID from the intent,
 * using the same notifier order as the lesson detail screen. When the layout is set, onViewChanged
 * binds the rating bar and the text field, wires the submit button and loads the existing review.
 * The id is read in init_ before the layout exists, so loadReview already has it.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alvivia.battlenet.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonReviewlAct_
    extends LessonReviewlAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initFromIntentExtras_();
    }

    /**
     * A missing extras bundle or LESSON_ID key leaves lessonId unchanged, which is null on a first
     * launch.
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
        // The fields are bound before loadReview, so they already exist when any reply arrives.
        this.ratingBar = ((RatingBar) hasViews.findViewById(R.id.ratingBar));
        this.reviewText = ((EditText) hasViews.findViewById(R.id.reviewText));
        View view_submitButton = hasViews.findViewById(R.id.submitButton);
        if (view_submitButton!= null) {
            view_submitButton.setOnClickListener(new LessonReviewSubmitClickListener(this));
        }
        // Loading starts each time content is set, because every setContentView overload fires the
        // notifier.
        this.loadReview();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ must reach this activity's own notifier, so that notifier is
        // swapped in around super.onCreate and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.lesson_review_act);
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
        // Only lessonId is refreshed here; no new load starts.
        super.setIntent(newIntent);
        initFromIntentExtras_();
    }

}
