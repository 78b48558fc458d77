/*
 * Subclasses Gson's TypeToken so the full generic type SimpleResult<HashMap<String, String>>
 * survives erasure when the creation response is parsed.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class CircleCreateTypeToken extends TypeToken<SimpleResult<HashMap<String, String>>> {

    final CircleCreateAct2 activity;

    CircleCreateTypeToken(CircleCreateAct2 circlecreateact2) {
        activity = circlecreateact2;
    }
}
