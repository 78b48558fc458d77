/*
 * Header for a list whose visible height the caller drives. The inflated content starts at height
 * 0 and grows through setVisiableHeight. setState switches between an arrow with hint text and a
 * progress bar. The arrow flips with short rotate animations that hold their end angle, and state
 * remembers the last value so repeated calls do nothing.
 */
package com.alvivia.battlenet.widget;

import com.alvivia.battlenet.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class XListViewHeader extends LinearLayout {
    /**
     * Duration in milliseconds of each arrow flip.
     */
    private final int rotateDurationMs = 180;
    private LinearLayout container;
    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView statusText;
    /**
     * Last state applied; it starts at 0, so a first setState(0) changes nothing.
     */
    private int state = 0;
    private Animation rotateUp;
    private Animation rotateDown;

    public XListViewHeader(Context context){
        super(context);
        init(context);
    }

    public XListViewHeader(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        // Added with height 0 so the header starts collapsed; bottom gravity keeps the content
        // against the bottom edge as the height grows.
        container = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        addView(container, lp);
        setGravity(Gravity.BOTTOM);

        arrowImage = (ImageView)findViewById(R.id.xlistview_header_arrow);
        statusText = (TextView)findViewById(R.id.xlistview_header_hint_textview);
        progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);

        // The pivot is the arrow's centre. rotateUp turns it to -180 degrees, and setFillAfter
        // holds that angle until rotateDown brings it back to 0.
        rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(rotateDurationMs);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(rotateDurationMs);
        rotateDown.setFillAfter(true);
    }

    public int getVisiableHeight(){
        return container.getHeight();
    }

    // states: 0 normal, 1 ready to refresh, 2 refreshing
    public void setState(int newState){
        // Repeating the current state returns at once, so animations do not restart.
        if (newState == state) return;

        if (newState == 2){
            arrowImage.clearAnimation();
            arrowImage.setVisibility(INVISIBLE);
            progressBar.setVisibility(VISIBLE);
        } else {
            arrowImage.setVisibility(VISIBLE);
            progressBar.setVisibility(INVISIBLE);
        }

        switch (newState){
            case 0:
                // From state 1 the arrow turns back to 0 degrees; from state 2 any animation is
                // cleared so the arrow shows unrotated.
                if (state == 1){
                    arrowImage.startAnimation(rotateDown);
                }
                if (state == 2){
                    arrowImage.clearAnimation();
                }
                statusText.setText(R.string.xlistview_header_hint_normal);
                break;
            case 1:
                if (state != 1){
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUp);
                    statusText.setText(R.string.xlistview_header_hint_ready);
                }
                break;
            case 2:
                statusText.setText(R.string.xlistview_header_hint_loading);
                break;
            default:
        }

        state = newState;
    }

    public void setVisiableHeight(int height){
        // Negative heights are clamped to 0; for example, -15 gives a fully collapsed header.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams)container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }
}
