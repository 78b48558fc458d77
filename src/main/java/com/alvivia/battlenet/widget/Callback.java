/*
 * Single-method callback interface; implementers put their reaction in onTriggered.
 */
package com.alvivia.battlenet.widget;

public interface Callback{
    void onTriggered();
}
