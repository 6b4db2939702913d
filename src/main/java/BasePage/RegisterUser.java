/*
 * Shows a registration form that collects a user name, password, phone number, a prefilled value
 * from getUserManager.zcm_nums() and an activation code. It checks them in order, then hands them
 * to getUserManager.Regis_user. On success it shows a dialog, opens a new SwingxTest2 login window
 * and disposes itself; on any failure it writes the reason in red into resultLabel and stays open.
 * The update button opens GetRegNums. Components sit in static fields shared by every instance, so
 * the listeners act on the most recently built form.
 */
package BasePage;

import config.ReadConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import tools.getUserManager;

public class RegisterUser extends JFrame {

	private static JFrame frame;

	private static JPanel panel;

	private static JTextField userText;
	private static JPasswordField passwordText;
	private static JLabel resultLabel;
	private static JTextField phoneText;
	private static JTextArea zcnum;

	private static JTextArea zc_Nums;

	private static JButton regisButton;
	private static JButton exitButton;

	private static Font font;

	public RegisterUser() {
		font=new Font("黑体",Font.PLAIN,20);
		frame = new JFrame("注册页面 吾爱破解:demouser");
		frame.setSize(300, 600);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		// A ReadConfig is constructed before its static getter is read; the instance itself is not
		// kept.
		new ReadConfig();
		ImageIcon testimage = new ImageIcon(ReadConfig.getDefaultLogoBGImage());
		frame.setIconImage(testimage.getImage());
		panel = new JPanel();
		placeComponents(panel);

		frame.add(panel);
		frame.setVisible(true);
	}

	private static void placeComponents(JPanel panel) {
		panel.setLayout(null);

		// 用户名
		// 密码
		// 手机号码

		// 输入名字的Label
		JLabel userLabel = new JLabel("用户名:");
		userLabel.setBounds(10,20,100,25);
		userLabel.setFont(font);
		panel.add(userLabel);

		userText = new JTextField(10);
		userText.setBounds(115, 20, 150, 25);
		panel.add(userText);

		JLabel passlabel = new JLabel("密码:");
		passlabel.setBounds(10,50,100,25);
		passlabel.setFont(font);
		panel.add(passlabel);

		passwordText = new JPasswordField(20);
		passwordText.setBounds(120, 50, 150, 25);
		panel.add(passwordText);

		JLabel phonelabel = new JLabel("手机号:");
		phonelabel.setBounds(10,80,100,25);
		phonelabel.setFont(font);
		panel.add(phonelabel);

		phoneText = new JTextField(10);
		phoneText.setBounds(120, 80, 150, 25);
		panel.add(phoneText);

		JLabel zcmlabel = new JLabel("注册码:");
		zcmlabel.setBounds(10,110,100,25);
		zcmlabel.setFont(font);
		panel.add(zcmlabel);

		zcnum = new JTextArea(4,27);
		zcnum.setLineWrap(true);
		zcnum.setForeground(Color.BLACK);
		// Prefilled here so the user does not type it; it must still be non-empty to pass the
		// checks in the register listener.
		zcnum.setText(new getUserManager().zcm_nums());
		JScrollPane jsp1 = new JScrollPane(zcnum);
		Dimension size1 = zcnum.getPreferredSize();
		jsp1.setBounds(10,145,size1.width, size1.height);
		panel.add(jsp1);

		JLabel jhlabel = new JLabel("激活码:");
		jhlabel.setBounds(10,250,100,25);
		jhlabel.setFont(font);
		panel.add(jhlabel);

		zc_Nums = new JTextArea(10,27);
		zc_Nums.setLineWrap(true);
		zc_Nums.setForeground(Color.BLACK);
		JScrollPane jsp = new JScrollPane(zc_Nums);
		Dimension size = zc_Nums.getPreferredSize();
		jsp.setBounds(10,280,size.width, size.height);
		panel.add(jsp);

		regisButton = new JButton("注册");
		regisButton.setBounds(10,470,80,25);
		regisButton.setFont(font);
		panel.add(regisButton);

		resultLabel = new JLabel("");
		resultLabel.setBounds(10,500,250,25);
		panel.add(resultLabel);

		regisButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try{
					String username = userText.getText().trim();
					char[] password1 = passwordText.getPassword();
					String password = String.valueOf(password1).trim();
					String phonecontext = phoneText.getText().trim();
					String zcnum_ct = zcnum.getText().trim();
					String zc_jh_num = zc_Nums.getText().trim();
					// isEmpty() after trim() rejects any field that is blank or only whitespace,
					// and all five fields, including the prefilled one, must pass before the
					// format checks run.
					if (username == "" || username.isEmpty() ||
							password == "" || password.isEmpty() ||
							phonecontext == "" || phonecontext.isEmpty() ||
							zcnum_ct == "" || zcnum_ct.isEmpty() ||
							zc_jh_num == "" || zc_jh_num.isEmpty()) {
						resultLabel.setText("文本框不能空，全部必填！");
						resultLabel.setForeground(Color.red);
						return;
					}
					// 限制输入用户名
					if (!(username.matches("^[A-Za-z]{1,20}$"))) {
						resultLabel.setText("用户名请输入1-20字母！");
						resultLabel.setForeground(Color.red);
						System.out.println("用户名请输入1-20字母");
						return;
					}
					// 限制输入密码
					if (!(password.matches("^[0-9A-Za-z]{6,20}$"))) {
						resultLabel.setText("密码请输入6-20位字母或者数字！");
						resultLabel.setForeground(Color.red);
						System.out.println("密码请输入6-20位字母或者数字");
						return;
					}
					// 限制输入手机号码
					if (!(phonecontext.matches("^1[3456789]\\d{9}$"))) {
						resultLabel.setText("手机号格式不正确");
						resultLabel.setForeground(Color.red);
						System.out.println("手机号格式不正确");
						return;
					}
					getUserManager gum = new getUserManager();
					// Passes the name, password, phone and activation code; the prefilled value is
					// only checked for emptiness and is not passed. A false result is shown as a
					// failure.
					boolean r3 = gum.Regis_user(username, password, phonecontext, zc_jh_num);
					if (r3 != true) {
						resultLabel.setText("注册失败!!请联系管理员!");
						resultLabel.setForeground(Color.red);
						System.out.println("注册失败!");
						return;
					} else {
						JOptionPane.showMessageDialog(null, "恭喜您注册成功！！");
						// The login window opens first, and this form is disposed after the try
						// block ends.
						new SwingxTest2();
					}

				}catch(Exception e1){
					// Any exception from the checks or from Regis_user is shown as its toString
					// text, and the return keeps the form open.
					System.out.println(e1.toString());
					resultLabel.setText(e1.toString());
					resultLabel.setForeground(Color.red);
					return;
				}
				// Reached only after a success. Validation errors, a failed registration and an
				// exception return early, so the form stays open for correction.
				frame.dispose();
			}
		});

		exitButton = new JButton("退出");
		exitButton.setBounds(100,470,80,25);
		exitButton.setFont(font);
		panel.add(exitButton);

		exitButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Closes only this form; no login window is reopened from here.
				frame.dispose();
			}
		});
		JButton updateButton = new JButton("更新");
		updateButton.setBounds(200,470,80,25);
		updateButton.setFont(font);
		updateButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Each press opens another GetRegNums window, and each new one rebinds that
				// class's static fields.
				new GetRegNums();
			}
		});
		panel.add(updateButton);

	}

	public static void main(String[] args) {
		new RegisterUser();
	}
}
