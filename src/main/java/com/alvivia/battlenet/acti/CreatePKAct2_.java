/*
 * Binds CreatePKAct2 to its layout through the AndroidAnnotations view-change notifier. onCreate
 * registers this object as a listener and reads the intent extras before the superclass runs.
 * setContentView then fires onViewChanged, which looks up every view field, attaches click
 * listeners to the six avatar slots and the grid, and finally calls setupViews. The order matters:
 * setupViews reads pkType and actiId, so the extras must be read before the layout is set.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreatePKAct2_
    extends CreatePKAct2
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is active only around init_ and super.onCreate, so the
        // registration in init_ reaches it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged through the overridden setContentView.
        setContentView(R.layout.activity_create_pk_2);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    /**
     * Every setContentView overload notifies listeners after the layout is in place, so the
     * lookups in onViewChanged find the new views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * A new intent re-reads ACTI_ID and PK_TYPE, but the views already set up by setupViews are
     * not rebuilt.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Listener lookups are null-checked, so a layout without one of those IDs simply skips that
     * listener. The field lookups are assigned as found, so the layout must hold every ID that
     * setupViews dereferences.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.navigation_bar));
        nameB4 = ((TextView) hasViews.findViewById(R.id.team_b_name_d));
        avatarB1 = ((UserImageWithLevelView) hasViews.findViewById(R.id.team_b_avatar_a));
        avatarB4 = ((UserImageWithLevelView) hasViews.findViewById(R.id.team_b_avatar_d));
        layoutOneTeam = hasViews.findViewById(R.id.create_pk_layout_one);
        layoutFourTeam = hasViews.findViewById(R.id.create_pk_layout_four);
        avatarA2 = ((UserImageWithLevelView) hasViews.findViewById(R.id.team_a_avatar_b));
        avatarB3 = ((UserImageWithLevelView) hasViews.findViewById(R.id.team_b_avatar_c));
        avatarA1 = ((UserImageWithLevelView) hasViews.findViewById(R.id.team_a_avatar_a));
        avatarB2 = ((UserImageWithLevelView) hasViews.findViewById(R.id.team_b_avatar_b));
        nameA1 = ((TextView) hasViews.findViewById(R.id.team_a_name));
        nameB1 = ((TextView) hasViews.findViewById(R.id.team_b_name_a));
        nameB3 = ((TextView) hasViews.findViewById(R.id.team_b_name_c));
        gridView = ((GridView) hasViews.findViewById(R.id.grid_player));
        nameB2 = ((TextView) hasViews.findViewById(R.id.team_b_name_b));
        nameA2 = ((TextView) hasViews.findViewById(R.id.team_a_name_second));
        {
            View view = hasViews.findViewById(R.id.team_b_avatar_a);
            if (view != null) {
                view.setOnClickListener(new CreatePKAct2ClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.team_b_avatar_b);
            if (view != null) {
                view.setOnClickListener(new CreatePKAct2ClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.team_b_avatar_c);
            if (view != null) {
                view.setOnClickListener(new CreatePKAct2ClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.team_b_avatar_d);
            if (view != null) {
                view.setOnClickListener(new CreatePKAct2ClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.team_a_avatar_a);
            if (view != null) {
                view.setOnClickListener(new CreatePKAct2ClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.team_a_avatar_b);
            if (view != null) {
                view.setOnClickListener(new CreatePKAct2ClickListener(this));
            }
        }
        {
            AdapterView view = ((AdapterView) hasViews.findViewById(R.id.grid_player));
            if (view != null) {
                view.setOnItemClickListener(new CreatePKAct2ItemClickListener(this));
            }
        }
        // Runs last, after every field it uses has been assigned.
        setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10009 is the request code pickPlayer uses for the add-member screen; other codes are
        // ignored.
        switch (requestCode) {
            case 10009:
                onAddMemberResult(resultCode, data);
                break;
        }
    }

    /**
     * Missing keys leave the fields unchanged, so pkType stays 0 and actiId stays null unless the
     * extras supply them.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_ID")) {
                actiId = extras_.getString("ACTI_ID");
            }
            if (extras_.containsKey("PK_TYPE")) {
                pkType = extras_.getInt("PK_TYPE");
            }
        }
    }

}
