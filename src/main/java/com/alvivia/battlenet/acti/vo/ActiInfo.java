package com.alvivia.battlenet.acti.vo;

import java.io.Serializable;

/**
 * Activity row as the list endpoints return it. Serializable because it travels in the
 * "ACTI_INFO" extra.
 */
public class ActiInfo implements Serializable {
    private String id;
    private String name;
    private String location;
    private long start_time;
    private int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }
}
