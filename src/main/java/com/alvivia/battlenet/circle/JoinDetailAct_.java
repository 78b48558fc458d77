/*
 * Binds JoinDetailAct's views and reads its intent extras. inject reads the "CIRCLE_INFO" extra
 * into circleInfo before the base onCreate and before the layout is set. The layout change then
 * triggers onViewChanged, which assigns every view field, attaches the join button's click handler
 * and calls showCircleInfo with circleInfo already loaded. onCreate swaps the notifier in and back
 * out, so the registration attaches to this instance's own notifier.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.widget.NavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JoinDetailAct_ extends JoinDetailAct
    implements HasViews, OnViewChangedListener
{

  public JoinDetailAct_()
  {
    viewHelper = new OnViewChangedNotifier();
  }

    private final OnViewChangedNotifier viewHelper;
    private void inject(Bundle bundle)
    {
       OnViewChangedNotifier.registerOnViewChangedListener(this);
       // Extras are read here, before setContentView, because onViewChanged calls showCircleInfo,
       // which needs circleInfo.
       loadExtras();
    }
    @Override
    public void onCreate(Bundle bundle)
    {
       OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
       inject(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
       // Setting the layout fires onViewChanged through the overrides below.
       setContentView(R.layout.join_detail_act);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        inputEdit = (EditText)hasViews.findViewById(R.id.join_detail_join_msg);
        statusView = (TextView)hasViews.findViewById(R.id.join_detail_has_join_text);
        joinButton = (Button)hasViews.findViewById(R.id.join_detail_join_btn);
        homeView = (TextView)hasViews.findViewById(R.id.join_detail_home);
        memberCountView = (TextView)hasViews.findViewById(R.id.join_detail_member_count);
        titleView = (TextView)hasViews.findViewById(R.id.join_detail_name);
        circleIdView = (TextView)hasViews.findViewById(R.id.join_detail_id);
        navigationBar = (NavigationBar)hasViews.findViewById(R.id.join_detail_nav);
        introView = (TextView)hasViews.findViewById(R.id.join_detail_introduction);
        // The join button is looked up a second time only to attach JoinDetailSubmitClickListener.
        View view = hasViews.findViewById(R.id.join_detail_join_btn);
        if(view != null)
            view.setOnClickListener(new JoinDetailSubmitClickListener(this));
        showCircleInfo();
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
        // A replacement intent reloads circleInfo, but the views are not refreshed here.
        loadExtras();
    }

    private void loadExtras()
    {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, circleInfo keeps whatever value it had.
        if(bundle == null)
            return;
        // The key check means a missing "CIRCLE_INFO" leaves the earlier value in place, rather
        // than setting it to null.
        if(bundle.containsKey("CIRCLE_INFO"))
            circleInfo = (CircleInfo)bundle.getSerializable("CIRCLE_INFO");
    }

}
