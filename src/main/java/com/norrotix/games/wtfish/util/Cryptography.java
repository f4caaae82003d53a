/*
 * Turns a string into a 32-character lowercase hex MD5 digest of the string followed by a fixed
 * suffix. GamePreferences uses it to pair the stored high score with a check key.
 */
package com.norrotix.games.wtfish.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Cryptography
{
	public static String getHash(String string)
	{
		String hash = null;
		
		try
		{
			MessageDigest digester = MessageDigest.getInstance("md5");
			// getBytes uses the platform default charset, which gives the same bytes everywhere
			// for the digit strings hashed here.
			digester.update((string+"secret").getBytes());
			byte[] messageDigest = digester.digest();
			StringBuffer stringBuffer = new StringBuffer();
			
			for(byte message : messageDigest)
			{
				// Masking with 0xFF turns a signed byte into 0..255, so each byte gives exactly
				// two digits: -1 gives "ff" and 5 gives "05".
				stringBuffer.append(String.format("%02x", message&0xFF));
			}
			
			hash = stringBuffer.toString();
		}
		catch(NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		
		// Stays null if the runtime lacks MD5.
		return hash;
	}
}
