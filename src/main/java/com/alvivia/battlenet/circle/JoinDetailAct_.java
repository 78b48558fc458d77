package com.alvivia.battlenet.circle;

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

/**
 * Reads CIRCLE_INFO from the intent, binds the views and shows the circle.
 */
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
       // Extras load before super.onCreate and before the layout is set, so circleInfo is ready
       // when showCircleInfo runs.
       loadExtras();
    }
    @Override
    public void onCreate(Bundle bundle)
    {
       OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
       inject(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
       // Setting the layout triggers onViewChanged, which binds the views and shows the circle.
       setContentView(0x7f030075);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        inputEdit = (EditText)hasViews.findViewById(0x7f08030a);
        statusView = (TextView)hasViews.findViewById(0x7f08030b);
        joinButton = (Button)hasViews.findViewById(0x7f08030c);
        homeView = (TextView)hasViews.findViewById(0x7f080307);
        memberCountView = (TextView)hasViews.findViewById(0x7f080308);
        titleView = (TextView)hasViews.findViewById(0x7f080305);
        circleIdView = (TextView)hasViews.findViewById(0x7f080306);
        navigationBar = (NavigationBar)hasViews.findViewById(0x7f080303);
        introView = (TextView)hasViews.findViewById(0x7f080309);
        // The same id as joinButton, so the click handler goes on the join button.
        View view = (View)hasViews.findViewById(0x7f08030c);
        if(view != null)
            view.setOnClickListener(new JoinDetailClickB(this));
        // Throws if the intent had no CIRCLE_INFO.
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
        // A new intent reloads circleInfo but does not redraw the views.
        loadExtras();
    }

    private void loadExtras()
    {
        Bundle bundle = getIntent().getExtras();
        // With no extras, circleInfo keeps its earlier value.
        if(bundle == null)
            return;
        if(bundle.containsKey("CIRCLE_INFO"))
            circleInfo = (CircleInfo)bundle.getSerializable("CIRCLE_INFO");
    }

}
