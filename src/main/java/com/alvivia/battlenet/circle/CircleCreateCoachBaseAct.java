/*
 * Holds the state and view logic of the coach basic-info screen. A prefilled params map fills in
 * the name, the introduction and the home court. A court picked from the court list then replaces
 * the court on screen. The chosen court is kept in court, whether it came from params or from the
 * picker.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;

public class CircleCreateCoachBaseAct
        extends Activity {

    NewNavigationBar navigationBar;
    EditText nameEdit;
    EditText introEdit;
    View courtLayout;
    View emptyLayout;
    TextView nameView;
    TextView addressView;
    TextView titleView;
    HashMap<String, String> params;

    /**
     * Null until a home court comes from params or from showCourt.
     */
    CourtInfo court;

    /**
     * Expects params and every view field to be set; name and introduction keys missing from
     * params leave their views untouched, and the save listener is attached either way.
     */
    void bindParams() {
        if (params.containsKey("name")) {
            nameEdit.setText(params.get("name"));
        }
        if (params.containsKey("introduction")) {
            introEdit.setText(params.get("introduction"));
        }
        // A home court is already set: show it instead of the empty placeholder
        if (params.containsKey("home_id")){
            titleView.setText(params.get("home_name"));
            courtLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            addressView.setText(params.get("home_address"));
            nameView.setText(params.get("home_name"));
            court = new CourtInfo();
            court.setId(params.get("home_id"));
            court.setName(params.get("home_name"));
            court.setAddressStr(params.get("home_address"));
        }
        navigationBar.setRightListener(new CoachBaseSaveClickListener(this));
    }

    void showCourt(Intent intent){
        // On any non-null intent the court is taken from the COURT_SELECTED extra; a null intent
        // leaves court and the views as they were.
        if (intent != null) {
            court = (CourtInfo)intent.getSerializableExtra("COURT_SELECTED");
            titleView.setText(court.getName());
            courtLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            addressView.setText(court.getAddressStr());
            nameView.setText(court.getName());
        }
    }

    void openCourtList() {
        Intent intent = new Intent(this, CourtListAct_.class);
        // Request code 1001 is the one the subclass's onActivityResult routes to showCourt.
        startActivityForResult(intent, 1001);
    }
}
