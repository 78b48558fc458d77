/*
 * Binds CourtListAct's views and listeners and starts it through the AndroidAnnotations
 * view-change notifier. onCreate makes this instance's notifier current, registers itself with it,
 * runs the base onCreate (which initialises the Baidu SDK), restores the earlier notifier and then
 * sets the layout. Each setContentView override fires notifyViewChanged, which calls
 * onViewChanged. There the view fields are looked up, the search and item click handlers are
 * attached, and initViews runs last.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourtListAct_ extends CourtListAct
    implements HasViews, OnViewChangedListener
{

  public CourtListAct_()
  {
    viewHelper = new OnViewChangedNotifier();
  }

    private final OnViewChangedNotifier viewHelper;
    private void inject(Bundle bundle)
    {
       // Registers with whichever notifier is current, which onCreate has just made this
       // instance's viewHelper.
       OnViewChangedNotifier.registerOnViewChangedListener(this);
    }
    @Override
    public void onCreate(Bundle bundle)
    {
       // The swap makes the registration in inject land in viewHelper, and the restore afterwards
       // leaves any outer notifier unchanged.
       OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
       inject(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
       // The layout is set after super.onCreate, so the map SDK is ready before the MapView is
       // inflated.
       setContentView(R.layout.court_list_act);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        navigationBar = (NewNavigationBar)hasViews.findViewById(R.id.court_list_nav);
        courtList = (ListView)hasViews.findViewById(R.id.court_list);
        mapView = (MapView)hasViews.findViewById(R.id.court_map);
        mapLayout = (LinearLayout)hasViews.findViewById(R.id.court_list_ll);
        searchInput = (TextView)hasViews.findViewById(R.id.court_list_keyword);
        // A null result means the layout has no search button, and then no click handler is
        // attached.
        View view = hasViews.findViewById(R.id.court_list_search);
        if(view != null)
            view.setOnClickListener(new CourtListLoadClickListener(this));
        // The same list view is looked up again as an AdapterView so row taps reach
        // CourtListItemClick.
        AdapterView adapterview = (AdapterView)hasViews.findViewById(R.id.court_list);
        if(adapterview != null)
            adapterview.setOnItemClickListener(new CourtListItemClick(this));
        // initViews runs only after every field above is assigned, because it uses them straight
        // away.
        initViews();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper.notifyViewChanged(this);
    }
}
