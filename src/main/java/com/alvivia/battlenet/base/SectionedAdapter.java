/*
 * Flattens titled sub-adapters into one list where each section is a header row followed by its
 * adapter's rows, in the order sections were added. The LinkedHashMap keeps that order, and
 * headerAdapter holds the titles in the same order so a section's index picks its header view.
 * View types are offset per section so the list recycles a row only for the same sub-adapter type.
 */
package com.alvivia.battlenet.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.alvivia.battlenet.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedAdapter extends BaseAdapter {
    final CityPickAct activity;
    public final ArrayAdapter<String> headerAdapter;
    public final Map<String, Adapter> sections;

    public SectionedAdapter(CityPickAct cityPickAct, Context context) {
        this.sections = new LinkedHashMap();
        this.activity = cityPickAct;
        this.headerAdapter = new ArrayAdapter(context, R.layout.item_section);
    }

    /**
     * Titles act as keys: re-adding one replaces its adapter in the map while headerAdapter gains
     * another entry, so header indexes line up only when titles are unique.
     */
    public void addSection(String section, Adapter adapter) {
        this.headerAdapter.add(section);
        this.sections.put(section, adapter);
    }

    public int getCount() {
        int total = 0;
        for (Adapter adapter : this.sections.values()) {
            total = (adapter.getCount() + 1) + total;
        }
        return total;
    }

    public Object getItem(int position) {
        for (String section : this.sections.keySet()) {
            Adapter adapter = this.sections.get(section);
            int size = adapter.getCount() + 1;
            // Walks the sections subtracting each size; e.g. A with 2 items and B with 1 give
            // count 5: 0 is "A", 1 and 2 are A's items 0 and 1, 3 is "B", 4 is B's item 0.
            // Positions past the end return null.
            if (position == 0) {
                return section;
            }
            if (position < size) {
                return adapter.getItem(position - 1);
            }
            position -= size;
        }
        return null;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public int getItemViewType(int position) {
        // type 0 is the section header; each section's own types follow
        int type = 1;
        for (Object section : this.sections.keySet()) {
            Adapter adapter = this.sections.get(section);
            int size = adapter.getCount() + 1;
            if (position == 0) {
                return 0;
            }
            if (position < size) {
                return adapter.getItemViewType(position - 1) + type;
            }
            position -= size;
            type += adapter.getViewTypeCount();
        }
        return -1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        int sectionnum = 0;
        for (Object section : this.sections.keySet()) {
            Adapter adapter = this.sections.get(section);
            int size = adapter.getCount() + 1;
            if (position == 0) {
                return this.headerAdapter.getView(sectionnum, convertView, parent);
            }
            if (position < size) {
                return adapter.getView(position - 1, convertView, parent);
            }
            position -= size;
            sectionnum++;
        }
        return null;
    }

    public int getViewTypeCount() {
        int total = 1;
        for (Adapter adapter : this.sections.values()) {
            total += adapter.getViewTypeCount();
        }
        return total;
    }

    /**
     * Header rows report type 0, so they are disabled and cannot be clicked.
     */
    public boolean isEnabled(int position) {
        return getItemViewType(position) != 0;
    }
}
