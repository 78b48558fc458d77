/*
 * List adapter over CreatePKAct2.pickList, a list of string maps with one map per player. Each row
 * shows that player's nickname and avatar. pickList is read on every call, so changes to it appear
 * once the adapter is notified.
 */
package com.alvivia.battlenet.acti;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

class CreatePKMemberAdapter extends BaseAdapter {
    final CreatePKAct2 activity;
    LayoutInflater inflater;

    CreatePKMemberAdapter(CreatePKAct2 act){
        this.activity = act;
        // The inflater is taken from the activity once and reused for every new row.
        this.inflater = activity.getLayoutInflater();
    }

    public HashMap<String, String> getMapAt(int position){
        return activity.pickList.get(position);
    }

    @Override
    public int getCount() {
        return activity.pickList.size();
    }

    @Override
    public Object getItem(int position) {
        return getMapAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever pickList is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HashMap<String,String> data = getMapAt(position);
        if (convertView == null){
            // A row is inflated only when no recycled view is given, and every field is reset
            // below so a recycled row shows this player.
            convertView = inflater.inflate(R.layout.view_match_member_item, null);
        }
        UserImageWithLevelView avatar = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.avatar);
        TextView name = (TextView) ViewUtils.findView(convertView, R.id.name);
        name.setText(data.get("nickname"));
        avatar.setUserInfo(data);
        // The avatar is disabled exactly when hasPick is "1"; null or any other value leaves it
        // enabled, so "0" gives setUnable(false).
        avatar.setUnable(!(data.get("hasPick") == null || !data.get("hasPick").equals("1")));
        // The tag holds this row's map, so code that reads the avatar's tag gets this player's
        // data.
        avatar.setTag(data);
        return convertView;
    }
}
