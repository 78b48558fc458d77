/*
 * List adapter over the matches list, which is filled from outside. getView reuses or inflates a
 * row layout, then writes the date, both sides' player names and the score.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of past matches: date, both sides and the score.
 */
class MatchAdapter extends BaseAdapter {

    final Activity activity;

    /**
     * Starts empty. Whoever changes it must then call notifyDataSetChanged so the list redraws.
     */
    ArrayList<PKItemInfo> matches = new ArrayList<PKItemInfo>();

    MatchAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public Object getItem(int position) {
        return matches.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place, not the match.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their inflated views and only get new texts below.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.user_match_item, null);
        }
        // Start time is in seconds. Multiplying by 1000L gives the milliseconds formatTime takes,
        // in long arithmetic.
        PKItemInfo match = matches.get(position);
        ((TextView) ViewUtils.findView(convertView, R.id.user_match_date))
                .setText(DateUtils.formatTime(match.getStart_time() * 1000L, "yyyy-MM-dd"));
        ((TextView) ViewUtils.findView(convertView, R.id.user_match_players))
                .setText(names(match.getPlayer1()) + " VS " + names(match.getPlayer2()));
        ((TextView) ViewUtils.findView(convertView, R.id.user_match_score)).setText(match.getScore());
        return convertView;
    }

    /**
     * Joins a side's player names with a full-width comma. For example, players A and B give
     * "A，B", and an empty side gives an empty string. A player without a name appends "null".
     */
    private String names(ArrayList<HashMap<String, String>> side) {
        StringBuilder names = new StringBuilder();
        for (HashMap<String, String> player : side) {
            // The separator goes only between names, so none leads or trails.
            if (names.length() > 0) {
                names.append("，");
            }
            names.append(player.get("name"));
        }
        return names.toString();
    }

}
