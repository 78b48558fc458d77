/*
 * Gathers what a circle detail view needs: the circle's own CircleInfo, member and follower lists
 * with their counts, lessons, activities, competition records, share data and an announcement
 * link. It is a plain Serializable holder with paired getters and setters and no logic. The count
 * fields are stored apart from the lists, and nothing keeps the two in step.
 */
package com.alvivia.battlenet.circle.vo;

import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.acti.vo.LessonDetailInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CircleDetailInfo implements Serializable {
	/**
	 * Set on its own and never derived from member_list.size(), so the count and the list can
	 * disagree.
	 */
	private int member_count;
	private int follower_count;
	private int activity_count;
	/**
	 * CircleInfo carries its own memberCount and member_list as well, so one circle's member data
	 * can sit in two places in this object.
	 */
	private CircleInfo circle_info;
	/**
	 * Each member is a map of string keys to string values rather than a typed object, so readers
	 * must know the key names the data uses.
	 */
	private ArrayList<HashMap<String, String>> member_list;
	private ArrayList<HashMap<String, String>> follower_list;
	private ArrayList<LessonDetailInfo> lesson_list;
	private ArrayList<ActiInfo> activity_list;
	private ArrayList<CompetitionInfo> competition_record;
	/**
	 * Share data kept as a flat string-to-string map.
	 */
	private HashMap<String, String> share_info;
	private String announcement_url;
	
	public int getActivity_count() {
		return activity_count;
	}
	public ArrayList<ActiInfo> getActivity_list() {
		return activity_list;
	}
	public String getAnnouncement_url() {
		return announcement_url;
	}
	public CircleInfo getCircle_info() {
		return circle_info;
	}
	public ArrayList<CompetitionInfo> getCompetition_record() {
		return competition_record;
	}
	public int getFollower_count() {
		return follower_count;
	}
	public ArrayList<HashMap<String, String>> getFollower_list() {
		return follower_list;
	}
	public ArrayList<LessonDetailInfo> getLesson_list() {
		return lesson_list;
	}
	public int getMember_count() {
		return member_count;
	}
	public ArrayList<HashMap<String, String>> getMember_list() {
		return member_list;
	}
	public HashMap<String, String> getShare_info() {
		return share_info;
	}
	public void setActivity_count(int activity_count) {
		this.activity_count = activity_count;
	}
	public void setActivity_list(ArrayList<ActiInfo> activity_list) {
		this.activity_list = activity_list;
	}
	public void setAnnouncement_url(String announcement_url) {
		this.announcement_url = announcement_url;
	}
	public void setCircle_info(CircleInfo circle_info) {
		this.circle_info = circle_info;
	}
	public void setCompetition_record(ArrayList<CompetitionInfo> competition_record) {
		this.competition_record = competition_record;
	}
	public void setFollower_count(int follower_count) {
		this.follower_count = follower_count;
	}
	public void setFollower_list(ArrayList<HashMap<String, String>> follower_list) {
		this.follower_list = follower_list;
	}
	public void setLesson_list(ArrayList<LessonDetailInfo> lesson_list) {
		this.lesson_list = lesson_list;
	}
	public void setMember_count(int member_count) {
		this.member_count = member_count;
	}
	public void setMember_list(ArrayList<HashMap<String, String>> member_list) {
		this.member_list = member_list;
	}
	public void setShare_info(HashMap<String, String> share_info) {
		this.share_info = share_info;
	}

}
