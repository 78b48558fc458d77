/*
 * Binds ActiCard's view fields. The constructor registers this card as an OnViewChangedListener on
 * its own notifier. onFinishInflate inflates R.layout.acti_card into the card and fires that
 * notifier, which calls onViewChanged to look each field up by id.
 */
package com.alvivia.battlenet.acti;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiCard_ extends ActiCard implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ActiCard_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // The static registration targets whichever notifier is current, so this instance's
        // notifier is swapped in, this card is registered, and the previous notifier is put back
        // for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The inflated flag stops the child layout from being added twice if onFinishInflate runs
        // again. The notify must follow inflate so findViewById can reach the new children.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.acti_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        introText = ((TextView) hasViews.findViewById(R.id.introText));
        levelText = ((TextView) hasViews.findViewById(R.id.levelText));
        organizerText = ((TextView) hasViews.findViewById(R.id.organizerText));
        levelLayout = hasViews.findViewById(R.id.level_layout);
        avatarView = ((UserImageWithLevelView) hasViews.findViewById(R.id.avatarView));
        nameText = ((TextView) hasViews.findViewById(R.id.nameText));
        locationText = ((TextView) hasViews.findViewById(R.id.locationText));
        costText = ((TextView) hasViews.findViewById(R.id.costText));
        timeText = ((TextView) hasViews.findViewById(R.id.timeText));
    }

}
