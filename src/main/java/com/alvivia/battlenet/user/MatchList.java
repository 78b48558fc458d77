/*
 * Response wrapper holding the match_list array. The getter returns the stored list itself, which
 * is null until it is set.
 */
package com.alvivia.battlenet.user;

import com.alvivia.battlenet.acti.vo.PKItemInfo;

import java.util.ArrayList;

/**
 * The user's match history (get_user_match_list).
 */
class MatchList {

    private ArrayList<PKItemInfo> match_list;

    ArrayList<PKItemInfo> getMatch_list() {
        return match_list;
    }
}
