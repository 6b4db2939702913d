/*
 * A window with a scrolling text area that logs key releases and typed characters. A
 * Shift+Ctrl+Alt+A chord toggles a shown flag, and the first chord minimises the frame. The frame
 * is registered as its own KeyListener. A window listener asks for focus on the frame each time
 * the window is activated, so key events reach the listener, and it ends the process when the
 * window is closed.
 */
package Test;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/*
*按键按下和放开事件,发生在物理按键全盘中,它有两个子事件：
*keyPressed 和  keyReleased、、keyTyped按下并且一个字符输出
* */
class KeyDownHandle extends JFrame implements KeyListener{
    /**
     * Log of key activity: one ordinary keystroke adds two lines, one from keyTyped and then one
     * from keyReleased.
     */
    private JTextArea text = new JTextArea();
    private boolean shown = true;

    public KeyDownHandle() {
        super.setTitle("testsss");
        JScrollPane pane = new JScrollPane(this.text);
        // The frame's content pane uses BorderLayout by default, so the scroll pane fills the
        // centre and layout overrides these bounds.
        pane.setBounds(5, 5, 300, 200);
        super.add(pane);
        //窗口注册键盘事件
        super.addKeyListener(this);
        super.setSize(310, 210);
        super.setVisible(true);
        //监听窗口事件
        super.addWindowListener(new WindowListener() {
            @Override
            public void windowOpened(WindowEvent e) {

            }

            @Override
            public void windowClosing(WindowEvent e) {
                // Exits with status 1, so even a normal close reports a non-zero exit code.
                System.exit(1);
                //退出程序
            }

            @Override
            public void windowClosed(WindowEvent e) {

            }

            @Override
            public void windowIconified(WindowEvent e) {

            }

            @Override
            public void windowDeiconified(WindowEvent e) {

            }

            @Override
            public void windowActivated(WindowEvent e) {
                KeyDownHandle.this.requestFocusInWindow();
                //获取焦点
            }

            @Override
            public void windowDeactivated(WindowEvent e) {

            }
        });
    }

    public void keyPressed(KeyEvent e){
        // The key name, such as "A", is computed on every press but written to the log only when
        // the chord minimises the frame.
        String keycon = KeyEvent.getKeyText(e.getKeyCode());
        // Shift, Ctrl and Alt must all be held with A; any other press does nothing here, though
        // keyTyped and keyReleased still log it.
        if (e.isShiftDown() && e.isControlDown() && e.isAltDown() && e.getKeyCode() == KeyEvent.VK_A ){
            // shown is false once the chord has minimised the frame. A hidden frame would get no
            // more key events and could not be brought back, so it is minimised instead.
            if (this.shown){
                //当前可见
                this.text.append("sdfsdfsdf::::" + keycon);
                System.out.println("okss-guanbi");
                this.setExtendedState(JFrame.ICONIFIED);
                this.shown = false;
            }else {
                //当前不可见
                System.out.println("okss-xianshi");
                this.setVisible(true);
                this.shown = true;
            }
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        this.text.append("键盘"+KeyEvent.getKeyText(e.getKeyCode())+"松开"+"\n");
    }

    @Override
    public void keyTyped(KeyEvent e) {
        // Keys that produce no character, such as the modifiers alone, fire no keyTyped event, so
        // only keyReleased logs them.
        this.text.append("输入的内容是:"+e.getKeyChar()+"\n");
    }
}
