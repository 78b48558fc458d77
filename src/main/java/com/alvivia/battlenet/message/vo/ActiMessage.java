/*
 * Holds one activity-related message as a flat value object that Gson fills from JSON and ORMLite
 * stores as a row of the acti_message table. The fields carry activity, circle, match, member,
 * inviter and admin identifiers, plus op and response codes, a start time and a uid. Which of them
 * are set depends on the message; absent JSON keys leave Strings null and numbers zero. Every
 * persisted field is declared with useGetSet, so ORMLite reads and writes it through the matching
 * get/set pair rather than the field itself.
 */
package com.alvivia.battlenet.message.vo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Rows live in the acti_message table. No columnName is given, so each column takes its field's
 * name and renaming a field changes the schema.
 */
@DatabaseTable(tableName = "acti_message")
public class ActiMessage extends BaseMessage {

    @SerializedName("aid")
    @DatabaseField(useGetSet = true)
    private String activity_id;
    @DatabaseField(useGetSet = true)
    private String activity_name;
    @DatabaseField(useGetSet = true)
    private String applicant_name;
    /**
     * Like aid above, the short JSON keys cid, lid and mid fill circle_id, lessen_id and match_id.
     */
    @SerializedName("cid")
    @DatabaseField(useGetSet = true)
    private String circle_id;
    @DatabaseField(useGetSet = true)
    private String circle_name;
    @DatabaseField(useGetSet = true)
    private String invite_code;
    /**
     * Unlike member_id and uid, which are Strings, the inviter and admin ids are stored as ints
     * and read as 0 when missing.
     */
    @DatabaseField(useGetSet = true)
    private int inviter_id;
    @DatabaseField(useGetSet = true)
    private String inviter_name;
    @SerializedName("lid")
    @DatabaseField(useGetSet = true)
    private String lessen_id;
    @SerializedName("mid")
    @DatabaseField(useGetSet = true)
    private String match_id;
    @DatabaseField(useGetSet = true)
    private String member_id;
    @DatabaseField(useGetSet = true)
    private String member_name;
    @DatabaseField(useGetSet = true)
    private String msg_id;
    @DatabaseField(useGetSet = true)
    private int new_admin_id;
    @DatabaseField(useGetSet = true)
    private String new_admin_name;
    @DatabaseField(useGetSet = true)
    private int old_admin_id;
    @DatabaseField(useGetSet = true)
    private int op_code;
    @DatabaseField(useGetSet = true)
    private int reply;
    @DatabaseField(useGetSet = true)
    private String request_id;
    @DatabaseField(useGetSet = true)
    private int resp_code;
    /**
     * start_time is the only long column, so values beyond int range survive the round trip.
     */
    @DatabaseField(useGetSet = true)
    private long start_time;
    @DatabaseField(useGetSet = true)
    private String uid;

    /**
     * Gson and ORMLite both use this no-argument constructor to create an empty instance before
     * filling its fields.
     */
    public ActiMessage() {
    }

    /**
     * Getters and setters must keep the form get/set plus the capitalised field name, such as
     * getActivity_id, because useGetSet makes ORMLite look them up by that name.
     */
    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_name() {
        return activity_name;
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

    public String getLessen_id() {
        return lessen_id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMsg_id() {
        return msg_id;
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

    public int getReply() {
        return reply;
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

    public String getUid() {
        return uid;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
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

    public void setLessen_id(String lessen_id) {
        this.lessen_id = lessen_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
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

    public void setReply(int reply) {
        this.reply = reply;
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

    public void setUid(String uid) {
        this.uid = uid;
    }
}
