/*
 * Builds the main tool window: a custom cursor, a window icon whose path comes from ReadConfig, a
 * menu bar, a toolbar and a centre panel that flips between three named cards. Menu items and
 * toolbar buttons either switch cards through the static clayout and cards fields, open other
 * frames, or end the JVM. The opening of DragPaneTest is gated on gum.is_ActionFlag(), checked at
 * each click. Every construction replaces the two static fields, so the card listeners of any
 * instance act on the most recently built card panel.
 */
package BasePage;

import config.ReadConfig;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

import tools.DragPaneTest;
import tools.getUserManager;

public class swingxTeset5 extends JFrame {

	private static CardLayout clayout;
	private static JPanel cards;
	/**
	 * Asked for the activation flag only when the menu item is clicked, so registering while the
	 * window is open takes effect without restarting it.
	 */
	getUserManager gum = new getUserManager();

	
	public swingxTeset5(){

		final Toolkit tk = Toolkit.getDefaultToolkit();
		final String image_logo = "image/shubiaojt.png";
		final Image img = tk.getImage(image_logo);
		// The hotspot (10, 10) is the pixel inside the image that acts as the click point;
		// Toolkit.getImage resolves the relative path against the working directory.
		final Cursor cu = tk.createCustomCursor(img, new Point(10, 10), "stick");
		setCursor(cu);
		
		// Constructed before the static getter below is read, so whatever its constructor sets up
		// is in place by then.
		new ReadConfig();		
		//试图加载外部文件的方法
		ImageIcon testimage = new ImageIcon(ReadConfig.getDefaultLogoBGImage());
		setIconImage(testimage.getImage());
		
		JPanel p1 = new JPanel();
		JPanel p2 = new JPanel();
		JPanel p3 = new JPanel();
		
		clayout = new CardLayout();
		// The panel and the show calls must use this same CardLayout instance, since
		// CardLayout.show only flips cards of the container it lays out.
		cards = new JPanel(clayout);
		
		setTitle("工具集合 吾爱破解:demo_user");
		setBounds(300, 60, 700, 650);
		// Closing the window disposes only this frame; the exit item and button instead call
		// System.exit, which also ends any frames opened from here.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);		
			
		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);	
		
		final JMenu mn_file = new JMenu();
		mn_file.setText("常用工具");
		menuBar.add(mn_file);
		
		final JMenuItem mi_open = new JMenuItem();
		mi_open.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if(gum.is_ActionFlag()==true){
					new DragPaneTest().setVisible(true);
				}else{
					JOptionPane.showMessageDialog(null, "请先注册激活！！");
				}
			}
		});
		mi_open.setText("应用管理");
		mn_file.add(mi_open);
		mn_file.addSeparator();

		final JMenuItem mi_notepad = new JMenuItem();
		mi_notepad.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Each click builds and shows a fresh window rather than reusing an earlier one.
				final swingxTest7 swingxTeset7 = new swingxTest7();
				swingxTeset7.setVisible(true);
			}
		});
		mi_notepad.setText("记事本");
		mn_file.add(mi_notepad);
		mn_file.addSeparator();
		
		final JMenuItem mi_exit = new JMenuItem();
		mi_exit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0)
				{	System.exit(0);
				}
			});
		mi_exit.setText("退出");		
		mn_file.add(mi_exit);
		
		final JMenu mn_edit = new JMenu();
		mn_edit.setText("测试工具");
		menuBar.add(mn_edit);
		
		final JMenuItem mi_copy = new JMenuItem();
		mi_copy.setText("复制");
		mn_edit.add(mi_copy);
		mn_edit.addSeparator();
		
		final JMenuItem mi_cut = new JMenuItem();
		mi_cut.setText("剪切");
		mn_edit.add(mi_cut);
		mn_edit.addSeparator();
		
		final JMenuItem mi_paste = new JMenuItem();
		mi_paste.setText("粘贴");
		mn_edit.add(mi_paste);
		
		final JMenu my_help = new JMenu();
		my_help.setText("帮助");
		menuBar.add(my_help);
		
		final JMenuItem my_help_helps = new JMenuItem();
		my_help_helps.setText("帮助信息");
		my_help.add(my_help_helps);
		my_help.addSeparator();
		
		final JMenuItem my_help_active = new JMenuItem();
		my_help_active.setText("注册激活");
		my_help_active.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new RegisterUser();
			}

		});
		my_help.add(my_help_active);
		my_help.addSeparator();
		
		final JMenu my_help_about = new JMenu();
		my_help_about.setText("关于");
		my_help.add(my_help_about);
		
		final JMenuItem my_help_about_version = new JMenuItem();
		my_help_about_version.setText("版本号");
		my_help_about.add(my_help_about_version);

		final JMenuItem my_help_about_auth = new JMenuItem();
		my_help_about_auth.setText("作者信息");
		my_help_about_auth.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			   // The name must match the key given to cards.add for p3; an unknown name makes
			   // CardLayout.show do nothing.
			   clayout.show(cards, "card3");
			}
		});
		
		my_help_about.add(my_help_about_auth);
		
		final JToolBar toolBar = new JToolBar();
		getContentPane().add(toolBar, BorderLayout.NORTH);
		
		final JButton btn_open = new JButton();
		btn_open.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Brings up p2, the card registered as card2.
				clayout.show(cards, "card2");
			}
		});
		btn_open.setText(" 小工具 ");
		toolBar.add(btn_open);
		
		final JButton btn_exit = new JButton();
		btn_exit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				 System.exit(0);
			}
		});
		btn_exit.setText("  退 出  ");
		toolBar.add(btn_exit);
		
		JLabel label2 = new JLabel("欢迎使用该工具，有任何问题请联系管理员!!");		
		p1.add(label2);
		
		JLabel label = new JLabel("ssss");
		p2.add(label);
		
		JLabel lable3_xx1 = new JLabel("该工具由：*** 提供，如果好用，请支持");
		p3.add(lable3_xx1);
		
		// These names are the keys used by every show call in this class.
		cards.add(p1,"card1"); //第一个参数就是添加进去的Panel,第二个参数是自定义的该panel名称
		cards.add(p2,"card2");
		cards.add(p3,"card3");
		
		
	    // CardLayout already shows the first added card, so this makes card1 the starting view
	    // explicitly.
	    clayout.show(cards, "card1"); //显示的时候,添加上第n个参数就OK了		
	    // Added without a constraint, so the content pane's BorderLayout places the cards in the
	    // centre, below the toolbar in the north.
	    getContentPane().add(cards);
	}
	
	public static void main(String[] args) {
		// All menus, listeners and cards are wired inside the constructor, so the frame is ready
		// once it is made visible.
		final swingxTeset5 frame = new swingxTeset5();
		frame.setVisible(true);
	}


}
