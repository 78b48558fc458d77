package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleDetailSettingAct_
    extends CircleDetailSettingAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("CIRCLE_DETAIL_INFO"))
        {
            detailInfo = (CircleDetailInfo)bundle.getSerializable("CIRCLE_DETAIL_INFO");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        activityCountText = (TextView)hasViews.findViewById(2131231270);
        introText = (TextView)hasViews.findViewById(2131231267);
        memberCountText = (TextView)hasViews.findViewById(2131231268);
        navigationBar = (NewNavigationBar)hasViews.findViewById(2131231250);
        courtNameText = (TextView)hasViews.findViewById(2131231264);
        adminText = (TextView)hasViews.findViewById(2131231260);
        inviteOnlyCheckBox = (CheckBox)hasViews.findViewById(2131231258);
        permissionRowTwo = hasViews.findViewById(2131231255);
        homeText = (TextView)hasViews.findViewById(2131231261);
        courtAddressText = (TextView)hasViews.findViewById(2131231266);
        courtRow = hasViews.findViewById(2131231265);
        activityListView = (ListView)hasViews.findViewById(2131231271);
        openCheckBox = (CheckBox)hasViews.findViewById(2131231256);
        nameText = (TextView)hasViews.findViewById(2131231253);
        memberGrid = (GridView)hasViews.findViewById(2131231269);
        memberRow = hasViews.findViewById(2131231262);
        permissionRowOne = hasViews.findViewById(2131231254);
        logoView = (RoundNetworkImageView)hasViews.findViewById(2131231252);
        permissionRowThree = hasViews.findViewById(2131231257);
        View view = hasViews.findViewById(2131231259);
        if (view != null)
        {
            view.setOnClickListener(new CircleSettingOpenListener(this));
        }
        view = hasViews.findViewById(2131231255);
        if (view != null)
        {
            view.setOnClickListener(new CircleSettingFirstClickListener(this));
        }
        view = hasViews.findViewById(2131231257);
        if (view != null)
        {
            view.setOnClickListener(new CircleSettingSecondClickListener(this));
        }
        view = hasViews.findViewById(2131231256);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSettingViewClickListener(this));
        }
        view = hasViews.findViewById(2131231258);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSettingAltClickListener(this));
        }
        view = hasViews.findViewById(2131231261);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSettingBackClickListener(this));
        }
        view = hasViews.findViewById(2131231262);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSettingSaveClickListener(this));
        }
        view = hasViews.findViewById(2131231251);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSettingExitClickListener(this));
        }
        setupAdapters();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode)
        {
        default:
            return;

        case 501: 
            applyLogoResult(resultCode, intent);
            return;

        case 1001: 
            applyCourtResult(intent);
            return;

        case 203: 
            confirmTransferOwner(intent);
            break;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(0x7f030055);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        loadExtras();
    }
}
