/*
 * Shows an activity's invite code. It fetches the code from the server, fills an activity card,
 * and lets the user open the in-app invite screen or share the code through a link and message.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.base.InviteTennisAct_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ShareHelper;
import com.alvivia.battlenet.widget.NewNavigationBar;

public class ActiInviteAct
  extends Activity
{
  String inviteCode;
  ActiCard card;
  ActiDetailInfo detailInfo;
  TextView inviteCodeView;
  NewNavigationBar titleBar;
  
  /**
   * Passes only the activity id taken from detailInfo, so detailInfo must already be set.
   */
  void openInviteTennis()
  {
    Intent intent = new Intent(this, InviteTennisAct_.class);
    intent.putExtra("ACTI_ID", this.detailInfo.getActivity_id());
    startActivity(intent);
  }
  
  void shareInviteCode()
  {
    // The invite code is put into the link template, and the same code is appended to the share
    // message.
    String url = UrlHelper.buildUrl("http://show.racketclub.example/battlenet/show_off/show_invite_code/%s", false, new Object[] { this.inviteCode });
    new ShareHelper().share(this, "以球会友", "癫疯对决，再现网坛，友谊第一，比赛也第一。报名请输活动邀请码：" + this.inviteCode, url);
  }
  
  void refresh()
  {
    // The request is asynchronous, so the card is filled from detailInfo before the code arrives.
    requestInviteCode();
    this.card.setData(this.detailInfo);
  }
  
  void requestInviteCode()
  {
    DialogUtils.showDefaultLoading(this);
    ApiRequest request = new ApiRequest(Request.Method.GET, UrlHelper.buildUrl("http://app.racketclub.example/battlenet/jianghu/activity/get_activity_invite_code?activity_id=%s", new Object[] { this.detailInfo.getActivity_id() }), new InviteCodeLoadListener(this));
    request.setResultType(new InviteCodeResultType(this));
    // With caching off, each refresh asks the server again. The tag groups this screen's requests
    // on the shared Volley queue so they can be cancelled by tag.
    request.setShouldCache(false);
    request.setTag("ActiInviteAct");
    BNApplication.getRequestQueue().add(request);
  }
}
