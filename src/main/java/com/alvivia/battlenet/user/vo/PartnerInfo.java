package com.alvivia.battlenet.user.vo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A past doubles partner: the partner's id and user fields (nickname, image_url, local_pic_name,
 * jianghu_level).
 */
public class PartnerInfo implements Serializable {

    private String partner_id;
    private HashMap<String, String> partner_info;

    public String getPartner_id() {
        return partner_id;
    }

    public HashMap<String, String> getPartner_info() {
        return partner_info;
    }
}
