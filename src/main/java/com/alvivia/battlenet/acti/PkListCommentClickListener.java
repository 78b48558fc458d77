/*
 * Click handler on a match list item that opens CommentAct_ for that match. It passes comment type
 * 2, the activity's actiId, the match id and a heading built from the player names.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.comment.CommentAct_;

class PkListCommentClickListener implements View.OnClickListener {
  final PKListAct2 activity;

  PkListCommentClickListener(PKListAct2 pKListAct2) {
    activity = pKListAct2;
  }

  public void onClick(View view) {
    // The item must have been stored on the clicked view under R.id.comment_tag.
    PKItemInfo pKItemInfo = (PKItemInfo) view.getTag(R.id.comment_tag);
    StringBuffer nameBuffer = new StringBuffer();
    nameBuffer.append("#");
    // Player2 is indexed like player1, so both sides need the same size. One player per side gives
    // "#A VS B#". Two per side gives "#（A，B）VS（C，D）#" with full-width brackets and commas. Any
    // other count leaves just "##".
    if (pKItemInfo.getPlayer1().size() == 1) {
      nameBuffer.append(pKItemInfo.getPlayer1().get(0).get("name")).append(" VS ").append(pKItemInfo.getPlayer2().get(0).get("name"));
    } else if (pKItemInfo.getPlayer1().size() == 2) {
      nameBuffer.append("（").append(pKItemInfo.getPlayer1().get(0).get("name")).append("，").append(pKItemInfo.getPlayer1().get(1).get("name")).append("）")
          .append("VS").append("（").append(pKItemInfo.getPlayer2().get(0).get("name")).append("，").append(pKItemInfo.getPlayer2().get(1).get("name")).append("）");
    }
    nameBuffer.append("#");
    Intent commentIntent = new Intent(activity, CommentAct_.class);
    commentIntent.putExtra("COMMENT_TYPE", 2);
    commentIntent.putExtra("ACTI_ID", activity.actiId);
    commentIntent.putExtra("PK_ID", pKItemInfo.getId());
    commentIntent.putExtra("COMMENT_MATCH_PALYER", nameBuffer.toString());
    activity.startActivity(commentIntent);
  }
}
