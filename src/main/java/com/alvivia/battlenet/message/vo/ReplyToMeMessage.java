/*
 * Holds a reply post's ids and its author, read through getters. readStateInMessageCenter is the
 * only field with a setter, so it is the one value the client changes.
 */
package com.alvivia.battlenet.message.vo;

import java.util.HashMap;

/**
 * A post that replies to the user (get_post_list_replied_to_me). The read state is kept on the
 * client only: 1 unread, 0 read.
 */
public class ReplyToMeMessage {
    private String post_id;
    private String topic_id;
    private String reply_to;
    private String column;
    /**
     * The author is a string-keyed map. Which keys it holds depends on the response.
     */
    private HashMap<String, String> author;
    /**
     * The circle, activity, game and news ids name where the reply was posted. Nothing here checks
     * which of them are set.
     */
    private String circle_id;
    private String activity_id;
    private String game_id;
    private String news_id;
    /**
     * Every new object starts at 1 (unread) until setReadStateInMessageCenter changes it.
     */
    private int readStateInMessageCenter = 1;

    public String getPost_id() {
        return post_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getReply_to() {
        return reply_to;
    }

    public String getColumn() {
        return column;
    }

    public HashMap<String, String> getAuthor() {
        return author;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public int getReadStateInMessageCenter() {
        return readStateInMessageCenter;
    }

    public void setReadStateInMessageCenter(int readStateInMessageCenter) {
        this.readStateInMessageCenter = readStateInMessageCenter;
    }
}
