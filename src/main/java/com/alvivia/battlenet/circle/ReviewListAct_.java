/*
 * AndroidAnnotations subclass that wires up ReviewListAct. onCreate reads the intent extras first;
 * setting the layout then notifies this class, which binds the list and the navigation bar,
 * attaches the item click handler and calls setupList. That order puts the circle, lesson and
 * coach ids in place before the first load. The notifier is swapped in only around super.onCreate
 * and then put back.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReviewListAct_ extends ReviewListAct implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        injectOnCreate(aSavedInstanceState);
        super.onCreate(aSavedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.act_review_list);
    }

    private void injectOnCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload triggers onViewChanged, so setting the content again
        // rebinds the views, builds a fresh adapter and loads again.
        this.annotationHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.annotationHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.annotationHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes only the id fields; it does not start a new load.
        readIntentExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((XListView) hasViews.findViewById(R.id.full_review_list));
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.act_review_list_navigationBar));
        {
            // The item handler is attached only if the layout has a view with this id; otherwise
            // taps on items do nothing.
            AdapterView view = ((AdapterView) hasViews.findViewById(R.id.circle_list));
            if (view != null) {
                view.setOnItemClickListener(new ReviewListItemClickListener(this));
            }
        }
        setupList();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Missing extras leave the ids at their empty-string defaults. A key that is present
        // replaces the field, even when its value is null.
        if (extras_ != null) {
            if (extras_.containsKey("LESSON_ID")) {
                this.lessonId = extras_.getString("LESSON_ID");
            }
            if (extras_.containsKey("COACH_ID")) {
                this.coachId = extras_.getString("COACH_ID");
            }
            if (extras_.containsKey("CIRCLE_ID")) {
                this.circleId = extras_.getString("CIRCLE_ID");
            }
        }
    }
}
