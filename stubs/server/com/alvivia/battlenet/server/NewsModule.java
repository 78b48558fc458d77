// Part of the backend stand-in: the news that the service's operator publishes (no screen of the app writes it). It is
// kept in news.txt next to this file (the title, the picture's file name next to it, then the page's text, a paragraph
// a line), published when the server starts and shown in every user's calendar (type 2, CalendarModule); its page is
// served at news/<id>, its picture at news/picture/<id>, and its comments are CommentModule's column news.
package com.alvivia.battlenet.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

class NewsModule {
    final BattleServer s;
    /** The news as the calendar reads it: id, title, image_url (its picture), url, publish_time (s). */
    final Map<String, Object> news = new LinkedHashMap<>();
    final String[] text;
    final byte[] picture;

    NewsModule(BattleServer server) {
        s = server;
        String id = s.newId();
        try (InputStream in = NewsModule.class.getResourceAsStream("news.txt")) {
            String[] lines = new String(BattleServer.readAll(in), "UTF-8").split("\r?\n");
            try (InputStream pic = NewsModule.class.getResourceAsStream(lines[1])) {
                picture = BattleServer.readAll(pic);
            }
            text = Arrays.copyOfRange(lines, 2, lines.length);
            news.put("id", id);
            news.put("title", lines[0]);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        news.put("image_url", "http://app.example/battlenet/news/picture/" + id);
        news.put("url", "http://app.example/battlenet/news/" + id);
        news.put("publish_time", System.currentTimeMillis() / 1000);
        s.route("news/", r -> new BattleServer.Page(news(r).get("title"), (Object[]) text));
        s.route("news/picture/", r -> {
            news(r);
            return picture;
        });
    }

    /** The news of the path's id. */
    Map<String, Object> news(Req r) {
        if (!news.get("id").equals(r.need("_rest"))) throw new ApiError(ApiError.NOT_FOUND, "新闻不存在");
        return news;
    }
}
