/*
 * Each click calls submitJoin on the JoinDetailAct_ given to the constructor, so repeated taps
 * repeat the call each time.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class JoinDetailSubmitClickListener implements android.view.View.OnClickListener {

	final JoinDetailAct_ joinDetail;

	JoinDetailSubmitClickListener(JoinDetailAct_ joindetailact_)
    {
        joinDetail = joindetailact_;
    }
	@Override
	public void onClick(View view) {
		joinDetail.submitJoin();
	}

}
