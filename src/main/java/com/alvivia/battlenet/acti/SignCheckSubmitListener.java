/*
 * Joins the member_id of every member whose isCheck is exactly "1" into a comma-separated string
 * and passes it to the activity's signInMembers.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import java.util.HashMap;

class SignCheckSubmitListener implements View.OnClickListener{
    final ActiSignCheckAct activity;

    SignCheckSubmitListener(ActiSignCheckAct act){
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        String signedInMembers = "";
        for (HashMap<String,String> m : activity.members){
            if (m.get("isCheck") != null && "1".equals(m.get("isCheck"))){
                signedInMembers +=  m.get("member_id") + ",";
            }
        }
        // Strips the trailing comma, so ids 7 and 9 build "7,9," and become "7,9". If nobody is
        // checked, the empty string is passed on.
        if (signedInMembers.length() > 0){
            signedInMembers = signedInMembers.substring(0, signedInMembers.length() - 1).toString();
        }
        activity.signInMembers(signedInMembers);
    }
}
