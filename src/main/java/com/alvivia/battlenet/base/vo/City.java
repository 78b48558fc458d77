/*
 * Immutable value holder: the constructor sets all four fields once and only getters follow, so a
 * City cannot change after it is built; Serializable lets it be written with Java serialization.
 */
package com.alvivia.battlenet.base.vo;

import java.io.Serializable;

/**
 * One row of assets/city.csv: city code, name, initial and pinyin (initial and pinyin upper-case).
 */
public class City implements Serializable {
    /**
     * Boxed Integer rather than int, so the code may be null.
     */
    private Integer cityCode;
    private String name;
    private String initial;
    private String pinyin;

    public City(Integer cityCode, String name, String initial, String pinyin) {
        this.cityCode = cityCode;
        this.name = name;
        this.initial = initial;
        this.pinyin = pinyin;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public String getName() {
        return name;
    }

    public String getInitial() {
        return initial;
    }

    public String getPinyin() {
        return pinyin;
    }
}
