package org.androidannotations.api.view;

import android.view.View;

/**
 * androidannotations-api 3.3.2's HasViews, with findViewById declared generic as Activity and View declare it
 * since Android 8: the `_` classes and OnViewChangedNotifier keep the 3.x API, and the platform's own
 * findViewById implements it (the erased signature, and so the runtime one, is the library's).
 */
public interface HasViews {
    <T extends View> T findViewById(int id);
}
