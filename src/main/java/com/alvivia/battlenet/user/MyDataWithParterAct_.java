/*
 * Subclass that binds the doubles screen's views once the layout is set, runs initView, and routes
 * pick results back. The partner avatar gets a click listener holding this activity. The result
 * code is ignored, and any result with request code 901 reaches onPartnerPicked.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;
import com.alvivia.battlenet.widget.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyDataWithParterAct_
    extends MyDataWithParterAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate; the registration in init_ lands
        // on this activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds fields and then calls initView.
        setContentView(R.layout.activity_data_with_partner);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change reruns onViewChanged and so initView, which creates a fresh adapter.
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
        View view_partnerImage = target.findViewById(R.id.view_partner_image);
        // The null check lets a layout without the partner image skip the listener; the same view
        // is also bound as partnerAvatarView below.
        if (view_partnerImage!= null) {
            view_partnerImage.setOnClickListener(new MyDataWithParterActClickListener(this));
        }
        this.avatarView = ((UserImageWithLevelView) target.findViewById(R.id.view_user_image));
        this.matchList = ((XListView) target.findViewById(R.id.list_view));
        this.winRatioView = ((TextView) target.findViewById(R.id.lb_success_turnover));
        this.partnerNicknameView = ((TextView) target.findViewById(R.id.lb_partner_nickname));
        this.nicknameView = ((TextView) target.findViewById(R.id.lb_nickname));
        this.navigationBar = ((NewNavigationBar) target.findViewById(R.id.navi_bar));
        this.partnerAvatarView = ((UserImageWithLevelView) target.findViewById(R.id.view_partner_image));
        this.battleTotalView = ((TextView) target.findViewById(R.id.lb_total_success));
        // initView needs every field above assigned, since it writes to the nickname, avatar, list
        // and navigation bar.
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; onPartnerPicked instead handles a null intent or a missing
        // partner itself.
        switch (requestCode) {
            case 901:
                onPartnerPicked(data);
                break;
            default:
                break;
        }
    }

}
