// Part of the backend stand-in: the push side. The backend pushes a message (the JSON the app's push receiver
// reads: msg_type, msg_subtype, title, text, send_time and the ids) to a user's device through the push service
// (Getui: its stand-in's pushToSingle), addressed by the client id the device bound (user/upload_device_param).
package com.alvivia.battlenet.server;

import com.igexin.sdk.PushManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
}
