/*
 * Loads detailInfo from the launching intent, binds the settings screen's widgets and click
 * handlers after the layout is set, and sends picker results to the matching handlers in the
 * parent. onCreate swaps in this instance's notifier before registration and super.onCreate, then
 * restores the previous one. setContentView then notifies it, which runs onViewChanged.
 * onViewChanged assigns every widget field and ends with setupAdapters, so bindDetail runs with
 * all its widgets in place.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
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

    /**
     * Per-instance notifier; each setContentView overload fires it so this activity's
     * onViewChanged runs.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle)
    {
        // Lands on the helper because onCreate made it the current notifier just before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras()
    {
        Bundle bundle = getIntent().getExtras();
        // Only the detail key is read; if it is absent, detailInfo keeps its previous value.
        if (bundle != null && bundle.containsKey("CIRCLE_DETAIL_INFO"))
        {
            detailInfo = (CircleDetailInfo)bundle.getSerializable("CIRCLE_DETAIL_INFO");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // permissionRowTwo and permissionRowThree are the same views as the two permission click
        // targets, and permissionRowOne is the separator line. So when bindDetail hides them, the
        // clickable rows disappear too.
        activityCountText = (TextView)hasViews.findViewById(R.id.circle_detail_acti_count);
        introText = (TextView)hasViews.findViewById(R.id.circle_setting_introduction);
        memberCountText = (TextView)hasViews.findViewById(R.id.circle_detail_member_count);
        navigationBar = (NewNavigationBar)hasViews.findViewById(R.id.circle_detail_setting_nav);
        courtNameText = (TextView)hasViews.findViewById(R.id.circle_setting_home_name);
        adminText = (TextView)hasViews.findViewById(R.id.circle_setting_admin);
        inviteOnlyCheckBox = (CheckBox)hasViews.findViewById(R.id.circle_setting_permissions_1_cb);
        permissionRowTwo = hasViews.findViewById(R.id.circle_setting_permissions_0);
        homeText = (TextView)hasViews.findViewById(R.id.circle_setting_home);
        courtAddressText = (TextView)hasViews.findViewById(R.id.circle_setting_home_addressStr);
        courtRow = hasViews.findViewById(R.id.circle_setting_home_addressStr_ll);
        activityListView = (ListView)hasViews.findViewById(R.id.circle_setting_acti_list);
        openCheckBox = (CheckBox)hasViews.findViewById(R.id.circle_setting_permissions_0_cb);
        nameText = (TextView)hasViews.findViewById(R.id.circle_setting_name);
        memberGrid = (GridView)hasViews.findViewById(R.id.circle_setting_member_list);
        memberRow = hasViews.findViewById(R.id.circle_setting_home_fl);
        permissionRowOne = hasViews.findViewById(R.id.circle_setting_permissions_line);
        logoView = (RoundNetworkImageView)hasViews.findViewById(R.id.circle_setting_img);
        permissionRowThree = hasViews.findViewById(R.id.circle_setting_permissions_1);
        // Each id found gets its own listener holding this activity; an absent id is skipped and
        // leaves that view without a handler.
        View view = hasViews.findViewById(R.id.circle_setting_admin_ll);
        if (view != null)
        {
            view.setOnClickListener(new CircleSettingOpenListener(this));
        }
        view = hasViews.findViewById(R.id.circle_setting_permissions_0);
        if (view != null)
        {
            view.setOnClickListener(new CircleSettingFirstClickListener(this));
        }
        view = hasViews.findViewById(R.id.circle_setting_permissions_1);
        if (view != null)
        {
            view.setOnClickListener(new CircleSettingSecondClickListener(this));
        }
        view = hasViews.findViewById(R.id.circle_setting_permissions_0_cb);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSettingViewClickListener(this));
        }
        view = hasViews.findViewById(R.id.circle_setting_permissions_1_cb);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSettingAltClickListener(this));
        }
        view = hasViews.findViewById(R.id.circle_setting_home);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSettingBackClickListener(this));
        }
        view = hasViews.findViewById(R.id.circle_setting_home_fl);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSettingSaveClickListener(this));
        }
        view = hasViews.findViewById(R.id.circle_detail_setting_img_ll);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSettingExitClickListener(this));
        }
        // Runs last because setupAdapters and bindDetail use the grid, the list and every text and
        // checkbox field assigned above.
        setupAdapters();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Codes 501, 1001 and 203 match the parent's picker methods and go to the logo, court and
        // admin-transfer handlers; any other code is ignored after the base handling.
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
        // Holds the displaced notifier so it can be restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the override below, which binds views and fills the
        // adapters.
        setContentView(R.layout.circle_setting_act);
    }

    /**
     * All three overloads notify after the base call, so views are bound again whenever content is
     * replaced.
     */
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
        // Refreshes detailInfo from the new intent; the views are not rebound here.
        super.setIntent(intent);
        loadExtras();
    }
}
