/*
 * Binds MatchCommentAct to the match_comment_act layout, reads its two extras and routes activity
 * results. After onCreate sets the layout, onViewChanged binds the text field and navigation bar
 * and wires the add-picture and publish buttons. Unlike the lesson screens, nothing is loaded at
 * that point. onActivityResult passes each request code to its handler in MatchCommentAct, and
 * those handlers drive the camera, gallery, crop and upload steps.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class MatchCommentAct_
    extends MatchCommentAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initFromIntentExtras_();
    }

    /**
     * A missing key leaves its field unchanged, so commentParams stays null and matchPlayer keeps
     * its empty default. The cast requires the value stored under COMMENT_PARAMS to be a string
     * map.
     */
    private void initFromIntentExtras_() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("COMMENT_PARAMS")) {
                this.commentParams = ((HashMap<String, String> ) extras_.getSerializable("COMMENT_PARAMS"));
            }
            if (extras_.containsKey("COMMENT_MATCH_PALYER")) {
                this.matchPlayer = extras_.getString("COMMENT_MATCH_PALYER");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.contentEdit = ((EditText) hasViews.findViewById(R.id.contentEdit));
        this.navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.navigationBar));
        View view_add_picture = hasViews.findViewById(R.id.add_picture);
        if (view_add_picture!= null) {
            view_add_picture.setOnClickListener(new MatchCommentClickListener(this));
        }
        View view_publish = hasViews.findViewById(R.id.publish);
        if (view_publish!= null) {
            view_publish.setOnClickListener(new MatchCommentSubmitClickListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first. The switch then chooses a handler by request code alone, and
        // each handler checks resultCode itself.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 3023 leads to the crop step and 2021 sends the gallery pick to the crop. Codes
            // 3021 and 202 both upload the cropped file, and any other code is ignored.
            case 3023:
                onCameraCaptured(resultCode);
                break;
            case 3021:
                onCropReturned(resultCode);
                break;
            case 2021:
                // data is passed only in this case, because the gallery handler needs the picked
                // uri.
                onGalleryPicked(resultCode, data);
                break;
            case 202:
                onPhotoCropped(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so the views are bound after the extras have
        // been read.
        setContentView(R.layout.match_comment_act);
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

    @Override
    public void setIntent(Intent newIntent) {
        // Reloads both extras from the new intent; keys missing from it leave the old values in
        // place.
        super.setIntent(newIntent);
        initFromIntentExtras_();
    }

}
