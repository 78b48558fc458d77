/*
 * Passes a click on to the activity's showMenu, along with the clicked view.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class MyCircleClick implements android.view.View.OnClickListener {

	final MyCircleAct myCircle;

	MyCircleClick(MyCircleAct mycircleact)
    {
        myCircle = mycircleact;
    }
	@Override
	public void onClick(View view) {
		myCircle.showMenu(view);
	}

}
