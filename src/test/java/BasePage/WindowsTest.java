/*
 * Drives the login, registration, code and home windows through the guitest helpers and asserts on
 * the labels and windows each action produces. Every test starts without toolsconfigs.db and ends
 * with all windows disposed, so no user or activation carries over from one test to the next.
 * Windows are found by title, by type or by how many text components they hold, because the tests
 * keep no other handle to them.
 */
package BasePage;

import static guitest.Gui.all;
import static guitest.Gui.button;
import static guitest.Gui.click;
import static guitest.Gui.clickLater;
import static guitest.Gui.edt;
import static guitest.Gui.hasLabel;
import static guitest.Gui.message;
import static guitest.Gui.run;
import static guitest.Gui.showing;
import static guitest.Gui.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import SqlConfig.SqliteToolsConfig;

import guitest.Gui;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tools.DragPaneTest;
import tools.GetZCMCreate;

public class WindowsTest {

    @Before
    public void emptyDb() throws Exception {
        Gui.freshDb();
    }

    @After
    public void closeAll() throws Exception {
        Gui.disposeAll();
    }

    /**
     * Waits for the registration frame, recognised by its title prefix and its two text areas, and
     * returns it.
     */
    private static Window registerForm() throws Exception {
        return window("registration form", w -> w instanceof JFrame && ((JFrame) w).getTitle().startsWith("注册页面")
                && all(w, JTextArea.class).size() == 2);
    }

    @Test
    public void loginChecksInputAndOpensRegistration() throws Exception {
        run(SwingxTest2::new);
        Window login = window("login", w -> w instanceof JFrame && ((JFrame) w).getTitle().startsWith("工具登录页面"));
        click(button(login, "登录"));
        assertTrue(edt(() -> hasLabel(login, "输入不能空，全部必填！")));

        // Filling only the second text field is enough to pass the empty-input check and reach the
        // credential check.
        run(() -> all(login, JTextField.class).get(1).setText("secret1"));
        click(button(login, "登录"));
        assertTrue(edt(() -> hasLabel(login, "用户名或者密码不正确!!!")));

        click(button(login, "注册"));
        registerForm();
        // Opening registration disposes the login frame, so the frame is no longer displayable.
        assertFalse(login.isDisplayable());
    }

    @Test
    public void registrationChecksEachFieldAndRefusesWrongCode() throws Exception {
        run(() -> RegisterUser.main(new String[0]));
        Window form = registerForm();
        List<JTextField> fields = all(form, JTextField.class); // user, password, phone
        List<JTextArea> areas = all(form, JTextArea.class); // registration code, activation code
        // The first area is prefilled with this machine's code.
        assertEquals(GetZCMCreate.CreateXlh(), areas.get(0).getText());

        // Each row holds the user, password, phone, activation code and the label expected after
        // pressing register. The rows are ordered so each one fails one check further on, ending
        // with a wrong activation code.
        String[][] steps = {
            {"", "", "", "", "文本框不能空，全部必填！"},
            {"abc1", "pass123", "13800000000", "code", "用户名请输入1-20字母！"},
            {"abc", "12", "13800000000", "code", "密码请输入6-20位字母或者数字！"},
            {"abc", "pass123", "12345", "code", "手机号格式不正确"},
            {"abc", "pass123", "13800000000", "wrong", "注册失败!!请联系管理员!"},
        };
        for (String[] s : steps) {
            run(() -> {
                for (int i = 0; i < 3; i++) fields.get(i).setText(s[i]);
                areas.get(1).setText(s[3]);
            });
            click(button(form, "注册"));
            assertTrue(s[4], edt(() -> hasLabel(form, s[4])));
        }
        // No row registers, so the database holds no user "abc".
        assertTrue(new SqliteToolsConfig().exe_user_elect("abc").isEmpty());

        click(button(form, "更新"));
        // The code window is recognised by its button alone.
        window("code window", w -> all(w, JButton.class).stream().anyMatch(b -> "获取注册码".equals(b.getText())));
        click(button(form, "退出"));
        assertFalse(form.isDisplayable());
    }

    @Test
    public void codeWindowComputesFromTheField() throws Exception {
        run(() -> GetRegNums.main(new String[0]));
        // The window is recognised by holding exactly one text area and one text field.
        Window w = window("code window", x -> all(x, JTextArea.class).size() == 1 && all(x, JTextField.class).size() == 1);
        JTextField field = all(w, JTextField.class).get(0);
        JTextArea out = all(w, JTextArea.class).get(0);
        assertEquals(GetZCMCreate.CreateXlh(), field.getText());

        String[] codes = new String[3];
        String[] inputs = {"AAAA", "BBBB", "AAAA"};
        // The inputs AAAA, BBBB, AAAA show that the output depends only on the field: equal inputs
        // give equal codes, and different inputs give different codes.
        for (int i = 0; i < 3; i++) {
            String in = inputs[i];
            run(() -> field.setText(in));
            click(button(w, "获取注册码"));
            codes[i] = edt(out::getText);
        }
        assertFalse(codes[0].isEmpty());
        assertNotEquals(codes[0], codes[1]);
        assertEquals(codes[0], codes[2]);
    }

    @Test
    public void homeWindowCardsNotepadAndActivationGate() throws Exception {
        run(() -> swingxTeset5.main(new String[0]));
        swingxTeset5 home = (swingxTeset5) window("home", w -> w instanceof swingxTeset5);
        // Buttons and menu items are matched by exact text, surrounding spaces included.
        click(button(home, " 小工具 "));
        assertTrue(edt(() -> hasShowingLabel(home, "ssss")));
        click(button(home.getJMenuBar(), "作者信息"));
        assertTrue(edt(() -> hasShowingLabel(home, "该工具由：*** 提供，如果好用，请支持")));

        click(button(home.getJMenuBar(), "记事本"));
        Window pad = window("notepad", w -> w instanceof JFrame && "记事本".equals(((JFrame) w).getTitle()));
        JTextArea text = all(pad, JTextArea.class).get(0);
        // A KEY_TYPED event sent straight to the area inserts its character, so reading back "x"
        // shows the notepad is editable.
        run(() -> text.dispatchEvent(new KeyEvent(text, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x')));
        assertEquals("x", edt(text::getText));

        // clickLater is used because invokeAndWait would block on the modal warning; message reads
        // the warning and dismisses it.
        clickLater(button(home.getJMenuBar(), "应用管理"));
        assertEquals("请先注册激活！！", message());
        // With an empty database the manager window must not open.
        assertFalse(showing(w -> w instanceof DragPaneTest));

        click(button(home.getJMenuBar(), "注册激活"));
        registerForm();
    }

    /**
     * Unlike hasLabel, this counts only a label that is on screen, so labels that exist but are
     * hidden don't match.
     */
    private static boolean hasShowingLabel(Component root, String text) {
        return all(root, JLabel.class).stream().anyMatch(l -> text.equals(l.getText()) && l.isShowing());
    }
}
