/*
 * List adapter for the roll-call screen in ActiSignCheckAct. It draws each entry of the activity's
 * members list as an avatar, a nickname and a check icon. Each map's isCheck value decides the
 * icon, so changing a member's map and refreshing the list updates that row.
 */
package com.alvivia.battlenet.acti;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

class SignCheckAdapter extends BaseAdapter{
    final ActiSignCheckAct activity;

    SignCheckAdapter(ActiSignCheckAct act){
        this.activity = act;
    }

    public HashMap<String, String> getMapAt(int position){
        return activity.members.get(position);
    }

    @Override
    public int getCount() {
        return activity.members.size();
    }

    @Override
    public Object getItem(int position) {
        return getMapAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HashMap<String, String> data = getMapAt(position);
        if (convertView == null){
            // A row is inflated only when no recycled view is given, and every field below is set
            // again so a recycled row shows this member.
            convertView = activity.getLayoutInflater().inflate(R.layout.view_sign_check_item, null);
        }

        UserImageWithLevelView avatar = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.avatar);
        TextView name = (TextView) ViewUtils.findView(convertView, R.id.name);
        ImageView checked = (ImageView) ViewUtils.findView(convertView, R.id.check_status);

        avatar.setUserInfo(data);
        name.setText(data.get("nickname"));
        // Any isCheck that is neither null nor "0" counts as checked, so "1" and "2" both show
        // checkin_on. SignCheckSubmitListener sends only members whose value is exactly "1".
        if (data.get("isCheck") != null && !"0".equals(data.get("isCheck"))){
            checked.setImageResource(R.drawable.checkin_on);
        }
        else {
            checked.setImageResource(R.drawable.checkin_off);
        }
        return convertView;
    }
}
