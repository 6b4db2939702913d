import javax.swing.JOptionPane;

/**
 * Shows a text in a message dialog.
 */
public class Alert {

    public void build(String text) {
        JOptionPane.showMessageDialog(null, text);
    }
}
