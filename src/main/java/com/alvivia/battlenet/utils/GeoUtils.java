/*
 * A single stateless helper for the distance between two coordinates on a spherical earth.
 */
package com.alvivia.battlenet.utils;

public class GeoUtils {

	private static final double EARTH_RADIUS_METERS = 6378137.0;

	/**
	 * Great-circle (haversine) distance in meters between two points given in degrees.
	 */
	public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
				* Math.sin(dLng / 2) * Math.sin(dLng / 2);
		// asin(sqrt(a)) is half the central angle; for example, two points 1° apart on the equator
		// give about 111,319 m.
		return 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(a));
	}
}
