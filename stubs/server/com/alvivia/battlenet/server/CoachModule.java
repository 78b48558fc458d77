// Part of the backend stand-in: /battlenet/jianghu/coach/* (coach profiles) and the coach circles' routes under
// circle/ (timetables of hourly slots, coach search, free coaches in a time range).
package com.alvivia.battlenet.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CoachModule {
    final BattleServer s;
    /** user_id -> coach profile. */
    public final Map<String, Map<String, Object>> profiles = new LinkedHashMap<>();
    /** circle_id -> slots the coach set: startTime, endTime (s), rank 0 free / 1 busy. */
    public final Map<String, List<Map<String, Object>>> calendars = new HashMap<>();

    CoachModule(BattleServer server) {
        s = server;
        s.route("jianghu/coach/get_coach_profile", this::getProfile);
        s.route("jianghu/coach/create_coach_profile", this::saveProfile);
        s.route("jianghu/coach/modify_coach_profile", this::saveProfile);
        s.route("jianghu/circle/get_coach_circle_calendar", this::getCalendar);
        s.route("jianghu/circle/edit_coach_circle_calendar", this::editCalendar);
        s.route("jianghu/circle/query_coach_circle_list", this::queryCoachCircles);
        s.route("jianghu/circle/find_free_coach_circle", this::findFreeCoachCircles);
    }

    /** Seeding: a coach circle (type 3) of the user, who gets a coach profile under realName. */
    public synchronized Map<String, Object> createCoachCircle(String name, String adminId, String realName) {
        Map<String, Object> c = s.createCircle(name, adminId, null);
        c.put("circle_type", 3);
        c.put("permission_rule", 1);
        c.put("fee", "200元;包含场馆费用;");
        c.put("required_level", new ArrayList<>(java.util.Arrays.asList("0.5", "2.0")));
        c.put("introduction", "一对一教学");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user_id", adminId);
        p.put("real_name", realName);
        p.put("identity_card_number", "440100199001011234");
        p.put("real_name_status", 2);
        p.put("coach_verify_status", 2);
        profiles.put(adminId, p);
        return c;
    }

    /** "yyyy-MM-dd HH:mm:ss" as the app writes it (Beijing time) -> seconds. */
    static long seconds(String time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            return f.parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new ApiError(ApiError.BAD_PARAM, "时间格式不对 " + time);
        }
    }

    /** The coach's real name, or the nickname while there is no profile. */
    String realName(String userId) {
        Map<String, Object> p = profiles.get(userId);
        if (p != null) return (String) p.get("real_name");
        return s.users.containsKey(userId) ? (String) s.users.get(userId).get("nickname") : "";
    }

    /**
     * CoachInfo as the app reads it. The caller's own, when they never applied, is none (an error reply: the
     * app then keeps no coach info and the verification screen creates the profile); another user without a profile gets is_coach false and empty
     * fields (the coach page shows no stars).
     */
    Object getProfile(Req r) {
        String userId = r.param("target_user_id", null);
        if (userId == null && !profiles.containsKey(r.userId())) throw new ApiError(ApiError.NOT_FOUND, "尚未提交教练认证");
        if (userId == null) userId = r.userId();
        Map<String, Object> p = profiles.get(userId);
        Map<String, Object> info = new LinkedHashMap<>();
        Map<String, Object> coach = new LinkedHashMap<>();
        coach.put("user_id", userId);
        coach.put("real_name", p == null ? "" : p.get("real_name"));
        coach.put("coach_verify_status", p == null ? 0 : p.get("coach_verify_status"));
        float total = 0;
        int count = 0;
        for (Map<String, Object> review : s.reviews.reviews) {
            if (userId.equals(review.get("coach_id"))) {
                total += (Float) review.get("grade");
                count++;
            }
        }
        coach.put("total_grade", total);
        coach.put("grade_count", count);
        String certificate = p == null ? null : (String) p.get("certificate");
        coach.put("certificate", Collections.singletonList(Collections.singletonMap("image_url", imageUrl(certificate))));
        info.put("is_coach", p != null);
        info.put("real_name_status", p == null ? 0 : p.get("real_name_status"));
        info.put("coach_info", coach);
        if (p != null) {
            Map<String, Object> identity = new LinkedHashMap<>();
            identity.put("real_name", p.get("real_name"));
            identity.put("identity_card_number", p.get("identity_card_number"));
            identity.put("identity_card_image_url", imageUrl((String) p.get("identity_card_oss_obj_name")));
            info.put("identity_data", identity);
            Map<String, Object> home = new LinkedHashMap<>();
            Map<String, Object> court = s.courts.get(p.get("home_id"));
            home.put("id", p.get("home_id"));
            home.put("name", court == null ? "" : court.get("name"));
            home.put("address", court == null ? "" : court.get("addressStr"));
            info.put("home_info", home);
        }
        return info;
    }

    static String imageUrl(String objName) {
        return objName == null ? "" : "http://app.example/battlenet/" + objName;
    }

    /**
     * real_name, identity_card_number, identity_card_oss_obj_name?, certificate="label:obj"?, home_id?.
     * Creates the profile (waiting for review) or changes the given fields of the one there.
     */
    Object saveProfile(Req r) {
        String userId = r.userId();
        String realName = r.need("real_name");
        String idNumber = r.need("identity_card_number");
        Map<String, Object> p = profiles.get(userId);
        if (p == null) {
            p = new LinkedHashMap<>();
            p.put("user_id", userId);
            p.put("coach_verify_status", 0);
            profiles.put(userId, p);
        }
        p.put("real_name", realName);
        p.put("identity_card_number", idNumber);
        p.put("real_name_status", 1);
        if (r.param("identity_card_oss_obj_name", null) != null) {
            p.put("identity_card_oss_obj_name", r.param("identity_card_oss_obj_name"));
        }
        String certificate = r.param("certificate", null);
        if (certificate != null) {
            p.put("certificate", certificate.substring(certificate.indexOf(':') + 1));
        }
        if (r.param("home_id", null) != null) p.put("home_id", r.param("home_id"));
        return new LinkedHashMap<String, Object>();
    }

    Map<String, Object> coachCircle(String circleId) {
        Map<String, Object> c = circleId == null ? null : s.circles.get(circleId);
        if (c == null || !"3".equals(String.valueOf(c.get("circle_type")))) {
            throw new ApiError(ApiError.NOT_FOUND, "教练球会不存在");
        }
        return c;
    }

    public static Map<String, Object> slot(long start, long end, int rank) {
        Map<String, Object> slot = new LinkedHashMap<>();
        slot.put("startTime", start);
        slot.put("endTime", end);
        slot.put("rank", rank);
        return slot;
    }

    /** circle_id, start_time, end_time -> lessons (rank 2, with their students) then the coach's slots. */
    Object getCalendar(Req r) {
        String circleId = (String) coachCircle(r.need("circle_id")).get("circle_id");
        long from = seconds(r.need("start_time"));
        long to = seconds(r.need("end_time"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> lesson : s.lessons.lessons.values()) {
            long start = (Long) lesson.get("start_time");
            if (circleId.equals(lesson.get("circle_id")) && start < to && (Long) lesson.get("end_time") > from) {
                Map<String, Object> slot = slot(start, (Long) lesson.get("end_time"), 2);
                slot.put("memberList", Collections.singletonMap("members", s.lessons.students(lesson)));
                list.add(slot);
            }
        }
        for (Map<String, Object> slot : calendars.getOrDefault(circleId, Collections.emptyList())) {
            if ((Long) slot.get("startTime") < to && (Long) slot.get("endTime") > from) list.add(slot);
        }
        return list;
    }

    /** circle_id, data = JSON [{start_time, end_time, status "0" free | "1" busy}]; the coach only. */
    Object editCalendar(Req r) {
        Map<String, Object> c = coachCircle(r.need("circle_id"));
        if (!r.userId().equals(c.get("admin_id"))) throw new ApiError(ApiError.BAD_PARAM, "只有教练才可以设置学球时间");
        List<Map<String, Object>> slots = calendars.computeIfAbsent((String) c.get("circle_id"), k -> new ArrayList<>());
        List<?> data = BattleServer.GSON.fromJson(r.need("data"), List.class);
        for (Object o : data) {
            Map<?, ?> item = (Map<?, ?>) o;
            long start = seconds((String) item.get("start_time"));
            long end = seconds((String) item.get("end_time"));
            for (Iterator<Map<String, Object>> it = slots.iterator(); it.hasNext(); ) {
                Map<String, Object> old = it.next();
                if ((Long) old.get("startTime") < end && (Long) old.get("endTime") > start) it.remove();
            }
            slots.add(slot(start, end, Integer.parseInt(String.valueOf(item.get("status")))));
        }
        return new LinkedHashMap<String, Object>();
    }

    List<Map<String, Object>> coachCircles() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.circles.values()) {
            if ("3".equals(String.valueOf(c.get("circle_type")))) list.add(c);
        }
        return list;
    }

    /** A coach circle as CircleInfo reads it, with the coach's real name. */
    Map<String, Object> circleJson(Map<String, Object> c, String viewerId) {
        Map<String, Object> j = CircleModule.circleJson(s, c, viewerId);
        j.put("admin_real_name", realName((String) c.get("admin_id")));
        return j;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> list, Req r) {
        int rows = Integer.parseInt(r.param("rows", "20"));
        int from = (Integer.parseInt(r.param("page", "1")) - 1) * rows;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + rows, list.size())));
    }

    /** keyword (in the name, intro or the coach's name), city_code (the coach's city), page, rows. */
    Object queryCoachCircles(Req r) {
        String keyword = r.param("keyword", "");
        String city = r.param("city_code", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : coachCircles()) {
            Map<String, Object> admin = s.users.get(c.get("admin_id"));
            String text = c.get("circle_name") + " " + c.get("introduction") + " " + realName((String) c.get("admin_id"));
            if (text.contains(keyword) && (city.isEmpty() || admin != null && city.equals(String.valueOf(admin.get("city_code"))))) {
                list.add(circleJson(c, r.userIdOrNull()));
            }
        }
        return page(list, r);
    }

    /** Coach circles whose free slots cover start_time..end_time with no lesson in it; page, rows. */
    Object findFreeCoachCircles(Req r) {
        long from = seconds(r.need("start_time"));
        long to = seconds(r.need("end_time"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : coachCircles()) {
            String id = (String) c.get("circle_id");
            long covered = from;
            boolean moved = true;
            while (covered < to && moved) {
                moved = false;
                for (Map<String, Object> slot : calendars.getOrDefault(id, Collections.emptyList())) {
                    if ((Integer) slot.get("rank") == 0 && (Long) slot.get("startTime") <= covered && (Long) slot.get("endTime") > covered) {
                        covered = (Long) slot.get("endTime");
                        moved = true;
                    }
                }
            }
            boolean taught = false;
            for (Map<String, Object> lesson : s.lessons.lessons.values()) {
                taught |= id.equals(lesson.get("circle_id")) && (Long) lesson.get("start_time") < to && (Long) lesson.get("end_time") > from;
            }
            if (covered >= to && !taught) list.add(circleJson(c, r.userIdOrNull()));
        }
        return page(list, r);
    }
}
