/*
 * Resolves a class's code-source location to a filesystem directory.
 */
package tools;

import java.io.File;
import java.net.URI;

public class BaseTools {
	//获取类编译后所在的目录(jar运行时为jar所在目录),路径已解码
	public String getPath(Class<?> c) {
		// Going through a URI turns escapes such as %20 back into characters.
		File file = new File(URI.create(c.getProtectionDomain().getCodeSource().getLocation().toString()));
		if (file.isFile()) {
			file = file.getParentFile();
		}
		return file.getAbsolutePath();
	}
}
