/*
 * Starts the program by building a KeyDownHandle, which makes itself visible.
 */
package Test;

public class KeyDownTest {

    public KeyDownTest(){
        super();
    }
    public static void main(String[] args) {
        new KeyDownHandle();
    }
}
