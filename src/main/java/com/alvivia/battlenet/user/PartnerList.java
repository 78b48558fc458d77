/*
 * Wraps a reply's partner list; no code here assigns it, so getPartner_list may return null.
 */
package com.alvivia.battlenet.user;

import com.alvivia.battlenet.user.vo.PartnerInfo;

import java.util.ArrayList;

/**
 * The user's past doubles partners (get_partner_list).
 */
class PartnerList {

    private ArrayList<PartnerInfo> partner_list;

    ArrayList<PartnerInfo> getPartner_list() {
        return partner_list;
    }
}
