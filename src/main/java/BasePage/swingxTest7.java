/*
 * A notepad frame whose only content is an editable text area wrapped in a scroll pane.
 */
package BasePage;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * 记事本
 */
public class swingxTest7 extends JFrame {

	public swingxTest7() {
		setTitle("记事本");
		setBounds(350, 100, 600, 450);
		// 关闭时只释放记事本窗口
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().add(new JScrollPane(new JTextArea()));
	}
}
