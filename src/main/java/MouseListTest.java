/*
 * Handles mouse events for each dropped-file label: on a double click it runs a Windows shell
 * command for the stored path. The flag picks the command, "1" for a file and "0" for a folder,
 * and every other mouse event is ignored.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class MouseListTest implements MouseListener {

    private final String paths;
    private final String IsFlagFile;

    public MouseListTest(String IsFlagFile, String paths) {
        this.paths = paths;
        this.IsFlagFile = IsFlagFile;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Only a click count of exactly 2 acts, so the third event of a triple click does nothing.
        if (e.getClickCount() == 2) {
            System.out.println("点击事件");
            System.out.println(paths);
            if (IsFlagFile.equals("1")) {
                Runtime3(paths);
            }
            if (IsFlagFile.equals("0")) {
                // Folders open with cmd /c start.
                Runtime0(paths);
            }
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {

    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }


    // 运行exec命令（1）
    public static void Runtime1(String path) {
        try {
            // The quotes keep a path with spaces together as a single argument to call.
            String paths = "cmd /c call \"" + path + "\"";
            System.out.println("paths::" + paths);
            Runtime.getRuntime().exec(paths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 运行exec命令（2）
    public static void Runtime0(String path) {
        try {
            String[] cmds = new String[5];
            cmds[0] = "cmd";
            cmds[1] = "/c";
            cmds[2] = "start";
            // The single-space element sits in start's title position, so the path that follows is
            // what start opens.
            cmds[3] = " ";
            cmds[4] = path;
            System.out.println("paths::" + path);
            Runtime.getRuntime().exec(cmds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 运行exec命令（3）
    public static void Runtime3(String path) {
        try {
            String paths = "rundll32 url.dll FileProtocolHandler file://" + path;
            System.out.println("paths::" + paths);
            Runtime.getRuntime().exec(paths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
