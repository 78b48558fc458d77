/*
 * Holds the signed-in user's profile fields. After loading, only the phone number, the session
 * token and the guest flag can be changed, through the three setters. Every other field keeps its
 * loaded value, and unset numbers read 0.
 */
package com.alvivia.battlenet.user.vo;

/**
 * The signed-in user as the user paths return it (UserSession.getCurrentUser()).
 * gender is "1" or "2"; type 2 is a guest.
 */
public class User {
    private String user_id;
    private String nickname;
    private String local_pic_name;
    private int jianghu_level;
    private String pic_url;
    private String gender;
    /**
     * A number, unlike the text ids in this class, so a missing value reads as 0 rather than null.
     */
    private int city_code;
    private String phone_number;
    private String email;
    private int type;
    private String coach_circle_id;
    private String session_token;
    /**
     * Kept apart from type: setIs_guest changes this flag alone and leaves type as loaded.
     */
    private boolean is_guest;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLocal_pic_name() {
        return local_pic_name;
    }

    public int getJianghu_level() {
        return jianghu_level;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getGender() {
        return gender;
    }

    public int getCity_code() {
        return city_code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getEmail() {
        return email;
    }

    public int getType() {
        return type;
    }

    public String getCoach_circle_id() {
        return coach_circle_id;
    }

    public String getSession_token() {
        return session_token;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setSession_token(String session_token) {
        this.session_token = session_token;
    }

    public void setIs_guest(boolean is_guest) {
        this.is_guest = is_guest;
    }
}
