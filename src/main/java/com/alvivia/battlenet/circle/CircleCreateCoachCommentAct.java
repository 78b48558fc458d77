/*
 * Plain Activity with no members; its subclass supplies the layout.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;

public class CircleCreateCoachCommentAct
        extends Activity {
}
