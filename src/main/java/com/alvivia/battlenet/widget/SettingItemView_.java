/*
 * Extends SettingItemView through the AndroidAnnotations view API to bind its hint, input, title
 * and icon fields. The constructor registers this view with its own notifier. The first
 * onFinishInflate inflates setting_item_view and notifies, which runs onViewChanged: it binds the
 * four fields and then calls initViews, so initViews can rely on them. The parent's
 * onFinishInflate runs only after this binding.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingItemView_
    extends SettingItemView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public SettingItemView_(final Context context, final AttributeSet aTTRS) {
        super(context, aTTRS);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Guarded so that the layout is inflated and initViews runs only once per view.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setting_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        hintText = ((TextView) hasViews.findViewById(R.id.hint_tv));
        inputEdit = ((EditText) hasViews.findViewById(R.id.input_tv));
        titleText = ((TextView) hasViews.findViewById(R.id.txt_tv));
        iconView = ((ImageView) hasViews.findViewById(R.id.icon));
        initViews();
    }

    private void init_() {
        // This view's notifier is current only during registration; the previous notifier is then
        // restored.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

}
