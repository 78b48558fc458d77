/*
 * Handles the reply for the user's circles. The list is replaced and sorted by ascending type, the
 * empty placeholder is added to or removed from the content layout, and the adapter redraws.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.Collections;

class MyCircleResponseListener implements Response.Listener<SimpleListResult<CircleInfo>> {

    final MyCircleAct myCircle;

    MyCircleResponseListener(MyCircleAct mycircleact) {
        myCircle = mycircleact;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> simplelistresult) {
        myCircle.circles.clear();
        myCircle.circles.addAll(simplelistresult.getResult());
        // The adapter's section titles depend on this order, so sorting must happen before
        // notifyDataSetChanged. Collections.sort is stable, so circles of equal type keep the
        // order the server sent.
        Collections.sort(myCircle.circles, new MyCircleComparator(this));
        if(myCircle.circles.size() == 0)
            DialogUtils.addNoneView(myCircle.contentLayout, myCircle);
        else
            DialogUtils.removeNoneView(myCircle.contentLayout, myCircle);
        myCircle.circleAdapter.notifyDataSetChanged();
    }
}
