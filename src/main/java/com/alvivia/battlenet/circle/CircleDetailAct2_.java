/*
 * Reads a circle's detail extras from the launching intent, binds the detail screen's widgets and
 * click handlers once a layout is set, and sends activity results to the parent's reload methods.
 * onCreate installs this instance's notifier, so the listener registration in initInjection lands
 * on it. It puts the previous notifier back after super.onCreate and then sets the layout. Every
 * setContentView overload notifies the helper, which calls onViewChanged. As a result, extras are
 * already in the fields when super.onCreate runs, and views are bound only after a layout exists.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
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

    /**
     * Per-instance notifier that holds this activity as its listener once onCreate has swapped it
     * in; each setContentView call fires it.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle)
    {
        // Registration goes to whichever notifier is current, and onCreate has just made that the
        // helper; calling this outside that window would attach the listener to a different
        // notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Copies only the keys that are present, so a missing key or a null extras bundle leaves the
     * fields as they were. Runs again from setIntent so a replacement intent refreshes both
     * fields.
     */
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
        // These lookups are assigned without null checks, while the click targets below are
        // checked before a listener is attached.
        adminText = (TextView)hasViews.findViewById(R.id.circle_detail_ower_name);
        introductionText = (TextView)hasViews.findViewById(R.id.circle_detail_introduction);
        actiListLayout = (LinearLayout)hasViews.findViewById(R.id.circle_detail_acti_list);
        navigationBar = (NewNavigationBar)hasViews.findViewById(R.id.circle_detail_nav);
        homeText = (TextView)hasViews.findViewById(R.id.circle_detail_location);
        followerGroupView = (UserGroupView)hasViews.findViewById(R.id.circle_detail_funs);
        competitionListLayout = (LinearLayout)hasViews.findViewById(R.id.circle_detail_acti_honor);
        typeText = (TextView)hasViews.findViewById(R.id.circle_detail_type);
        memberGroupView = (UserGroupView)hasViews.findViewById(R.id.circle_detail_members);
        bottomBar = (LinearLayout)hasViews.findViewById(R.id.circle_detail_btn_ll);
        adminAvatarView = (UserImageWithLevelView)hasViews.findViewById(R.id.circle_detail_ower_img);
        logoImageView = (RoundNetworkImageView)hasViews.findViewById(R.id.circle_detail_flag_img);
        // One variable is reused for eight ids; each id found gets its own listener object holding
        // this activity, and an absent id is skipped.
        View view = hasViews.findViewById(R.id.circle_detail_quit);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailFirstListener(this));
        }
        view = hasViews.findViewById(R.id.circle_detail_enter);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSecondListener(this));
        }
        view = hasViews.findViewById(R.id.circle_detail_to_rank);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailThirdListener(this));
        }
        view = hasViews.findViewById(R.id.circle_detail_to_rule);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailFourthListener(this));
        }
        view = hasViews.findViewById(R.id.circle_detail_invite);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailFifthListener(this));
        }
        view = hasViews.findViewById(R.id.circle_detail_comment);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSixthListener(this));
        }
        view = hasViews.findViewById(R.id.circle_detail_card);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailSeventhListener(this));
        }
        view = hasViews.findViewById(R.id.circle_detail_follow);
        if (view != null)
        {
            view.setOnClickListener(new CircleDetailEighthListener(this));
        }
        // Runs last, so every field and listener above is already set when it is read.
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // The base handling runs first. The switch then picks one parent reload by request code,
        // and any other code does nothing; for example, 10105 calls refreshOnOk with only the
        // result code, and the intent is not used.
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
        // replaceNotifier returns the notifier it displaced so it can be restored right after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView below, which is what triggers onViewChanged
        // and view binding.
        setContentView(R.layout.circle_detail_act2);
    }

    /**
     * All three overloads notify after the base call, so views are rebound each time the content
     * is replaced.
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
        // Keeps the extras fields in step with getIntent after the intent is swapped.
        super.setIntent(intent);
        loadExtras();
    }
}
