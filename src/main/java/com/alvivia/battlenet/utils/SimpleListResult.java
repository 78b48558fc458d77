package com.alvivia.battlenet.utils;

import java.util.ArrayList;

/**
 * The envelope of a list reply: result is one page of the list, total the size of the whole list.
 */
public class SimpleListResult<T> extends SimpleResult<ArrayList<T>> {
    int total;

    public int getTotal() {
        return total;
    }
}
