package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class CircleInviteAct_
    extends CircleInviteAct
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
        if (bundle != null)
        {
            if (bundle.containsKey("CIRCLE_DETAIL_INFO"))
            {
                circleDetail = (CircleDetailInfo)bundle.getSerializable("CIRCLE_DETAIL_INFO");
            }
            if (bundle.containsKey("MEMBER_INFO"))
            {
                memberInfo = (HashMap)bundle.getSerializable("MEMBER_INFO");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        typeText = (TextView)hasViews.findViewById(2131231215);
        homeText = (TextView)hasViews.findViewById(2131231216);
        userAvatarView = (UserImageWithLevelView)hasViews.findViewById(2131231213);
        navigationBar = (NewNavigationBar)hasViews.findViewById(2131231209);
        logoView = (RoundNetworkImageView)hasViews.findViewById(2131231211);
        nameText = (TextView)hasViews.findViewById(2131231212);
        inviterNameText = (TextView)hasViews.findViewById(2131231214);
        permissionText = (TextView)hasViews.findViewById(2131231217);
        introText = (TextView)hasViews.findViewById(2131231218);
        inviteCodeText = (TextView)hasViews.findViewById(2131231210);
        View view = hasViews.findViewById(2131231220);
        if (view != null)
        {
            view.setOnClickListener(new CircleInviteFirstClickListener(this));
        }
        view = hasViews.findViewById(2131231219);
        if (view != null)
        {
            view.setOnClickListener(new CircleInviteSecondClickListener(this));
        }
        bindCircle();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(0x7f03004b);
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
