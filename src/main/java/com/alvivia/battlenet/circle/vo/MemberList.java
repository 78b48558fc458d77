/*
 * Wraps a list of member records, each a string-to-string map. It has only a getter, with no
 * setter or constructor to fill the list.
 */
package com.alvivia.battlenet.circle.vo;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberList {

	private ArrayList<HashMap<String, String>> members;

	public ArrayList<HashMap<String, String>> getMembers() {
		return members;
	}

}
