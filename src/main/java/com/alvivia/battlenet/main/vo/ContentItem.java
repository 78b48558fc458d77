/*
 * A serializable value object for one content entry, holding the fields a JSON payload may carry:
 * ids, titles, image and page URLs, times, counts, status codes, an author, and a score result.
 * Gson's SerializedName maps the keys image_url, location_id and circle_id onto pic_url,
 * locationId and circleId. Every other field is matched by its own name as spelled, underscores
 * included. Nested JSON objects are kept as HashMap<String, String> and arrays of objects as
 * ArrayList of such maps, not as typed classes. Apart from the constructor-bound owner, every
 * field is a plain getter and setter pair with no validation or derived values.
 */
package com.alvivia.battlenet.main.vo;

import com.alvivia.battlenet.main.vo.UserCalendarItem.ChildItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ContentItem implements Serializable
{
	/**
	 * The only constructor takes the owning ChildItem, so every instance must be built with one;
	 * there is no no-argument constructor.
	 */
	public ContentItem(ChildItem childItem)
	{
		owner = childItem;
	}

	/**
	 * Package-private and final, assigned only in the constructor, with no getter or setter, so
	 * code outside this package cannot read or replace it.
	 */
	final ChildItem owner;
	
    private String id;
    private String title;
    /**
     * The JSON key image_url fills this field, so renaming the Java field does not change which
     * key is read or written.
     */
    @SerializedName("image_url")
    private String pic_url;
    private String base_url;
    private int activity_type;
    private long start_time;
    /**
     * Read from and written as location_id, while location below keeps its own name as its key.
     */
    @SerializedName("location_id")
    private String locationId;
    private String location;
    private int organizer_id;
    private int status;
    private int total_participants;
    private long publish_time;
    private String url;
    private String poster_url;
    private String activity_id;
    private String lesson_id;
    private String name;
    private int type;
    
    /**
     * Each element is a flat string-to-string map, and callers look entries up by key; a missing
     * key yields null from HashMap.get rather than an error.
     */
    private ArrayList<HashMap<String, String>> student_list;
    /**
     * The JSON key is circle_id, separate from the circle map below, which holds the nested circle
     * object.
     */
    @SerializedName("circle_id")
    private String circleId;
    private HashMap<String, String> circle;
    private HashMap<String, String> organizer;
	private HashMap<String, String> coach_info;
	private String status_name;
	private String activity_name;
	/**
	 * Kept as a String, not a number, so any arithmetic on it needs the caller to parse it first.
	 */
	private String total_score;
	private ArrayList<HashMap<String, String>> player1;
	/**
	 * Stored apart from the player1 list; nothing in this class ties this count to that list's
	 * size.
	 */
	private int num_of_supporting_player1;
	private ArrayList<HashMap<String, String>> player2;
	private int num_of_supporting_player2;
	private HashMap<String, String> opposite_circle;
	private String author_name;
	private String author_id;
	/**
	 * The only field besides owner with a class type of its own rather than a string, number or
	 * string map.
	 */
	private ScoreResult result;
	
	public int getNum_of_supporting_player1()
	{
		return num_of_supporting_player1;
	}
	public int getNum_of_supporting_player2()
	{
		return num_of_supporting_player2;
	}
	/**
	 * Returns the stored list itself, so a caller that edits the result changes this item's state
	 * too.
	 */
	public ArrayList<HashMap<String, String>> getPlayer1()
	{
		return player1;
	}
	public ArrayList<HashMap<String, String>> getPlayer2()
	{
		return player2;
	}
	public String getTotal_score()
	{
		return total_score;
	}
	public String getActivity_name()
	{
		return activity_name;
	}
	public String getStatus_name()
	{
		return status_name;
	}
	public HashMap<String, String> getCoach_info()
	{
		return coach_info;
	}
	public String getCircleId()
	{
		return circleId;
	}
	public HashMap<String, String> getCircle()
	{
		return circle;
	}
	public ArrayList<HashMap<String, String>> getStudent_list()
	{
		return student_list;
	}
	public HashMap<String, String> getOrganizer()
	{
		return organizer;
	}
	public String getLocation()
	{
		return location;
	}
	public String getLocationId()
	{
		return locationId;
	}
	public String getUrl()
	{
		return url;
	}
	public String getTitle()
	{
		return title;
	}
	public String getPoster_url()
	{
		return poster_url;
	}
	
	public String getId()
	{
		return id;
	}
	public String getPic_url()
	{
		return pic_url;
	}
	public long getStart_time()
	{
		return start_time;
	}
	public int getOrganizer_id()
	{
		return organizer_id;
	}
	public int getType()
	{
		return type;
	}
	public int getTotal_participants()
	{
		return total_participants;
	}
	public long getPublish_time()
	{
		return publish_time;
	}
	public String getActivity_id()
	{
		return activity_id;
	}
	public String getLesson_id()
	{
		return lesson_id;
	}
	public String getName()
	{
		return name;
	}
	public int getActivity_type()
	{
		return activity_type;
	}
	public int getStatus()
	{
		return status;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public void setTitle(String title)
	{
		this.title = title;
	}
	public void setPic_url(String pic_url)
	{
		this.pic_url = pic_url;
	}
	public void setStart_time(long start_time)
	{
		this.start_time = start_time;
	}
	public void setOrganizer_id(int organizer_id)
	{
		this.organizer_id = organizer_id;
	}
	public void setType(int type)
	{
		this.type = type;
	}
	public void setTotal_participants(int total_participants)
	{
		this.total_participants = total_participants;
	}
	public void setPublish_time(long publish_time)
	{
		this.publish_time = publish_time;
	}
	public void setActivity_id(String activity_id)
	{
		this.activity_id = activity_id;
	}
	public void setLesson_id(String lesson_id)
	{
		this.lesson_id = lesson_id;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public void setLocation(String location)
	{
		this.location = location;
	}
	public void setActivity_type(int activity_type)
	{
		this.activity_type = activity_type;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	public void setLocationId(String locationId)
	{
		this.locationId = locationId;
	}
	public void setUrl(String url)
	{
		this.url = url;
	}
	public void setPoster_url(String poster_url)
	{
		this.poster_url = poster_url;
	}
	public void setCircleId(String circleId)
	{
		this.circleId = circleId;
	}
	public void setCircle(HashMap<String, String> circle)
	{
		this.circle = circle;
	}
	public void setOrganizer(HashMap<String, String> organizer)
	{
		this.organizer = organizer;
	}
	public void setCoach_info(HashMap<String, String> coach_info)
	{
		this.coach_info = coach_info;
	}
	public void setStatus_name(String status_name)
	{
		this.status_name = status_name;
	}
	public void setActivity_name(String activity_name)
	{
		this.activity_name = activity_name;
	}
	public void setTotal_score(String total_score)
	{
		this.total_score = total_score;
	}

	/**
	 * Stores the caller's list reference as given; later changes to that list show through
	 * getPlayer1.
	 */
	public void setPlayer1(
			ArrayList<HashMap<String, String>> player1)
	{
		this.player1 = player1;
	}
	public void setNum_of_supporting_player1(int num_of_supporting_player1)
	{
		this.num_of_supporting_player1 = num_of_supporting_player1;
	}
	public void setPlayer2(
			ArrayList<HashMap<String, String>> player2)
	{
		this.player2 = player2;
	}
	public void setNum_of_supporting_player2(int num_of_supporting_player2)
	{
		this.num_of_supporting_player2 = num_of_supporting_player2;
	}
	public void setOpposite_circle(HashMap<String, String> opposite_circle)
	{
		this.opposite_circle = opposite_circle;
	}
	public void setStudent_list(
			ArrayList<HashMap<String, String>> student_list)
	{
		this.student_list = student_list;
	}
	public void setAuthor_name(String author_name)
	{
		this.author_name = author_name;
	}
	public void setAuthor_id(String author_id)
	{
		this.author_id = author_id;
	}
	public void setBase_url(String base_url)
	{
		this.base_url = base_url;
	}
	public HashMap<String, String> getOpposite_circle()
	{
		return opposite_circle;
	}
	public String getAuthor_name()
	{
		return author_name;
	}
	public String getAuthor_id()
	{
		return author_id;
	}
	public String getBase_url()
	{
		return base_url;
	}
	public ScoreResult getResult()
	{
		return result;
	}
	public void setResult(ScoreResult result)
	{
		this.result = result;
	}
	
}
