package com.alvivia.battlenet.message.vo;

import com.j256.ormlite.table.DatabaseTable;

/**
 * A system notice (title and text only).
 */
@DatabaseTable(tableName = "sys_message")
public class SysMessage extends BaseMessage {

    public SysMessage() {
    }
}
