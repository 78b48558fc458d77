/*
 * Loads the circle detail and the member map from the launching intent, binds the invite screen's
 * widgets and two click handlers after the layout is set, then calls bindCircle. onCreate swaps in
 * this instance's notifier before registration and super.onCreate, restores the previous one, and
 * then sets the layout. setContentView then notifies the helper, which runs onViewChanged. Because
 * extras are loaded in initInjection, circleDetail and memberInfo are set before bindCircle reads
 * them.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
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

    /**
     * Per-instance notifier that takes this activity as its listener during onCreate.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle)
    {
        // Registration goes to the helper, which onCreate installed just before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras()
    {
        // Only keys that are present are copied; a missing key or a null extras bundle leaves the
        // field unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("CIRCLE_DETAIL_INFO"))
            {
                circleDetail = (CircleDetailInfo)bundle.getSerializable("CIRCLE_DETAIL_INFO");
            }
            if (bundle.containsKey("MEMBER_INFO"))
            {
                // A raw cast, so the map's entry types are not checked here.
                memberInfo = (HashMap)bundle.getSerializable("MEMBER_INFO");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        typeText = (TextView)hasViews.findViewById(R.id.circle_invite_type);
        homeText = (TextView)hasViews.findViewById(R.id.circle_invite_location);
        userAvatarView = (UserImageWithLevelView)hasViews.findViewById(R.id.circle_invite_ower_img);
        navigationBar = (NewNavigationBar)hasViews.findViewById(R.id.circle_invate_nav);
        logoView = (RoundNetworkImageView)hasViews.findViewById(R.id.circle_invite_flag);
        nameText = (TextView)hasViews.findViewById(R.id.circle_invite_name);
        inviterNameText = (TextView)hasViews.findViewById(R.id.circle_invite_owner_name);
        permissionText = (TextView)hasViews.findViewById(R.id.circle_invite_rule);
        introText = (TextView)hasViews.findViewById(R.id.circle_invite_brief);
        inviteCodeText = (TextView)hasViews.findViewById(R.id.circle_invite_key);
        // The two click targets each get a listener holding this activity; an id not found is
        // skipped.
        View view = hasViews.findViewById(R.id.circle_invite_outer);
        if (view != null)
        {
            view.setOnClickListener(new CircleInviteFirstClickListener(this));
        }
        view = hasViews.findViewById(R.id.circle_invite_inner);
        if (view != null)
        {
            view.setOnClickListener(new CircleInviteSecondClickListener(this));
        }
        // Runs after every field is assigned, since bindCircle writes to all the text views, the
        // avatar and the logo.
        bindCircle();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Keeps the displaced notifier so it can be restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Routed through the override below, which fires onViewChanged and therefore the
        // invite-code request.
        setContentView(R.layout.circle_invite_act);
    }

    /**
     * All three overloads notify after the base call; a second setContentView would run bindCircle
     * and the code request again.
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
        // Refreshes both extras fields from the new intent without rebinding views.
        super.setIntent(intent);
        loadExtras();
    }
}
