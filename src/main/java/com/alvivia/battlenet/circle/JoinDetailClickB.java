package com.alvivia.battlenet.circle;

import android.view.View;

/**
 * Forwards any click to submitJoin; the clicked view is ignored.
 */
class JoinDetailClickB implements android.view.View.OnClickListener {

	final JoinDetailAct_ joinDetail;

	JoinDetailClickB(JoinDetailAct_ joindetailact_)
    {
        joinDetail = joindetailact_;
    }
	@Override
	public void onClick(View view) {
		joinDetail.submitJoin();
	}

}
