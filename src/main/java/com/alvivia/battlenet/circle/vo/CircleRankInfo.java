/*
 * Holds one circle ranking table: a title, a month string and the result rows, each row a
 * string-to-string map. It is Serializable and has accessors only.
 */
package com.alvivia.battlenet.circle.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CircleRankInfo implements Serializable{
	private String title;
    private String month;
    private ArrayList<HashMap<String,String>> result;
	public String getMonth() {
		return month;
	}
	public ArrayList<HashMap<String, String>> getResult() {
		return result;
	}
	public String getTitle() {
		return title;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public void setResult(ArrayList<HashMap<String, String>> result) {
		this.result = result;
	}
	public void setTitle(String title) {
		this.title = title;
	}

}
