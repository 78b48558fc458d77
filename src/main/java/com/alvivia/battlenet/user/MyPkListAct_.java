/*
 * Subclass that sets the match history layout in onCreate and, once the content is set, binds the
 * avatar, list and nickname views and runs initView. The private notifier is installed only while
 * super.onCreate runs, so the registration from init_ ties onViewChanged to this activity. Each
 * setContentView overload notifies, so replacing the content rebinds the fields and loads the list
 * again.
 */
package com.alvivia.battlenet.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.UserImageWithLevelView;
import com.alvivia.battlenet.widget.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyPkListAct_
    extends MyPkListAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; the overridden setContentView then
        // fires onViewChanged.
        setContentView(R.layout.activity_mypklist);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
    public void onViewChanged(HasViews target) {
        this.avatarView = ((UserImageWithLevelView) target.findViewById(R.id.view_user_image));
        this.listView = ((XListView) target.findViewById(R.id.list_view));
        this.nicknameView = ((TextView) target.findViewById(R.id.lb_nickname));
        // initView runs after all three fields are bound, since it writes to each of them.
        initView();
    }

}
