/*
 * Feeds a grid from its partner list, one cell per entry, with the position serving as the item
 * id. getView reuses a recycled cell when one is given and inflates user_partner_item only
 * otherwise. It then sets the avatar from the partner's field map and the nickname from that map's
 * "nickname" key.
 */
package com.alvivia.battlenet.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.user.vo.PartnerInfo;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;

/**
 * Grid cells of past partners: avatar with level and nickname.
 */
class PartnerAdapter extends BaseAdapter {

    final PickPartnerAct activity;

    /**
     * Starts empty, so the grid shows no cells until the list is filled; getItem and getView throw
     * for a position outside it.
     */
    ArrayList<PartnerInfo> partners = new ArrayList<PartnerInfo>();

    PartnerAdapter(PickPartnerAct activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return partners.size();
    }

    @Override
    public Object getItem(int position) {
        return partners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.user_partner_item, null);
        }
        // Both following lines read getPartner_info(), so each partner must carry a non-null field
        // map.
        PartnerInfo partner = partners.get(position);
        ((UserImageWithLevelView) ViewUtils.findView(convertView, R.id.user_partner_image)).setUserInfo(partner.getPartner_info());
        ((TextView) ViewUtils.findView(convertView, R.id.user_partner_nickname)).setText(partner.getPartner_info().get("nickname"));
        return convertView;
    }

}
