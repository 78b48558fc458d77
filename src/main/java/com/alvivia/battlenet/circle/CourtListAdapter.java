/*
 * Supplies rows for the court list, each showing a court's name, address text and logo, taken by
 * position from the activity's courts list. The layout inflater is fetched once in the constructor
 * and reused for every new row.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.ViewUtils;

class CourtListAdapter extends BaseAdapter{

	final CourtListAct courtList;
	LayoutInflater inflater;
	
	CourtListAdapter(CourtListAct l){
		courtList = l;
		inflater = courtList.getLayoutInflater();
	}
	
    public CourtInfo getCourt(int i)
    {
        return courtList.courts.get(i);
    }
	@Override
	public int getCount() {
		return courtList.courts.size();
	}

	@Override
	public Object getItem(int position) {
		return getCourt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
        // The index must be within courts.
        CourtInfo court = getCourt(i);
        String logoURL;
        ImageView courtLogoView;
        if(view == null)
            view = inflater.inflate(R.layout.court_list_item, null);

        ((TextView)ViewUtils.findView(view, R.id.court_list_item_name)).setText(court.getName());
        ((TextView)ViewUtils.findView(view, R.id.court_list_item_addressStr)).setText(court.getAddressStr());
        courtLogoView = (ImageView)ViewUtils.findView(view, R.id.court_list_item_img);
        logoURL = court.getLogo_url();
        // A null URL and an empty URL both take the else branch, because TextUtils.isEmpty treats
        // them alike.
        if(!TextUtils.isEmpty(logoURL))
            ImageLoader.getInstance().displayImage(logoURL.trim(), courtLogoView, ImageConfig.avatarImageOptions);
        else {
            // Cancelling first stops a load still running for this recycled view from filling it
            // with an earlier court's logo after it has been cleared.
            ImageLoader.getInstance().cancelDisplayTask(courtLogoView);
            courtLogoView.setImageDrawable(null);
        }
        // The background is set on every call, whether or not a logo loads.
        courtLogoView.setBackgroundResource(R.drawable.court_logo_bg);
        return view;
	}

}
