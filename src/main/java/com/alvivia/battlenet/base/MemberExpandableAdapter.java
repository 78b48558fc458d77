/*
 * Shows AddMemberAct's circles as groups and each circle's members as pickable children. Groups
 * come from activity.circles by position, while children are looked up through circleMap by the
 * group's circle id, so every listed circle needs a matching map entry. Each member is a string
 * map whose hasPick entry holds the pick state shared with ChildPickClickListener and
 * SubmitMembersClickListener.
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

class MemberExpandableAdapter extends BaseExpandableListAdapter {
    final AddMemberAct activity;

    MemberExpandableAdapter(AddMemberAct addMemberAct) {
        this.activity = addMemberAct;
    }

    public CircleInfo getCircleInfo(int groupPosition) {
        return this.activity.circles.get(groupPosition);
    }

    public HashMap<String, String> getMember(int groupPosition, int childPosition) {
        // Returns the member's map from the circle's own member list, so changes made through it,
        // such as toggling hasPick, persist across redraws.
        return (HashMap) this.activity.circleMap.get(getCircleInfo(groupPosition).getCircle_id()).getMember_list().get(childPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return getMember(groupPosition, childPosition);
    }

    /**
     * Ids are plain positions, which is why hasStableIds reports false.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HashMap<String, String> member = getMember(groupPosition, childPosition);
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.item_circle_member, null);
        }
        UserImageWithLevelView imgAvatar = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.sdv_avatar);
        TextView txtNickname = (TextView) ViewUtils.findView(convertView, R.id.txt_nickname);
        ImageView imgHasPick = (ImageView) ViewUtils.findView(convertView, R.id.img_has_pick);
        // A missing state is stored as "false", so every bound member has an explicit entry before
        // a pick toggles it.
        if (member.get("hasPick") == null) {
            member.put("hasPick", String.valueOf(false));
        }
        // The icon is set from the map on every bind, so a recycled row never keeps another
        // member's pick.
        if (Boolean.valueOf(member.get("hasPick")).booleanValue()) {
            imgHasPick.setImageResource(R.drawable.has_pick);
        } else {
            imgHasPick.setImageResource(R.drawable.nothing_pick);
        }
        imgAvatar.setUserInfo(member);
        txtNickname.setText((CharSequence) member.get("nickname"));
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        // Counts members from the circleMap entry, not from the CircleInfo in the list, matching
        // getMember.
        return this.activity.circleMap.get(getCircleInfo(groupPosition).getCircle_id()).getMember_list().size();
    }

    public Object getGroup(int groupPosition) {
        return getCircleInfo(groupPosition);
    }

    public int getGroupCount() {
        return this.activity.circles.size();
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CircleInfo circleInfo = getCircleInfo(groupPosition);
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.item_circle, null);
        }
        RoundNetworkImageView imgAvatar = (RoundNetworkImageView) ViewUtils.findView(convertView, R.id.img_circle_logo);
        TextView txtCircleName = (TextView) ViewUtils.findView(convertView, R.id.txt_circle_name);
        TextView txtMemberCount = (TextView) ViewUtils.findView(convertView, R.id.txt_circle_member_count);
        ImageView imgExpand = (ImageView) ViewUtils.findView(convertView, R.id.img_expand);
        if (isExpanded) {
            imgExpand.setImageResource(R.drawable.search_list_up_icon);
        } else {
            imgExpand.setImageResource(R.drawable.expand_more);
        }
        // A circle with no name shows "默认" instead; the count is wrapped in full-width brackets,
        // e.g. 5 members gives "（5人）".
        if (circleInfo != null) {
            imgAvatar.displayUrlOrRes(circleInfo.getLogo_url(), circleInfo.getLocal_pic_name(), R.drawable.default_circle_avatar_small);
            if (circleInfo.getName() != null) {
                txtCircleName.setText(circleInfo.getName());
            } else {
                txtCircleName.setText("默认");
            }
            txtMemberCount.setText("（" + circleInfo.getMemberCount() + "人）");
        }
        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * Children must be selectable for the list to deliver taps to ChildPickClickListener.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
