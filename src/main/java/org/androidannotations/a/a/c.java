package org.androidannotations.a.a;

import android.content.SharedPreferences;

/**
 * Represents a float preference field.
 * 
 */
public final class c extends a {

	/**
	 * Final default, fixed when the field is built.
	 */
	private final float c;

	c(final SharedPreferences sharedPreferences, final String key, float defaultValue) {
		super(sharedPreferences, key);
		this.c = defaultValue;
	}

	/**
	 * Change the value of the {@code float} preference field.
	 * 
	 * @param newVal
	 *            The value to put in the preferences.
	 */
	public void a(float newVal) {
		// Stores newVal under key b via the editor from a().
		a(a().putFloat(b, newVal));
	}

}
