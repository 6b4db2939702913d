/*
 * Derives a machine code from the host, OS, architecture and user name, and an activation code
 * from any machine code, both through MD5.
 */
package tools;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class GetZCMCreate {
	//根据本机的主机名、系统和用户生成本机注册码
	public static String CreateXlh() {
		String host;
		try {
			host = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			// If the lookup fails, a fixed host name is used so a code is still built.
			host = "localhost";
		}
		String machine = host + ";" + System.getProperty("os.name") + ";" + System.getProperty("os.arch") + ";"
				+ System.getProperty("user.name");
		return DecEncTools.md5Encrypt(machine).toUpperCase();
	}

	//根据注册码生成激活码
	public static String GetMMCZQuery(String xlh) {
		return DecEncTools.md5Encrypt(DecEncTools.b64encode(xlh) + xlh.length());
	}

	//本机的激活码
	public static String GetMMCZQuery() {
		return GetMMCZQuery(CreateXlh());
	}
}
