/*
 * Extends UserImagePickAct to bind the image grid and route activity results. The IS_CAMERA_SHOW
 * extra is read before the parent onCreate, and again on setIntent. This sets showCamera before
 * the user_pick_image_act layout is set, which triggers onViewChanged, and populateImages then
 * fills the grid.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.ImagePickView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserImagePickAct_
    extends UserImagePickAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens on this instance's notifier, which is swapped in only for init_ and
        // the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.user_pick_image_act);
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
        readIntentExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Without the key, showCamera keeps its current value, false by default.
            if (extras_.containsKey("IS_CAMERA_SHOW")) {
                showCamera = extras_.getBoolean("IS_CAMERA_SHOW");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imagePickView = ((ImagePickView) hasViews.findViewById(R.id.imagePickView));
        // Must follow the assignment above, since populateImages fills the lists of imagePickView.
        populateImages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes by request code: 2021 for a gallery pick, 3021 for a crop, 3023 for a camera
        // capture and 202 for an upload. Other codes are ignored after the parent call.
        switch (requestCode) {
            case  2021 :
                onGalleryPicked(resultCode, data);
                break;
            case  3021 :
                onCropResult(resultCode, data);
                break;
            case  3023 :
                onCameraCaptured(resultCode, data);
                break;
            case  202 :
                onUploadRequested(resultCode, data);
                break;
        }
    }

}
