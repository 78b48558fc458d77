package com.alvivia.battlenet.acti.vo;

/**
 * One match as get_match_info and the activity detail return it: the match list fields plus the
 * ids of the match and of its activity.
 */
public class PKDetailInfo extends PKItemInfo {
    private String match_id;
    private String activity_id;

    public String getMatch_id() {
        return match_id;
    }

    public String getActivity_id() {
        return activity_id;
    }
}
