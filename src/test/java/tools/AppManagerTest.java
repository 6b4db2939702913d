/*
 * One long scenario test of the application manager window. It runs against a fresh database and a
 * copy of the source ini file, so the groups start from the shipped list. Each stage checks both
 * the stored rows, read through SqliteToolsConfig as "group;;path" strings, and what the tabs
 * show. Later stages depend on the rows earlier stages leave behind. Menu items that open a dialog
 * are clicked with clickLater and answered through option.
 */
package tools;

import static guitest.Gui.all;
import static guitest.Gui.answer;
import static guitest.Gui.button;
import static guitest.Gui.click;
import static guitest.Gui.clickLater;
import static guitest.Gui.drop;
import static guitest.Gui.edt;
import static guitest.Gui.hasLabel;
import static guitest.Gui.message;
import static guitest.Gui.mouse;
import static guitest.Gui.option;
import static guitest.Gui.run;
import static guitest.Gui.waitFor;
import static guitest.Gui.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import SqlConfig.SqliteToolsConfig;

import config.ReadConfig;

import guitest.Gui;

import java.awt.MenuItem;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppManagerTest {

    /**
     * Holds the dropped files, the folder to import and the marker files, and is deleted after the
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void closeAll() throws Exception {
        Gui.disposeAll();
    }

    private static List<String> tabs(JTabbedPane jp) throws Exception {
        return edt(() -> {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < jp.getTabCount(); i++) titles.add(jp.getTitleAt(i));
            return titles;
        });
    }

    private static JPanel group(JTabbedPane jp, int i) throws Exception {
        // Each tab's component is a scroll pane whose view is the panel holding that group's
        // entries.
        return edt(() -> (JPanel) ((JScrollPane) jp.getComponentAt(i)).getViewport().getView());
    }

    private static JLabel entry(JTabbedPane jp, String name) throws Exception {
        // Returns the first label with exactly that text in depth-first order, or null if there is
        // none.
        return edt(() -> all(jp, JLabel.class).stream().filter(l -> name.equals(l.getText())).findFirst().orElse(null));
    }

    /** Opens an entry's menu as X11 does (the press is the popup trigger) and clicks its delete item. */
    private static void delete(JTabbedPane jp, String name) throws Exception {
        JLabel label = entry(jp, name);
        // Only the press carries the popup flag.
        mouse(label, MouseEvent.MOUSE_PRESSED, 1, MouseEvent.BUTTON3, true);
        mouse(label, MouseEvent.MOUSE_RELEASED, 1, MouseEvent.BUTTON3, false);
        // The popup is a separate window, found by its showing item named after the entry.
        Window menu = window("delete menu", w -> all(w, JMenuItem.class).stream()
                .anyMatch(m -> m.isShowing() && ("delete::" + name).equals(m.getText())));
        click(button(menu, "delete::" + name));
    }

    @Test
    public void managerStoresShowsRunsAndDeletesEntries() throws Exception {
        Gui.freshDb();
        String ini = new BaseTools().getPath(DragPaneTest.class) + "/configs/myconfig.ini";
        // The relative source path assumes the tests run one level below the project root. Copying
        // puts the ini where the manager reads it.
        Files.copy(Paths.get("../src/main/resources/configs/myconfig.ini"), Paths.get(ini), StandardCopyOption.REPLACE_EXISTING);

        edt(() -> {
            DragPaneTest.main(new String[0]);
            return null;
        });
        DragPaneTest frame = (DragPaneTest) window("the manager", w -> w instanceof DragPaneTest);
        JTabbedPane jp = all(frame, JTabbedPane.class).get(0);
        assertEquals(Arrays.asList("常用工具", "测试工具", "开发工具", "其他工具"), tabs(jp));
        assertEquals("常用工具,测试工具,开发工具,其他工具", new ReadConfig().ReadConfig_allvalues(ini, "applicationgroup"));

        // files dropped together are stored each once, shown by name; an executable runs on double-click
        File marker = new File(tmp.getRoot(), "ran");
        File script = tmp.newFile("run me.sh");
        File notes = tmp.newFile("notes.txt");
        // The script creates the marker file when it runs, so the file's existence proves the
        // double click launched it.
        Files.write(script.toPath(), ("#!/bin/sh\ntouch '" + marker + "'\n").getBytes());
        script.setExecutable(true);
        assertTrue(drop(group(jp, 0), script, notes));
        // Dropping the script a second time must not add another row.
        assertTrue(drop(group(jp, 0), script));
        SqliteToolsConfig stc = new SqliteToolsConfig();
        assertEquals(Arrays.asList("常用工具;;" + script.getPath(), "常用工具;;" + notes.getPath()), stc.executeSelect());
        assertTrue(entry(jp, "notes.txt") != null);
        mouse(entry(jp, "run me.sh"), MouseEvent.MOUSE_CLICKED, 2, MouseEvent.BUTTON1, false);
        waitFor("the entry to run", marker::exists);

        // right-click delete removes the entry clicked, not a same-named one, from the table and the tab,
        // both for dropped entries and for those the tabs are built with
        File notes2 = new File(tmp.newFolder("more"), "notes.txt");
        notes2.createNewFile();
        assertTrue(drop(group(jp, 0), notes2));
        // Two labels now read notes.txt. The first belongs to the original file, so that row goes
        // and notes2 stays.
        delete(jp, "notes.txt");
        assertEquals(Arrays.asList("常用工具;;" + script.getPath(), "常用工具;;" + notes2.getPath()), stc.executeSelect());
        assertTrue(drop(group(jp, 0), notes));
        // After the refresh, the first notes.txt label is the one for notes2, so notes2's row is
        // the one the next delete removes.
        click(button(frame.getJMenuBar(), "刷新"));
        delete(jp, "notes.txt");
        assertEquals(Arrays.asList("常用工具;;" + script.getPath(), "常用工具;;" + notes.getPath()), stc.executeSelect());
        delete(jp, "run me.sh");
        assertEquals(Arrays.asList("常用工具;;" + notes.getPath()), stc.executeSelect());
        assertEquals(null, entry(jp, "run me.sh"));

        // a new group becomes a tab and an ini value
        clickLater(button(frame.getJMenuBar(), "新建组"));
        answer(option(), "工具", JOptionPane.OK_OPTION);
        // The new tab appears after the dialog closes, so the tab count is polled.
        waitFor("the new tab", () -> jp.getTabCount() == 5);
        assertEquals("工具", tabs(jp).get(4));
        assertTrue(new ReadConfig().RConfig_Istext(ini, "工具"));

        // batch import stores a folder's entries under the chosen group; refresh shows them
        File folder = tmp.newFolder("apps");
        new File(folder, "a.txt").createNewFile();
        new File(folder, "b").mkdir();
        clickLater(button(frame.getJMenuBar(), "批量导入应用"));
        // The chooser is found through the window that holds a JFileChooser.
        JFileChooser chooser = all(window("chooser", w -> !all(w, JFileChooser.class).isEmpty()), JFileChooser.class).get(0);
        run(() -> {
            chooser.setSelectedFile(folder);
            // approveSelection closes the chooser as if its open button were pressed.
            chooser.approveSelection();
        });
        // The answer must be one of the offered group names; this one is the second tab.
        answer(option(), "测试工具", JOptionPane.OK_OPTION);
        // The folder holds one file and one subfolder, and both are imported.
        assertTrue(message().contains("2"));
        List<String> rows = stc.executeSelect();
        rows.sort(null);
        // Sorted because the import follows listFiles, whose order is not fixed; stored paths use
        // forward slashes.
        assertEquals(Arrays.asList("常用工具;;" + notes, "测试工具;;" + folder + "/a.txt", "测试工具;;" + folder + "/b"), rows);
        click(button(frame.getJMenuBar(), "刷新"));
        assertTrue(edt(() -> hasLabel(group(jp, 1), "a.txt") && hasLabel(group(jp, 1), "b")));
        // The imported entries appear only in their own group's tab, not in the new one.
        assertFalse(edt(() -> hasLabel(group(jp, 4), "a.txt")));

        // a folder entry opens in the desktop's program for folders (XDG dirs under target/, see pom.xml)
        File opened = new File(tmp.getRoot(), "opened");
        Files.createDirectories(Paths.get("xdg/applications"));
        // The desktop entry's command symlinks the opened path to a known location, so the link
        // target shows which folder was opened.
        Files.write(Paths.get("xdg/applications/open.desktop"), ("[Desktop Entry]\nType=Application\nName=open\nExec=ln -s %f " + opened + "\n").getBytes());
        Files.write(Paths.get("xdg/mimeapps.list"), "[Default Applications]\ninode/directory=open.desktop\n".getBytes());
        mouse(entry(jp, "b"), MouseEvent.MOUSE_CLICKED, 2, MouseEvent.BUTTON1, false);
        waitFor("the folder to open", () -> Files.isSymbolicLink(opened.toPath()));
        assertEquals(folder + "/b", Files.readSymbolicLink(opened.toPath()).toString());

        // clearing empties the table and the tabs
        clickLater(button(frame.getJMenuBar(), "清空应用"));
        // YES_OPTION confirms the clear dialog.
        answer(option(), null, JOptionPane.YES_OPTION);
        waitFor("the tabs to empty", () -> entry(jp, "a.txt") == null);
        assertTrue(stc.executeSelect().isEmpty());
        // Closes the test's own connection to the database.
        stc.destroyed();

        // Ctrl+Shift+Alt+A hides the window, the tray's show app brings it back
        run(() -> frame.keyPressed(new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0,
                InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK | InputEvent.ALT_DOWN_MASK, KeyEvent.VK_A, 'A')));
        assertFalse(frame.isVisible());
        TrayIcon icon = Arrays.stream(SystemTray.getSystemTray().getTrayIcons())
                .filter(t -> "Application management".equals(t.getToolTip())).findFirst().get();
        // This is the second item of the tray menu.
        MenuItem show = icon.getPopupMenu().getItem(1);
        assertEquals("show app", show.getLabel());
        for (ActionListener l : show.getActionListeners()) {
            run(() -> l.actionPerformed(new ActionEvent(show, ActionEvent.ACTION_PERFORMED, "show app")));
        }
        assertTrue(frame.isVisible());
        // Removing the icon keeps it from staying in the tray after the test.
        SystemTray.getSystemTray().remove(icon);
    }
}
