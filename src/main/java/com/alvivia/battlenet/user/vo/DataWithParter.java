package com.alvivia.battlenet.user.vo;

import com.alvivia.battlenet.acti.vo.PKItemInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Doubles data of the user and one partner (get_doubles_battle_data): their matches together and
 * their joint statistics.
 */
public class DataWithParter implements Serializable {

    private ArrayList<PKItemInfo> match_list;
    private AggregateData battle_data;

    public ArrayList<PKItemInfo> getMatch_list() {
        return match_list;
    }

    public AggregateData getBattle_data() {
        return battle_data;
    }
}
