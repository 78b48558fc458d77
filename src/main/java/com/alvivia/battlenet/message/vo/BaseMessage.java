package com.alvivia.battlenet.message.vo;

import com.j256.ormlite.field.DatabaseField;

/**
 * Columns shared by the message tables. msg_type: 1 circle, 2 activity, 3 match, 4 comment,
 * 5 system. send_time is in seconds. readState (1 unread) is for the main screen's banner,
 * readStateInMessageCenter (1 unread) for the message center list.
 */
public class BaseMessage {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int msg_type;
    @DatabaseField
    private int msg_subtype;
    @DatabaseField
    private String title;
    @DatabaseField
    private String text;
    @DatabaseField
    private long send_time;
    @DatabaseField
    private int readState = 1;
    @DatabaseField
    private int readStateInMessageCenter = 1;

    public int getMsg_type() {
        return msg_type;
    }

    public int getMsg_subtype() {
        return msg_subtype;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public int getReadStateInMessageCenter() {
        return readStateInMessageCenter;
    }

    public void setReadStateInMessageCenter(int readStateInMessageCenter) {
        this.readStateInMessageCenter = readStateInMessageCenter;
    }
}
