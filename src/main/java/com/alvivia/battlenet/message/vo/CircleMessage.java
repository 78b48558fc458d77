/*
 * Holds one circle-related message as a value object that Gson fills from JSON and ORMLite stores
 * in the circle_message table. It carries circle, activity, member, inviter and admin details,
 * with an op code, a response code and a start time; missing JSON keys leave Strings null and
 * numbers zero. Each column is accessed through its getter and setter because of useGetSet, so
 * those methods are also the persistence path.
 */
package com.alvivia.battlenet.message.vo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No columnName is given, so each column is named after its field and a rename changes the table.
 */
@DatabaseTable(tableName = "circle_message")
public class CircleMessage extends BaseMessage {

    /**
     * Here the activity id uses the field name acti_id but still reads the JSON key aid.
     */
    @SerializedName("aid")
    @DatabaseField(useGetSet = true)
    private String acti_id;
    @DatabaseField(useGetSet = true)
    private String applicant_name;
    @SerializedName("cid")
    @DatabaseField(useGetSet = true)
    private String circle_id;
    @DatabaseField(useGetSet = true)
    private String circle_name;
    @DatabaseField(useGetSet = true)
    private String invite_code;
    /**
     * inviter_id and the two admin ids are ints, so a missing value reads as 0 rather than null.
     */
    @DatabaseField(useGetSet = true)
    private int inviter_id;
    @DatabaseField(useGetSet = true)
    private String inviter_name;
    @DatabaseField(useGetSet = true)
    private String member_id;
    @DatabaseField(useGetSet = true)
    private String member_name;
    @DatabaseField(useGetSet = true)
    private int new_admin_id;
    @DatabaseField(useGetSet = true)
    private String new_admin_name;
    @DatabaseField(useGetSet = true)
    private int old_admin_id;
    @DatabaseField(useGetSet = true)
    private int op_code;
    @DatabaseField(useGetSet = true)
    private String request_id;
    /**
     * Unlike ActiMessage, where resp_code is matched by its own name, this field reads the JSON
     * key code.
     */
    @SerializedName("code")
    @DatabaseField(useGetSet = true)
    private int resp_code;
    /**
     * start_time is the only long field, so values outside int range are kept.
     */
    @DatabaseField(useGetSet = true)
    private long start_time;

    /**
     * The no-argument constructor lets Gson and ORMLite create an empty instance and then fill it.
     */
    public CircleMessage() {
    }

    /**
     * Accessor names follow get/set plus the capitalised field name, which is how ORMLite finds
     * them under useGetSet; renaming one breaks loading or saving that column.
     */
    public String getActi_id() {
        return acti_id;
    }

    public String getApplicant_name() {
        return applicant_name;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getInviter_id() {
        return inviter_id;
    }

    public String getInviter_name() {
        return inviter_name;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public int getNew_admin_id() {
        return new_admin_id;
    }

    public String getNew_admin_name() {
        return new_admin_name;
    }

    public int getOld_admin_id() {
        return old_admin_id;
    }

    public int getOp_code() {
        return op_code;
    }

    public String getRequest_id() {
        return request_id;
    }

    public int getResp_code() {
        return resp_code;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setActi_id(String acti_id) {
        this.acti_id = acti_id;
    }

    public void setApplicant_name(String applicant_name) {
        this.applicant_name = applicant_name;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setInviter_id(int inviter_id) {
        this.inviter_id = inviter_id;
    }

    public void setInviter_name(String inviter_name) {
        this.inviter_name = inviter_name;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setNew_admin_id(int new_admin_id) {
        this.new_admin_id = new_admin_id;
    }

    public void setNew_admin_name(String new_admin_name) {
        this.new_admin_name = new_admin_name;
    }

    public void setOld_admin_id(int old_admin_id) {
        this.old_admin_id = old_admin_id;
    }

    public void setOp_code(int op_code) {
        this.op_code = op_code;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setResp_code(int resp_code) {
        this.resp_code = resp_code;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
}
