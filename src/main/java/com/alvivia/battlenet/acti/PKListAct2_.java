/*
 * Subclass of PKListAct2 built on the AndroidAnnotations view API that reads the intent extras,
 * binds the screen's views and wires its buttons. onCreate swaps in its own notifier so the
 * registration in initAnnotations targets this screen, and it loads the extras before
 * super.onCreate. It then sets the layout: setContentView notifies, onViewChanged binds the fields
 * and only then calls initData, so actiId and actiDetail are in place first.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PKListAct2_ extends PKListAct2
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that calls onViewChanged each time a content view is set.
     */
    private final OnViewChangedNotifier contextHolder = new OnViewChangedNotifier();
    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Missing extras or keys leave actiId and actiDetail as they were, and a null actiDetail makes
     * initData fetch it.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("ACTI_ID")) {
                actiId = extras_.getString("ACTI_ID");
            }
            if (extras_.containsKey("ACTI_DETAIL")) {
                actiDetail = ((ActiDetailInfo) extras_.getSerializable("ACTI_DETAIL"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ongoing_title = ((TextView) hasViews.findViewById(R.id.ongoing_title));
        finished_layout = ((LinearLayout) hasViews.findViewById(R.id.finished_layout));
        pending_title = ((TextView) hasViews.findViewById(R.id.pending_title));
        admin_button = hasViews.findViewById(R.id.admin_button);
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.navigation_bar));
        emptyLayout = ((LinearLayout) hasViews.findViewById(R.id.empty_layout));
        cancelled_layout = ((LinearLayout) hasViews.findViewById(R.id.cancelled_layout));
        finished_title = ((TextView) hasViews.findViewById(R.id.finished_title));
        cancelled_title = ((TextView) hasViews.findViewById(R.id.cancelled_title));
        pending_layout = ((LinearLayout) hasViews.findViewById(R.id.pending_layout));
        ongoing_layout = ((LinearLayout) hasViews.findViewById(R.id.ongoing_layout));
        // Each listener is attached only if its view exists in the layout.
        View view = hasViews.findViewById(R.id.pkList_viewClickAlt);
        if (view!= null) {
            view.setOnClickListener(new PKListActionClickListener(this));
        }
        view = hasViews.findViewById(R.id.create_pk_button);
        if (view!= null) {
            view.setOnClickListener(new PKListViewClickListener(this));
        }
        view = hasViews.findViewById(R.id.create_pk_button2);
        if (view!= null) {
            view.setOnClickListener(new PKListViewClickListenerAlt(this));
        }
        // Called last so initData sees every bound view.
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 801, used by onCreatePKClick, is handled, and other codes are ignored.
        switch (requestCode) {
            case 801:
                onCreatePKResult(resultCode);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in initAnnotations goes to whichever notifier is current, so the swap
        // must come first, and it is undone after super.onCreate.
        OnViewChangedNotifier previousContextHolder_ = OnViewChangedNotifier.replaceNotifier(contextHolder);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContextHolder_);
        setContentView(R.layout.activity_pk_queue);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        contextHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contextHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contextHolder.notifyViewChanged(this);
    }

    /**
     * A new intent reloads the extras but does not rerun initData.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }


}
