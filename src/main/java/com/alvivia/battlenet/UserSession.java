/*
 * Process-wide holder of the signed-in user and of need-show flags for comments, plus the two
 * network calls that refresh the user. requestSessionToken and fetchUserInfo each queue a Volley
 * request and, on success, route the returned user through setUser, which also copies the user's
 * level into preferences; fetchUserInfo then notifies its listener and posts MSG_REFRESH_USERINFO
 * to observers added with addListener. The flag maps are filled by saveMessage from pushed comment
 * messages and live only in memory, so they start empty on each run.
 */
package com.alvivia.battlenet;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.user.vo.User;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * The signed-in user and the comment flags (id -> a new comment to show) of this run.
 */
public class UserSession {

    public interface UserSessionListener {
        void onUserSessionReceived(boolean success);
    }

    /**
     * Null until requestSessionToken or fetchUserInfo succeeds; setUser is its only writer.
     */
    private static User currentUser;

    /**
     * Each map is keyed by the id that a comment's subtype names; the getters hand out these live
     * maps, so a caller's changes are seen by every other caller.
     */
    private static final HashMap<String, Boolean> actiNeedShowMap = new HashMap<String, Boolean>();
    private static final HashMap<String, Boolean> pkNeedShowMap = new HashMap<String, Boolean>();
    private static final HashMap<String, Boolean> guessNeedShowMap = new HashMap<String, Boolean>();
    private static final HashMap<String, Boolean> newsMessageFlags = new HashMap<String, Boolean>();
    private static final HashMap<String, Boolean> circleMessageFlags = new HashMap<String, Boolean>();

    public static User getCurrentUser() {
        return currentUser;
    }

    public static HashMap<String, Boolean> getActiNeedShowMap() {
        return actiNeedShowMap;
    }

    public static HashMap<String, Boolean> getPkNeedShowMap() {
        return pkNeedShowMap;
    }

    public static HashMap<String, Boolean> getGuessNeedShowMap() {
        return guessNeedShowMap;
    }

    public static HashMap<String, Boolean> getNewsMessageFlags() {
        return newsMessageFlags;
    }

    public static HashMap<String, Boolean> getCircleMessageFlags() {
        return circleMessageFlags;
    }

    /**
     * Keeps the message's flag under its id; the subtype names the id, as in
     * CommentMessageManager.getColumnName (1 circle, 2 activity, 3 news, 5 game).
     */
    public static void saveMessage(CommentMessage msg) {
        // A second message for the same id overwrites the earlier flag; subtype 4 and unknown
        // subtypes store nothing.
        switch (msg.getMsg_subtype()) {
            case 1:
                circleMessageFlags.put(msg.getCircle_id(), msg.isNeedShow());
                break;
            case 2:
                actiNeedShowMap.put(msg.getActi_id(), msg.isNeedShow());
                break;
            case 3:
                newsMessageFlags.put(msg.getNews_id(), msg.isNeedShow());
                break;
            case 5:
                guessNeedShowMap.put(msg.getGame_id(), msg.isNeedShow());
                break;
            default:
                break;
        }
    }

    /**
     * The observer hears MSG_REFRESH_USERINFO, posted when fetchUserInfo has loaded the user.
     */
    public static void addListener(Observer observer) {
        EventBus.register("MSG_REFRESH_USERINFO", observer);
    }

    /**
     * Renews the stored session token (POST user/renew_session_token with user_id and
     * session_token); the reply is the user with the new session_token.
     */
    public void requestSessionToken(final SessionTokenListener listener, final SessionTokenFailListener2 failListener) {
        ApiRequest<User> request = new ApiRequest<User>(Request.Method.POST,
                "https://app.example/battlenet/jianghu/user/renew_session_token", new Response.Listener<User>() {
            @Override
            public void onResponse(User user) {
                // The new token is stored before setUser and onSuccess, so code run from the
                // listener already finds it in preferences.
                BNApplication.appComponent.sessionToken().put(user.getSession_token());
                setUser(user);
                listener.onSuccess();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return UrlHelper.addUserParams(new HashMap<String, String>());
            }
        };
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only failListener hears an error; the stored token and currentUser stay as they
                // were.
                failListener.onFailure();
            }
        });
        // Caching is off so this reply is not kept in Volley's cache.
        request.setShouldCache(false);
        request.setTag("UserSession");
        BNApplication.getRequestQueue().add(request);
    }

    /**
     * Loads the signed-in user (GET user/get_user_info with user_id and session_token) and posts
     * MSG_REFRESH_USERINFO with it.
     */
    public void fetchUserInfo(final UserSessionListener listener) {
        ApiRequest<User> request = new ApiRequest<User>(Request.Method.GET,
                UrlHelper.buildUrl("https://app.example/battlenet/jianghu/user/get_user_info"), new Response.Listener<User>() {
            @Override
            public void onResponse(User user) {
                setUser(user);
                // The listener runs before the event is posted, so the caller acts first and
                // observers follow.
                listener.onUserSessionReceived(true);
                EventBus.post("MSG_REFRESH_USERINFO", user);
            }
        });
        request.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the listener gets false, no event is posted and currentUser is
                // unchanged.
                listener.onUserSessionReceived(false);
            }
        });
        request.setShouldCache(false);
        request.setTag("UserSession");
        BNApplication.getRequestQueue().add(request);
    }

    private static void setUser(User user) {
        currentUser = user;
        // The level is kept in preferences as well as in currentUser.
        BNApplication.appComponent.userLevel().put(user.getJianghu_level());
    }
}
