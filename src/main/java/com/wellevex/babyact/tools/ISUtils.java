/*
 * Wraps a string's bytes, encoded in the platform default charset, as an in-memory input stream.
 */
package com.wellevex.babyact.tools;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ISUtils {
	public static InputStream StringTOInputStream(String in) {

		return new ByteArrayInputStream(in.getBytes());
	}
}
