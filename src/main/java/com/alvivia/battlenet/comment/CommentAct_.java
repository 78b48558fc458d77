/*
 * Subclass of CommentAct that fills its fields from intent extras, binds its views and click
 * listeners once a content view is set, and sends activity results to CommentAct's handlers.
 * onCreate registers this object with its own notifier, injects the extras, runs the parent
 * onCreate and then sets activity_comment. Each setContentView override fires onViewChanged, which
 * looks up the views, attaches listeners and calls setupByType last. Extras are read again
 * whenever setIntent replaces the intent.
 */
package com.alvivia.battlenet.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentAct_
    extends CommentAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressWarnings("unused")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs while this screen's notifier is current, so its registration lands on
        // onViewChangedNotifier_; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the extras are injected, so setupByType, reached through onViewChanged, sees
        // commentType and the ids.
        setContentView(R.layout.activity_comment);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All view fields are assigned here, before setupByType reads them.
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.navBar));
        imageView = ((ImageView) hasViews.findViewById(R.id.imageView));
        sendButton = ((Button) hasViews.findViewById(R.id.sendButton));
        replyInput = ((EditText) hasViews.findViewById(R.id.replyInput));
        contentInput = ((EditText) hasViews.findViewById(R.id.contentInput));
        listLayout = ((LinearLayout) hasViews.findViewById(R.id.listLayout));
        topicList = ((ExpandableListView) hasViews.findViewById(R.id.topicList));
        replyLayout = ((LinearLayout) hasViews.findViewById(R.id.replyLayout));
        {
            // Each listener is attached only when its view exists in the layout.
            View view = hasViews.findViewById(R.id.imageView);
            if (view!= null) {
                view.setOnClickListener(new CommentActLoadListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.publishButton);
            if (view!= null) {
                view.setOnClickListener(new CommentActSendListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.replyLayout);
            if (view!= null) {
                view.setOnClickListener(new CommentActCloseListener(this));
            }
        }
        // Called last so that every view field it uses is bound.
        setupByType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unknown request codes are ignored; CAMERA_REQUEST_CODE also carries the pre-KitKat
        // picker result.
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                onCameraResult(resultCode, data);
                break;
            case SELECT_PICTURE_REQUEST_CODE:
                onPickResult(resultCode, data);
                break;
            case CROP_REQUEST_CODE:
                onCropResult(resultCode, data);
                break;
            case CAPTURE_REQUEST_CODE:
                onCaptureResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    private void injectExtras_() {
        // Only keys that are present overwrite fields; absent keys keep defaults such as
        // commentType 1 and an empty matchPlayerTag. PK_ID fills matchId and ACTI_ID fills
        // activityId.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("NEWS_ID")) {
                newsId = extras_.getString("NEWS_ID");
            }
            if (extras_.containsKey("COMMENT_MATCH_PALYER")) {
                matchPlayerTag = extras_.getString("COMMENT_MATCH_PALYER");
            }
            if (extras_.containsKey("LESSON_ID")) {
                lessonId = extras_.getString("LESSON_ID");
            }
            if (extras_.containsKey("ACTI_ID")) {
                activityId = extras_.getString("ACTI_ID");
            }
            if (extras_.containsKey("COMMENT_TOPIC_ID")) {
                topicId = extras_.getString("COMMENT_TOPIC_ID");
            }
            if (extras_.containsKey("CIRCLE_ID")) {
                circleId = extras_.getString("CIRCLE_ID");
            }
            if (extras_.containsKey("COMMENT_TYPE")) {
                commentType = extras_.getInt("COMMENT_TYPE");
            }
            if (extras_.containsKey("PK_ID")) {
                matchId = extras_.getString("PK_ID");
            }
            if (extras_.containsKey("COMMENT_REPLY_TO")) {
                replyToId = extras_.getString("COMMENT_REPLY_TO");
            }
            if (extras_.containsKey("GAME_ID")) {
                gameId = extras_.getString("GAME_ID");
            }
        }
    }

}
