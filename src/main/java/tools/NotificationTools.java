/*
 * Shows a desktop notification through the system tray. displayTray builds a popup menu with a
 * detail item that shows the content text in a dialog and an exit item, attaches the menu to a
 * tray icon loaded from a relative image path, adds the icon to the tray and pops a balloon
 * message. The three constructor strings become the tooltip, the balloon title and the body shown
 * in both the balloon and the detail dialog.
 */
package tools;

import java.awt.AWTException;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class NotificationTools {private String Tip;private String title;private String conText;
public NotificationTools(String tips,String titles,String conTexts){
	this.Tip=tips;
	this.title=titles;
	this.conText=conTexts;
}
/**
 * Each call adds a new icon to the tray, and nothing here removes it, so icons stay until the
 * process ends.
 */
public void displayTray(){
		                 try {
		                	 //创建托盘
		                     SystemTray tray = SystemTray.getSystemTray();
		                     //选择菜单
		                     PopupMenu pop = new PopupMenu();
		                     //选择退出菜单
		                     MenuItem menu  = new MenuItem("exit");
		                     //退出菜单添加监听
		                     menu.addActionListener(new ActionListener(){
								@Override
								public void actionPerformed(ActionEvent e) {
									// This ends the whole JVM, not just the notification.
									System.exit(0);
								}
		                     });
		                     //创建显示详细信息
		                     MenuItem menu_detail = new MenuItem("show details");
		                     //详细信息添加监听
		                     menu_detail.addActionListener(new ActionListener(){
								@Override
								public void actionPerformed(ActionEvent e) {
									JOptionPane.showMessageDialog(null, conText);
								}
		                     });
		                    
		                     //添加详细信息
		                     pop.add(menu_detail);
		                     //添加退出按钮
		                     pop.add(menu);
		                     //创建托盘图片
		                     Image image = Toolkit.getDefaultToolkit().createImage("image\\11.png");
		                     //创建托盘
		                     TrayIcon trayIcon = new TrayIcon(image,"sn",pop);
		                     //设置图片大小自适应
		                     trayIcon.setImageAutoSize(true);
		                     //设置托盘信息
		                     trayIcon.setToolTip(Tip);
		                     //给系统托盘添加托盘
		                     tray.add(trayIcon);
		                     //添加托盘显示信息
		                     trayIcon.displayMessage(title, conText, TrayIcon.MessageType.INFO);
		                 } catch (AWTException e) {
		                 	System.out.println("系统不支持托盘,请检查！");
		                 }            
		         
}
}
