/*
 * Reads and writes INI files through ini4j. Three image paths from the program's own
 * configs/myconfig.ini are cached in static fields shared by every instance. The other methods
 * open whichever file they are given, on each call.
 */
package config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ini4j.Ini;
import org.ini4j.Profile.Section;

import tools.BaseTools;

/**
 * 读写configs/myconfig.ini配置文件
 */
public class ReadConfig {

	//[image]节中的图片路径,只在第一次创建时读取
	private static String logoBGImage;
	private static String uninstallBGImage;
	private static String dragPanelBGImage;

	public ReadConfig() {
		// Loading repeats on each construction while the logo path is still null, for example
		// after a failed read; once it is set, later instances skip the file.
		if (logoBGImage == null) {
			String path = new BaseTools().getPath(ReadConfig.class) + "/configs/myconfig.ini";
			try {
				Ini ini = new Ini(new File(path));
				logoBGImage = ini.get("image", "logobgimage");
				uninstallBGImage = ini.get("image", "uninstallbgimage");
				dragPanelBGImage = ini.get("image", "dragpanelbgimage");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	//窗口图标
	public static String getDefaultLogoBGImage() {
		// This getter is static, so it returns null until some ReadConfig has been constructed.
		return logoBGImage;
	}

	//无法获取系统图标时的默认图标
	public String getDefaultUninstallBGImage() {
		return uninstallBGImage;
	}

	//分组面板背景图
	public String getDragPanelBGImage() {
		return dragPanelBGImage;
	}

	//判断配置文件是否存在
	public boolean RConfig_IsKeys(String path) {
		return new File(path).exists();
	}

	//判断配置文件中是否有等于text的值
	public boolean RConfig_Istext(String path, String text) {
		try {
			for (Section section : new Ini(new File(path)).values()) {
				// containsValue matches a value in any section, not a key or a section name.
				if (section.containsValue(text)) {
					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	//写入配置,节不存在时创建
	public void Write_config(String path, String section, String key, String value) {
		try {
			Ini ini = new Ini(new File(path));
			ini.put(section, key, value);
			// store writes back to the same file the Ini was loaded from.
			ini.store();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	//读取节中所有的值,按文件顺序以逗号连接
	public String ReadConfig_allvalues(String path, String section) {
		List<String> values = new ArrayList<String>();
		try {
			Section sec = new Ini(new File(path)).get(section);
			if (sec != null) {
				values.addAll(sec.values());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An absent section or a failed read yields an empty string; values a and b give "a,b".
		return String.join(",", values);
	}
}
