package com.alvivia.battlenet.utils;

import android.text.TextUtils;

/**
 * Checks for the text that users type: invite codes, passwords and phone numbers.
 */
public class InviteCodeValidator {

	/** Letters only, e.g. an activity's invite code. */
	public static boolean isLetterCode(String code) {
		return code != null && code.matches("[A-Za-z]+");
	}

	/** Digits only, e.g. a circle's invite code. */
	public static boolean isDigitCode(String code) {
		return code != null && code.matches("[0-9]+");
	}

	public static boolean isLengthValid(String value, int min, int max) {
		return value != null && value.length() >= min && value.length() <= max;
	}

	public static boolean isSameValue(String value, String other) {
		return TextUtils.equals(value, other);
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isValid(String phone) {
		return phone != null && phone.matches("1[0-9]{10}");
	}
}
