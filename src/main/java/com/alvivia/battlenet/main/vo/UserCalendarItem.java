package com.alvivia.battlenet.main.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's calendar for a time window (get_user_calendar): its entries in date order.
 */
public class UserCalendarItem implements Serializable {

    private ArrayList<ChildItem> item_list;

    public ArrayList<ChildItem> getItem_list() {
        return item_list;
    }

    /**
     * One entry: its day (yyyy-MM-dd), its type (1 activity, 2 news, 3 invite, 4 guessing game,
     * 5 coach lesson) and what it shows.
     */
    public static class ChildItem implements Serializable {

        @SerializedName("date_str")
        private String dateStr;
        private int type;
        private ContentItem content;

        public String getDateStr() {
            return dateStr;
        }

        public int getType() {
            return type;
        }

        public ContentItem getContent() {
            return content;
        }
    }
}
