/*
 * Subclass that wires the data screen: it reads the target user's id and nickname from the
 * launching intent, sets the layout, then looks up every view and click target. Extras are read in
 * init_ before the layout exists, so when setContentView fires onViewChanged, refreshView already
 * sees the right targetUserId. Replacing the intent through setIntent re-reads the extras but does
 * not refresh the screen by itself.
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

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyDataAct_
    extends MyDataAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the listener registration and the extras are in
        // place before any layout is set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_mydata);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Each extra only overwrites its field when the key is present; missing keys keep the
        // empty defaults, which selects the own-data view.
        if (extras_!= null) {
            if (extras_.containsKey("TARGET_NICKNAME")) {
                targetNickname = extras_.getString("TARGET_NICKNAME");
            }
            if (extras_.containsKey("TARGET_USERID")) {
                targetUserId = extras_.getString("TARGET_USERID");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change reruns onViewChanged, which rebinds the views and calls refreshView
        // again.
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
    public void setIntent(Intent intent) {
        // Keeps the fields in step with the newest intent; the views change only on the next
        // refresh event or content change.
        super.setIntent(intent);
        loadExtras();
    }

    @Override
    public void onViewChanged(HasViews target) {
        // Click listeners are attached only to views found in the layout; the two block rows here
        // are the same views refreshView hides for other users.
        View view_userImage = target.findViewById(R.id.view_user_image);
        if (view_userImage!= null) {
            view_userImage.setOnClickListener(new MyDataActSecondClickListener(this));
        }
        View view_blockPlayWithPartner = target.findViewById(R.id.block_830);
        if (view_blockPlayWithPartner!= null) {
            view_blockPlayWithPartner.setOnClickListener(new MyDataActFirstClickListener(this));
        }
        View view_blockQueryHistory = target.findViewById(R.id.block_840);
        if (view_blockQueryHistory!= null) {
            view_blockQueryHistory.setOnClickListener(new MyDataActThirdClickListener(this));
        }
        this.avatarView = ((UserImageWithLevelView) target.findViewById(R.id.view_user_image));
        this.navigationBar = ((NewNavigationBar) target.findViewById(R.id.navi_bar));
        this.divider = target.findViewById(R.id.block_800);
        this.totalBattleView = ((TextView) target.findViewById(R.id.lb_total_pk));
        this.nicknameView = ((TextView) target.findViewById(R.id.lb_nickname));
        this.extraDivider = target.findViewById(R.id.block_810);
        this.dataEntry = ((TextView) target.findViewById(R.id.block_820));
        this.partnerEntry = ((TextView) target.findViewById(R.id.block_830));
        this.winningStreakView = ((TextView) target.findViewById(R.id.lb_winning_streak));
        this.totalWinView = ((TextView) target.findViewById(R.id.lb_total_success));
        this.winRatioView = ((TextView) target.findViewById(R.id.lb_success_turnover));
        this.pkListEntry = ((TextView) target.findViewById(R.id.block_840));
        // refreshView comes last because it touches navigationBar and the entry views assigned
        // just above.
        refreshView();
    }

}
