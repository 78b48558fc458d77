/*
 * Serializable holder for one activity's details, filled by Gson from JSON and passed between
 * screens. Several field names differ from their JSON keys through @SerializedName. Most members
 * are plain getters and setters. The derived getters turn numeric codes into localized strings
 * using the application's resources, and turn the cost map into per-item amounts and an HTML
 * display string. Gson writes fields directly and does not call setters, so the cost amounts stay
 * zero after parsing until setCost_detail or getCost_detail_show runs initCostDetail. Because the
 * class has a no-argument constructor, fields with initial values keep those defaults when the
 * JSON leaves their keys out.
 */
package com.alvivia.battlenet.acti.vo;

import com.google.gson.annotations.SerializedName;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.R;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.circle.vo.CourtInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ActiDetailInfo implements Serializable {
	private String activity_id;
	/**
	 * Each admin is a plain string-to-string map.
	 */
	private ArrayList<HashMap<String, String>> admin_list;
	private String circle_id;
	private CircleInfo circle_info;
	private String circle_name;
	/**
	 * The source map for the five cost_detail_* amounts. Its keys are matched as court, tennis,
	 * drink, food and other, and any other key is ignored.
	 */
	private HashMap<String, String> cost_detail;
	private float cost_detail_court;
	private float cost_detail_drink;
	private float cost_detail_food;
	private float cost_detail_other;
	private float cost_detail_tennis;
	private CourtInfo court_info;
	private long end_time;
	private int initial_chips;
	private String introduction;
	private boolean is_admin;
	private boolean is_spectator;
	private String location;
	private String location_id;
	private ArrayList<PKDetailInfo> match_list;
	@SerializedName("activity_name")
	private String name;
	private String opposite_circle_id;
	private CircleInfo opposite_circle_info;
	private String organizer_id;
	private String organizer_name;
	/**
	 * The JSON key "private" is a Java keyword, so it is mapped onto this name. getPrivateStr
	 * reads 0 as public and 1 as private.
	 */
	@SerializedName("private")
	private int privateValue;
	private int remaining_chips;
	private int role_type;
	private String rule;
	private HashMap<String, String> share_info;
	private int sign_in_count;
	private int sign_up_count;
	private boolean signed_in;
	private boolean signed_up;
	private long start_time;
	private String start_time_str;
	private int status;
	private String status_name;
	private String total_score;
	@SerializedName("activity_type")
	private int type = 2;
	private int visitor_count;
	private int i_am_circle_member = 0;
	/**
	 * -1 means no level is set. getMin_level_str maps 0 to 5 to named levels.
	 */
	private int min_level = -1;
	/**
	 * getCostTypeStr reads 1 and 2. The default of 2 yields the leave_to_myself text.
	 */
	private int cost_type = 2;
	/**
	 * Stays -1 unless JSON or setTotal_cost supplies a value.
	 */
	private float total_cost = -1;
	/**
	 * Comma-separated key/value text. It is either set directly in "key:value" form, or rebuilt
	 * from cost_detail in "key=value" form by initCostDetail.
	 */
	private String cost_detail_str = "";
	/**
	 * HTML text built by initCostDetail: one labelled line per known cost key, joined with <br>.
	 */
	private String cost_detail_show = "";

	/**
	 * Parses cost text into the five amount fields and builds cost_detail_show. A non-empty map
	 * wins over any stored string. For example, the map {court=100, food=20} gives "court=100,
	 * food=20", which splits into "court=100" and " food=20", sets court to 100 and food to 20,
	 * and shows the court label with 100<br> followed by the food label with 20. HashMap order
	 * decides the line order. Amounts whose key is absent keep their previous values. A value that
	 * is not a number makes Float.valueOf throw NumberFormatException.
	 */
	private void initCostDetail() {
		cost_detail_show = "";
		// a stored string uses "key:value"; a map's toString() gives "{key=value, ...}"
		String splitStr = ":";
		// When the map is null or empty, any earlier cost_detail_str is parsed with ':' as the
		// separator instead.
		if (cost_detail != null && cost_detail.size() > 0) {
			cost_detail_str = cost_detail.toString();
			// Strips the opening and closing braces of the map's text.
			cost_detail_str = cost_detail_str.substring(1,
					cost_detail_str.length() - 1);
			splitStr = "=";
		}
		// With no cost text at all, cost_detail_show stays "".
		if (cost_detail_str.length() > 0) {
			String[] items = cost_detail_str.split(",");
			for (String item : items) {
				// Only the key is trimmed. Float.valueOf tolerates the surrounding spaces in the
				// value.
				String[] kv = item.split(splitStr);
				if (kv[0].trim().equals("court")) {
					setCost_detail_court(Float.valueOf(kv[1]));
					cost_detail_show += "场地："
							+ kv[1]
							+ "<br>";
				} else if (kv[0].trim().equals("tennis")) {
					setCost_detail_tennis(Float.valueOf(kv[1]));
					cost_detail_show += "网球："
							+ kv[1]
							+ "<br>";
				} else if (kv[0].trim().equals("drink")) {
					setCost_detail_drink(Float.valueOf(kv[1]));
					cost_detail_show += "饮料："
							+ kv[1]
							+ "<br>";
				} else if (kv[0].trim().equals("food")) {
					setCost_detail_food(Float.valueOf(kv[1]));
					cost_detail_show += "食物："
							+ kv[1]
							+ "<br>";
				} else if (kv[0].trim().equals("other")) {
					setCost_detail_other(Float.valueOf(kv[1]));
					cost_detail_show += "其它："
							+ kv[1]
							+ "<br>";
				}
			}
			// drop the trailing "<br>"
			if (cost_detail_show.length() > 0) {
				cost_detail_show = cost_detail_show.substring(0,
						cost_detail_show.length() - 4);
			}
		}
	}

	public String getActivity_id() {
		return activity_id;
	}

	public ArrayList<HashMap<String, String>> getAdmin_list() {
		return admin_list;
	}

	public String getCircle_id() {
		return circle_id;
	}

	public CircleInfo getCircle_info() {
		return circle_info;
	}

	public String getCircle_name() {
		return circle_name;
	}

	/**
	 * cost_type 1 gives the ta_decide text, 2 gives leave_to_myself, and any other value gives "".
	 */
	public String getCostTypeStr() {
		return cost_type == 1 ? BNApplication.getInstance().getString(
				R.string.ta_decide) : (cost_type == 2 ? BNApplication
				.getInstance().getString(R.string.leave_to_myself) : "");
	}

	public HashMap<String, String> getCost_detail() {
		return cost_detail;
	}

	public float getCost_detail_court() {
		return cost_detail_court;
	}

	public float getCost_detail_drink() {
		return cost_detail_drink;
	}

	public float getCost_detail_food() {
		return cost_detail_food;
	}

	public float getCost_detail_other() {
		return cost_detail_other;
	}

	/**
	 * Reparses on every call, so the text follows the current map or string. As a side effect it
	 * also rewrites the amount fields.
	 */
	public String getCost_detail_show() {
		initCostDetail();
		return cost_detail_show;
	}

	/**
	 * After a map has been parsed, this holds the map's text without braces, for example
	 * "court=100, food=20".
	 */
	public String getCost_detail_str() {
		return cost_detail_str;
	}

	public float getCost_detail_tennis() {
		return cost_detail_tennis;
	}

	public int getCost_type() {
		return cost_type;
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

	public int getInitial_chips() {
		return initial_chips;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getLocation() {
		return location;
	}

	public String getLocation_id() {
		return location_id;
	}

	public ArrayList<PKDetailInfo> getMatch_list() {
		return match_list;
	}

	public int getMin_level() {
		return min_level;
	}

	/**
	 * For example, 3 gives the advanced_level text. Negative values, including the default -1, and
	 * values above 5 return "".
	 */
	public String getMin_level_str() {
		if (min_level >= 0) {
			switch (min_level) {
			case 0:
				return BNApplication.getInstance().getString(R.string.not_know);
			case 1:
				return BNApplication.getInstance().getString(
						R.string.beginner_level);
			case 2:
				return BNApplication.getInstance().getString(
						R.string.intermediate_level);
			case 3:
				return BNApplication.getInstance().getString(
						R.string.advanced_level);
			case 4:
				return BNApplication.getInstance().getString(
						R.string.competitor_level);
			case 5:
				return BNApplication.getInstance().getString(
						R.string.expert_level);
			default:
				return "";
			}
		}
		return "";
	}

	public String getName() {
		return name;
	}

	public String getOpposite_circle_id() {
		return opposite_circle_id;
	}

	public CircleInfo getOpposite_circle_info() {
		return opposite_circle_info;
	}

	public String getOrganizer_id() {
		return organizer_id;
	}

	public String getOrganizer_name() {
		return organizer_name;
	}

	/**
	 * 0 gives the public text, 1 gives the private text, and any other value gives "".
	 */
	public String getPrivateStr() {
		return privateValue == 0 ? BNApplication.getInstance().getString(
				R.string.public_text) : (privateValue == 1 ? BNApplication
				.getInstance().getString(R.string.private_text) : "");
	}

	public int getPrivateValue() {
		return privateValue;
	}

	public int getRemaining_chips() {
		return remaining_chips;
	}

	public int getRole_type() {
		return role_type;
	}

	public String getRule() {
		return rule;
	}

	public HashMap<String, String> getShare_info() {
		return share_info;
	}

	public int getSign_in_count() {
		return sign_in_count;
	}

	public int getSign_up_count() {
		return sign_up_count;
	}

	public long getStart_time() {
		return start_time;
	}

	public String getStart_time_str() {
		return start_time_str;
	}

	public int getStatus() {
		return status;
	}

	public String getStatus_name() {
		return status_name;
	}

	public float getTotal_cost() {
		return total_cost;
	}

	public String getTotal_score() {
		return total_score;
	}

	public int getType() {
		return type;
	}

	public int getVisitor_count() {
		return visitor_count;
	}

	public boolean isIs_admin() {
		return is_admin;
	}

	public boolean isIs_spectator() {
		return is_spectator;
	}

	public boolean isSigned_in() {
		return signed_in;
	}

	public boolean isSigned_up() {
		return signed_up;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public void setAdmin_list(ArrayList<HashMap<String, String>> admin_list) {
		this.admin_list = admin_list;
	}

	public void setCircle_id(String circle_id) {
		this.circle_id = circle_id;
	}

	public void setCircle_info(CircleInfo circle_info) {
		this.circle_info = circle_info;
	}

	public void setCircle_name(String circle_name) {
		this.circle_name = circle_name;
	}

	/**
	 * Parsing at once keeps the amount fields, cost_detail_str and cost_detail_show in step with
	 * the new map. A null or empty map falls back to the stored string.
	 */
	public void setCost_detail(HashMap<String, String> cost_detail) {
		this.cost_detail = cost_detail;
		initCostDetail();
	}

	public void setCost_detail_court(float cost_detail_court) {
		this.cost_detail_court = cost_detail_court;
	}

	public void setCost_detail_drink(float cost_detail_drink) {
		this.cost_detail_drink = cost_detail_drink;
	}

	public void setCost_detail_food(float cost_detail_food) {
		this.cost_detail_food = cost_detail_food;
	}

	public void setCost_detail_other(float cost_detail_other) {
		this.cost_detail_other = cost_detail_other;
	}

	/**
	 * The next getCost_detail_show call replaces this value.
	 */
	public void setCost_detail_show(String cost_detail_show) {
		this.cost_detail_show = cost_detail_show;
	}

	/**
	 * Not parsed here. It is read with ':' by the next initCostDetail run, and only while
	 * cost_detail is null or empty.
	 */
	public void setCost_detail_str(String cost_detail_str) {
		this.cost_detail_str = cost_detail_str;
	}

	public void setCost_detail_tennis(float cost_detail_tennis) {
		this.cost_detail_tennis = cost_detail_tennis;
	}

	public void setCost_type(int cost_type) {
		this.cost_type = cost_type;
	}

	public void setCourt_info(CourtInfo court_info) {
		this.court_info = court_info;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public void setI_am_circle_member(int i_am_circle_member) {
		this.i_am_circle_member = i_am_circle_member;
	}

	public void setInitial_chips(int initial_chips) {
		this.initial_chips = initial_chips;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setIs_admin(boolean is_admin) {
		this.is_admin = is_admin;
	}

	public void setIs_spectator(boolean is_spectator) {
		this.is_spectator = is_spectator;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLocation_id(String location_id) {
		this.location_id = location_id;
	}

	public void setMatch_list(ArrayList<PKDetailInfo> match_list) {
		this.match_list = match_list;
	}

	public void setMin_level(int min_level) {
		this.min_level = min_level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpposite_circle_id(String opposite_circle_id) {
		this.opposite_circle_id = opposite_circle_id;
	}

	public void setOpposite_circle_info(CircleInfo opposite_circle_info) {
		this.opposite_circle_info = opposite_circle_info;
	}

	public void setOrganizer_id(String organizer_id) {
		this.organizer_id = organizer_id;
	}

	public void setOrganizer_name(String organizer_name) {
		this.organizer_name = organizer_name;
	}

	public void setPrivateValue(int privateValue) {
		this.privateValue = privateValue;
	}

	public void setRemaining_chips(int remaining_chips) {
		this.remaining_chips = remaining_chips;
	}

	public void setRole_type(int role_type) {
		this.role_type = role_type;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public void setShare_info(HashMap<String, String> share_info) {
		this.share_info = share_info;
	}

	public void setSign_in_count(int sign_in_count) {
		this.sign_in_count = sign_in_count;
	}

	public void setSign_up_count(int sign_up_count) {
		this.sign_up_count = sign_up_count;
	}

	public void setSigned_in(boolean signed_in) {
		this.signed_in = signed_in;
	}

	public void setSigned_up(boolean signed_up) {
		this.signed_up = signed_up;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public void setStart_time_str(String start_time_str) {
		this.start_time_str = start_time_str;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatus_name(String status_name) {
		this.status_name = status_name;
	}

	public void setTotal_cost(float total_cost) {
		this.total_cost = total_cost;
	}

	public void setTotal_score(String total_score) {
		this.total_score = total_score;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVisitor_count(int visitor_count) {
		this.visitor_count = visitor_count;
	}
}
