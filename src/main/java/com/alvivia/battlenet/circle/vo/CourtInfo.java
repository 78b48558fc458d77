/*
 * Data holder for one court: id, name, address text, addressX and addressY kept as strings, and a
 * logo URL.
 */
package com.alvivia.battlenet.circle.vo;

import java.io.Serializable;

public class CourtInfo implements Serializable {
	private String id;
	private String name;
	private String addressStr;
	private String addressX;
	private String addressY;
	private String logo_url;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAddressStr() {
		return addressStr;
	}

	public String getAddressX() {
		return addressX;
	}

	public String getAddressY() {
		return addressY;
	}

	public String getLogo_url() {
		return logo_url;
	}

	/**
	 * Only id, name and addressStr have setters; addressX, addressY and logo_url have getters
	 * only.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAddressStr(String addressStr) {
		this.addressStr = addressStr;
	}
}
