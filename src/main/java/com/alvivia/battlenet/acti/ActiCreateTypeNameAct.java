package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.widget.EditText;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

/**
 * Edits the name of a detail; ActiCreateTypeNameSaveClickListener returns it as ACTI_DETAIL.
 */
public class ActiCreateTypeNameAct extends Activity {

    NewNavigationBar navBar;
    EditText nameInput;

    ActiDetailInfo detail;

    /**
     * Runs once the views are bound.
     */
    void fillName() {
        nameInput.setText(detail.getName());
        navBar.setRightListener(new ActiCreateTypeNameSaveClickListener(this));
    }
}
