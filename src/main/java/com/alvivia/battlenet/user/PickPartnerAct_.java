/*
 * Subclass that sets the partner grid layout, binds the grid, attaches an item click listener
 * holding this activity, then runs initView to start loading partners. The private notifier is
 * installed only while super.onCreate runs, so the registration in init_ makes the later
 * setContentView call reach onViewChanged.
 */
package com.alvivia.battlenet.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alvivia.battlenet.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickPartnerAct_
    extends PickPartnerAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged through the overridden setContentView.
        setContentView(R.layout.activity_pick_partner);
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
        this.gridView = ((GridView) target.findViewById(R.id.grid_partners));
        {
            // The grid is looked up a second time as an AdapterView for the item click listener; a
            // missing view just skips the listener.
            AdapterView view = ((AdapterView) target.findViewById(R.id.grid_partners));
            if (view!= null) {
                view.setOnItemClickListener(new PickPartnerActItemClickListener(this));
            }
        }
        // initView comes last because it sets the adapter on gridView.
        initView();
    }

}
