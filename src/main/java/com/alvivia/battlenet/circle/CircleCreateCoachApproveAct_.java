/*
 * Wires the coach approval screen onto CircleCreateCoachApproveAct. During onCreate it registers
 * itself for view-change callbacks. Once setContentView inflates the layout, the callback looks up
 * the form views, attaches three click listeners and calls initPage. Results from activities this
 * screen starts come back through onActivityResult and are routed by request code to the matching
 * handler in the superclass.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleCreateCoachApproveAct_
    extends CircleCreateCoachApproveAct
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity's view-change listener; every setContentView overload fires it, so the
     * view fields are bound right after any layout is set.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle)
    {
        // Registers with whichever notifier is current, which onCreate has just swapped to
        // injectionHelper.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        idCardEdit = (EditText)hasViews.findViewById(R.id.circle_create_coach_approve_idcard);
        realNameEdit = (EditText)hasViews.findViewById(R.id.circle_create_coach_approve_name);
        idCardImage = (RoundNetworkImageView)hasViews.findViewById(R.id.circle_create_coach_approve_idcard_img);
        navBar = (NewNavigationBar)hasViews.findViewById(R.id.circle_create_coach_approve_nav);
        courtText = (TextView)hasViews.findViewById(R.id.circle_create_coach_approve_location);
        skillImage = (RoundNetworkImageView)hasViews.findViewById(R.id.circle_create_coach_approve_certificate_img);
        View view = hasViews.findViewById(R.id.circle_create_coach_approve_idcard_img_btn);
        if(view != null)
            view.setOnClickListener(new CoachApproveClickListener(this));
        View view1 = hasViews.findViewById(R.id.circle_create_coach_approve_certificate_img_btn);
        if(view1 != null)
            view1.setOnClickListener(new CoachApproveSecondClickListener(this));
        View view2 = hasViews.findViewById(R.id.circle_create_coach_approve_location_rl);
        if(view2 != null)
            view2.setOnClickListener(new CoachApproveSaveClickListener(this));
        // Runs last so initPage sees every field above already bound.
        initPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 123 passes only the intent to its handler; the other four also pass resultCode,
        // and any unlisted request code falls to default and is ignored.
        switch(requestCode)
        {
        case 123:
            onCourtPicked(intent);
            break;

        case 202:
            onCropped(resultCode, intent);
            break;

        case 2021:
            onPhotoPicked(resultCode, intent);
            break;

        case 3021:
            onImageResult(resultCode, intent);
            break;

        case 3023:
            onSkillCropResult(resultCode, intent);
            break;

        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The swap must wrap initInjection so that registration lands on injectionHelper, and the
        // previous notifier is put back after super.onCreate; setContentView then fires the
        // notification that binds the views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.circle_create_coach_approve);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injectionHelper.notifyViewChanged(this);
    }
}
