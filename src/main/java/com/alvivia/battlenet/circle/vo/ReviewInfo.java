/*
 * Data holder for one review, read through getters only: a float grade, the reviewer's picture as
 * a URL and as a local name, a jianghu_level, the reviewer name, a remark and a long date_time.
 */
package com.alvivia.battlenet.circle.vo;

import java.io.Serializable;

public class ReviewInfo implements Serializable {
	private float grade;
	private String image_url;
	private String local_pic_name;
	private int jianghu_level;
	private String reviewer_name;
	private String remark;
	private long date_time;

	public float getGrade() {
		return grade;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getLocal_pic_name() {
		return local_pic_name;
	}

	public int getJianghu_level() {
		return jianghu_level;
	}

	public String getReviewer_name() {
		return reviewer_name;
	}

	public String getRemark() {
		return remark;
	}

	public long getDate_time() {
		return date_time;
	}
}
