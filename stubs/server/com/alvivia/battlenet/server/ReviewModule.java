// Part of the backend stand-in: /battlenet/jianghu/review/* (ratings and remarks on lessons).
package com.alvivia.battlenet.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReviewModule {
    final BattleServer s;
    /** Reviews: lesson_id, circle_id, coach_id, reviewer_id, grade (Float), remark, date_time (s). */
    public final List<Map<String, Object>> reviews = new ArrayList<>();

    ReviewModule(BattleServer server) {
        s = server;
        s.route("jianghu/review/get_review", this::getReview);
        s.route("jianghu/review/post_review", this::postReview);
        s.route("jianghu/review/get_review_list", this::getReviewList);
    }

    Map<String, Object> find(String reviewerId, String lessonId) {
        for (Map<String, Object> review : reviews) {
            if (review.get("reviewer_id").equals(reviewerId) && review.get("lesson_id").equals(lessonId)) return review;
        }
        return null;
    }

    /** subject=lesson, lesson_id -> the user's own review (remark, grade), or an empty map. */
    Object getReview(Req r) {
        Map<String, Object> review = find(r.userId(), (String) s.lessons.find(r.need("lesson_id")).get("lesson_id"));
        Map<String, String> result = new LinkedHashMap<>();
        if (review != null) {
            result.put("remark", (String) review.get("remark"));
            result.put("grade", String.valueOf(review.get("grade")));
        }
        return result;
    }

    /** subject=lesson, lesson_id, grade (0..5), remark: the user's review, replacing an earlier one; not by the coach. */
    Object postReview(Req r) {
        String userId = r.userId();
        Map<String, Object> lesson = s.lessons.find(r.need("lesson_id"));
        if (userId.equals(lesson.get("coach_id"))) throw new ApiError(ApiError.BAD_PARAM, "教练不能评价自己的课程");
        float grade = Float.parseFloat(r.need("grade"));
        if (grade < 0 || grade > 5) throw new ApiError(ApiError.BAD_PARAM, "评分不对");
        Map<String, Object> review = find(userId, (String) lesson.get("lesson_id"));
        if (review == null) {
            review = new LinkedHashMap<>();
            review.put("lesson_id", lesson.get("lesson_id"));
            review.put("circle_id", lesson.get("circle_id"));
            review.put("coach_id", lesson.get("coach_id"));
            review.put("reviewer_id", userId);
            reviews.add(review);
        }
        review.put("grade", grade);
        review.put("remark", r.param("remark", ""));
        review.put("date_time", System.currentTimeMillis() / 1000);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("lesson_id", lesson.get("lesson_id"));
        return result;
    }

    /** subject=lesson, circle_id, lesson_id, coach_id (each empty = any) -> ReviewInfo list, newest first. */
    Object getReviewList(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> review : reviews) {
            if (matches(review, r, "circle_id") && matches(review, r, "lesson_id") && matches(review, r, "coach_id")) {
                Map<String, Object> reviewer = s.member((String) review.get("reviewer_id"));
                Map<String, Object> j = new LinkedHashMap<>();
                j.put("grade", review.get("grade"));
                j.put("image_url", reviewer.get("image_url"));
                j.put("local_pic_name", reviewer.get("local_pic_name"));
                j.put("jianghu_level", reviewer.get("jianghu_level"));
                j.put("reviewer_name", reviewer.get("nickname"));
                j.put("remark", review.get("remark"));
                j.put("date_time", review.get("date_time"));
                list.add(0, j);
            }
        }
        return list;
    }

    static boolean matches(Map<String, Object> review, Req r, String key) {
        String want = r.param(key, null);
        return want == null || want.equals(review.get(key));
    }
}
