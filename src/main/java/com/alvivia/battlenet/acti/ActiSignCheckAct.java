/*
 * Lets a user mark which members have arrived and submit them as signed in with a POST request.
 * Each member is a map whose isCheck entry tracks selection, and it can be toggled singly or
 * through the select-all box. The navigation bar's right button triggers submission.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Request;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ActiSignCheckAct
  extends Activity
{
  String activityId;
  SignCheckAdapter adapter;
  ListView listView;
  CheckBox selectAllBox;
  ArrayList<HashMap<String, String>> members;
  NewNavigationBar navigationBar;
  
  /**
   * The adapter is built around this activity, and the navigation bar's right button gets the
   * submit listener here.
   */
  void setupList()
  {
    this.adapter = new SignCheckAdapter(this);
    this.listView.setAdapter(this.adapter);
    this.adapter.notifyDataSetChanged();
    this.navigationBar.setRightListener(new SignCheckSubmitListener(this));
  }
  
  void toggleMember(int position)
  {
    // "isCheck" holds "1" for a checked member and "0" otherwise
    if ((this.members.get(position).get("isCheck") != null) && (!"0".equals(this.members.get(position).get("isCheck")))) {
      this.members.get(position).put("isCheck", "0");
    } else {
      this.members.get(position).put("isCheck", "1");
    }
    this.adapter.notifyDataSetChanged();
  }
  
  void signInMembers(String checkedMembers)
  {
    // A null or empty selection string shows a toast and sends nothing.
    if (TextUtils.isEmpty(checkedMembers))
    {
      DialogUtils.showToast("请点选已到场的队员");
      return;
    }
    DialogUtils.showLoading(this);
    ApiRequest<Object> request = new SignCheckRequest(this, Request.Method.POST, "http://app.racketclub.example/battlenet/jianghu/activity/sign_in_for_other", new SignCheckSuccessCallback(this), checkedMembers);
    request.setTag("ActiSignCheckAct");
    BNApplication.getRequestQueue().add(request);
  }
  
  void toggleSelectAll()
  {
    // The box is flipped first and its new state is then written to every member, so all entries
    // become equal whatever they held before.
    this.selectAllBox.setChecked(!this.selectAllBox.isChecked());
    Iterator<HashMap<String, String>> iterator = this.members.iterator();
    while (iterator.hasNext()) {
      iterator.next().put("isCheck", this.selectAllBox.isChecked() ? "1" : "0");
    }
    this.adapter.notifyDataSetChanged();
  }
}
