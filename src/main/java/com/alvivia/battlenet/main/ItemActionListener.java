/*
 * Handles taps on calendar comment buttons by reading the action type and id tags that
 * CalendarAdapter set. It clears that item's need-show flag through CommentMessageManager and
 * opens the comment screen. It then asks listAdapter to rebind its rows.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.comment.CommentMessageManager;

class ItemActionListener implements View.OnClickListener {
    final CalendarAdapter adapter;
    
    ItemActionListener(CalendarAdapter adapter) {
        this.adapter = adapter;
    }
      @Override
      public void onClick(View v) {
        final int action_type = (Integer) v.getTag(R.id.calendar_action_type);
        final String action_url = (String) v.getTag(R.id.calendar_action_id);
        
        CommentMessageManager.getInstance(adapter.activity).updateNeedShow(action_type, action_url, false);
        adapter.activity.openComment(action_type, action_url);
        
        adapter.activity.listAdapter.notifyDataSetChanged();
      }
}
