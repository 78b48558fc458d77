/*
 * Pull-to-refresh on the circle list reloads the user's circles, and loadMore does nothing.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.widget.RefreshListener;

class MyCircleListener implements RefreshListener {

    final MyCircleAct myCircle;

    MyCircleListener(MyCircleAct mycircleact) {
        myCircle = mycircleact;
    }
    @Override
    public void refresh() {
        myCircle.loadMyCircles();
        // stopRefresh runs as soon as loadMyCircles returns, not from the reply handler.
        myCircle.circleList.stopRefresh();
    }

    @Override
    public void loadMore() {
    }

}
