/*
 * Opens a small window that prefills a text field from getUserManager.zcm_nums(). When the button
 * is pressed, it passes the trimmed field text to GetZCMCreate.GetMMCZQuery and shows the returned
 * string in the text area below. All components live in static fields, so the button listener
 * reads whichever field the latest instance created, and building a second window rebinds them.
 */
package BasePage;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import tools.GetZCMCreate;
import tools.getUserManager;

public class GetRegNums extends JFrame {

    private static JFrame frame;

    private static JPanel panel;

    private static JTextField userText;
    private static JTextArea zcnum;

    private static JButton regisButton;

    private static Font font;

    public GetRegNums() {
        font = new Font("黑体", Font.PLAIN, 20);
        frame = new JFrame("注册页面 吾爱破解:demouser");
        frame.setSize(700, 250);
        // DISPOSE_ON_CLOSE closes only this window, so opening it from the registration form
        // leaves that form and the JVM running.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setLocationRelativeTo(null);
        panel = new JPanel();
        placeComponents(panel);

        frame.add(panel);
        frame.setVisible(true);
    }

    private static void placeComponents(JPanel panel) {
        // With a null layout every component needs explicit bounds; the pixel values stack the
        // label, field, button and output area from top to bottom.
        panel.setLayout(null);

        // 输入注册码的Label
        JLabel userLabel = new JLabel("请输入注册码:");
        userLabel.setBounds(10, 20, 600, 25);
        userLabel.setFont(font);
        panel.add(userLabel);

        userText = new JTextField(10);
        userText.setBounds(10, 70, 650, 25);
        userText.setText(new getUserManager().zcm_nums());
        panel.add(userText);

        zcnum = new JTextArea(4, 65);
        zcnum.setLineWrap(true);
        zcnum.setForeground(Color.BLACK);
        zcnum.setText("");
        JScrollPane jsp1 = new JScrollPane(zcnum);
        // The scroll pane takes the text area's preferred size for 4 rows by 65 columns once, at
        // build time, so longer output scrolls instead of growing the pane.
        Dimension size1 = zcnum.getPreferredSize();
        jsp1.setBounds(10, 140, size1.width, size1.height);
        panel.add(jsp1);

        regisButton = new JButton("获取注册码");
        regisButton.setBounds(300, 100, 300, 25);
        regisButton.setFont(font);
        panel.add(regisButton);

        regisButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // 根据输入生成注册码
                String userzcm = userText.getText().trim();
                zcnum.setText(GetZCMCreate.GetMMCZQuery(userzcm));
            }
        });

    }

    public static void main(String[] args) {
        new GetRegNums();
    }
}
