/*
 * Binds MyCircleAct's views and reads the "ACTI_LIST_TYPE" extra into mode. That happens before
 * the base onCreate and the layout, so initViews already knows whether the screen is picking.
 * Setting the layout fires onViewChanged through the notifier. onViewChanged assigns the list,
 * navigation bar and content container, attaches the row-tap handler and calls initViews.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCircleAct_ extends MyCircleAct
    implements HasViews, OnViewChangedListener
{

  public MyCircleAct_()
  {
    viewHelper = new OnViewChangedNotifier();
  }

    private final OnViewChangedNotifier viewHelper;
    private void inject(Bundle bundle)
    {
       OnViewChangedNotifier.registerOnViewChangedListener(this);
       // mode must be set before setContentView, because initViews checks it for mode 22001 during
       // onViewChanged.
       loadExtras();
    }
    @Override
    public void onCreate(Bundle bundle)
    {
       OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
       inject(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
       setContentView(R.layout.my_circle_act);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        circleList = (XListView)hasViews.findViewById(R.id.my_circle_detail_list);
        navigationBar = (NewNavigationBar)hasViews.findViewById(R.id.my_circle_nav);
        contentLayout = (ViewGroup)hasViews.findViewById(R.id.my_circle_detail_view);
        // The list is looked up again as an AdapterView to attach MyCircleItemClickListener for
        // row taps.
        AdapterView adapterview = (AdapterView)hasViews.findViewById(R.id.my_circle_detail_list);
        if(adapterview != null)
            adapterview.setOnItemClickListener(new MyCircleItemClickListener(this));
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

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // A replacement intent updates mode, but the navigation bar and list are not set up again.
        loadExtras();
    }

    private void loadExtras()
    {
        Bundle bundle = getIntent().getExtras();
        // With no extras or no "ACTI_LIST_TYPE" key, mode keeps its earlier value, which starts as
        // 0.
        if(bundle == null)
            return;
        if(bundle.containsKey("ACTI_LIST_TYPE"))
            mode = bundle.getInt("ACTI_LIST_TYPE");
    }


}
