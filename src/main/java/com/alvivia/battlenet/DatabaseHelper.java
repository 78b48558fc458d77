/*
 * OrmLite SQLite helper for the message database, kept as one shared instance per process.
 * getHelper builds it lazily from the application context, onCreate makes a table for each of the
 * four message classes when the database file is first created, and each DAO getter creates its
 * DAO on first use and reuses it after that. Callers such as the push receiver fetch the helper,
 * then a DAO, then write rows.
 */
package com.alvivia.battlenet;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvivia.battlenet.message.vo.ActiMessage;
import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.message.vo.SysMessage;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The message database (battlenet.db): one table per message kind.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "battlenet.db";
    /**
     * Passed to the open helper; SQLite calls onUpgrade only when this number is higher than the
     * one stored in the file.
     */
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper helper;

    private Dao<ActiMessage, Integer> actiMessageDao;
    private Dao<CircleMessage, Integer> circleMessageDao;
    private Dao<SysMessage, Integer> sysMessageDao;
    private Dao<CommentMessage, Integer> commentMessageDao;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized on the class, so two threads calling at once still get a single helper.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (helper == null) {
            // The application context keeps the singleton from holding on to whichever Activity
            // called first.
            helper = new DatabaseHelper(context.getApplicationContext());
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, ActiMessage.class);
            TableUtils.createTable(connectionSource, CircleMessage.class);
            TableUtils.createTable(connectionSource, SysMessage.class);
            TableUtils.createTable(connectionSource, CommentMessage.class);
        } catch (SQLException e) {
            // onCreate cannot throw the checked SQLException, so it is wrapped; a failure aborts
            // opening the database.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * Synchronized on the helper so concurrent first calls make the DAO once; the other three
     * getters work the same way.
     */
    public synchronized Dao<ActiMessage, Integer> getActiMessageDao() throws SQLException {
        if (actiMessageDao == null) {
            actiMessageDao = getDao(ActiMessage.class);
        }
        return actiMessageDao;
    }

    public synchronized Dao<CircleMessage, Integer> getCircleMessageDao() throws SQLException {
        if (circleMessageDao == null) {
            circleMessageDao = getDao(CircleMessage.class);
        }
        return circleMessageDao;
    }

    public synchronized Dao<SysMessage, Integer> getSysMessageDao() throws SQLException {
        if (sysMessageDao == null) {
            sysMessageDao = getDao(SysMessage.class);
        }
        return sysMessageDao;
    }

    public synchronized Dao<CommentMessage, Integer> getCommentMessageDao() throws SQLException {
        if (commentMessageDao == null) {
            commentMessageDao = getDao(CommentMessage.class);
        }
        return commentMessageDao;
    }
}
