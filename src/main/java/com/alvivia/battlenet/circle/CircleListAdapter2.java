/*
 * Shows the search screen's circles as list rows, reading count and items straight from
 * SearchCoachAct.circles. Whoever changes that list must call notifyDataSetChanged afterwards. A
 * row is inflated once and then recycled. getView fills in the logo, the name with its member
 * count, the organizer line and the home text.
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

class CircleListAdapter2 extends BaseAdapter {

    final SearchCoachAct activity;

    CircleListAdapter2(SearchCoachAct activity) {
        this.activity = activity;
    }

    public CircleInfo getCircleInfo(int index) {
        return activity.circles.get(index);
    }

    @Override
    public int getCount() {
        return activity.circles.size();
    }

    @Override
    public Object getItem(int position) {
        return getCircleInfo(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id changes whenever the list is refilled or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CircleInfo circle = getCircleInfo(position);

        if (convertView == null) {
            // Inflating with a null parent drops the root layout params from the XML; the inflated
            // row is then reused on later calls.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_discovery_circle, null);
        }

        RoundNetworkImageView logo = (RoundNetworkImageView) ViewUtils.findView(convertView, R.id.dc_item_logo);
        TextView name = (TextView) ViewUtils.findView(convertView, R.id.dc_item_name);
        TextView admin_name = (TextView) ViewUtils.findView(convertView, R.id.dc_date);
        TextView home = (TextView) ViewUtils.findView(convertView, R.id.dc_item_home);
        if (circle != null) {
            logo.displayUrlOrRes(circle.getLogo_url(), circle.getLocal_pic_name(), R.drawable.default_banner);
            if (circle.getName() != null) {
                // For a circle named A with 12 members this shows A（12人）, with full-width
                // parentheses.
                name.setText(circle.getName() + "（" + circle.getMemberCount() + "人）");
            } else {
                name.setText("默认球会名");
            }
            if (circle.getAdmin_name() != null) {
                admin_name.setText("召集人：" + circle.getAdmin_name());
            } else {
                admin_name.setText("默认管理员的名字");
            }
            home.setText(circle.getHome());
        }
        return convertView;
    }
}
