/*
 * Wraps a list of PKItemInfo entries together with a string map of share info for that list, as a
 * Serializable holder whose accessors store and return the caller's own ArrayList and HashMap
 * without copying.
 */
package com.alvivia.battlenet.acti.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class MatchListInfo implements Serializable{

    private ArrayList<PKItemInfo> match_list;

    private HashMap<String,String> match_list_share_info;


    public ArrayList<PKItemInfo> getMatch_list() {
        return match_list;
    }

    public HashMap<String, String> getMatch_list_share_info() {
        return match_list_share_info;
    }


    public void setMatch_list(ArrayList<PKItemInfo> match_list) {
        this.match_list = match_list;
    }

    public void setMatch_list_share_info(HashMap<String, String> match_list_share_info) {
        this.match_list_share_info = match_list_share_info;
    }
    
}
