package com.alvivia.battlenet;

/**
 * Called by UserSession.requestSessionToken when a new session token was stored.
 */
public interface SessionTokenListener {

    void onSuccess();

}
