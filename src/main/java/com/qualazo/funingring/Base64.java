/*
 * Wraps android.util.Base64 with DEFAULT flags, turning its IllegalArgumentException for malformed
 * text into a checked IOException.
 */
package com.qualazo.funingring;

import java.io.IOException;

/**
 * Decodes the Base64 titles of the books table.
 */
public class Base64 {

	/**
	 * @throws IOException when the text is not Base64
	 */
	public static byte[] decode(String text) throws IOException {
		try {
			return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			throw new IOException(e);
		}
	}
}
