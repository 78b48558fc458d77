/*
 * Gson TypeToken for SimpleListResult<CircleInfo>, keeping the element type that erasure would
 * drop so that search results parse into CircleInfo objects.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleInfoListType extends TypeToken<SimpleListResult<CircleInfo>> {
    final CircleSearchList searchList;

 CircleInfoListType(CircleSearchList circlesearchlist)
        {
            searchList = circlesearchlist;
        }
}
