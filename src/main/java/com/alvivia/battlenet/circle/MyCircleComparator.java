/*
 * Orders CircleInfo objects by their type so that the user's circle list can be sorted in
 * ascending type order.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.circle.vo.CircleInfo;

import java.util.Comparator;

// Sorts circles by ascending type
class MyCircleComparator implements Comparator {

    MyCircleComparator(MyCircleResponseListener mycircleresponselistener) {
        listener = mycircleresponselistener;
    }

    public int compareByType(CircleInfo circleinfo, CircleInfo circleinfo1) {
        // The subtraction gives a negative, zero or positive result; types 1 and 3 give -2, so
        // type 1 sorts first.
        return circleinfo.getType() - circleinfo1.getType();
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareByType((CircleInfo)obj, (CircleInfo)obj1);
    }

    final MyCircleResponseListener listener;
}
