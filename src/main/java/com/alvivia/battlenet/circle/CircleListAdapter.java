/*
 * List adapter over the activity's circles list: count, items and rows read that list directly, so
 * whoever changes it must then call notifyDataSetChanged. Each row shows logo, name with member
 * count, admin line and home court, and a view handed back by the list is reused instead of
 * inflating a new one.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

class CircleListAdapter extends BaseAdapter {
    final CircleListAct activity;

    CircleListAdapter(CircleListAct circleListAct) {
        this.activity = circleListAct;
    }

    public CircleInfo getCircleAt(int i) {
        return this.activity.circles.get(i);
    }

    @Override
    public int getCount() {
        return this.activity.circles.size();
    }

    @Override
    public Object getItem(int i) {
        return getCircleAt(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are just row positions, so they change when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CircleInfo circleAt = getCircleAt(i);
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.circle_list_itemview, null);
        }
        RoundNetworkImageView roundNetworkImageView = (RoundNetworkImageView) ViewUtils.get(view, R.id.circle_list_logo);
        TextView textView = (TextView) ViewUtils.get(view, R.id.circle_list_name);
        TextView textView2 = (TextView) ViewUtils.get(view, R.id.circle_list_desc);
        TextView textView3 = (TextView) ViewUtils.get(view, R.id.circle_list_court);
        if (circleAt != null) {
            // The bundled logo resource is passed as the fallback image.
            roundNetworkImageView.displayUrlOrRes(circleAt.getLogo_url(), circleAt.getLocal_pic_name(), R.drawable.battlenet_logo);
            if (circleAt.getName() != null) {
                // Example: name "A" with 12 members shows "A（12人）", using full-width parentheses.
                textView.setText(circleAt.getName() + "（" + circleAt.getMemberCount() + "人）");
            } else {
                textView.setText("默认球会名");
            }
            if (circleAt.getAdmin_name() != null) {
                // The admin line prefixes the name with a fixed label; a null admin name shows
                // placeholder text instead.
                textView2.setText("召集人：" + circleAt.getAdmin_name());
            } else {
                textView2.setText("默认管理员的名字");
            }
            textView3.setText(circleAt.getHome());
        }
        return view;
    }
}
