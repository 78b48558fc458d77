package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates its layout into itself once and binds the icon fields by id. It then hides the level
 * icon.
 */
public final class UserImageWithLevelView_ extends UserImageWithLevelView
    implements HasViews, OnViewChangedListener
{

    public UserImageWithLevelView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        inflated = false;
        annotationHelper = new OnViewChangedNotifier();
        initAnnotations();
    }

    private void initAnnotations()
    {
        // The notifier swap lasts only for this registration; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        checkedIcon = (ImageView)hasViews.findViewById(2131231899);
        stateIcon = (ImageView)hasViews.findViewById(2131231765);
        avatar = (RoundNetworkImageView)hasViews.findViewById(2131231897);
        levelIcon = (ImageView)hasViews.findViewById(2131231898);
        unableIcon = (ImageView)hasViews.findViewById(2131231900);
        // Must follow the assignments above: resetLevel uses levelIcon, which is null until it is
        // bound.
        resetLevel();
    }

    @Override
    public void onFinishInflate()
    {
        // Guards against inflating and rebinding twice.
        if(!inflated)
        {
            inflated = true;
            inflate(getContext(), 2130903237, this);
            annotationHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private boolean inflated;
    private final OnViewChangedNotifier annotationHelper;
}
