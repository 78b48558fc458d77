// Part of the backend stand-in: picture uploads (multipart, field "file"). The reply is a flat map of strings,
// without the envelope, as FileUploader reads it; the picture is kept in BattleServer.files.
package com.alvivia.battlenet.server;

import java.util.LinkedHashMap;
import java.util.Map;

class UploadModule {
    final BattleServer s;

    UploadModule(BattleServer server) {
        s = server;
        s.route("jianghu/util/upload_picture", this::upload);
        s.route("jianghu/user/upload_picture", this::upload);
        s.route("jianghu/circle/upload_circle_logo", this::upload);
    }

    Object upload(Req r) {
        String objName = r.need("file");
        r.userId();
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("obj_name", objName);
        reply.put("image_obj_name", objName);
        reply.put("image_url", "http://app.example/battlenet/" + objName);
        return new BattleServer.Raw(reply);
    }
}
