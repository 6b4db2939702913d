/*
 * Classifies the OS by the prefix of the lowercased os.name; "Mac OS X" gives "other".
 */
package tools;

public class SystemToolsSet {
	//判断当前操作系统
	public static String JudgeSystem() {
		String os = System.getProperty("os.name").toLowerCase();
		if (os.startsWith("windows")) {
			return "windows";
		}
		if (os.startsWith("linux")) {
			return "linux";
		}
		return "other";
	}
}
