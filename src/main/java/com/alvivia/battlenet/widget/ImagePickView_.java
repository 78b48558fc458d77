/*
 * Extends ImagePickView through the AndroidAnnotations view API: it inflates image_pick_view into
 * itself, binds the gridView field and then calls showGallery. The constructor registers this
 * object with its own notifier. The first onFinishInflate inflates and notifies, which runs
 * onViewChanged before the parent's onFinishInflate.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.alvivia.battlenet.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImagePickView_
    extends ImagePickView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public ImagePickView_(final Context context, final AttributeSet aTTRS) {
        super(context, aTTRS);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Guarded so that a repeated onFinishInflate does not inflate the layout a second time and
        // duplicate the children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.image_pick_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        gridView = ((GridView) hasViews.findViewById(R.id.image_pick_gv));
        // showGallery is called last, so it can rely on gridView already being bound.
        showGallery();
    }

    private void init_() {
        // Swaps in this view's notifier for registration only, then puts the previous notifier
        // back.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

}
