// Part of the backend stand-in: /battlenet/jianghu/aggregate/get_user_calendar, the main screen's calendar of the
// signed-in user: the activities signed up for (type 1) or invited to and not joined (type 3), the operator's news
// (type 2, see NewsModule), the matches played or guessed on, as guessing games (type 4, see GuessGameModule), and the
// lessons taught or attended (type 5), in a time window.
package com.alvivia.battlenet.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

class CalendarModule {
    final BattleServer s;

    CalendarModule(BattleServer server) {
        s = server;
        s.route("jianghu/aggregate/get_user_calendar", this::calendar);
    }

    static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return f;
    }

    static long seconds(String time) {
        try {
            return format("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new ApiError(ApiError.BAD_PARAM, "时间格式不对 " + time);
        }
    }

    /** start_time, end_time ("yyyy-MM-dd HH:mm:ss", GMT+8) -> {item_list: [{date_str, type, content}]} by time. */
    @SuppressWarnings("unchecked")
    Object calendar(Req r) {
        String me = r.userId();
        long from = seconds(r.need("start_time"));
        long to = seconds(r.need("end_time"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> a : s.activities.values()) {
            Set<String> members = s.activityMembers.get(a.get("activity_id"));
            if (members != null && members.contains(me)) {
                items.add(item(1, activity(a)));
            } else if (a.get("invitee_ids") != null && ((List<String>) a.get("invitee_ids")).contains(me)) {
                Map<String, Object> invitation = activity(a);
                invitation.put("title", "活动邀请：" + a.get("activity_name"));
                items.add(item(3, invitation));
            }
        }
        items.add(item(2, s.news.news));
        for (Map<String, Object> m : s.match.matches.values()) {
            if (GuessGameModule.takesPart(s, m, me)) items.add(item(4, GuessGameModule.game(s, m)));
        }
        for (Map<String, Object> lesson : s.lessons.lessons.values()) {
            if (me.equals(lesson.get("coach_id")) || ((Set<String>) lesson.get("students")).contains(me)) {
                Map<String, Object> j = s.lessons.lessonJson(lesson);
                j.put("student_list", s.lessons.students(lesson));
                items.add(item(5, j));
            }
        }
        items.removeIf(i -> (Long) i.get("time") < from || (Long) i.get("time") >= to);
        items.sort((a, b) -> Long.compare((Long) a.get("time"), (Long) b.get("time")));
        for (Map<String, Object> i : items) i.remove("time");
        Map<String, Object> result = new HashMap<>();
        result.put("item_list", items);
        return result;
    }

    static Map<String, Object> item(int type, Map<String, Object> content) {
        long time = ((Number) content.getOrDefault("start_time", content.get("publish_time"))).longValue();
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("date_str", format("yyyy-MM-dd").format(new Date(time * 1000)));
        i.put("type", type);
        i.put("content", content);
        i.put("time", time);
        return i;
    }

    /** An activity as the calendar row reads it: its circles (a challenge shows both) or its organizer. */
    Map<String, Object> activity(Map<String, Object> a) {
        Map<String, Object> j = new LinkedHashMap<>(a);
        j.put("id", a.get("activity_id"));
        j.put("name", a.get("activity_name"));
        Map<String, Object> circle = s.circles.get(a.get("circle_id"));
        if (circle != null) j.put("circle", circle(circle));
        Map<String, Object> opposite = s.circles.get(a.get("opposite_circle_id"));
        if (opposite != null) j.put("opposite_circle", circle(opposite));
        if (s.users.containsKey(a.get("organizer_id"))) j.put("organizer", s.member((String) a.get("organizer_id")));
        return j;
    }

    static Map<String, Object> circle(Map<String, Object> c) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("circle_id", c.get("circle_id"));
        j.put("name", c.get("circle_name"));
        j.put("image_url", c.get("image_url"));
        j.put("local_pic_name", c.get("local_pic_name"));
        return j;
    }
}
