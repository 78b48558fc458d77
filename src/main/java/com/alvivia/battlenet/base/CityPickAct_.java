/*
 * Subclass of CityPickAct that inflates the pick-city layout. Once setContentView notifies
 * onViewChanged, it binds the search box, city list and letter bar, makes CityPickItemListener
 * handle list taps, and then calls setupViews. It reads no intent extras.
 */
package com.alvivia.battlenet.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.MyLetterListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CityPickAct_ extends CityPickAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void bindAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);

    }

    @Override
    public void setContentView(
        View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);

    }

    @Override
    public void setContentView(
        View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchBox = ((EditText) hasViews.findViewById(R.id.et_search));
        listView = ((ListView) hasViews.findViewById(R.id.city_list));
        letterList = ((MyLetterListView) hasViews.findViewById(R.id.LetterList));
        {
            AdapterView view = ((AdapterView) hasViews.findViewById(R.id.city_list));
            if (view!= null) {
                // Attached before setupViews sets the list's adapter, so a tap can only arrive
                // once both are in place.
                view.setOnItemClickListener(new CityPickItemListener(this));
            }
        }
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only around bindAnnotations and super.onCreate so this activity
        // registers with its own notifier, then the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        bindAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_pick_city);
    }

}
