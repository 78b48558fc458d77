/*
 * Each click calls openAddMember on the MemberPick2Act_ given to the constructor; the clicked view
 * is not passed along.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class MemberPickAddMemberClickListener implements android.view.View.OnClickListener {

	final MemberPick2Act_ memberPick;

 MemberPickAddMemberClickListener(MemberPick2Act_ memberpick2act_)
    {
        memberPick = memberpick2act_;
    }
	@Override
	public void onClick(View view) {
		memberPick.openAddMember();
	}

}
