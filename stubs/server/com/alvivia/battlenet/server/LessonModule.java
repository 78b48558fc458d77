// Part of the backend stand-in: /battlenet/jianghu/lesson/* (a coach circle's lessons and their students) and a
// lesson's shared page (show_off/show_lesson/{lesson id}).
package com.alvivia.battlenet.server;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LessonModule {
    final BattleServer s;
    /** lesson_id -> lesson: lesson_name, circle_id, coach_id, location_id, location, start_time, end_time (s), size, students. */
    public final Map<String, Map<String, Object>> lessons = new LinkedHashMap<>();

    LessonModule(BattleServer server) {
        s = server;
        s.route("jianghu/lesson/create_lesson", this::createLesson);
        s.route("jianghu/lesson/get_lesson_info", this::getLessonInfo);
        s.route("jianghu/lesson/get_lesson_student_list", this::getStudentList);
        s.route("jianghu/lesson/delete_lesson", this::deleteLesson);
        s.route("show_off/show_lesson/", this::lessonPage);
    }

    Map<String, Object> find(String lessonId) {
        Map<String, Object> lesson = lessonId == null ? null : lessons.get(lessonId);
        if (lesson == null) throw new ApiError(ApiError.NOT_FOUND, "此课程不存在");
        return lesson;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> students(Map<String, Object> lesson) {
        return s.members((Set<String>) lesson.get("students"));
    }

    /** A lesson as acti/vo/LessonDetailInfo reads it (without the students). */
    Map<String, Object> lessonJson(Map<String, Object> lesson) {
        Map<String, Object> j = new LinkedHashMap<>(lesson);
        j.remove("students");
        String coachId = (String) lesson.get("coach_id");
        Map<String, Object> coach = new LinkedHashMap<>(s.member(coachId));
        coach.put("user_id", coachId);
        coach.put("real_name", s.coach.realName(coachId));
        j.put("coach_info", coach);
        Map<String, Object> circle = s.circles.get(lesson.get("circle_id"));
        if (circle != null) j.put("circle_name", circle.get("circle_name"));
        Map<String, String> share = new LinkedHashMap<>();
        share.put("title", (String) lesson.get("lesson_name"));
        share.put("content", s.coach.realName(coachId) + "的网球课：" + lesson.get("lesson_name") + "，" + lesson.get("location"));
        share.put("url", "http://app.example/battlenet/show_off/show_lesson/" + lesson.get("lesson_id"));
        j.put("share_info", share);
        return j;
    }

    /** _rest = lesson id -> the page a shared lesson opens: its name, the coach, date and time (GMT+8), the court and its students; 404 for an unknown lesson. */
    @SuppressWarnings("unchecked")
    Object lessonPage(Req r) {
        Map<String, Object> lesson = lessons.get(r.need("_rest"));
        if (lesson == null) throw new ApiError(ApiError.NO_PAGE, "此课程不存在");
        Date start = new Date((Long) lesson.get("start_time") * 1000), end = new Date((Long) lesson.get("end_time") * 1000);
        return new BattleServer.Page(lesson.get("lesson_name"), "教练：" + s.coach.realName((String) lesson.get("coach_id")),
                "时间：" + CalendarModule.format("yyyy-MM-dd HH:mm").format(start) + "-" + CalendarModule.format("HH:mm").format(end),
                "场地：" + lesson.get("location"), "学员：" + s.match.names(new ArrayList<>((Set<String>) lesson.get("students"))));
    }

    /** The circle's lessons, soonest first, for the circle's detail (lesson_list). */
    List<Map<String, Object>> circleLessons(String circleId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> lesson : lessons.values()) {
            if (lesson.get("circle_id").equals(circleId)) list.add(lessonJson(lesson));
        }
        list.sort((a, b) -> Long.compare((Long) a.get("start_time"), (Long) b.get("start_time")));
        return list;
    }

    /** name, circle_id, location_id, start_time, end_time ("yyyy-MM-dd HH:mm:ss"), size, student_list (ids); the coach only. */
    Object createLesson(Req r) {
        String userId = r.userId();
        Map<String, Object> circle = s.coach.coachCircle(r.need("circle_id"));
        if (!userId.equals(circle.get("admin_id"))) throw new ApiError(ApiError.BAD_PARAM, "只有教练才可以创建课程");
        long start = CoachModule.seconds(r.need("start_time"));
        long end = CoachModule.seconds(r.need("end_time"));
        if (end <= start) throw new ApiError(ApiError.BAD_PARAM, "课程时间不对");
        Set<String> students = new LinkedHashSet<>();
        for (String id : r.param("student_list", "").split(",")) {
            if (s.users.containsKey(id)) students.add(id);
        }
        Map<String, Object> lesson = createLesson(r.need("name"), (String) circle.get("circle_id"), r.need("location_id"), start, end, students);
        lesson.put("size", Integer.parseInt(r.param("size", "1")));
        String text = s.coach.realName(userId) + "为你安排了课程：" + lesson.get("lesson_name");
        s.push.sendAll(students, userId,
                PushModule.message(2, 8, "课程消息", text, "lid", lesson.get("lesson_id"), "start_time", lesson.get("start_time")));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("lesson_id", lesson.get("lesson_id"));
        return result;
    }

    /** Seeding too: a lesson of the coach circle at the court, start..end in seconds. */
    public synchronized Map<String, Object> createLesson(String name, String circleId, String courtId, long start, long end, Set<String> students) {
        Map<String, Object> lesson = new LinkedHashMap<>();
        String id = s.newId();
        Map<String, Object> court = s.courts.get(courtId);
        lesson.put("lesson_id", id);
        lesson.put("lesson_name", name);
        lesson.put("circle_id", circleId);
        lesson.put("coach_id", s.circles.get(circleId).get("admin_id"));
        lesson.put("location_id", courtId);
        lesson.put("location", court == null ? "" : court.get("name"));
        lesson.put("location_address", court == null ? "" : court.get("addressStr"));
        lesson.put("start_time", start);
        lesson.put("end_time", end);
        lesson.put("size", students.size());
        lesson.put("status", 1);
        lesson.put("students", students);
        lessons.put(id, lesson);
        return lesson;
    }

    Object getLessonInfo(Req r) {
        Map<String, Object> j = lessonJson(find(r.need("lesson_id")));
        String viewer = r.userIdOrNull();
        j.put("has_reviewed", s.reviews.find(viewer, (String) j.get("lesson_id")) != null);
        j.put("i_am_circle_member", viewer != null && s.circleMembers.get(j.get("circle_id")).contains(viewer) ? 1 : 0);
        return j;
    }

    Object getStudentList(Req r) {
        return CoachModule.page(students(find(r.need("lesson_id"))), r);
    }

    /** lesson_id; the coach only. */
    Object deleteLesson(Req r) {
        Map<String, Object> lesson = find(r.need("lesson_id"));
        if (!r.userId().equals(lesson.get("coach_id"))) throw new ApiError(ApiError.BAD_PARAM, "只有教练才可以删除课程");
        lessons.remove(lesson.get("lesson_id"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("lesson_id", lesson.get("lesson_id"));
        return result;
    }
}
