/*
 * Opens a window whose panel paints an image from a relative file path as its background. The
 * panel resizes the frame to that image each time it repaints.
 */
package Test;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class bjtuceshi1 {
    JFrame jframe;
    public static JPanel imgPanel;

    public bjtuceshi1(){
        initFrame();
    }

    private void initFrame() {
        jframe = new JFrame();
        imgPanel= new JPanel(){
            protected void paintComponent(Graphics g) {
                //imgPanel相当于背景，将图片放在背景上面即可
                ImageIcon icon = new ImageIcon("image/11.png");
                Image img = icon.getImage();
                g.drawImage(img, 0, 0, icon.getIconWidth(), icon.getIconHeight(), icon.getImageObserver());
                // The frame opens at its default size and takes the image's size only after the
                // first paint.
                jframe.setSize(icon.getIconWidth(), icon.getIconHeight());
            }
        };

        jframe.setTitle("测试jpanel图片");
        jframe.add(imgPanel);
        jframe.setVisible(true);
        // Closing the frame exits the JVM.
        jframe.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    }


    public static void main(String[] args) {
        new bjtuceshi1();
    }
}
