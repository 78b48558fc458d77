/*
 * Extends UserSettingAct to bind its profile rows and wire their click handlers once the
 * user_setting layout is set. onCreate registers this activity with its own view-change notifier
 * around the parent onCreate, then sets the layout. Each setContentView overload fires
 * onViewChanged, which assigns the eight view fields, attaches six click listeners and ends with
 * populateFields. Results from the city, image and level pickers come back through
 * onActivityResult, which dispatches on request code to the matching handler.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserSettingAct_
    extends UserSettingAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap limits the registration made in init_ to this instance. The earlier notifier is
        // restored once super.onCreate returns and before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.user_setting);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cityItem = ((SettingItemView) hasViews.findViewById(R.id.city));
        userImageView = ((UserImageWithLevelView) hasViews.findViewById(R.id.user_image_view));
        levelItem = ((SettingItemView) hasViews.findViewById(R.id.level));
        // The phone, nickname and email rows get no click listener here. saveUserInfo reads the
        // nickname and email back through getValue.
        phoneItem = ((SettingItemView) hasViews.findViewById(R.id.phone));
        nicknameItem = ((SettingItemView) hasViews.findViewById(R.id.nickname));
        emailItem = ((SettingItemView) hasViews.findViewById(R.id.email));
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.navigation_bar));
        genderItem = ((SettingItemView) hasViews.findViewById(R.id.gender));
        {
            // Each listener is set only when its view exists in the layout. A missing id is
            // skipped without error.
            View view = hasViews.findViewById(R.id.city);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        pickCity();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.gender);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        pickGender();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.level);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        pickLevel();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.user_image_view);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        pickUserImage();
                    }

                }
                );
            }
        }
        {
            // The enrollment row opens circle creation, and the about row below opens the coach
            // approval screen.
            View view = hasViews.findViewById(R.id.app_enrollment_container);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        openCircleCreate();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.app_about_container);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        openCoachApprove();
                    }

                }
                );
            }
        }
        // Must run after all the fields are assigned, since it writes to every row and sets the
        // navigation bar listener.
        populateFields();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match those used by the pickers: 1002 for city, 501 for the image and
        // 10009 for level. Unknown codes are ignored. onCityPicked receives only the intent, so it
        // does not check resultCode.
        switch (requestCode) {
            case  1002 :
                onCityPicked(data);
                break;
            case  501 :
                onImagePicked(resultCode, data);
                break;
            case  10009 :
                onLevelPicked(resultCode, data);
                break;
        }
    }

}
