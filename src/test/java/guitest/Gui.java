/*
 * Static helpers that let tests drive Swing windows in the same JVM. They cover component search,
 * event-thread execution, polling waits, modal JOptionPane handling, synthetic drops and mouse
 * events, and stdout capture. Searches walk the tree from a root in depth-first order, and tests
 * rely on that order when they call get(0). A click that opens a modal dialog goes through
 * clickLater, and option or message then find the dialog by polling.
 */
package guitest;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Finds, clicks and waits for Swing components in the test JVM. */
public class Gui {

    /** Runs on the event thread and returns the result. */
    public static <T> T edt(Callable<T> task) throws Exception {
        // invokeAndWait throws when called from the event thread, so a task already there runs
        // directly.
        if (SwingUtilities.isEventDispatchThread()) return task.call();
        // The list and array carry the result and the exception out of the lambda. A checked
        // exception is rethrown on the calling thread, and a null result comes back as null.
        List<T> out = new ArrayList<>();
        Exception[] err = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                out.add(task.call());
            } catch (Exception e) {
                err[0] = e;
            }
        });
        if (err[0] != null) throw err[0];
        return out.get(0);
    }

    public static void run(Runnable task) throws Exception {
        // Blocks until the task ends; called from the event thread, invokeAndWait throws an Error.
        SwingUtilities.invokeAndWait(task);
    }

    /** Clicks without waiting, for a click that opens a modal dialog. */
    public static void clickLater(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    public static void click(AbstractButton button) throws Exception {
        // Waits until doClick and every listener have returned, so a listener that opens a modal
        // dialog would block the test here.
        run(button::doClick);
    }

    /** Every component below root, the items of menus included. */
    public static List<Component> all(Component root) {
        List<Component> list = new ArrayList<>();
        list.add(root);
        // A JMenu keeps its items in its popup, so getMenuComponents is used; a non-container has
        // no children.
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
                : root instanceof Container ? ((Container) root).getComponents() : new Component[0];
        for (Component c : children) list.addAll(all(c));
        if (root instanceof Window) {
            // Owned windows such as dialogs and popups are searched too, so a search from a frame
            // finds them.
            for (Window w : ((Window) root).getOwnedWindows()) list.addAll(all(w));
        }
        return list;
    }

    public static <T extends Component> List<T> all(Component root, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Component c : all(root)) if (type.isInstance(c)) list.add(type.cast(c));
        return list;
    }

    public static AbstractButton button(Component root, String text) {
        // The first match in depth-first order wins; no match fails the test.
        for (AbstractButton b : all(root, AbstractButton.class)) if (text.equals(b.getText())) return b;
        throw new AssertionError("no button " + text);
    }

    public static boolean hasLabel(Component root, String text) {
        for (JLabel l : all(root, JLabel.class)) if (text.equals(l.getText())) return true;
        return false;
    }

    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Runs the condition on the event thread every 50 ms for up to 10 seconds, and at least
        // once even if the deadline has already passed.
        while (!edt(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    /** Waits for a showing window that matches. */
    public static Window window(String what, Predicate<Window> match) throws Exception {
        Window[] found = new Window[1];
        waitFor(what, () -> {
            // When several windows match, the last one in getWindows order is kept.
            for (Window w : Window.getWindows()) if (w.isShowing() && match.test(w)) found[0] = w;
            return found[0] != null;
        });
        return found[0];
    }

    public static boolean showing(Predicate<Window> match) throws Exception {
        return edt(() -> {
            for (Window w : Window.getWindows()) if (w.isShowing() && match.test(w)) return true;
            return false;
        });
    }

    /** Waits for a modal JOptionPane. */
    public static JOptionPane option() throws Exception {
        Window w = window("a JOptionPane", x -> x instanceof JDialog && !all(x, JOptionPane.class).isEmpty());
        return all(w, JOptionPane.class).get(0);
    }

    /** Answers the JOptionPane, which closes its dialog. */
    public static void answer(JOptionPane pane, Object input, Object value) throws Exception {
        run(() -> {
            // The input value is set first, because setting the value is what closes the dialog.
            if (input != null) pane.setInputValue(input);
            pane.setValue(value);
        });
    }

    /** Reads the message of the next JOptionPane and closes it. */
    public static String message() throws Exception {
        JOptionPane pane = option();
        answer(pane, null, JOptionPane.OK_OPTION);
        return String.valueOf(pane.getMessage());
    }

    public static void disposeAll() throws Exception {
        run(() -> {
            // Disposes every window the JVM knows, hidden ones included.
            for (Window w : Window.getWindows()) w.dispose();
        });
    }

    /** Drops files on the component's DropTarget, as a drag from the desktop does; true once the drop completes. */
    public static boolean drop(Component target, File... files) throws Exception {
        DropTarget dt = target.getDropTarget();
        // Offers the files only in the Java file-list flavor, the one a desktop file drag carries.
        Transferable t = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor f) {
                return DataFlavor.javaFileListFlavor.equals(f);
            }

            public Object getTransferData(DataFlavor f) {
                return Arrays.asList(files);
            }
        };
        boolean[] done = new boolean[1];
        // Overrides the transferable and the flavor check to use t, and makes dropComplete record
        // success; the drop is a copy at 5,5.
        DropTargetDropEvent event = new DropTargetDropEvent(dt.getDropTargetContext(), new Point(5, 5),
                DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY_OR_MOVE) {
            @Override
            public Transferable getTransferable() {
                return t;
            }

            @Override
            public boolean isDataFlavorSupported(DataFlavor f) {
                return t.isDataFlavorSupported(f);
            }

            @Override
            public void dropComplete(boolean success) {
                done[0] = success;
            }
        };
        // done stays false if the target never calls dropComplete(true); a component without a
        // drop target throws a NullPointerException at dt.
        run(() -> dt.drop(event));
        return done[0];
    }

    /** Hands a mouse event to the component's mouse listeners. */
    public static void mouse(Component c, int id, int clicks, int button, boolean popup) throws Exception {
        // The event is at 2,2 with no modifiers and goes straight to the listeners, not through
        // the event queue.
        MouseEvent e = new MouseEvent(c, id, 0, 0, 2, 2, clicks, popup, button);
        run(() -> {
            for (MouseListener l : c.getMouseListeners()) {
                // Only the clicked, pressed and released ids reach a listener; any other id is
                // ignored.
                if (id == MouseEvent.MOUSE_CLICKED) l.mouseClicked(e);
                if (id == MouseEvent.MOUSE_PRESSED) l.mousePressed(e);
                if (id == MouseEvent.MOUSE_RELEASED) l.mouseReleased(e);
            }
        });
    }

    /** What System.out received while the task ran. */
    public static String stdout(Callable<?> task) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // An auto-flushing UTF-8 stream; output from any thread while the task runs is captured.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            task.call();
        } finally {
            // Restored in finally, so a failing task does not leave System.out redirected.
            System.setOut(old);
        }
        return buf.toString("UTF-8");
    }

    /** Starts from an empty toolsconfigs.db (tests run in target/). */
    public static void freshDb() throws Exception {
        Files.deleteIfExists(Paths.get("toolsconfigs.db"));
    }
}
