/*
 * Binds the level picker: it reads intent extras, inflates act_level_pick, looks up the title,
 * pager and avatar views, wires the finish and close buttons and then calls setupPager. Extras are
 * read in onCreate before setContentView, so fromSetting, defaultImageRes and registerParams are
 * already set when onViewChanged reaches setupPager.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

public final class LevelPickAct_
    extends LevelPickAct
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in viewHelper makes the listener registration in initFromBundle attach to this
        // instance; the old notifier is put back after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.act_level_pick);
    }

    /**
     * Each overload notifies viewHelper, which calls onViewChanged and so runs setupPager again
     * for every content change.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        titleText = ((TextView) hasViews.findViewById(R.id.level_title_text));
        container = hasViews.findViewById(R.id.container);
        pager = ((ViewPager) hasViews.findViewById(R.id.level_viewpager));
        avatarView = ((UserImageWithLevelView) hasViews.findViewById(R.id.level_avatar_icon));
        View view = hasViews.findViewById(R.id.level_finish_btn);
        // Buttons get listeners only when they are present in the layout.
        if (view!= null) {
            view.setOnClickListener(new SubmitListener(this));
        }
        View view0 = hasViews.findViewById(R.id.level_close_btn);
        if (view0!= null) {
            view0.setOnClickListener(new BackListener(this));
        }
        // setupPager goes last because it uses pager and avatarView, which are non-null only after
        // the lookups above.
        setupPager();
    }

    private void readIntentExtras() {
        // Absent keys leave field defaults in place; for example, fromSetting stays false, which
        // means registration mode.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // TEMP_USER_IMG replaces the default avatar drawable id shown in registration mode;
            // IS_FROM_SETTING switches to the settings flow.
            if (extras_.containsKey("TEMP_USER_IMG")) {
                defaultImageRes = extras_.getInt("TEMP_USER_IMG");
            }
            if (extras_.containsKey("IS_PLUGIN")) {
                isPlugin = extras_.getBoolean("IS_PLUGIN");
            }
            if (extras_.containsKey("REGISTER_PARAMS")) {
                registerParams = ((HashMap<String, String> ) extras_.getSerializable("REGISTER_PARAMS"));
            }
            if (extras_.containsKey("IS_FROM_SETTING")) {
                fromSetting = extras_.getBoolean("IS_FROM_SETTING");
            }
        }
    }

}
