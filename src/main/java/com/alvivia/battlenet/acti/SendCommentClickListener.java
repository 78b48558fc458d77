/*
 * Click handler for the reply box's send button. It reads the typed text, clears focus, hides
 * replyLayout, and posts the comment for the stored topic and reply target only when the field is
 * non-empty. It then hides the soft keyboard.
 */
package com.alvivia.battlenet.acti;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SendCommentClickListener implements View.OnClickListener {

  final MatchDetail activity;

  final InputMethodManager inputMethodManager;

  final String topicId;

  final String replyTo;

  SendCommentClickListener(MatchDetail matchDetail, String topic, String replyToId,
      InputMethodManager manager) {
    activity = matchDetail;
    topicId = topic;
    replyTo = replyToId;
    inputMethodManager = manager;
  }

  public void onClick(View view) {
    String tid = topicId;
    // The text is captured before focus changes. The keyboard is hidden whether or not a comment
    // was posted.
    String content = activity.replyInputField.getText().toString();
    activity.replyInputField.clearFocus();
    activity.replyLayout.setVisibility(View.GONE);
    if(!TextUtils.isEmpty(activity.replyInputField.getText().toString())) {

      activity.postComment(tid, content, replyTo);
    }
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
}
