/*
 * Gson TypeToken that captures the generic type SimpleResult<Object> and keeps the ApiRequest it
 * was created for.
 */
package com.alvivia.battlenet.utils;

import com.google.gson.reflect.TypeToken;

class SimpleResultTypeToken extends TypeToken<SimpleResult<Object>> {
    final ApiRequest parent;
    SimpleResultTypeToken(ApiRequest req){
        this.parent=req;
    }
}
