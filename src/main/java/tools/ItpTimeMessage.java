/*
 * Schedules one-shot reminder popups on a shared daemon timer. Each instance fixes its title and
 * message from the kind, and every task it schedules shows them.
 */
package tools;

import java.awt.EventQueue;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时在屏幕右下角弹出提醒
 */
public class ItpTimeMessage {
	//守护线程,不会阻止程序退出
	private static final Timer timer = new Timer("ItpTimeMessage", true);
	private final String title;
	private final String message;

	//kind 1:定时提醒 3:稍后提醒
	public ItpTimeMessage(int kind) {
		if (kind == 3) {
			title = "稍后提醒";
			message = "一分钟到了,该休息一下了!";
		} else {
			title = "定时提醒";
			message = "工作辛苦了,起来活动一下吧!";
		}
	}

	//在今天的指定时间提醒一次,时间已过则不提醒
	public void RunMessage_Date(String hh, String mm, String ss) {
		LocalDateTime now = LocalDateTime.now();
		LocalDateTime at = now.with(LocalTime.of(Integer.parseInt(hh), Integer.parseInt(mm), Integer.parseInt(ss)));
		long delay = Duration.between(now, at).toMillis();
		// A time already past today, or exactly now, gets no reminder; it is not moved to
		// tomorrow.
		if (delay > 0) {
			schedule(delay);
		}
	}

	//指定分钟后提醒一次
	public void RunMessage(int minutes) {
		// Long arithmetic avoids int overflow; 5 minutes gives 300000 ms.
		schedule(minutes * 60000L);
	}

	private void schedule(long delay) {
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The timer thread hands the popup to the event thread.
				EventQueue.invokeLater(() -> new RightCornerPopMessages(title, message));
			}
		}, delay);
	}
}
