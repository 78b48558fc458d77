/*
 * Receives the shared LocationInfo when LocationService reports a location or gives up trying.
 */
package com.alvivia.battlenet.base;

public interface LocationCallback {
	void onLocationUpdated(LocationInfo info);
}
