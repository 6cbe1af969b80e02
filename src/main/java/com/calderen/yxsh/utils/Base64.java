/*
 * Converts between byte arrays and Base64 text using the standard 64-character alphabet with '='
 * padding. encode packs each run of three bytes into four characters and pads a final one- or
 * two-byte remainder. decode(String) collects into memory the bytes written by the private stream
 * decoder, which maps each character back to a 6-bit value through decode(char).
 */
package com.calderen.yxsh.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64 {
/*
 ** This static array provides the Base64 encoding alphabet.
 */
private static final char[] legalChars = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ"
		+ "abcdefghijklmnopqrstuvwxyz" + "0123456789+/")
		.toCharArray();
/*
 ** Encode the byte data to Base64
 */
public static String encode(byte[] data) {
// initialize constants
int offset = 0;
StringBuffer buf = new StringBuffer((data.length * 3) / 2);
int end = data.length - 3;
int i = 0;
int n = 0;

while (i <= end) {
	// Packs three unsigned bytes into a 24-bit value, and four 6-bit slices then pick the
	// characters; e.g. bytes 0x4D 0x61 0x6E give d = 0x4D616E and indexes 19, 22, 5, 46.
	int d = ((((int) data[i]) & 0x0ff) << 16)
			| ((((int) data[i + 1]) & 0x0ff) << 8)
			| (((int) data[i + 2]) & 0x0ff);

	buf.append(legalChars[(d >> 18) & 63]);
	buf.append(legalChars[(d >> 12) & 63]);
	buf.append(legalChars[(d >> 6) & 63]);
	buf.append(legalChars[d & 63]);

	i += 3;

	if (n++ >= 14) {
		n = 0;
		buf.append("");
	}
}

// Handles the remainder: for 5 bytes the loop stops at i = 3, which equals 5 - 2, so two bytes
// give three characters plus one '='; for 4 bytes i = 3 equals 4 - 1, giving two characters plus
// "==".
if (i == offset + data.length - 2) {
	int d = ((((int) data[i]) & 0x0ff) << 16)
			| ((((int) data[i + 1]) & 255) << 8);


	buf.append(legalChars[(d >> 18) & 63]);
	buf.append(legalChars[(d >> 12) & 63]);
	buf.append(legalChars[(d >> 6) & 63]);
	buf.append("=");
} else if (i == offset + data.length - 1) {
	int d = (((int) data[i]) & 0x0ff) << 16;


	buf.append(legalChars[(d >> 18) & 63]);
	buf.append(legalChars[(d >> 12) & 63]);
	buf.append("==");
}

return buf.toString();
}

private static int decode(char c) {
if (c >= 'A' && c <= 'Z')
	return ((int) c) - 65;
else if (c >= 'a' && c <= 'z')
	return ((int) c) - 97 + 26;
else if (c >= '0' && c <= '9')
	return ((int) c) - 48 + 26 + 26;
else
	switch (c) {
		case '+':
			return 62;
		case '/':
			return 63;
		case '=':
			// Padding counts as zero bits; the stream decoder stops writing once it meets it.
			return 0;
		default:
			throw new RuntimeException("unexpected code: " + c);
	}
}

public static byte[] decode(String s) {
	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	try {
		decode(s, bos);
	} catch (IOException e) {
		throw new RuntimeException();
	}
	byte[] decodedBytes = bos.toByteArray();
	try {
		bos.close();
	} catch (IOException ex) {
	}
	return decodedBytes;
}

private static void decode(String s, OutputStream os) throws IOException {
	int i = 0;

	int len = s.length();

	while (true) {
		while (i < len && s.charAt(i) <= ' ')
			i++;

		if (i == len)
			break;
		// Reads four characters at once, so whitespace is skipped only between groups, and a
		// trailing group shorter than four throws StringIndexOutOfBoundsException.
		int tri = (decode(s.charAt(i)) << 18)
				+ (decode(s.charAt(i + 1)) << 12)
				+ (decode(s.charAt(i + 2)) << 6)
				+ (decode(s.charAt(i + 3)));


		os.write((tri >> 16) & 255);
		if (s.charAt(i + 2) == '=')
			break;
		os.write((tri >> 8) & 255);
		if (s.charAt(i + 3) == '=')
			break;
		os.write(tri & 255);

		i += 4;
	}
}
}
