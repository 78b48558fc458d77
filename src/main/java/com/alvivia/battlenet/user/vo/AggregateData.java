/*
 * A read-only holder with no setters, so only reflection or serialization can fill its fields.
 * Absent values leave the strings null, jianghu_level 0 and recent_win_ratio 0.0.
 */
package com.alvivia.battlenet.user.vo;

import java.io.Serializable;

/**
 * A player's battle statistics (get_user_aggregate_data; also the battle_data of a doubles pair).
 * The counts are text, as they are shown.
 */
public class AggregateData implements Serializable {

    private String pic_url;
    private String local_pic_name;
    private int jianghu_level;
    private String nickname;
    private String winning_streak;
    /**
     * A double rather than text like the counts, so a view must format it before showing it.
     */
    private double recent_win_ratio;
    private String total_win_count;
    private String total_battle_count;

    public String getPic_url() {
        return pic_url;
    }

    public String getLocal_pic_name() {
        return local_pic_name;
    }

    public int getJianghu_level() {
        return jianghu_level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWinning_streak() {
        return winning_streak;
    }

    public double getRecent_win_ratio() {
        return recent_win_ratio;
    }

    public String getTotal_win_count() {
        return total_win_count;
    }

    public String getTotal_battle_count() {
        return total_battle_count;
    }
}
