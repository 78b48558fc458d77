/*
 * Wires the flag picker into the activity lifecycle: it reads the CIRCLE_ID extra, sets the
 * layout, binds the picker view and fills it, and routes activity results to the handlers of
 * CirclFlagPickAct. The notifier swap in onCreate lets setContentView's view-changed notice reach
 * onViewChanged, which calls initFlagList.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.ImagePickView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CirclFlagPickAct_
    extends CirclFlagPickAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed before init_ so that the listener registration in
        // init_ lands on it. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.act_circle_flag_pick);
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
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // If there are no extras or no CIRCLE_ID key, circleId keeps its current value, which at
        // creation is the empty string.
        if (extras_!= null) {
            if (extras_.containsKey("CIRCLE_ID")) {
                circleId = extras_.getString("CIRCLE_ID");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imagePickView = ((ImagePickView) hasViews.findViewById(R.id.imageList));
        initFlagList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unknown request codes fall through to default and are ignored. Code 3023 has no named
        // constant and leads to onCaptureCropped.
        switch (requestCode) {
            case REQUEST_PHOTO_PICK:
                onPhotoPicked(resultCode, data);
                break;
            case REQUEST_PHOTO_CAPTURE:
                onCameraCaptured(resultCode, data);
                break;
            case REQUEST_PHOTO_CROP:
                onCropDone(resultCode, data);
                break;
            case 3023:
                onCaptureCropped(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so that a new intent's CIRCLE_ID replaces circleId. An intent
        // without that key leaves the old value in place.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
