/*
 * AndroidAnnotations subclass that wires up SearchCoachAct. onCreate reads the START_TIME and
 * END_TIME extras; setting the layout then triggers onViewChanged. onViewChanged binds the input,
 * filter panel, clear button, list and checkbox, attaches four handlers and finally calls
 * setupList. The times must be read first, because setupList picks the free-coach load only when
 * startTime is non-empty. The notifier replaces the global one only for super.onCreate and is
 * restored afterwards.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchCoachAct_ extends SearchCoachAct implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        injectOnCreate(aSavedInstanceState);
        super.onCreate(aSavedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.act_search_coach);
    }

    private void injectOnCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any setContentView call fires onViewChanged, which calls setupList again, builds a new
        // adapter and sends a fresh request.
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
        // A replacement intent updates only the time fields; the list does not reload until
        // setupList runs again.
        readIntentExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        keywordInput = ((EditText) hasViews.findViewById(R.id.search_opt_input));
        filterPanel = hasViews.findViewById(R.id.act_search_coach_layout_filter);
        clearButton = hasViews.findViewById(R.id.search_filter_clear);
        listView = ((XListView) hasViews.findViewById(R.id.search_coach_list));
        // The checkbox and the compound button bound below share one view id, so the change
        // listener goes on this same box.
        freeOnlyCheckBox = ((CheckBox) hasViews.findViewById(R.id.search_filter_free));
        {
            // Each handler is attached only when its view exists in the layout, so a missing id
            // leaves that action unbound with no error.
            View view = hasViews.findViewById(R.id.search_opt_search);
            if (view!= null) {
                view.setOnClickListener(new SearchCoachFirstClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.search_opt_panel);
            if (view!= null) {
                view.setOnClickListener(new SearchCoachSecondClickListener(this));
            }
        }
        {
            CompoundButton compoundButton = ((CompoundButton) hasViews.findViewById(R.id.search_filter_free));
            if (compoundButton!= null) {
                compoundButton.setOnCheckedChangeListener(new SearchCoachCheckedListener(this));
            }
        }
        {
            AdapterView view = ((AdapterView) hasViews.findViewById(R.id.search_coach_list));
            if (view!= null) {
                view.setOnItemClickListener(new SearchCoachItemClickListener(this));
            }
        }
        // setupList uses listView, so it must stay after the lookups above.
        setupList();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Keys that are absent leave the time fields null.
        if (extras_ != null) {
            if (extras_.containsKey("END_TIME")) {
                this.endTime = extras_.getString("END_TIME");
            }
            if (extras_.containsKey("START_TIME")) {
                this.startTime = extras_.getString("START_TIME");
            }
        }
    }
}
