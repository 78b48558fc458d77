package com.alvivia.battlenet;

/**
 * Called by UserSession.requestSessionToken when no new session token could be had.
 */
public interface SessionTokenFailListener2 {

    void onFailure();

}
