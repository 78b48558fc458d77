/*
 * Builds rank rows from string maps in items: each row shows the rank, a points cell of wins and
 * win percentage, and either one player with a level image or two players. Callbacks fill items
 * and call notifyDataSetChanged; title holds a heading the activity can show in its navigation
 * bar. rankType picks the points format, though its three handled values produce the same text.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;

class CircleRankAdapter extends BaseAdapter {
    final CircleRankAct activity;
    /**
     * Rows are read straight from this list, so any change must be followed by
     * notifyDataSetChanged.
     */
    public ArrayList<HashMap<String, String>> items = new ArrayList<>();
    /**
     * Only 0, 1 and 2 set the points text; any other value leaves that cell as it was.
     */
    public int rankType = 0;
    public String title;

    CircleRankAdapter(CircleRankAct circleRankAct) {
        this.activity = circleRankAct;
    }

    public String getTitle() {
        return this.title;
    }

    public HashMap<String, String> getRankItem(int i) {
        return this.items.get(i);
    }

    public void setTitle(String str) {
        this.title = str;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return getRankItem(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HashMap rankItem = getRankItem(i);
        if (view == null) {
            // A null view means a new row is inflated from the activity's inflater; otherwise the
            // passed row is reused.
            view = this.activity.inflater.inflate(R.layout.circle_rank_itemview, null);
        }
        TextView textView = (TextView) ViewUtils.get(view, R.id.rank_group_no);
        UserImageWithLevelView userImageWithLevelView = (UserImageWithLevelView) ViewUtils.get(view, R.id.rank_user1_image);
        UserImageWithLevelView userImageWithLevelView2 = (UserImageWithLevelView) ViewUtils.get(view, R.id.rank_user2_image);
        View secondPlayerGroup = ViewUtils.get(view, R.id.rank_group_second);
        TextView textView2 = (TextView) ViewUtils.get(view, R.id.rank_user1_name);
        TextView textView3 = (TextView) ViewUtils.get(view, R.id.rank_user2_name);
        TextView textView4 = (TextView) ViewUtils.get(view, R.id.rank_point);
        // Points column shows "wins/win percentage"
        switch (this.rankType) {
            case 0:
                // Example: win_count "7" and win_ratio "0.456" give 0.456 * 100 = 45.6, cast to
                // int 45, shown as "7/45%"; the cast truncates, and a missing or non-numeric ratio
                // throws.
                textView4.setText(((String) rankItem.get("win_count")) + "/" + ((int) (Double.valueOf((String) rankItem.get("win_ratio")).doubleValue() * 100.0d)) + "%");
                break;
            case 1:
                textView4.setText(((String) rankItem.get("win_count")) + "/" + ((int) (Double.valueOf((String) rankItem.get("win_ratio")).doubleValue() * 100.0d)) + "%");
                break;
            case 2:
                textView4.setText(((String) rankItem.get("win_count")) + "/" + ((int) (Double.valueOf((String) rankItem.get("win_ratio")).doubleValue() * 100.0d)) + "%");
                break;
        }
        textView.setText((CharSequence) rankItem.get("rank"));
        // String compare on rank: exactly "1", "2" or "3" get the medal color, any other value the
        // nickname color; the rank key must be present or equals throws.
        if (((String) rankItem.get("rank")).equals("1") || ((String) rankItem.get("rank")).equals("2") || ((String) rankItem.get("rank")).equals("3")) {
            textView.setTextColor(this.activity.getResources().getColor(R.color.medal_rank_color));
        } else {
            textView.setTextColor(this.activity.getResources().getColor(R.color.user_nickname_color));
        }
        // Doubles entries carry a second player
        if (rankItem.get("player2_name") != null) {
            // Visibility of the second player group is set on every bind, so a reused row never
            // keeps the other layout's state.
            secondPlayerGroup.setVisibility(View.VISIBLE);
            textView2.setText((CharSequence) rankItem.get("player1_name"));
            textView3.setText((CharSequence) rankItem.get("player2_name"));
            userImageWithLevelView.setUserImage((String) rankItem.get("player1_image_url"), (String) rankItem.get("player1_local_pic_name"), R.drawable.default_avatar_logo, -1);
            userImageWithLevelView2.setUserImage((String) rankItem.get("player2_image_url"), (String) rankItem.get("player2_local_pic_name"), R.drawable.default_avatar_logo, -1);
        } else {
            secondPlayerGroup.setVisibility(View.GONE);
            textView2.setText((CharSequence) rankItem.get("player_name"));
            // Singles rows pass the whole map to setUserInfo instead of separate image fields.
            userImageWithLevelView.setUserInfo(rankItem);
        }
        return view;
    }
}
