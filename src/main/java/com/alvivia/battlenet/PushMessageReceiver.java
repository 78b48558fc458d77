/*
 * Broadcast receiver that turns push SDK callbacks into stored state. onReceive branches on the
 * action code: a client id goes straight into preferences, and a message payload is decoded to
 * text and handed to saveMessage. saveMessage reads msg_type first, parses the JSON again as the
 * matching class and inserts it through its DatabaseHelper DAO; only after that does it raise the
 * unread counter and post the event, so listeners get a message that is already stored.
 */
package com.alvivia.battlenet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvivia.battlenet.message.vo.ActiMessage;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.message.vo.SysMessage;
import com.alvivia.battlenet.utils.EventBus;
import com.alvivia.battlenet.utils.Logger;
import com.google.gson.Gson;
import com.igexin.sdk.PushConsts;

import java.sql.SQLException;

/**
 * What the Getui push service hands the app: the device's client id (kept in deviceClientId) and the messages,
 * JSON by msg_type (1 circle, 2 activity, 3 match, 4 comment, 5 system). A message is stored in its table, a
 * comment's flag set in UserSession, the unread count raised, and NOTIFY_CENTER_MESSAGE posted with it.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    /**
     * One Gson is shared by all receiver instances and reused for both parses of each message.
     */
    static final Gson gson = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        switch (bundle.getInt(PushConsts.CMD_ACTION)) {
            case PushConsts.GET_CLIENTID:
                BNApplication.appComponent.deviceClientId().put(bundle.getString("clientid"));
                break;
            case PushConsts.GET_MSG_DATA:
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    String json = new String(payload);
                    Logger.debug("PushMessageReceiver", json);
                    try {
                        // A database failure is logged and dropped, so that message is neither
                        // counted nor posted.
                        saveMessage(context, json);
                    } catch (SQLException e) {
                        Logger.logException(e);
                    }
                }
                break;
            default:
                break;
        }
    }

    void saveMessage(Context context, String json) throws SQLException {
        BaseMessage message;
        DatabaseHelper helper = DatabaseHelper.getHelper(context);
        // This first parse is used only for msg_type; the JSON is parsed a second time as the
        // concrete class below.
        switch (gson.fromJson(json, BaseMessage.class).getMsg_type()) {
            case 1:
                CircleMessage circleMessage = gson.fromJson(json, CircleMessage.class);
                helper.getCircleMessageDao().create(circleMessage);
                message = circleMessage;
                break;
            case 2:
            // Types 2 and 3 share the ActiMessage table.
            case 3:
                ActiMessage actiMessage = gson.fromJson(json, ActiMessage.class);
                helper.getActiMessageDao().create(actiMessage);
                message = actiMessage;
                break;
            case 4:
                CommentMessage commentMessage = gson.fromJson(json, CommentMessage.class);
                helper.getCommentMessageDao().create(commentMessage);
                // Comment messages also set their need-show flag in UserSession's in-memory maps.
                UserSession.saveMessage(commentMessage);
                message = commentMessage;
                break;
            case 5:
                SysMessage sysMessage = gson.fromJson(json, SysMessage.class);
                helper.getSysMessageDao().create(sysMessage);
                message = sysMessage;
                break;
            default:
                // Unknown types are ignored: nothing is stored, counted or posted.
                return;
        }
        // One more unread message, e.g. a stored count of 3 becomes 4.
        BNApplication.appComponent.todoMessageCount().put(BNApplication.appComponent.todoMessageCount().get() + 1);
        EventBus.post("NOTIFY_CENTER_MESSAGE", message);
    }
}
