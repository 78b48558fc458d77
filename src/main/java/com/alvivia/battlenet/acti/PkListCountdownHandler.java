package com.alvivia.battlenet.acti;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.utils.DateUtils;

import java.util.HashMap;

/**
 * Handler that, on message 9, queues the next tick one second later and then rewrites every
 * countdown TextView in PKListAct2.scoreViews. Each view's timing data comes from the map in its
 * R.id.score_text_tag tag.
 */
class PkListCountdownHandler extends Handler {
  final PKListAct2 activity;

  PkListCountdownHandler(PKListAct2 pKListAct2) {
    activity = pKListAct2;
  }

  public void dispatchMessage(Message message) {
    if (message.what == 9) {
      // The next tick is queued before any view is touched, so the countdown repeats each second
      // for as long as messages with what 9 keep reaching this handler.
      activity.countdownHandler.sendEmptyMessageDelayed(9, 1000L);
      long cur_millis = DateUtils.getCalendar().getTimeInMillis();
      for (TextView textView : activity.scoreViews) {
        HashMap tags = (HashMap) textView.getTag(R.id.score_text_tag);
        long startTimeInSeconds = (Long) tags.get("beginTime");       //比赛开始时间戳 secs
        long duration = (Long) tags.get("duration");                  //比赛发起时长 secs
        long strRes = (Long) tags.get("strRes");
        // Remaining seconds are the duration minus the seconds elapsed since beginTime. For
        // example, duration 600, beginTime 1000 and now 1250 s gives 600 - 250 = 350.
        long remainingSeconds = duration - (cur_millis / 1000L - startTimeInSeconds);
        // Once time runs out, the view shows no_score_check and its click listener is removed.
        if (remainingSeconds <= 0L) {
          textView.setText(R.string.no_score_check);
          textView.setOnClickListener(null);
        } else {
          // Minutes are not capped, and seconds are padded to two digits. For example, 350 shows
          // as 5:50, 305 as 5:05 and 3700 as 61:40.
          long minutes = remainingSeconds / 60L;

          long remainder = remainingSeconds % 60L;
          String suffix = ("" + remainder);
          if (remainder < 10L) {
            suffix = ("0" + remainder);
          }
          // strRes holds a string resource id whose format string takes the m:ss text as its
          // argument.
          textView.setText(String.format(activity.getString((int) strRes), minutes + ":" + suffix));
        }
      }
    }
  }
}
