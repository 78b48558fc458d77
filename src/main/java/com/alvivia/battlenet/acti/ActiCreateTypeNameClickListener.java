/*
 * Calls openTypeName on the stored ActiCreateAct_ for each click; onClick lacks @Override but
 * still implements the interface method.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateTypeNameClickListener implements View.OnClickListener {
  final ActiCreateAct_ activity;

  ActiCreateTypeNameClickListener(ActiCreateAct_ actiCreateAct_) {
    activity = actiCreateAct_;
  }

  public void onClick(View view) {
    activity.openTypeName();
  }
}
