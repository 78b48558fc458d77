/*
 * Screen that fills row_container with ten copies of the unselected rank row. row_container must
 * be bound before addRows runs.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alvivia.battlenet.R;

public class StrengthComparisonAct extends Activity {

    LinearLayout row_container;

    void addRows() {
        for (int i = 0; i < 10; i++) {
            row_container.addView(createRowView());
        }
    }

    View createRowView() {
        return LayoutInflater.from(this).inflate(R.layout.view_rank_item_unselected, null);
    }

}
