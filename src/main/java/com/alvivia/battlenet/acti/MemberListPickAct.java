/*
 * Lets the user pick one member from a list and returns that member to the caller. bindList
 * attaches the adapter once the list view exists, and returnSelection sends the chosen map back
 * and closes the screen.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberListPickAct extends Activity {

    ListView listView;

    ArrayList<HashMap<String, String>> members;

    MemberListAdapter adapter = new MemberListAdapter(this);

    void bindList() {
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    void returnSelection(HashMap<String, String> item) {
        Intent intent = new Intent();
        intent.putExtra("MEMBER_SELECT", item);
        // The result code is 203 rather than RESULT_OK (-1), so a caller must compare against 203.
        // The chosen map travels under MEMBER_SELECT.
        this.setResult(203, intent);
        finish();
    }

}
