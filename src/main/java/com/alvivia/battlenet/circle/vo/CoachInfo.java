/*
 * Describes a user's coach profile: whether they are a coach, a nested CoachDetailInfo, home and
 * identity data as string maps, and a real-name verification status. Two methods turn integer
 * statuses into bracketed Chinese labels for display. One is on this class for the real-name
 * status, the other on the inner class for coach verification. CoachDetailInfo is a non-static
 * inner class, so each instance belongs to an enclosing CoachInfo.
 */
package com.alvivia.battlenet.circle.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CoachInfo implements Serializable {

	private boolean is_coach;
	private CoachDetailInfo coach_info;
	private HashMap<String, String> home_info;
	private HashMap<String, String> identity_data;
	private int real_name_status;

	public CoachDetailInfo getCoach_info() {
		return coach_info;
	}

	public HashMap<String, String> getHome_info() {
		return home_info;
	}

	public HashMap<String, String> getIdentity_data() {
		return identity_data;
	}

	public int getReal_name_status() {
		return real_name_status;
	}

	/**
	 * Maps real_name_status to a label. 0 means real name and ID not submitted, 1 means submitted,
	 * and 2 or any other value means real-name review passed. Every branch overwrites the initial
	 * value.
	 */
	public String getReal_name_status_str() {
		String res = "[未提交真实姓名和身份证资料]";
		if(this.real_name_status == 0) {
			res = "[未提交真实姓名和身份证资料]";
		}else if(this.real_name_status == 1) {
			res = "[已提交真实姓名和身份证资料]";
		}else if(this.real_name_status == 2) {
			res = "[实名制状态审核通过]";
		}else {
			res = "[实名制状态审核通过]";
		}
		return res;
	}

	/**
	 * Returns the same field as is_coach(); isIs_coach follows bean getter naming for a boolean
	 * field called is_coach.
	 */
	public boolean isIs_coach() {
		return is_coach;
	}

	public boolean is_coach() {
		return is_coach;
	}

	public void setCoach_info(CoachDetailInfo coach_info) {
		this.coach_info = coach_info;
	}

	public void setHome_info(HashMap<String, String> home_info) {
		this.home_info = home_info;
	}

	public void setIdentity_data(HashMap<String, String> identity_data) {
		this.identity_data = identity_data;
	}

	public void setIs_coach(boolean is_coach) {
		this.is_coach = is_coach;
	}

	public void setReal_name_status(int real_name_status) {
		this.real_name_status = real_name_status;
	}

	public class CoachDetailInfo implements Serializable {
		private String user_id;
		private String resume;
		private int coach_verify_status;
		
		/**
		 * Maps coach_verify_status to a label. 0 means the coach qualification is awaiting review,
		 * 1 means it was rejected, and any other value, negative ones included, means it was
		 * approved.
		 */
		public String getCoach_verify_status_str() {
			String res = "[教练资格等待审核中]";
			if(this.coach_verify_status == 0) {
				res = "[教练资格等待审核中]";
			}else if(this.coach_verify_status == 1) {
				res = "[教练资格审核不通过]";
			}else {
				res = "[教练资格审核通过]";
			}
			return res;
		}

		private String real_name;
		private int teaching_month;
		private float total_grade;
		private int grade_count;
		private ArrayList<HashMap<String, String>> certificate;

		public ArrayList<HashMap<String, String>> getCertificate() {
			return certificate;
		}

		public int getCoach_verify_status() {
			return coach_verify_status;
		}

		public int getGrade_count() {
			return grade_count;
		}

		public String getReal_name() {
			return real_name;
		}

		public String getResume() {
			return resume;
		}

		public int getTeaching_month() {
			return teaching_month;
		}

		public float getTotal_grade() {
			return total_grade;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setCertificate(
				ArrayList<HashMap<String, String>> certificate) {
			this.certificate = certificate;
		}

		public void setCoach_verify_status(int coach_verify_status) {
			this.coach_verify_status = coach_verify_status;
		}

		public void setGrade_count(int grade_count) {
			this.grade_count = grade_count;
		}

		public void setReal_name(String real_name) {
			this.real_name = real_name;
		}

		public void setResume(String resume) {
			this.resume = resume;
		}

		public void setTeaching_month(int teaching_month) {
			this.teaching_month = teaching_month;
		}

		public void setTotal_grade(float total_grade) {
			this.total_grade = total_grade;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

	}

}
