/*
 * All the work happens in the constructor. It shows a folder chooser, then a group picker filled
 * from the applicationgroup section of the program's ini, then writes one database row for each
 * direct child of the chosen folder. Cancelling either dialog returns before the database is
 * opened.
 */
package tools;

import SqlConfig.SqliteToolsConfig;

import config.ReadConfig;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * 批量导入应用:选择文件夹和分组,把文件夹下尚未导入的文件和目录写入数据库
 */
public class ChooseFolders {

	public ChooseFolders() {
		// A hidden, always-on-top frame owns the dialogs and is disposed in finally on every exit
		// path.
		Frame frame_dg = new Frame();
		frame_dg.setAlwaysOnTop(true);
		try {
			JFileChooser chooser = new JFileChooser();
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (chooser.showOpenDialog(frame_dg) != JFileChooser.APPROVE_OPTION) {
				return;
			}
			String path = new BaseTools().getPath(ChooseFolders.class) + "/configs/myconfig.ini";
			String[] groupnames = new ReadConfig().ReadConfig_allvalues(path, "applicationgroup").split(",");
			Object groupname = JOptionPane.showInputDialog(frame_dg, "导入到组", "批量导入应用",
					JOptionPane.QUESTION_MESSAGE, null, groupnames, groupnames[0]);
			if (groupname == null) {
				return;
			}
			SqliteToolsConfig init_file = new SqliteToolsConfig();
			int count = 0;
			for (File file : chooser.getSelectedFile().listFiles()) {
				// Backslashes become forward slashes, so the stored path and the existence check
				// use one form.
				String temp = file.getAbsolutePath().replaceAll("\\\\", "/");
				if (!init_file.executeISSelect(temp)) {
					init_file.executeUpdates(groupname.toString(), temp, file.getName());
					count++;
				}
			}
			init_file.destroyed();
			JOptionPane.showMessageDialog(frame_dg, "成功导入" + count + "个应用,刷新后显示");
		} finally {
			frame_dg.dispose();
		}
	}
}
