package com.alvivia.battlenet.message.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A new comment on a circle, activity, news or game page; the id of that page is in its column.
 * isNeedShow is whether its badge still shows.
 */
@DatabaseTable(tableName = "comment_message")
public class CommentMessage extends BaseMessage {
    @DatabaseField
    private String circle_id;
    @DatabaseField
    private String acti_id;
    @DatabaseField
    private String news_id;
    @DatabaseField
    private String game_id;
    @DatabaseField
    private boolean isNeedShow = true;

    public CommentMessage() {
    }

    public String getCircle_id() {
        return circle_id;
    }

    public String getActi_id() {
        return acti_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public boolean isNeedShow() {
        return isNeedShow;
    }

    public void setIsNeedShow(boolean isNeedShow) {
        this.isNeedShow = isNeedShow;
    }
}
