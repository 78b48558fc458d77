/*
 * Supplies rows for picking members, each showing the member's avatar with level, the nickname,
 * and a picked or unpicked icon. Each member is a HashMap of fields from the activity's members
 * list. The whole map goes to the avatar view, while the "nickname" and "isCheck" keys drive the
 * text and the icon.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

class MemberPickAdapter extends BaseAdapter {

    final MemberPick2Act memberPick;

    MemberPickAdapter(MemberPick2Act memberpick2act) {
        memberPick = memberpick2act;
    }

    public HashMap<String, String> getMember(int i)
    {
        return memberPick.members.get(i);
    }

    @Override
    public int getCount() {
        return memberPick.members.size();
    }

    @Override
    public Object getItem(int i) {
        return getMember(i);
    }

    @Override
    public long getItemId(int i) {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // The HashMap is raw, so values read from it are cast as needed; "nickname" must hold a
        // CharSequence.
        HashMap hashmap = getMember(i);
        View view1;
        UserImageWithLevelView userimagewithlevelview;
        TextView textview;
        ImageView imageview;
        boolean flag;
        HashMap hashmap1;
        if(view == null)
            view1 = memberPick.getLayoutInflater().inflate(R.layout.acti_sign_up_item, null);
        else
            view1 = view;
        userimagewithlevelview = (UserImageWithLevelView)ViewUtils.findView(view1, R.id.acti_sign_up_item_img);
        textview = (TextView)ViewUtils.findView(view1, R.id.acti_sign_up_item_name);
        imageview = (ImageView)ViewUtils.findView(view1, R.id.acti_sign_up_item_cb);
        userimagewithlevelview.setUserInfo(hashmap);
        textview.setText((CharSequence)hashmap.get("nickname"));
        // flag is set when the member is not checked
        if(hashmap.get("isCheck") == null || "0".equals(hashmap.get("isCheck")))
            hashmap1 = hashmap;
        else
            hashmap1 = null;
        flag = false;
        if(hashmap1 != null)
            flag = true;
        // Worked cases: an isCheck of null or "0" gives flag true and the member_picked drawable,
        // while "1" gives flag false and member_unpicked.
        if(flag)
            imageview.setImageResource(R.drawable.member_picked);
        else
            imageview.setImageResource(R.drawable.member_unpicked);
        return view1;
    }
}
