/*
 * Adapts a list of City objects into clickable text rows for CityPickAct. The constructor copies
 * the given list, so the caller can clear or refill its own list without changing this adapter's
 * rows, and each bound row carries its City as the view tag that CityClickListener reads.
 */
package com.alvivia.battlenet.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.vo.City;

import java.util.ArrayList;

class CityListAdapter extends BaseAdapter {
    final CityPickAct activity;
    private ArrayList<City> cities = new ArrayList();
    TextView cityNameView;

    public CityListAdapter(CityPickAct cityPickAct, ArrayList<City> cities) {
        this.activity = cityPickAct;
        this.cities.clear();
        this.cities.addAll(cities);
    }

    public City getCity(int position) {
        return this.cities.get(position);
    }

    public int getCount() {
        return this.cities.size();
    }

    public Object getItem(int position) {
        return getCity(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        City city = getCity(position);
        if (convertView == null) {
            // Recycled rows are reused as they are; item_city_list must inflate to a TextView,
            // because the row itself is cast to one below.
            convertView = this.activity.getLayoutInflater().inflate(R.layout.item_city_list, null);
        }
        convertView.setTag(this.cities.get(position));
        convertView.setOnClickListener(new CityClickListener(this));
        this.cityNameView = (TextView) convertView;
        this.cityNameView.setText(city.getName());
        return convertView;
    }
}
