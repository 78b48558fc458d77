/*
 * Click handler for a member row: it reads the member map that MemberListAdapter.getView stored as
 * the row's tag and hands it to MemberListPickAct.returnSelection.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import java.util.HashMap;

class MemberItemClickListener implements View.OnClickListener {

  final MemberListAdapter adapter;

  MemberItemClickListener(MemberListAdapter memberListAdapter) {
    adapter = memberListAdapter;
  }

  public void onClick(View view) {
    HashMap member = (HashMap) view.getTag();
    adapter.activity.returnSelection(member);
  }
}
