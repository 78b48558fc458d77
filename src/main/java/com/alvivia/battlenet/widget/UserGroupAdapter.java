/*
 * Feeds a UserGroupView's memberList to a grid of user_group_item rows. Each member is a string
 * map: its nickname fills the name, and the whole map is handed to the avatar view. Rows are
 * reused through convertView, so every field is set again on each call.
 */
package com.alvivia.battlenet.widget;

import com.alvivia.battlenet.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.utils.ViewUtils;

import java.util.HashMap;

class UserGroupAdapter extends BaseAdapter {
    final UserGroupView groupView;
    UserGroupAdapter(UserGroupView groupView){
        super();
        this.groupView = groupView;
    }

    public HashMap<String, String> getUserInfo(int position) {
        return this.groupView.memberList.get(position);
    }

    public int getCount() {
        return groupView.memberList.size();
    }

    public Object getItem(int position) {
        return getUserInfo(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HashMap<String, String> userInfo = getUserInfo(position);
        if (convertView == null) {
            // Inflates only when there is no recycled row to refill; with a null parent, the
            // root's layout_ attributes from the XML are not applied.
            convertView = LayoutInflater.from(groupView.getContext()).inflate(R.layout.user_group_item, null);
        }

        UserImageWithLevelView avatar = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.user_group_item_img);

        TextView name = (TextView) ViewUtils.findView(convertView, R.id.user_group_item_name);
        name.setText(userInfo.get("nickname"));

        avatar.setUserInfoWithDefault(userInfo, R.drawable.default_member_avatar);
        // The member's map becomes the avatar's tag, replacing any tag left by a recycled row.
        avatar.setTag(userInfo);
        // The checked icon follows "signed_in" when present. Otherwise it is cleared, so a recycled row
        // does not keep the checked state it showed before.
        if (userInfo.get("signed_in") != null) {
            // A signed_in of "1" checks the avatar; any other present value, such as "0", unchecks
            // it.
            avatar.setChecked("1".equals(userInfo.get("signed_in")));
        } else {
            avatar.setChecked(false);
        }

        return convertView;
    }
}
