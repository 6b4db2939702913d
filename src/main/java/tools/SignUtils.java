/*
 * Builds an MD5 signature for a set of business parameters. It concatenates the secret, then each
 * key followed by its value in the TreeMap's sorted key order, then the secret again, and hashes
 * the result into a lowercase hex string.
 */
package tools;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 签名生成工具类
 */

public class SignUtils {

	/***
	 * 获取签名
	 * 
	 * @param businessParam
	 *            业务参数键值map
	 * @param appSecret
	 *            签名秘钥
	 * @return 签名
	 */
	public static String getSignKey(TreeMap<String, String> businessParam, String appSecret) {
		String sign = md5(getDataStr(businessParam, appSecret));
		return sign;
	}

	/**
	 * 获取待签名的字符串
	 */
	private static String getDataStr(TreeMap<String, String> businessParam, String appSecret) {

		// Keys and values are joined with no separator. For keys a and b with values 1 and 2 and
		// secret S, the signed text is Sa1b2S.
		StringBuilder sb = new StringBuilder(appSecret);
		for (Map.Entry<String, String> entry : businessParam.entrySet()) {
			String name = entry.getKey();
			String value = entry.getValue();
			sb.append(name).append(value);
		}

		sb.append(appSecret);

		return sb.toString();
	}

	private static String md5(String dataStr) {
		return DigestUtils.md5Hex(dataStr);
	}

	public static void main(String[] args) {
		TreeMap<String, String> demo = new TreeMap<String, String>() {
			{
				put("orderId", "123123123131231");
				put("orderInfo", "{\"orderId\":\"1131\",\"message\":\"2222\"}");
				put("userNo", "456");
				put("timestamp", System.currentTimeMillis() + "");
			}
		};
		String sign = SignUtils.getSignKey(demo, "23423423");
		System.out.println(sign);
	}
}
