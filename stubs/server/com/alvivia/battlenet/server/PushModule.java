// Part of the backend stand-in: the push side. The backend pushes a message (the JSON the app's push receiver
// reads: msg_type, msg_subtype, title, text, send_time and the ids) to a user's device through the push service
// (Getui: its stand-in's pushToSingle), addressed by the client id the device bound (user/upload_device_param).
// The modules push at the requests that cause a message: circles 1/1-1/6 (CircleModule, CommentModule's answers,
// ActivityModule's create), activities 2/1, 2/2, 2/3, 2/5, 2/7 (ActivityModule, CircleModule's invitation),
// lessons 2/8 (LessonModule), matches 3/2, 3/7 (MatchModule), comments 4/1, 4/2, 4/3, 4/5 (CommentModule).
// No request causes 3/5 (a match is not started on its own), 2/4, 2/9-2/11 or system messages (5): not sent.
package com.alvivia.battlenet.server;

import com.igexin.sdk.PushManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushModule {
    final BattleServer s;
    /** Every message pushed, in order: user_id and the message. */
    public final List<Map<String, Object>> sent = new ArrayList<>();

    PushModule(BattleServer server) {
        s = server;
    }

    /** Pushes the message to the user's bound device; false when the user has bound none or it did not take it. */
    public synchronized boolean send(String userId, Map<String, Object> message) {
        Map<String, Object> user = s.users.get(userId);
        Object clientId = user == null ? null : user.get("client_id");
        if (clientId == null) return false;
        Map<String, Object> msg = new LinkedHashMap<>(message);
        msg.putIfAbsent("send_time", System.currentTimeMillis() / 1000);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("user_id", userId);
        record.put("message", msg);
        sent.add(record);
        return PushManager.pushToSingle((String) clientId, BattleServer.GSON.toJson(msg).getBytes(StandardCharsets.UTF_8));
    }

    /** Pushes the message to each of the users but the one whose request caused it. */
    void sendAll(Collection<String> userIds, String causedBy, Map<String, Object> message) {
        for (String id : new ArrayList<>(userIds)) {
            if (!id.equals(causedBy)) send(id, message);
        }
    }

    /** A message as the app's receiver reads it: msg_type, msg_subtype, title, text, then its ids (key, value, ...). */
    static Map<String, Object> message(int type, int subtype, String title, String text, Object... ids) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msg_type", type);
        m.put("msg_subtype", subtype);
        m.put("title", title);
        m.put("text", text);
        for (int i = 0; i < ids.length; i += 2) m.put((String) ids[i], ids[i + 1]);
        return m;
    }
}
