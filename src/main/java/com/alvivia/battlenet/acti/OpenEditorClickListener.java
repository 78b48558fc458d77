/*
 * Click listener that calls openEditor on ActiDetailAct2 and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class OpenEditorClickListener implements View.OnClickListener {
    final ActiDetailAct2 activity;

    OpenEditorClickListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 编辑
        activity.openEditor();
    }
}
