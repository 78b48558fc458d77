package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserGroupView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleDetailAct2_
    extends CircleDetailAct2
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
                circleDetailInfo = (CircleDetailInfo)bundle.getSerializable("CIRCLE_DETAIL_INFO");
            }
            if (bundle.containsKey("CIRCLE_ID"))
            {
                circleId = bundle.getString("CIRCLE_ID");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        adminText = (TextView)hasViews.findViewById(2131231189);
        introductionText = (TextView)hasViews.findViewById(2131231192);
        actiListLayout = (LinearLayout)hasViews.findViewById(2131231196);
        navigationBar = (NewNavigationBar)hasViews.findViewById(2131231183);
        homeText = (TextView)hasViews.findViewById(2131231191);
        followerGroupView = (UserGroupView)hasViews.findViewById(2131231194);
        competitionListLayout = (LinearLayout)hasViews.findViewById(2131231195);
        typeText = (TextView)hasViews.findViewById(2131231190);
        memberGroupView = (UserGroupView)hasViews.findViewById(2131231193);
        bottomBar = (LinearLayout)hasViews.findViewById(2131231197);
        adminAvatarView = (UserImageWithLevelView)hasViews.findViewById(2131231188);
        logoImageView = (RoundNetworkImageView)hasViews.findViewById(2131231187);
        View view = hasViews.findViewById(2131231202);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailFirstListener(this));
        }
        view = hasViews.findViewById(2131231200);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSecondListener(this));
        }
        view = hasViews.findViewById(2131231185);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailThirdListener(this));
        }
        view = hasViews.findViewById(2131231186);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailFourthListener(this));
        }
        view = hasViews.findViewById(2131231201);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailFifthListener(this));
        }
        view = hasViews.findViewById(2131231198);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSixthListener(this));
        }
        view = hasViews.findViewById(2131231184);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSeventhListener(this));
        }
        view = hasViews.findViewById(2131231199);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailEighthListener(this));
        }
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode)
        {
        default:
            return;

        case 9: // '\t'
            reloadOnOkWithLoading(resultCode, intent);
            return;

        case 10105: 
            refreshOnOk(resultCode);
            return;

        case 701: 
            reloadOnOk(resultCode);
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
        setContentView(0x7f030049);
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
