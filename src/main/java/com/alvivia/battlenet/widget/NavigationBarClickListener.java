/*
 * Routes taps on a NavigationBar's left and right views to the bar's listener, passing 1 for the
 * left view and 3 for the right.
 */
package com.alvivia.battlenet.widget;

import com.alvivia.battlenet.R;
import android.app.Activity;
import android.view.View;

class NavigationBarClickListener implements View.OnClickListener {
    final NavigationBar bar;

    NavigationBarClickListener(NavigationBar bar){
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_left) {
            // With no listener, a left tap acts as Back, but only while the left icon is visible;
            // that path casts the bar's context to Activity.
            if (bar.listener != null) {
                bar.listener.onNavigationClick(1);
            } else if (bar.leftIconView.getVisibility() == View.VISIBLE) {
                ((Activity) bar.getContext()).onBackPressed();
            }
        }
        if (v.getId() == R.id.nav_right_view && bar.listener != null)
            bar.listener.onNavigationClick(3);
    }
}
