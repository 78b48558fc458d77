/*
 * Binds a UserGroupView to its layout. On the first onFinishInflate it inflates user_group_view
 * into itself, then notifies, which runs onViewChanged. onViewChanged looks up the title, toggle
 * icon, header and grid, attaches the header click and grid item click listeners, and calls
 * initAdapter last. The constructor only registers the view, so the fields stay null until
 * inflation finishes.
 */
package com.alvivia.battlenet.widget;

import com.alvivia.battlenet.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserGroupView_ extends UserGroupView
    implements HasViews, OnViewChangedListener
{

    public UserGroupView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        inflated = false;
        annotationHelper = new OnViewChangedNotifier();
        initAnnotations();
    }

    private void initAnnotations()
    {
        // Registration goes to whichever notifier is current, so annotationHelper is made current
        // for this one call and the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        titleText = (TextView)hasViews.findViewById(R.id.user_group_title);
        toggleIcon = (ImageView)hasViews.findViewById(R.id.user_group_icon);
        headerLayout = (RelativeLayout)hasViews.findViewById(R.id.user_group_title_ll);
        gridView = (GridView)hasViews.findViewById(R.id.user_group_gv);
        View view = hasViews.findViewById(R.id.user_group_title_ll);
        // Each listener is attached only when its id is found in the inflated layout.
        if(view != null)
            view.setOnClickListener(new UserGroupViewClickListener(this));
        AdapterView adapterView = (AdapterView)hasViews.findViewById(R.id.user_group_gv);
        if(adapterView != null)
            adapterView.setOnItemClickListener(new UserGroupViewItemClickListener(this));
        // Runs after every field and listener above is set.
        initAdapter();
    }

    @Override
    public void onFinishInflate()
    {
        // The flag keeps a repeated onFinishInflate from inflating the layout a second time.
        if(!inflated)
        {
            inflated = true;
            inflate(getContext(), R.layout.user_group_view, this);
            annotationHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private boolean inflated;
    private final OnViewChangedNotifier annotationHelper;
}
