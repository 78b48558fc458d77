// Part of the backend stand-in: /battlenet/jianghu/comment/* (topics and replies of each comment column; a reply is
// pushed to the topic's author and the one replied to) and the answers to circle join requests
// (circle/permit_to_join_circle, reject_to_join_circle, pushed to the applicant) sent from the message screens.
package com.alvivia.battlenet.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

class CommentModule {
    /** The ids that tie a topic to its page; a list asks with the same ones (none for ask_yi). */
    static final String[] TARGETS = {"circle_id", "activity_id", "match_id", "news_id", "game_id", "lesson_id"};

    final BattleServer s;
    /** topic_id -> topic: column, the target ids, author_id, text_content, image_obj_name, post_time. */
    final Map<String, Map<String, Object>> topics = new LinkedHashMap<>();
    /** post_id -> reply: topic_id, author_id, reply_to (a post_id or the topic_id), text_content, post_time. */
    final Map<String, Map<String, Object>> posts = new LinkedHashMap<>();

    CommentModule(BattleServer server) {
        s = server;
        s.route("jianghu/comment/get_topic_list", r -> topicList(r, false));
        s.route("jianghu/comment/get_my_post_topic_list", r -> topicList(r, true));
        s.route("jianghu/comment/post_topic", this::postTopic);
        s.route("jianghu/comment/post_comment", this::postComment);
        s.route("jianghu/comment/get_post_list_replied_to_me", this::repliedToMe);
        s.route("jianghu/circle/permit_to_join_circle", r -> answerJoin(r, true));
        s.route("jianghu/circle/reject_to_join_circle", r -> answerJoin(r, false));
    }

    /** Topics of the column and target (newest first) with their replies; mine = only the caller's. */
    Object topicList(Req r, boolean mine) {
        String me = r.userId();
        String column = r.need("column");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : topics.values()) {
            if (column.equals(t.get("column")) && sameTarget(t, r) && (!mine || me.equals(t.get("author_id")))) {
                list.add(0, topicJson(t));
            }
        }
        return list;
    }

    boolean sameTarget(Map<String, Object> topic, Req r) {
        for (String key : TARGETS) {
            if (!Objects.equals(topic.get(key), r.param(key, null))) return false;
        }
        return true;
    }

    /** A topic as comment/vo/TopicInfo reads it. */
    Map<String, Object> topicJson(Map<String, Object> t) {
        Map<String, Object> j = author((String) t.get("author_id"));
        j.put("topic_id", t.get("topic_id"));
        j.put("post_time", t.get("post_time"));
        j.put("text_content", t.get("text_content"));
        Object image = t.get("image_obj_name");
        j.put("comment_image_url", image == null ? "" : "http://app.example/battlenet/" + image);
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> p : posts.values()) {
            if (!t.get("topic_id").equals(p.get("topic_id"))) continue;
            Map<String, Object> c = author((String) p.get("author_id"));
            c.put("post_id", p.get("post_id"));
            c.put("post_time", p.get("post_time"));
            c.put("text_content", p.get("text_content"));
            Map<String, Object> to = posts.get(p.get("reply_to"));
            if (to != null) {
                c.put("reply_to", to.get("post_id"));
                c.put("reply_to_author_name", s.users.get(to.get("author_id")).get("nickname"));
            }
            comments.add(c);
        }
        j.put("comment_list", Collections.singletonMap("comment_list", comments));
        return j;
    }

    Map<String, Object> author(String userId) {
        Map<String, Object> u = s.users.get(userId);
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("author", u.get("nickname"));
        j.put("image_url", u.get("pic_url"));
        j.put("local_pic_name", u.get("local_pic_name"));
        return j;
    }

    Object postTopic(Req r) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("author_id", r.userId());
        t.put("column", r.need("column"));
        t.put("text_content", r.need("content"));
        for (String key : TARGETS) t.put(key, r.param(key, null));
        String image = r.param("image_obj_name", null);
        if (image != null && !s.files.containsKey(image)) throw new ApiError(ApiError.NOT_FOUND, "图片不存在");
        t.put("image_obj_name", image);
        t.put("post_time", System.currentTimeMillis() / 1000);
        String id = s.newId();
        t.put("topic_id", id);
        topics.put(id, t);
        return Collections.singletonMap("new_topic_id", id);
    }

    /** A reply to a topic, or to one reply of it (reply_to = its post_id). */
    Object postComment(Req r) {
        String me = r.userId();
        Map<String, Object> t = topics.get(r.need("topic_id"));
        if (t == null) throw new ApiError(ApiError.NOT_FOUND, "话题不存在");
        String replyTo = r.param("reply_to", (String) t.get("topic_id"));
        if (!replyTo.equals(t.get("topic_id")) && !posts.containsKey(replyTo)) throw new ApiError(ApiError.NOT_FOUND, "评论不存在");
        Map<String, Object> p = new LinkedHashMap<>();
        String id = s.newId();
        p.put("post_id", id);
        p.put("topic_id", t.get("topic_id"));
        p.put("author_id", me);
        p.put("reply_to", replyTo);
        p.put("text_content", r.need("content"));
        p.put("post_time", System.currentTimeMillis() / 1000);
        posts.put(id, p);
        Set<String> told = new LinkedHashSet<>();
        told.add((String) t.get("author_id"));
        if (posts.containsKey(replyTo)) told.add((String) posts.get(replyTo).get("author_id"));
        Map<String, Object> message = commentMessage(t, s.users.get(me).get("nickname") + "回复了你：" + p.get("text_content"));
        if (message != null) s.push.sendAll(told, me, message);
        return Collections.singletonMap("new_post_id", id);
    }

    /** The comment message (4/subtype) of the topic's column with the id its badge reads; null for other columns. */
    static Map<String, Object> commentMessage(Map<String, Object> topic, String text) {
        String[][] columns = {{"circle", "1", "circle_id", "circle_id"}, {"activity", "2", "acti_id", "activity_id"},
                {"news", "3", "news_id", "news_id"}, {"guess_game", "5", "game_id", "game_id"}};
        for (String[] c : columns) {
            if (c[0].equals(topic.get("column"))) {
                return PushModule.message(4, Integer.parseInt(c[1]), "新评论", text, c[2], topic.get(c[3]));
            }
        }
        return null;
    }

    /**
     * Replies by others to the caller's topics or replies, newest first, one page (page, rows); total counts
     * them all, so the reply is sent whole (the envelope's total would be the page size).
     */
    Object repliedToMe(Req r) {
        String me = r.userId();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> p : posts.values()) {
            Map<String, Object> to = posts.containsKey(p.get("reply_to")) ? posts.get(p.get("reply_to")) : topics.get(p.get("topic_id"));
            if (me.equals(p.get("author_id")) || !me.equals(to.get("author_id"))) continue;
            Map<String, Object> t = topics.get(p.get("topic_id"));
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("post_id", p.get("post_id"));
            j.put("topic_id", p.get("topic_id"));
            j.put("reply_to", p.get("reply_to"));
            j.put("column", t.get("column"));
            j.put("author", Collections.singletonMap("name", s.users.get(p.get("author_id")).get("nickname")));
            j.put("circle_id", t.get("circle_id"));
            j.put("activity_id", t.get("activity_id"));
            j.put("game_id", t.get("game_id"));
            j.put("news_id", t.get("news_id"));
            all.add(0, j);
        }
        int rows = Integer.parseInt(r.param("rows", "20"));
        int from = Math.min(all.size(), (Integer.parseInt(r.param("page", "1")) - 1) * rows);
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("rc", 0);
        env.put("rc_msg", "");
        env.put("result", all.subList(from, Math.min(all.size(), from + rows)));
        env.put("total", all.size());
        return new BattleServer.Raw(env);
    }

    /** The circle's admin answers a request kept in the circle's join_requests (circle/apply_for_joining_circle). */
    Object answerJoin(Req r, boolean permit) {
        String me = r.userId();
        String requestId = r.need("request_id");
        for (Map<String, Object> circle : s.circles.values()) {
            List<Map<String, Object>> requests = (List<Map<String, Object>>) circle.get("join_requests");
            for (Map<String, Object> req : requests == null ? Collections.<Map<String, Object>>emptyList() : requests) {
                if (!requestId.equals(req.get("request_id"))) continue;
                if (!me.equals(circle.get("admin_id"))) throw new ApiError(ApiError.BAD_PARAM, "只有管理员可以审批");
                requests.remove(req);
                if (permit) s.circleMembers.get(circle.get("circle_id")).add((String) req.get("user_id"));
                s.push.send((String) req.get("user_id"), CircleModule.news(circle, 2,
                        circle.get("circle_name") + (permit ? "同意了" : "拒绝了") + "你的加入申请", "code", permit ? 1 : 0));
                return null;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "申请不存在或已处理");
    }
}
