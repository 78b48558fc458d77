/*
 * Builds the line-up screen for an activity's matches. fillData adds one row per entry of detail's
 * match list, with one player view for singles or two for doubles, and pre-fills the players from
 * matchMemberList. userViews holds two entries per row in row order, with null for the absent
 * second player of a singles row, so a position in it identifies a match and a player. A member
 * arriving through onMemberPicked is shown in the view at pickIndex, with the member's map kept as
 * the view's tag.
 */
package com.alvivia.battlenet.acti;

import com.alvivia.battlenet.R;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.ResourceUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CircleActiTableSettingAct
  extends Activity
{
  ActiDetailInfo detail;
  ArrayList<HashMap<String, String>> memberList;
  ArrayList<HashMap<String, String>> matchMemberList;
  LinearLayout matchContainer;
  RoundNetworkImageView outLogo;
  NewNavigationBar titleBar;
  /**
   * Two entries per row: index 2k is row k's first player, and 2k+1 is its second player or null.
   */
  ArrayList<UserImageWithLevelView> userViews = new ArrayList();
  /**
   * Index into userViews that receives the next picked member.
   */
  int pickIndex = 0;
  /**
   * One listener shared by every player view of every row.
   */
  View.OnClickListener memberClickListener = new TablePickMemberClickListener(this);
  
  // each row adds two entries to userViews; singles rows add null for the hidden second player
  LinearLayout createMatchRow(int matchNumber, int type)
  {
    LinearLayout row = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.circle_acti_table_setting_item, null);
    TextView titleView = (TextView)row.findViewById(R.id.circle_acti_table_setting_item_tv);
    UserImageWithLevelView firstPlayerView = (UserImageWithLevelView)row.findViewById(R.id.circle_acti_table_setting_item_1_img);
    UserImageWithLevelView secondPlayerView = (UserImageWithLevelView)row.findViewById(R.id.circle_acti_table_setting_item_2_img);
    this.userViews.add(firstPlayerView);
    // A tens digit of 1 means singles: 11 and 12 are singles, while 21, 22 and 23 are doubles. For
    // example, 23 / 10 = 2, so both player views stay.
    if (type / 10 == 1)
    {
      // The hidden view takes no space and cannot be clicked.
      secondPlayerView.setVisibility(View.GONE);
      this.userViews.add(null);
    }
    else
    {
      this.userViews.add(secondPlayerView);
    }
    // Titles read "match N" plus the type: 11 men's singles, 12 women's singles, 21 men's doubles,
    // 22 women's doubles, 23 mixed doubles. Other types keep the layout's text.
    switch (type)
    {
    default: 
      break;
    case 11: 
      titleView.setText("第" + matchNumber + "场，男子单打");
      break;
    case 12: 
      titleView.setText("第" + matchNumber + "场，女子单打");
      break;
    case 21: 
      titleView.setText("第" + matchNumber + "场，男子双打");
      break;
    case 22: 
      titleView.setText("第" + matchNumber + "场，女子双打");
      break;
    case 23: 
      titleView.setText("第" + matchNumber + "场，混合双打");
    }
    firstPlayerView.setOnClickListener(this.memberClickListener);
    secondPlayerView.setOnClickListener(this.memberClickListener);
    return row;
  }
  
  void fillData()
  {
    // Rows are numbered from 1 in match-list order.
    Iterator matchIterator = this.detail.getMatch_list().iterator();
    for (int i = 0; matchIterator.hasNext(); i++)
    {
      PKDetailInfo pkDetail = (PKDetailInfo)matchIterator.next();
      LinearLayout row = createMatchRow(i + 1, pkDetail.getType());
      this.matchContainer.addView(row);
    }
    if (this.matchMemberList.size() > 0)
    {
      // memberIndex advances only on non-null views, so singles gaps are skipped. For example,
      // types 11 then 23 give userViews [a, null, c, d], and members 0, 1, 2 go to a, c, d.
      int memberIndex = -1;
      Iterator<UserImageWithLevelView> viewIterator = this.userViews.iterator();
      while (viewIterator.hasNext())
      {
        UserImageWithLevelView userView = viewIterator.next();
        if (userView != null)
        {
          memberIndex++;
          // A null member leaves its view empty but still uses up its index.
          if (this.matchMemberList.get(memberIndex) != null)
          {
            userView.setUserInfo(this.matchMemberList.get(memberIndex));
            // member_id is copied from player_id in the same map that becomes the view's tag.
            this.matchMemberList.get(memberIndex).put("member_id", this.matchMemberList.get(memberIndex).get("player_id"));
            userView.setTag(this.matchMemberList.get(memberIndex));
          }
        }
      }
    }
    // The logo shown is the own circle's, taken from detail's circle_info.
    this.outLogo.displayUrlOrResWithListener(this.detail.getCircle_info().getLogo_url(), this.detail.getCircle_info().getLocal_pic_name(), R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
    this.outLogo.setImageResource(ResourceUtils.getDrawableId(this.detail.getCircle_info().getLocal_pic_name()));
    this.titleBar.setRightListener(new TableOrderSubmitListener(this));
  }
  
  void onMemberPicked(Intent data)
  {
    // With no data, every view stays as it was.
    if (data == null) {
      return;
    }
    ArrayList pickedList = (ArrayList)data.getSerializableExtra("MEMBER_PICK_LIST");
    // Only the first entry of the picked list is used; it becomes both the view's user info and
    // its tag, replacing the earlier ones.
    this.userViews.get(this.pickIndex).setUserInfo((HashMap)pickedList.get(0));
    this.userViews.get(this.pickIndex).setTag(pickedList.get(0));
  }
}
