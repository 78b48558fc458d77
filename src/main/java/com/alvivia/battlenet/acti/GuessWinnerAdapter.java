/*
 * Two-row adapter showing the two sides of a match from GetMatchGuessInfo's matchInfo: row 0 is
 * player1 and row 1 is player2. Each row shows one or two avatars with names. setWinnerIndex
 * chooses which row carries the winning label, every other row gets the losing label, and the list
 * redraws only when the index changes.
 */
package com.alvivia.battlenet.acti;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

public class GuessWinnerAdapter extends BaseAdapter {

    final GetMatchGuessInfo activity;
    Context context;
    /**
     * Starts at 0, so row 0 shows as the winner until setWinnerIndex says otherwise.
     */
    private int winnerIndex;

    public GuessWinnerAdapter(GetMatchGuessInfo activity, Context context) {// 初始化数据
        this.activity = activity;
        this.context = context;
    }

    /**
     * Calling setWinnerIndex(1) twice redraws only once. A value other than 0 or 1 labels both
     * rows as losing.
     */
    public void setWinnerIndex(int winnerIndex) {
        if(this.winnerIndex != winnerIndex) {
            this.winnerIndex = winnerIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Always two rows, one per side, whatever matchInfo holds.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // Items are just their positions; getView reads the row data from matchInfo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated only when none is recycled. A reused row keeps its old state, so
        // every view below, row2's visibility included, is set again on each call.
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.list_match_guess_winner_item, null);

        UserImageWithLevelView image1 = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.image1);
        UserImageWithLevelView image2 = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.image2);
        TextView text1 = (TextView) ViewUtils.findView(convertView, R.id.text1);
        TextView text2 = (TextView) ViewUtils.findView(convertView, R.id.text2);
        View row2 = ViewUtils.findView(convertView, R.id.row2);
        TextView result = (TextView) ViewUtils.findView(convertView, R.id.result);

        switch (position){
            case 0:
                // A side with exactly two players shows the second row and any other size hides
                // it. get(0) below requires at least one player on the side.
                if(activity.matchInfo.getPlayer1().size()==2){
                    row2.setVisibility(View.VISIBLE);
                    // Each player entry is cast to a raw HashMap; its avatar data goes to the
                    // image view and its name key to the label.
                    image2.setUserInfoFull((HashMap) activity.matchInfo.getPlayer1().get(1), R.drawable.default_avatar2, false, ImageConfig.avatarImageOptions);
                    text2.setText((CharSequence) ((HashMap) activity.matchInfo.getPlayer1().get(1)).get("name"));
                }else{
                    row2.setVisibility(View.GONE);
                }
                image1.setUserInfoFull((HashMap) activity.matchInfo.getPlayer1().get(0), R.drawable.default_avatar2, false, ImageConfig.avatarImageOptions);
                text1.setText((CharSequence) ((HashMap) activity.matchInfo.getPlayer1().get(0)).get("name"));
                break;
            case 1:
                if(activity.matchInfo.getPlayer2().size()==2){
                    row2.setVisibility(View.VISIBLE);
                    image2.setUserInfoFull((HashMap) activity.matchInfo.getPlayer2().get(1), R.drawable.default_avatar2, false, ImageConfig.avatarImageOptions);
                    text2.setText((CharSequence) ((HashMap) activity.matchInfo.getPlayer2().get(1)).get("name"));
                }else{
                    row2.setVisibility(View.GONE);
                }
                image1.setUserInfoFull((HashMap) activity.matchInfo.getPlayer2().get(0), R.drawable.default_avatar2, false, ImageConfig.avatarImageOptions);
                text1.setText((CharSequence) ((HashMap) activity.matchInfo.getPlayer2().get(0)).get("name"));
                break;
        }

        // Row 1 with winnerIndex 1 reads as the winner and row 0 as the loser.
        if(winnerIndex==position){
            result.setText("胜方");
        }else{
            result.setText("负方");
        }

        return convertView;

    }
}
