/*
 * Exercises two notice paths through the GUI test helpers. A reminder scheduled with
 * RunMessage_Date must open a RightCornerPopMessages window only for a time still ahead, and that
 * window must close on its later button. A tray notice must add an icon that can be found by its
 * tooltip, and the test then removes it.
 */
package tools;

import static guitest.Gui.button;
import static guitest.Gui.click;
import static guitest.Gui.edt;
import static guitest.Gui.hasLabel;
import static guitest.Gui.showing;
import static guitest.Gui.window;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.Window;
import java.time.LocalTime;
import java.util.Arrays;

import org.junit.Test;

public class NoticeTest {

    @Test
    public void reminderShowsOnlyAheadAndLaterHidesIt() throws Exception {
        ItpTimeMessage it = new ItpTimeMessage(1);
        // Unless the run falls exactly on 00:00:00, midnight is already past, so after a
        // one-second wait no reminder window may be showing.
        it.RunMessage_Date("00", "00", "00");
        Thread.sleep(1000);
        assertFalse(showing(w -> w instanceof RightCornerPopMessages));

        // Two seconds ahead is still in the future when scheduled, and each field is zero-padded,
        // so 9:05:07 becomes "09", "05", "07".
        LocalTime soon = LocalTime.now().plusSeconds(2);

        it.RunMessage_Date(String.format("%02d", soon.getHour()), String.format("%02d", soon.getMinute()),
                String.format("%02d", soon.getSecond()));
        Window pop = window("the reminder", w -> w instanceof RightCornerPopMessages);
        // The label is read on the event dispatch thread through edt.
        assertTrue(edt(() -> hasLabel(pop, "定时提醒")));
        click(button(pop, "稍后提醒!"));
        assertFalse(pop.isVisible());
    }

    @Test
    public void trayNoticeAddsAnIconWithItsTip() throws Exception {
        new NotificationTools("工具提示", "标题", "内容").displayTray();
        TrayIcon icon = Arrays.stream(SystemTray.getSystemTray().getTrayIcons())
                .filter(t -> "工具提示".equals(t.getToolTip())).findFirst().orElse(null);
        assertTrue(icon != null);
        // Removing the icon keeps this test's icon out of the shared system tray.
        SystemTray.getSystemTray().remove(icon);
    }
}
