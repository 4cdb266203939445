/*
 * Normalises a phone number string to a 12-character form starting with "92", or returns "" for
 * null and unrecognised shapes.
 */
package com.zallalor.timber.utils;

public class Helpers {

	public static String standardizeMsisdn(String msisdn) {
		if (msisdn == null)
			return "";
		if (msisdn.contains(",")) {
			// Only the part before the first comma is checked, so "03001234567,x" becomes
			// "923001234567".
			msisdn = msisdn.split(",")[0];
		}
		// if 923xxxxxxxxx
		if (msisdn.startsWith("923") && msisdn.length() == 12)
			return msisdn;
		// if 3xxxxxxxxx
		if (msisdn.startsWith("3") && msisdn.length() == 10)
			return "92" + msisdn;
		// if 03xxxxxxxxx
		if (msisdn.startsWith("03") && msisdn.length() == 11)
			return "92" + msisdn.substring(1);
		return "";
	}
}
