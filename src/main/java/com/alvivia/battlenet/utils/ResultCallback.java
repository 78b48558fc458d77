/*
 * Receives a parsed string map from FileJsonTask, or null when parsing produced nothing.
 */
package com.alvivia.battlenet.utils;

import java.util.HashMap;

public interface ResultCallback {
    void onResult(HashMap<String, String> result);
}
