/*
 * Each click calls confirmSelection on the stored screen, typed as MemberPick2Act rather than
 * MemberPick2Act_; the clicked view is ignored.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class MemberPickConfirmClickListener implements android.view.View.OnClickListener {

	final MemberPick2Act memberPick;

 MemberPickConfirmClickListener(MemberPick2Act memberpick2act)
    {
        memberPick = memberpick2act;
    }
	@Override
	public void onClick(View view) {
		memberPick.confirmSelection();
	}

}
