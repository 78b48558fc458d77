/*
 * Hands the position of a tapped member row to the activity's toggleMember; the row view and the
 * id are ignored.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.AdapterView;

class MemberPickItemClick implements android.widget.AdapterView.OnItemClickListener {

	final MemberPick2Act_ memberPick;

 MemberPickItemClick(MemberPick2Act_ memberpick2act_)
    {
        memberPick = memberpick2act_;
    }
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		memberPick.toggleMember(i);
	}

}
