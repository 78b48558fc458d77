/*
 * Extends HorizontalPick2View through the AndroidAnnotations view API: it inflates
 * horizontal_pick2_view into itself, binds the viewPager field and then calls showGallery. The
 * constructor registers this object with its own notifier. onFinishInflate inflates once and
 * notifies, which runs onViewChanged before the parent's onFinishInflate, so the pager is bound by
 * the time the parent handles that call.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.alvivia.battlenet.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HorizontalPick2View_
    extends HorizontalPick2View
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public HorizontalPick2View_(final Context context, final AttributeSet aTTRS) {
        super(context, aTTRS);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate from inflating the layout again and rebinding
        // the pager.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.horizontal_pick2_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.findViewById(R.id.horizontal_pick_vp));
        // Runs only after viewPager is assigned, because showGallery comes last in the binding
        // step.
        showGallery();
    }

    private void init_() {
        // Makes this view's notifier current only long enough to register the listener, then
        // restores the previous one, so registrations made by other views are not captured here.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

}
