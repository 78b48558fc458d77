/*
 * Binds MemberPick2Act's views and reads its intent extras. inject reads "ACTI_ID", "CIRCLE_ID",
 * "MEMBER_LIST" and "MEMBER_PICK_TYPE" before the base onCreate and the layout, so initViews sees
 * the member list and pick type. Setting the layout fires onViewChanged through the notifier.
 * onViewChanged then assigns the fields and attaches the add-member, select-all and row-tap
 * handlers before calling initViews.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class MemberPick2Act_ extends MemberPick2Act
    implements HasViews, OnViewChangedListener
{

  public MemberPick2Act_()
  {
    viewHelper = new OnViewChangedNotifier();
  }

    private final OnViewChangedNotifier viewHelper;
    private void inject(Bundle bundle)
    {
       OnViewChangedNotifier.registerOnViewChangedListener(this);
       // Extras must be loaded before setContentView, because initViews reads pickType during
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
       setContentView(R.layout.member_pick_2_act);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        selectAllBox = (CheckBox)hasViews.findViewById(R.id.member_pick_2_cb);
        selectAllLayout = hasViews.findViewById(R.id.member_pick_2_check_all);
        memberList = (ListView)hasViews.findViewById(R.id.member_pick_2_listview);
        navigationBar = (NewNavigationBar)hasViews.findViewById(R.id.member_pick_2_nav);
        View view = hasViews.findViewById(R.id.member_pick_other);
        if(view != null)
            view.setOnClickListener(new MemberPickAddMemberClickListener(this));
        // The select-all row is the same view as selectAllLayout, so a tap anywhere on the row
        // triggers the select-all toggle.
        View view1 = hasViews.findViewById(R.id.member_pick_2_check_all);
        if(view1 != null)
            view1.setOnClickListener(new MemberPickSelectAllClickListener(this));
        AdapterView adapterview = (AdapterView)hasViews.findViewById(R.id.member_pick_2_listview);
        if(adapterview != null)
            adapterview.setOnItemClickListener(new MemberPickItemClick(this));
        // initViews runs last because it uses selectAllLayout, memberList and navigationBar.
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
        // A new intent reloads the extras, but neither the adapter nor the select-all row is
        // refreshed.
        loadExtras();
    }

    private void loadExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle == null)
            return;
        if(bundle.containsKey("ACTI_ID"))
            actiId = bundle.getString("ACTI_ID");
        if(bundle.containsKey("CIRCLE_ID"))
            circleId = bundle.getString("CIRCLE_ID");
        if(bundle.containsKey("MEMBER_LIST"))
            members = (ArrayList)bundle.getSerializable("MEMBER_LIST");
        if(bundle.containsKey("MEMBER_PICK_TYPE"))
            pickType = bundle.getInt("MEMBER_PICK_TYPE");
    }


}
