/*
 * Static string helpers that hash or encode the UTF-8 bytes of their input.
 */
package tools;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.commons.codec.digest.DigestUtils;

public class DecEncTools {
	//MD5加密,返回小写十六进制
	public static String md5Encrypt(String text) {
		return DigestUtils.md5Hex(text.getBytes(StandardCharsets.UTF_8));
	}

	//Base64编码
	public static String b64encode(String text) {
		// The output uses the standard Base64 alphabet with padding.
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}
}
