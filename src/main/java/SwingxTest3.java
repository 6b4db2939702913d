/*
 * Builds a small demo form in code: a text area in a scroll pane with a button below it, both in a
 * BorderLayout panel that main places in a packed frame. Pressing the button prints the text and
 * passes it to Alert.build.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SwingxTest3 {

    private JTextArea textArea1;
    private JButton button1;
    private JPanel panel;
    /**
     * Field initializers and instance blocks run in textual order, so alert exists before setupUI
     * builds the form.
     */
    Alert alert = new Alert();

    {
        // Builds the form before the constructor body runs.
        setupUI();
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame("Demo");
        frame.setContentPane(new SwingxTest3().panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

    public SwingxTest3() {
        // button1 and panel are non-null here because the instance initializer has already run
        // setupUI.
        button1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                System.out.println(getTextArea1().getText());
                // The text is read through the getter, so a text area set by setTextArea1 is the
                // one read on later presses.
                alert.build(getTextArea1().getText());
            }
        });
        panel.addComponentListener(new ComponentAdapter() {
        });
    }

    private void setupUI() {
        panel = new JPanel(new BorderLayout());
        textArea1 = new JTextArea(5, 30);
        panel.add(new JScrollPane(textArea1), BorderLayout.CENTER);
        button1 = new JButton("显示");
        panel.add(button1, BorderLayout.SOUTH);
    }

    public JTextArea getTextArea1() {
        return textArea1;
    }

    /**
     * Returns this so calls can chain. The panel keeps showing the text area added in setupUI,
     * while the button listener reads whichever one this field holds.
     */
    public SwingxTest3 setTextArea1(JTextArea textArea1) {
        this.textArea1 = textArea1;
        return this;
    }
}
