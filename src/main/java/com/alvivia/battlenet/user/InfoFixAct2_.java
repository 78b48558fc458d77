/*
 * Binds the registration profile screen: it reads intent extras, inflates act_fix_info2, looks up
 * the views, attaches click listeners and passes picker results to the base class. In onCreate its
 * own notifier is swapped in, so registering this activity as view-changed listener lands on
 * viewHelper; the previous notifier is restored after super.onCreate. The later setContentView
 * call then fires onViewChanged, which fills the view fields before showDefaultCity uses cityText.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import java.util.HashMap;

public final class InfoFixAct2_
    extends InfoFixAct2
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Extras are read before super.onCreate, so isPlugin and registerParams are ready before
        // any view work.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.act_fix_info2);
    }

    /**
     * Every setContentView overload notifies viewHelper, so views and listeners are rebound
     * whenever the content is replaced.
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

    /**
     * A new intent re-reads the extras, so the plugin flag and parameter map follow the latest
     * intent; keys absent from it keep their old values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        avatarImage = ((RoundNetworkImageView) hasViews.findViewById(R.id.user_round_avatar));
        nameInput = ((EditText) hasViews.findViewById(R.id.user_nickname_input));
        maleIcon = ((ImageView) hasViews.findViewById(R.id.user_gender_male_icon));
        femaleIcon = ((ImageView) hasViews.findViewById(R.id.user_gender_female_icon));
        cityText = ((TextView) hasViews.findViewById(R.id.user_city_text));
        View view = hasViews.findViewById(R.id.user_select_image_btn);
        // Each listener is attached only when its view exists in the layout, so a missing id
        // leaves that action unwired without any error.
        if (view!= null) {
            view.setOnClickListener(new SysImagePickListener(this));
        }
        View view0 = hasViews.findViewById(R.id.user_fix_next);
        if (view0!= null) {
            view0.setOnClickListener(new InfoFixAct2ClickListener(this));
        }
        View view1 = hasViews.findViewById(R.id.user_gender_male_container);
        if (view1!= null) {
            view1.setOnClickListener(new MaleClickListener(this));
        }
        View view2 = hasViews.findViewById(R.id.user_gender_female_container);
        if (view2!= null) {
            view2.setOnClickListener(new FemaleClickListener(this));
        }
        View view3 = hasViews.findViewById(R.id.user_choose_region_btn);
        if (view3!= null) {
            view3.setOnClickListener(new CityPickListener(this));
        }
        // showDefaultCity runs last, after cityText is bound.
        showDefaultCity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; each handler acts only when data is non-null. The
        // request codes match those used by pickUserImage and pickCity.
        switch (requestCode) {
            case 501:
                onSysImageResult(data);
                break;
            case 1002:
                onCityPicked(data);
                break;
            default:
                break;
        }
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is read only when present, so defaults such as isPlugin false survive a
            // missing extra.
            if (extras_.containsKey("IS_PLUGIN")) {
                isPlugin = extras_.getBoolean("IS_PLUGIN");
            }
            if (extras_.containsKey("REGISTER_PARAMS")) {
                registerParams = ((HashMap<String, String> ) extras_.getSerializable("REGISTER_PARAMS"));
            }
        }
    }

}
