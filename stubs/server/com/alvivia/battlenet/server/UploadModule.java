// Part of the backend stand-in: picture uploads (multipart, field "file"). The reply is a flat map of strings,
// without the envelope, as FileUploader reads it; the picture is kept in BattleServer.files and served at the URL
// handed out (GET /battlenet/upload/...). The user's own picture (user/upload_picture) is HistoryModule's.
package com.alvivia.battlenet.server;

import java.util.LinkedHashMap;
import java.util.Map;

class UploadModule {
    final BattleServer s;

    UploadModule(BattleServer server) {
        s = server;
        s.route("jianghu/util/upload_picture", this::upload);
        s.route("jianghu/circle/upload_circle_logo", this::upload);
        s.route("upload/", this::download);
    }

    /** The stored bytes of an uploaded picture, sent as an image. */
    Object download(Req r) {
        byte[] data = s.files.get("upload/" + r.need("_rest"));
        if (data == null) throw new ApiError(ApiError.NOT_FOUND, "图片不存在");
        return data;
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
