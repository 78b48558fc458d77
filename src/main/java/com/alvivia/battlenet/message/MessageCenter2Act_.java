/*
 * A subclass that wires MessageCenter2Act to its layout. onCreate installs this instance's
 * notifier, registers itself with it and removes the window title, then calls the parent onCreate
 * and restores the earlier notifier. It then sets the layout. Each setContentView override
 * notifies listeners, which calls onViewChanged. That method looks up the list and buttons,
 * attaches click listeners, and finally calls refreshList, so the list fills once its view exists.
 */
package com.alvivia.battlenet.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageCenter2Act_ extends MessageCenter2Act
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so swapping first makes
        // this instance's notifier receive the listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the parent onCreate; through the override it triggers onViewChanged and the
        // first refreshList.
        setContentView(R.layout.activity_message_center2);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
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
    public void onViewChanged(HasViews hasViews) {
        // Not null-checked, unlike the buttons; refreshList below uses it directly.
        listView = ((XListView) hasViews.findViewById(R.id.listMessage));
        {
            View view = hasViews.findViewById(R.id.buttonSecondary);
            if (view!= null) {
                view.setOnClickListener(new SecondaryButtonClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.buttonPrimary);
            if (view!= null) {
                view.setOnClickListener(new PrimaryButtonClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.buttonTertiary);
            if (view!= null) {
                view.setOnClickListener(new TertiaryButtonClickListener(this));
            }
        }
        {
            // Same view id as listView; row taps go to ReplyItemClickListener, while
            // pull-to-refresh is set in refreshList.
            AdapterView<?> view = ((AdapterView<?> ) hasViews.findViewById(R.id.listMessage));
            if (view!= null) {
                view.setOnItemClickListener(new ReplyItemClickListener(this));
            }
        }
        // Comes last so that listView is already assigned when the list is loaded.
        refreshList();
    }

}
