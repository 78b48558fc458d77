/*
 * Orders messages by send time. The result is the difference of the two send times, narrowed to
 * int. For example, 1000 and 1500 give -500, so the first sorts ahead.
 */
package com.alvivia.battlenet.message;

import com.alvivia.battlenet.message.vo.BaseMessage;

import java.util.Comparator;

class MessageTimeComparator implements Comparator<BaseMessage> {
	MessageCenter2Act activity;
	
	MessageTimeComparator(MessageCenter2Act activity) {
		this.activity = activity;
	}
	
	@Override
	public int compare(BaseMessage first, BaseMessage second) {
		return compareSendTime(first, second);
	}

	public int compareSendTime(BaseMessage first, BaseMessage second) {
		return (int) (first.getSend_time() - second.getSend_time());
	}

}
