/*
 * Feeds the invite screen's expandable list: groups are the activity's circles in list order, and
 * children are each circle's members, found through circleMap by circle id. Members are string
 * HashMaps, and pick state lives in each map under "hasPick" as "true" or "false".
 * InviteChildClickListener toggles that key and InviteClickListener reads it. circles and
 * circleMap belong to InviteTennisAct and must agree: a listed circle whose id is missing from
 * circleMap makes member lookups fail.
 */
package com.alvivia.battlenet.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

class CircleMemberAdapter extends BaseExpandableListAdapter {
    final InviteTennisAct activity;

    CircleMemberAdapter(InviteTennisAct activity) {
        this.activity = activity;
    }

    public CircleInfo getCircle(int groupPosition) {
        return this.activity.circles.get(groupPosition);
    }

    public HashMap<String, String> getMember(int groupPosition, int childPosition) {
        // Reads through circleMap rather than the listed CircleInfo, so it uses the member list
        // last stored for that id; the same map object is returned each time, so changes made to
        // it persist across redraws.
        return (HashMap) this.activity.circleMap.get(getCircle(groupPosition).getCircle_id()).getMember_list()
                .get(childPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return getMember(groupPosition, childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HashMap<String, String> member = getMember(groupPosition, childPosition);
        if (convertView == null) {
            // Rows are inflated without a parent and reused through convertView, so every widget
            // below is set again on each call rather than keeping a recycled row's state.
            convertView = this.activity.getLayoutInflater().inflate(R.layout.circle_invite_member_item, null);
        }
        UserImageWithLevelView iv = (UserImageWithLevelView) ViewUtils.get(convertView, R.id.circle_member_header);
        TextView nicknameTv = (TextView) ViewUtils.get(convertView, R.id.circle_member_name);
        ImageView selectIv = (ImageView) ViewUtils.get(convertView, R.id.circle_member_select);
        // Writes an explicit "false" into the shared member map the first time a member is shown;
        // Boolean.valueOf on a missing key would also give false.
        if (member.get("hasPick") == null) {
            member.put("hasPick", String.valueOf(false));
        }
        selectIv.setImageResource(Boolean.valueOf(member.get("hasPick")).booleanValue() ? R.drawable.circle_player_pick : R.drawable.circle_player_unpick);
        iv.setUserInfo(member);
        nicknameTv.setText((CharSequence) member.get("nickname"));
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return this.activity.circleMap.get(getCircle(groupPosition).getCircle_id()).getMember_list().size();
    }

    public Object getGroup(int groupPosition) {
        return getCircle(groupPosition);
    }

    public int getGroupCount() {
        return this.activity.circles.size();
    }

    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions, which is why hasStableIds reports false.
        return (long) groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CircleInfo circle = getCircle(groupPosition);
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.circle_member_group_item, null);
        }
        RoundNetworkImageView iv = (RoundNetworkImageView) ViewUtils.get(convertView, R.id.circle_logo);
        TextView circleName = (TextView) ViewUtils.get(convertView, R.id.circle_name);
        TextView memberNum = (TextView) ViewUtils.get(convertView, R.id.circle_member_num);
        ImageView iconArrow = (ImageView) ViewUtils.get(convertView, R.id.circle_icon_arrow);
        if (isExpanded) {
            iconArrow.setImageResource(R.drawable.ic_explist_close);
        } else {
            iconArrow.setImageResource(R.drawable.arrow_right);
        }
        if (circle != null) {
            iv.displayUrlOrRes(circle.getLogo_url(), circle.getLocal_pic_name(), R.drawable.pic_exception);
            if (circle.getName() != null) {
                circleName.setText(circle.getName());
            } else {
                // Falls back to a fixed label when the circle has no name.
                circleName.setText("默认");
            }
            memberNum.setText("（" + circle.getMemberCount() + "人）");
        }
        return convertView;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public boolean hasStableIds() {
        return false;
    }
}
