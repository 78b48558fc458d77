package com.alvivia.battlenet;

import android.app.Activity;
import android.os.Bundle;

/**
 * The About page opened from the settings screen.
 */
public final class AboutAct_ extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }

}
