package com.alvivia.battlenet.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson reads the generic type HashMap<String, String> from this subclass; parent only keeps the
 * task that created it.
 */
class ResultMapTypeToken extends TypeToken<HashMap<String, String>> {
    final FileJsonTask parent;
    ResultMapTypeToken(FileJsonTask task){
        this.parent=task;
    }
}
