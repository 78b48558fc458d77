/*
 * Feeds the coach schedule grid from the activity's shared slots list and keeps no data of its
 * own. Each cell maps its position to a slot, offset by the activity's weekOffset. The slot's rank
 * picks the look: rank 0 and unknown ranks get a finished or plain background, rank 1 an orange
 * fill, and rank 2 a row of up to four member avatars. The activity's cellHeight sizes each newly
 * inflated cell as a square.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.alvivia.battlenet.circle.vo.CircleStats;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import java.util.HashMap;

class CoachGridAdapter extends BaseAdapter {

    final CircleCoachSettingAct activity;

    @Override
    public int getCount() {
        // The count is a quarter of the slots list, so 420 slots give 105 cells; integer division
        // drops any remainder.
        return activity.slots.size() / 4;
    }

    @Override
    public Object getItem(int i) {
        return getCoach(i);
    }

    @Override
    public long getItemId(int i) {
        return (long)i;
    }

    // 按当前页偏移取对应的数据
    public CircleStats getCoach(int i) {
        // weekOffset picks the block to read: with weekOffset 1 and i 3, this reads slots index
        // 108.
        return activity.slots.get(105 * activity.weekOffset + i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        CircleStats circlestats = getCoach(i);
        // Only newly inflated cells get the square cellHeight size; recycled cells keep the size
        // they were first given.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.circle_coach_setting_item, null);
            view.setLayoutParams(new AbsListView.LayoutParams(activity.cellHeight, activity.cellHeight));
        }
        View view1 = ViewUtils.findView(view, R.id.circle_coach_setting_item_bg);
        View view2 = ViewUtils.findView(view, R.id.circle_coach_setting_item_students);
        RoundNetworkImageView roundnetworkimageview = (RoundNetworkImageView)ViewUtils.findView(view, R.id.circle_coach_setting_item_img1);
        RoundNetworkImageView roundnetworkimageview1 = (RoundNetworkImageView)ViewUtils.findView(view, R.id.circle_coach_setting_item_img2);
        RoundNetworkImageView roundnetworkimageview2 = (RoundNetworkImageView)ViewUtils.findView(view, R.id.circle_coach_setting_item_img3);
        RoundNetworkImageView roundnetworkimageview3 = (RoundNetworkImageView)ViewUtils.findView(view, R.id.circle_coach_setting_item_img4);
        // Every branch sets both the background and the students row, so a recycled cell never
        // keeps another slot's look.
        if (circlestats.getRank() == 0) {
            if (circlestats.isFinished()) {
                view1.setBackgroundResource(R.drawable.coach_slot_finished_bg);
            } else {
                view1.setBackgroundColor(activity.getResources().getColor(R.color.theme_green));
            }
            view2.setVisibility(View.GONE);
        } else
        if (circlestats.getRank() == 1) {
            view1.setBackgroundColor(activity.getResources().getColor(R.color.accent_orange));
            view2.setVisibility(View.GONE);
        } else
        if (circlestats.getRank() == 2) {
            view2.setVisibility(View.VISIBLE);
            // Resource id 0 clears the background, so only the avatars show.
            view1.setBackgroundResource(0);
            // The member list must be non-null here. With two members, img1 and img2 are shown
            // while img3 and img4 become INVISIBLE and keep their space. Members past the fourth
            // are not drawn.
            int memberCount = circlestats.getMemberList().getMembers().size();
            roundnetworkimageview.setVisibility(memberCount >= 1 ? View.VISIBLE : View.INVISIBLE);
            roundnetworkimageview1.setVisibility(memberCount >= 2 ? View.VISIBLE : View.INVISIBLE);
            roundnetworkimageview2.setVisibility(memberCount >= 3 ? View.VISIBLE : View.INVISIBLE);
            roundnetworkimageview3.setVisibility(memberCount >= 4 ? View.VISIBLE : View.INVISIBLE);
            if (circlestats.getMemberList().getMembers().size() >= 1) {
                // Each member is a map read for image_url and local_pic_name, and the default
                // avatar drawable is passed as the fallback.
                roundnetworkimageview.displayUrlOrRes((String)((HashMap)circlestats.getMemberList().getMembers().get(0)).get("image_url"), (String)((HashMap)circlestats.getMemberList().getMembers().get(0)).get("local_pic_name"), R.drawable.default_member_avatar);
            }
            if (circlestats.getMemberList().getMembers().size() >= 2) {
                roundnetworkimageview1.displayUrlOrRes((String)((HashMap)circlestats.getMemberList().getMembers().get(1)).get("image_url"), (String)((HashMap)circlestats.getMemberList().getMembers().get(1)).get("local_pic_name"), R.drawable.default_member_avatar);
            }
            if (circlestats.getMemberList().getMembers().size() >= 3) {
                roundnetworkimageview2.displayUrlOrRes((String)((HashMap)circlestats.getMemberList().getMembers().get(2)).get("image_url"), (String)((HashMap)circlestats.getMemberList().getMembers().get(2)).get("local_pic_name"), R.drawable.default_member_avatar);
            }
            if (circlestats.getMemberList().getMembers().size() >= 4) {
                roundnetworkimageview3.displayUrlOrRes((String)((HashMap)circlestats.getMemberList().getMembers().get(3)).get("image_url"), (String)((HashMap)circlestats.getMemberList().getMembers().get(3)).get("local_pic_name"), R.drawable.default_member_avatar);
            }
        } else {
            // Any rank other than 0, 1 or 2 is drawn like rank 0, except that white replaces
            // green.
            if (circlestats.isFinished()) {
                view1.setBackgroundResource(R.drawable.coach_slot_finished_bg);
            } else {
                view1.setBackgroundColor(activity.getResources().getColor(R.color.bn_white));
            }
            view2.setVisibility(View.GONE);
        }
        return view;
    }

    CoachGridAdapter(CircleCoachSettingAct circlecoachsettingact) {
        activity = circlecoachsettingact;
    }
}
