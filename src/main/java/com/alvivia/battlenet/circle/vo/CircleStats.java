/*
 * Groups a circle's rank, a start time and an end time stored as longs, a MemberList and a
 * finished flag. Unlike the other holders here, it is not Serializable. Nothing checks that
 * endTime follows startTime or ties finished to either time.
 */
package com.alvivia.battlenet.circle.vo;

public class CircleStats {
	private int rank;
	private long startTime;
	private long endTime;
	private MemberList memberList;
	private boolean finished;

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setMemberList(MemberList memberList) {
		this.memberList = memberList;
	}

	public void setFinished(boolean finished)
	{
		this.finished = finished;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public MemberList getMemberList() {
		return memberList;
	}

	public boolean isFinished()
	{
		return finished;
	}
}
