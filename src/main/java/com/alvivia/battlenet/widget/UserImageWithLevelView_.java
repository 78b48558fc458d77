/*
 * Gives UserImageWithLevelView its children. On the first onFinishInflate it inflates
 * user_img_with_level into itself and notifies. onViewChanged then fills checkedIcon, stateIcon,
 * avatar, levelIcon and unableIcon. Until then those fields are null, so no avatar setter may be
 * called before inflation completes.
 */
package com.alvivia.battlenet.widget;

import com.alvivia.battlenet.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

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
        // annotationHelper is the current notifier only around the static register call; the
        // earlier notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        checkedIcon = (ImageView)hasViews.findViewById(R.id.user_img_is_checked);
        stateIcon = (ImageView)hasViews.findViewById(R.id.round_network_imageview_bg);
        avatar = (RoundNetworkImageView)hasViews.findViewById(R.id.user_img_img);
        levelIcon = (ImageView)hasViews.findViewById(R.id.user_img_lv);
        unableIcon = (ImageView)hasViews.findViewById(R.id.user_img_unable);
        // Hides the level icon by default, and must come after the levelIcon lookup.
        resetLevel();
    }

    @Override
    public void onFinishInflate()
    {
        // inflated keeps a repeated onFinishInflate from adding the layout again.
        if(!inflated)
        {
            inflated = true;
            inflate(getContext(), R.layout.user_img_with_level, this);
            annotationHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private boolean inflated;
    private final OnViewChangedNotifier annotationHelper;
}
