/*
 * On a comment button click, it updates the comment manager's show flag for the tagged item, opens
 * that item's comments, and redraws the circle list.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.comment.CommentMessageManager;

/**
 * 评论按钮监听器
 */
class ReplyClickListener implements View.OnClickListener {

    final MyCircleAdapter holder;

    ReplyClickListener(MyCircleAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The view's 0x7f0a015e tag must be a String, or the cast throws.
        CommentMessageManager.getInstance(holder.myCircle).updateNeedShow(1, (String) v.getTag(0x7f0a015e), false);
        holder.myCircle.openComment(1, (String) v.getTag(0x7f0a015e));
        // The redraw comes last, so the rows show the flag changed above.
        holder.myCircle.circleAdapter.notifyDataSetChanged();
    }
}
