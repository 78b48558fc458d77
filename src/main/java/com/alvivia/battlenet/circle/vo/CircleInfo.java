/*
 * Describes one circle. Gson's SerializedName maps JSON keys such as circle_name and image_url
 * onto differently named fields, while unannotated fields take their JSON key from the field name.
 * Besides plain accessors, it turns the numeric type into a string resource id for display, and it
 * does the same for the permission rule. It also joins the required levels into one
 * comma-separated string, which is cached in required_level_str after the first build.
 */
package com.alvivia.battlenet.circle.vo;

import com.alvivia.battlenet.R;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CircleInfo implements Serializable{
	@SerializedName("circle_type")
	private int type;
	private int permission_rule;
	@SerializedName("circle_name")
	private String name;
	private String local_pic_name;
	@SerializedName("image_url")
	private String logo_url;
	private String circle_id;
	private String admin_id;
	@SerializedName("admin_real_name")
	private String real_name;
	private String admin_name;
	private String admin_image_url;
	@SerializedName("member_count")
	private int memberCount;
	private ArrayList<HashMap<String, String>> member_list;
	private HashMap<String, String> top_guess_player;
	private HashMap<String, String> top_powerful_player;
	private String home_id;
	@SerializedName("home_name")
	private String home;
	private ArrayList<String> required_level;
	/**
	 * Starts empty, and an empty value means no cached string yet, so the first
	 * getRequired_level_str call builds it from required_level.
	 */
	private String required_level_str = "";
	private String fee;
	private String introduction;
	private int in_this_circle;
	public String getAdmin_id() {
		return admin_id;
	}

	public String getAdmin_image_url() {
		return admin_image_url;
	}

	public String getAdmin_name() {
		return admin_name;
	}

	public String getCircle_id() {
		return circle_id;
	}

	public String getFee() {
		return fee;
	}

	public String getHome() {
		return home;
	}

	public String getHome_id() {
		return home_id;
	}

	public int getIn_this_circle() {
		return in_this_circle;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getLocal_pic_name() {
		return local_pic_name;
	}

	public String getLogo_url() {
		return logo_url;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public ArrayList<HashMap<String, String>> getMember_list() {
		return member_list;
	}

	public String getName() {
		return name;
	}

	/**
	 * Picks one of two string resource ids from permission_rule: 0 (open) gets one id, every other
	 * rule the other.
	 */
	public int getPermissionStrRes() {
		int res = R.string.circle_permission_other;
		if(this.permission_rule == 0) {
			res = R.string.circle_permission_type0;
		}
		return res;
	}

	public int getPermission_rule() {
		return permission_rule;
	}

	public String getReal_name() {
		return real_name;
	}

	public ArrayList<String> getRequired_level() {
		return required_level;
	}

	/**
	 * Builds the string only while the cache is empty. Each level is appended followed by a comma,
	 * then the last comma is cut: for ["A","B"] the cache grows to "A,B," and ends as "A,B". Once
	 * built, the cached value is returned as is, so a later setRequired_level does not show until
	 * setRequired_level_str("") clears the cache. An empty list returns "" and leaves the cache
	 * empty.
	 */
	public String getRequired_level_str() {
		if(TextUtils.isEmpty(required_level_str)) {
			if(required_level.size() == 0)
				return "";
			for (String required_level : required_level) {
				this.required_level_str += required_level + ",";
			}
			// The list was non-empty, so at least one comma was appended, and this cuts exactly
			// that trailing one.
			if(this.required_level_str.length() > 0)
				this.required_level_str = this.required_level_str.substring(0, this.required_level_str.length() - 1);
		}
		return required_level_str;
	}

	public HashMap<String, String> getTop_guess_player() {
		return top_guess_player;
	}

	public HashMap<String, String> getTop_powerful_player() {
		return top_powerful_player;
	}

	public int getType() {
		return type;
	}

	/**
	 * Type 1 gives the battle label id. Every other value, including 0 and unknown types, falls to
	 * the neighbor label id.
	 */
	public int getTypeStrRes() {
		int res = R.string.circle_type_battle;
		if(this.type != 1) {
			res = R.string.circle_type_neighbor;
		}
		return res;
	}

	public void setAdmin_id(String admin_id) {
		this.admin_id = admin_id;
	}

	public void setAdmin_image_url(String admin_image_url) {
		this.admin_image_url = admin_image_url;
	}

	public void setAdmin_name(String admin_name) {
		this.admin_name = admin_name;
	}

	public void setCircle_id(String circle_id) {
		this.circle_id = circle_id;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public void setHome_id(String home_id) {
		this.home_id = home_id;
	}

	public void setIn_this_circle(int in_this_circle) {
		this.in_this_circle = in_this_circle;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setLocal_pic_name(String local_pic_name) {
		this.local_pic_name = local_pic_name;
	}

	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public void setMember_list(ArrayList<HashMap<String, String>> member_list) {
		this.member_list = member_list;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPermission_rule(int permission_rule) {
		this.permission_rule = permission_rule;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setRequired_level(ArrayList<String> required_level) {
		this.required_level = required_level;
	}

	/**
	 * Passing "" also resets the cache, so the next getRequired_level_str rebuilds the string from
	 * required_level.
	 */
	public void setRequired_level_str(String required_level_str) {
		this.required_level_str = required_level_str;
	}

	public void setTop_guess_player(HashMap<String, String> top_guess_player) {
		this.top_guess_player = top_guess_player;
	}

	public void setTop_powerful_player(HashMap<String, String> top_powerful_player) {
		this.top_powerful_player = top_powerful_player;
	}

	public void setType(int type) {
		this.type = type;
	}
}
