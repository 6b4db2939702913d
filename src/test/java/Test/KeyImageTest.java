/*
 * Checks two demo frames: one logs key events into a text area and minimises on a key chord, and
 * the other sizes itself to an image.
 */
package Test;

import static guitest.Gui.all;
import static guitest.Gui.edt;
import static guitest.Gui.run;
import static guitest.Gui.waitFor;
import static guitest.Gui.window;
import static org.junit.Assert.assertEquals;

import guitest.Gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

public class KeyImageTest {

    @After
    public void closeAll() throws Exception {
        Gui.disposeAll();
    }

    @Test
    public void keysAreLoggedAndTheChordHides() throws Exception {
        run(() -> KeyDownTest.main(new String[0]));
        KeyDownHandle frame = (KeyDownHandle) window("key demo", w -> w instanceof KeyDownHandle);
        JTextArea log = all(frame, JTextArea.class).get(0);
        run(() -> {
            // Listeners are called directly in the order release, type, press, so these calls fix
            // the order of the log lines.
            for (KeyListener l : frame.getKeyListeners()) {
                l.keyReleased(new KeyEvent(frame, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_B, 'b'));
                l.keyTyped(new KeyEvent(frame, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'b'));
                l.keyPressed(new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0,
                        InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK | InputEvent.ALT_DOWN_MASK, KeyEvent.VK_A, 'A'));
            }
        });
        // One log line per event, in call order; the Ctrl+Shift+Alt+A press also iconifies the
        // frame.
        assertEquals("键盘B松开\n输入的内容是:b\nsdfsdfsdf::::A", edt(log::getText));
        assertEquals(Frame.ICONIFIED, (int) edt(frame::getExtendedState));
    }

    @Test
    public void frameTakesTheImageSize() throws Exception {
        bjtuceshi1 b = edt(bjtuceshi1::new);
        // The path is relative to the working directory; a file that isn't there gives an icon
        // measuring -1 by -1.
        ImageIcon icon = new ImageIcon("image/11.png");
        Dimension want = new Dimension(icon.getIconWidth(), icon.getIconHeight());
        // The frame may be resized after construction, so its size is polled rather than read
        // once.
        waitFor("the frame to take the image size", () -> want.equals(b.jframe.getSize()));
    }
}
