/*
 * Runs a demo window that accepts files and folders dropped onto a yellow panel and adds a label
 * for each, showing the name and the system's large icon. A shared map records a path for each
 * name. Each label gets a MouseListTest that opens that path on a double click, with a flag
 * telling it whether the entry is a file or a folder. Icons come from the JDK-internal
 * sun.awt.shell.ShellFolder class.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import sun.awt.shell.ShellFolder;

public class DragTest extends JFrame {
    private static JPanel panel;

    private static JLabel yy_back;
    /**
     * Maps a file name to its slash-separated absolute path. Keys are bare names, so two dropped
     * items with the same name in different folders share one entry, and the later path replaces
     * the earlier. Each label keeps its own path, because its listener receives the string when it
     * is created.
     */
    private static Map map;

    public DragTest() {

        panel = new JPanel();
        panel.setBackground(Color.YELLOW);
        getContentPane().add(panel, BorderLayout.CENTER);
        setSize(500, 200);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setLocation(400, 200);
        setTitle("最简单的拖拽示例：拖拽文件到下面");
        drag();
    }

    public static void main(String[] args) throws Exception {
        // Nimbus is set by class name before the frame is built; if it cannot be loaded, main
        // throws and no window appears.
        UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
        new DragTest().setVisible(true);
    }

    /**
     * 文件拖到panel
     * 将label和文件的映射存到map中，可以通过双击label打开文件
     * <p>
     * IsFlagFile  1:是文件 0:是文件夹
     */
    public void drag() {
        // drag() runs once from the constructor, so entries accumulate in this map across every
        // drop on the window.
        map = new HashMap();
        // 最简单的文件拖拽：用DropTargetAdapter的drop实现
        DropTarget dropTarget = new DropTarget(panel, DnDConstants.ACTION_COPY_OR_MOVE, new DropTargetAdapter() {

            @Override
            public void drop(DropTargetDropEvent dtde) {
                try {
                    if (dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                        // The drop must be accepted before its transfer data is read; unsupported
                        // flavors go to rejectDrop below.
                        dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                        // 得到文件列表
                        @SuppressWarnings("unchecked") List<File> list = (List<File>) dtde.getTransferable()
                                .getTransferData(DataFlavor.javaFileListFlavor);
                        // Each dropped file gets its own label.
                        for (File file : list) {
                            String temp = file.getAbsolutePath();
                            System.out.println(temp);
                            // The regex matches one backslash, so C:\docs\a.txt becomes
                            // C:/docs/a.txt; this form is what gets stored and passed to
                            // MouseListTest.
                            temp = temp.replaceAll("\\\\", "/");
                            System.out.println(temp);
                            File fils = new File(temp);
                            String IsFlagFile = "1";
                            // Anything that is not a regular file, including a folder, takes the
                            // else branch and is flagged "0".
                            if (fils.isFile()) {
                                yy_back = new JLabel(fils.getName());
                                map.put(fils.getName(), temp);
                                panel.add(yy_back);
                                yy_back.setIcon(getBigIcon(fils));
                                // The path is read back from the map right after the put, so it
                                // equals temp.
                                yy_back.addMouseListener(new MouseListTest(IsFlagFile, map.get(fils.getName()).toString()));
                            } else {
                                IsFlagFile = "0";
                                yy_back = new JLabel(fils.getName());
                                map.put(fils.getName(), temp);
                                panel.add(yy_back);
                                yy_back.setIcon(getBigIcon(fils));
                                yy_back.addMouseListener(new MouseListTest(IsFlagFile, map.get(fils.getName()).toString()));
                            }
                        }
                        // validate() lays out the labels just added, so they show without waiting
                        // for a resize.
                        panel.validate();
                        // Reports a successful transfer to the drag source once every label is
                        // added.
                        dtde.dropComplete(true);
                    } else {
                        dtde.rejectDrop();
                    }
                } catch (Exception e) {
                    // Errors are printed to standard error, and the window keeps running.
                    e.printStackTrace();
                }
            }
        });
    }

    // 获取图标工具
    private static Icon getBigIcon(File f) {
        // Returns null for a missing file, or when the platform has no icon for it, so the label
        // shows only text. getIcon(true) asks the JDK-internal ShellFolder for the large icon.
        if (f != null && f.exists()) {
            try {
                ShellFolder sf = ShellFolder.getShellFolder(f);
                Image icon = sf.getIcon(true);
                return icon == null ? null : new ImageIcon(icon);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
