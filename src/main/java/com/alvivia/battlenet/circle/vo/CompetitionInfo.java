/*
 * Data holder for one competition, read through getters only: the score as text, the opposing
 * circle and the activity id.
 */
package com.alvivia.battlenet.circle.vo;

import java.io.Serializable;

public class CompetitionInfo implements Serializable {
	private String score;
	/**
	 * The nested CircleInfo must itself be Serializable for this object to serialize.
	 */
	private CircleInfo opponent_circle_info;
	private String activity_id;

	public String getScore() {
		return score;
	}

	public CircleInfo getOpponent_circle_info() {
		return opponent_circle_info;
	}

	public String getActivity_id() {
		return activity_id;
	}
}
