/*
 * Looks up and updates locally stored comment messages by one of several id columns, chosen from a
 * numeric message type. One shared instance keeps the Context from the first getInstance call;
 * later calls return that instance and ignore their own Context. updateNeedShow goes through
 * findMessage, so a lookup miss or a database error ends the update early.
 */
package com.alvivia.battlenet.comment;

import android.content.Context;

import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.utils.Logger;

import java.sql.SQLException;

public class CommentMessageManager
{
    Context context;
    private CommentMessageManager(){}
    public static CommentMessageManager getInstance(Context context)
    {
        if(instance==null)
        {
            instance = new CommentMessageManager();
            instance.context = context;
        }
        return instance;
    }
     
    /**
     * Types 5, 2, 1 and 3 map to game_id, acti_id, circle_id and news_id; any other type leaves
     * the column name empty.
     */
    public static  String getColumnName(int messageType)
    {
        String column = "";
        switch(messageType)
        {
            case 5:
                column = "game_id";
                break;
            case 2:
                column = "acti_id";
                break;
            case 1:
                column = "circle_id";
                break;
            case 3:
                column = "news_id";
                break;
        }
        return column;
    }
    /**
     * Returns the first row whose chosen column equals messageId, or null when none matches or the
     * query throws SQLException.
     */
    public CommentMessage findMessage(int messageType,String messageId)
    {
        CommentMessage msg = null;
        try
        {
            msg = DatabaseHelper.getHelper(context).getCommentMessageDao().queryBuilder().where().eq(getColumnName(messageType), messageId).queryForFirst();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
       
        return msg;
    }
    public void updateNeedShow(int messageType,String messageId,boolean isNeedShow)
    {
        CommentMessage msg = findMessage(messageType,messageId);
        if(msg==null)
        {
            Logger.warn("update时未找到"+getColumnName(messageType)+"为"+messageId+"的记录");
            return;
        }
        // The flag is set first, then the message goes to UserSession.saveMessage, then it is
        // written back through the DAO; a failed update is only printed.
        msg.setIsNeedShow(isNeedShow);
        UserSession.saveMessage(msg);
        try
        {
            DatabaseHelper.getHelper(context).getCommentMessageDao().update(msg);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }
    private static CommentMessageManager instance;
}
