/*
 * Serves as both login window and program entry point. main selects the Nimbus look and feel when
 * it is installed, then builds a frame that shows a background image layered behind a transparent
 * content pane. The login button checks the fields and calls getUserManager.user_Login. On success
 * it opens DragPaneTest and disposes itself; on failure it increments a static counter, and the
 * third failure ends the JVM. The register button replaces this window with a RegisterUser form,
 * which opens a new login window after a successful registration.
 */
package BasePage;

import config.ReadConfig;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.UIManager;

import tools.DragPaneTest;
import tools.getUserManager;

public class SwingxTest2 extends JFrame {

	/**
	 * Counts failed logins. Being static, it is shared by every login window in the JVM and is not
	 * reset when RegisterUser opens a new one.
	 */
	private static int count = 0;

	private static JFrame frame;

	private static JPanel panel;

	private static JTextField userText;
	private static JPasswordField passwordText;
	private static JLabel resultLabel;
	private static JLabel login_back;

	private static JButton loginButton;
	private static JButton exitButton;
	private static JButton regisButton;

	private static Font font;

	public SwingxTest2() {
		font=new Font("黑体",Font.PLAIN,20);
		frame = new JFrame("工具登录页面 吾爱破解:demouser");
		new ReadConfig();
		ImageIcon testimage = new ImageIcon(ReadConfig.getDefaultLogoBGImage());
		frame.setIconImage(testimage.getImage());
		frame.setResizable(false);
		frame.setSize(350, 200);
		// Closing this window ends the whole program, unlike the registration windows, which only
		// dispose themselves.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);


		ImageIcon bgim = new ImageIcon("image/11.png");
		// Scales to the image's own width and height, so the picture keeps its size.
		bgim.setImage(bgim.getImage().getScaledInstance(bgim.getIconWidth(),bgim.getIconHeight(),Image.SCALE_DEFAULT));
		login_back = new JLabel();
		login_back.setIcon(bgim);
		login_back.setBounds(0, 0, bgim.getIconWidth(), bgim.getIconHeight());
		// Integer.MIN_VALUE is the lowest layer, so the image paints beneath the content pane;
		// making the content pane and panel non-opaque lets it show through.
		frame.getLayeredPane().add(login_back, new Integer(Integer.MIN_VALUE));
		JPanel j = (JPanel) frame.getContentPane();
		j.setOpaque(false);
		frame.setLocationRelativeTo(null);

		panel = new JPanel();
		placeComponents(panel);

		panel.setOpaque(false);
		frame.add(panel);
		frame.setVisible(true);
	}

	public static void main(String[] args) {
		try{
			for (UIManager.LookAndFeelInfo info:UIManager.getInstalledLookAndFeels()){
				if ("Nimbus".equals(info.getName())){
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		}catch(Exception e){System.out.println(e);}
		new SwingxTest2();
	}

	private static void placeComponents(JPanel panel) {
		panel.setLayout(null);

		// 用户名
		// 用户输入
		// 密码
		// 登录按钮

		// 输入名字的Label
		JLabel userLabel = new JLabel("用户名:");
		userLabel.setBounds(10,20,150,25);
		userLabel.setFont(font);
		panel.add(userLabel);

		userText = new JTextField(20);
		userText.setBounds(100, 20, 165, 25);
		userText.setText("admin");
		panel.add(userText);

		JLabel passwordLabel = new JLabel("密码:");
		passwordLabel.setBounds(10,50,150,25);
		passwordLabel.setFont(font);
		panel.add(passwordLabel);

		passwordText = new JPasswordField(20);
		passwordText.setBounds(100, 50, 165, 25);
		panel.add(passwordText);

		exitButton = new JButton("退出");
		exitButton.setBounds(120,80,100,30);
		exitButton.setFont(font);
		panel.add(exitButton);

		loginButton = new JButton("登录");
		loginButton.setBounds(10,80,100,30);
		loginButton.setFont(font);
		panel.add(loginButton);

		regisButton = new JButton("注册");
		regisButton.setBounds(230,80,100,30);
		regisButton.setFont(font);
		panel.add(regisButton);

		resultLabel = new JLabel("");
		resultLabel.setBounds(10,120,300,25);
		panel.add(resultLabel);

		loginButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String username = userText.getText().trim();
				char[] password1 = passwordText.getPassword();
				// Unlike the user name, the password is not trimmed, so any spaces reach
				// user_Login as typed.
				String password = String.valueOf(password1);
				// A blank user name or password is rejected before any login call and does not
				// count as a failed attempt.
				if (username == "" || username.isEmpty() || password == "" || password.isEmpty()) {
					resultLabel.setText("输入不能空，全部必填！");
					resultLabel.setForeground(Color.red);
					return;
				}
				getUserManager gum = new getUserManager();
				boolean r3 = gum.user_Login(username, password);
				if (r3 == true) {
					new DragPaneTest().setVisible(true);
					frame.dispose();
				} else {
					count++;
					System.out.println("用户名或者密码不正确!!!");
					resultLabel.setText("用户名或者密码不正确!!!");
					resultLabel.setForeground(Color.red);
					// The check runs after each increment: failures 1 and 2 only show the message,
					// and the third exits.
					if (count == 3) {
						System.exit(0);
					}
				}
			}
		});
		exitButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				System.exit(0);
			}
		});
		regisButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// The form is created before dispose(); disposing does not fire EXIT_ON_CLOSE, and
				// the visible RegisterUser window keeps the program running.
				new RegisterUser();
				frame.dispose();
			}
		});



	}
}
