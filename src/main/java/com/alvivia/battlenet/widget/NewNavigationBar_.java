/*
 * Extends NewNavigationBar through the AndroidAnnotations view API to bind its views. Construction
 * registers this bar with its own notifier. The first onFinishInflate inflates
 * new_navigation_layout into the bar and notifies, which runs onViewChanged. That method looks up
 * every child field, routes clicks on the left container to leftContainer(), and finally calls
 * applyAttributes. applyAttributes must stay last because it uses the fields bound just before it.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewNavigationBar_
    extends NewNavigationBar
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public NewNavigationBar_(final Context context, final AttributeSet aTTRS) {
        super(context, aTTRS);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a repeated onFinishInflate from inflating and binding again. Without it,
        // applyAttributes would run a second time on a TypedArray it has already recycled.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.new_navigation_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        leftIcon = (ImageView) hasViews.findViewById(R.id.left_img);
        titleContainer = hasViews.findViewById(R.id.title_layout);
        rightText = (TextView) hasViews.findViewById(R.id.right_tv);
        rightContainer = hasViews.findViewById(R.id.right_layout);
        leftContainer = hasViews.findViewById(R.id.left_layout);
        rightIcon = (ImageView) hasViews.findViewById(R.id.right_img);
        rightTagView = (ImageView) hasViews.findViewById(R.id.right_badge);
        titleIcon = (ImageView) hasViews.findViewById(R.id.title_img);
        leftText = (TextView) hasViews.findViewById(R.id.left_tv);
        titleText = (TextView) hasViews.findViewById(R.id.title_tv);
        leftTagView = (ImageView) hasViews.findViewById(R.id.left_badge);
        {
            View view = hasViews.findViewById(R.id.left_layout);
            // The click hookup is skipped if the layout has no left_layout.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        NewNavigationBar_.this.leftContainer();
                    }

                }
                );
            }
        }
        applyAttributes();
    }

    private void init_() {
        // Registers through this bar's own notifier, then restores whichever notifier was current
        // before.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

}
