package com.alvivia.battlenet.utils;

import java.security.MessageDigest;

public class Utils {

	/**
	 * The password is sent as its MD5 digest in lower-case hex, never as typed.
	 */
	public static String encodePassword(String password) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
