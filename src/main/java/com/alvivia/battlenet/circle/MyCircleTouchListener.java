/*
 * Closes the menu popup on any touch of the view it watches, and clears the activity's reference
 * to it.
 */
package com.alvivia.battlenet.circle;

import android.view.MotionEvent;
import android.view.View;

class MyCircleTouchListener implements android.view.View.OnTouchListener {

	final MyCircleAct myCircle;

	MyCircleTouchListener(MyCircleAct mycircleact)
    {
        myCircle = mycircleact;
    }
	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
        if(myCircle.menuPopup != null && myCircle.menuPopup.isShowing())
        {
            myCircle.menuPopup.dismiss();
            myCircle.menuPopup = null;
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
	}

}
