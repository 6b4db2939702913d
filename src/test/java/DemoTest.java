/*
 * Exercises two small demo windows. One is a drop panel that lists dropped files and prints a
 * double-clicked file's open command to standard output. The other is a button that shows the text
 * area's content in a message dialog. Both windows are found by type or title and disposed after
 * each test.
 */
import static guitest.Gui.all;
import static guitest.Gui.button;
import static guitest.Gui.clickLater;
import static guitest.Gui.drop;
import static guitest.Gui.edt;
import static guitest.Gui.hasLabel;
import static guitest.Gui.message;
import static guitest.Gui.mouse;
import static guitest.Gui.run;
import static guitest.Gui.stdout;
import static guitest.Gui.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import guitest.Gui;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

public class DemoTest {

    @After
    public void closeAll() throws Exception {
        Gui.disposeAll();
    }

    @Test
    public void droppedFileShowsAndOpensOnDoubleClick() throws Exception {
        File file = File.createTempFile("dropped", ".txt");
        File other = File.createTempFile("other", ".txt");
        file.deleteOnExit();
        other.deleteOnExit();
        edt(() -> {
            DragTest.main(new String[0]);
            return null;
        });
        Window frame = window("the drop demo", w -> w instanceof DragTest);
        // The drop panel is the one JPanel with a yellow background.
        JPanel yellow = all(frame, JPanel.class).stream().filter(p -> Color.YELLOW.equals(p.getBackground())).findFirst().get();
        // drop returns true only if the panel completed the drop successfully.
        assertTrue(drop(yellow, file, other));
        assertTrue(edt(() -> hasLabel(yellow, file.getName()) && hasLabel(yellow, other.getName())));
        JLabel label = all(yellow, JLabel.class).get(0);
        String out = stdout(() -> {
            mouse(label, MouseEvent.MOUSE_CLICKED, 2, MouseEvent.BUTTON1, false);
            return null;
        });
        assertTrue(out, out.contains("paths::rundll32 url.dll FileProtocolHandler file://" + file.getAbsolutePath()));
    }

    @Test
    public void buttonAlertsTheText() throws Exception {
        run(() -> SwingxTest3.main(new String[0]));
        Window demo = window("Demo", w -> w instanceof JFrame && "Demo".equals(((JFrame) w).getTitle()));
        run(() -> all(demo, JTextArea.class).get(0).setText("你好"));
        // clickLater is used because the alert is modal; message returns its text and closes it.
        clickLater(button(demo, "显示"));
        assertEquals("你好", message());
    }
}
