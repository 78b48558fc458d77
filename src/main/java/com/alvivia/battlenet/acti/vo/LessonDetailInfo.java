/*
 * Holds the details of one lesson as a Serializable value object: the circle it belongs to, the
 * coach as a nested CoachInfo, the court as a CourtInfo, its start and end times, its location
 * text and ids, size, status, review and membership flags, and a string map of share info. Every
 * accessor is a plain get or set with no checks or conversion. Fields therefore stay null, 0 or
 * false until a setter runs. Object and map fields are stored and returned as the same references
 * the caller passed, not copies.
 */
package com.alvivia.battlenet.acti.vo;

import com.alvivia.battlenet.circle.vo.CourtInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Java serialization writes every non-transient field by its name, so coach_info, court_info and
 * share_info must hold serializable objects when an instance is serialized. Renaming a field stops
 * older serialized forms from restoring its value.
 */
public class LessonDetailInfo  implements Serializable {


    /**
     * circle_id and circle_name are set independently; nothing here keeps them matched to each
     * other or to court_info.
     */
    private String circle_id;

    private String circle_name;

    /**
     * Typed as the inner CoachInfo below, so any value stored here had to be created against some
     * enclosing LessonDetailInfo instance.
     */
    private CoachInfo coach_info;

    private CourtInfo court_info;

    /**
     * Kept as a raw long; no method here converts its unit or checks that it is not earlier than
     * start_time.
     */
    private long end_time;

    private boolean has_reviewed;


    /**
     * An int rather than a boolean; nothing here limits it to particular values, so callers read
     * back whatever number was set, or 0 if none was.
     */
    private int i_am_circle_member;
    private String lesson_id;
    private String lesson_name;

    private String location;

    private String location_address;
    private String location_id;

    /**
     * No range check: zero is both the default and a value a caller may set, so the two cannot be
     * told apart here.
     */
    private int size;

    private long start_time;

    /**
     * A raw int; this class does not interpret or validate it.
     */
    private int status;
    /**
     * setShare_info stores the caller's map itself and getShare_info hands back that same map, so
     * edits made through either side show up in this object.
     */
    private HashMap<String,String> share_info;

    public String getCircle_id() {
        return circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public CoachInfo getCoach_info() {
        return coach_info;
    }

    public CourtInfo getCourt_info() {
        return court_info;
    }


    public long getEnd_time() {
        return end_time;
    }

    public int getI_am_circle_member() {
        return i_am_circle_member;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getLocation() {
        return location;
    }

    public String getLocation_address() {
        return location_address;
    }

    public String getLocation_id() {
        return location_id;
    }

    public HashMap<String, String> getShare_info() {
        return share_info;
    }

    public int getSize() {
        return size;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Uses the boolean is-prefix, so bean-style tools see the property has_reviewed through this
     * getter paired with setHas_reviewed.
     */
    public boolean isHas_reviewed() {
        return has_reviewed;
    }


    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setCoach_info(CoachInfo coach_info) {
        this.coach_info = coach_info;
    }

    public void setCourt_info(CourtInfo court_info) {
        this.court_info = court_info;
    }


    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setHas_reviewed(boolean has_reviewed) {
        this.has_reviewed = has_reviewed;
    }

    public void setI_am_circle_member(int i_am_circle_member) {
        this.i_am_circle_member = i_am_circle_member;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public void setShare_info(HashMap<String, String> share_info) {
        this.share_info = share_info;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A non-static inner class: each instance keeps a hidden reference to the LessonDetailInfo
     * that created it, so it is built as outer.new CoachInfo(). Serializing a CoachInfo also
     * serializes that enclosing object.
     */
    public class CoachInfo  implements Serializable {

        private String birthday;

        private int city_code;

        /**
         * Held as a String; the class does not check it against any set of values.
         */
        private String coach_verify_status;

        private String email;

        private int gender;

        private int grade_count;

        private String image_url;

        private int jianghu_level;

        private String local_pic_name;

        private String nickname;

        private String phone_number;

        private String real_name;

        private String resume;

        private String teaching_month;

        /**
         * A float, unlike the int grade_count beside it; no method here derives either value from
         * the other.
         */
        private float total_grade;

        private int type;

        private String user_id;

        public String getBirthday() {
            return birthday;
        }

        public int getCity_code() {
            return city_code;
        }

        public String getCoach_verify_status() {
            return coach_verify_status;
        }

        public String getEmail() {
            return email;
        }

        public int getGender() {
            return gender;
        }

        public int getGrade_count() {
            return grade_count;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getJianghu_level() {
            return jianghu_level;
        }

        public String getLocal_pic_name() {
            return local_pic_name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getResume() {
            return resume;
        }

        public String getTeaching_month() {
            return teaching_month;
        }

        public float getTotal_grade() {
            return total_grade;
        }

        public int getType() {
            return type;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCity_code(int city_code) {
            this.city_code = city_code;
        }

        public void setCoach_verify_status(String coach_verify_status) {
            this.coach_verify_status = coach_verify_status;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGrade_count(int grade_count) {
            this.grade_count = grade_count;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setJianghu_level(int jianghu_level) {
            this.jianghu_level = jianghu_level;
        }

        public void setLocal_pic_name(String local_pic_name) {
            this.local_pic_name = local_pic_name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public void setTeaching_month(String teaching_month) {
            this.teaching_month = teaching_month;
        }

        public void setTotal_grade(float total_grade) {
            this.total_grade = total_grade;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

    }

}
