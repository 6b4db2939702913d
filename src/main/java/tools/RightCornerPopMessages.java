/*
 * Shows a small undecorated window in the bottom-right corner with a red title strip, a yellow
 * message area and a button, then animates it. The constructor builds and shows the window and
 * starts a thread that runs run. That thread slides the window up one pixel every 10 ms, holds it
 * for stayTime, slides it back down and disposes it. The x and y fields are shared between init
 * and that thread. The button schedules a later reminder through ItpTimeMessage and hides the
 * window.
 */
package tools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class RightCornerPopMessages extends JWindow implements Runnable,MouseListener {
	private static final long serialVersionUID = -3564453685861233338L;
	//屏幕宽度
	private  Integer screenWidth;
	//屏幕高度
	private  Integer screenHeight;
	//窗体宽度
	private  Integer windowWidth = 250;
	//窗体高度
	private  Integer windowHeight = 100;
	//底部任务栏高度
	private Integer bottmToolKitHeight; 
	//窗口显示的时间长度
	private Integer stayTime = 5000;
	//窗口在屏幕上X轴上的位置
	private Integer x ;
	//窗口在屏幕上的Y轴上的位置
	private Integer y ;
	//窗口标题
	private String title ;
	//窗口要显示的消息
	private String message ;
	//窗口的内容面板
	private  JPanel mainPanel ;
	private  JLabel titleLabel ;
	private  JPanel titlePanel ;
	private  JLabel messageLabel;
	private  JPanel messagePanel;
	private  JButton btn_ok;
	/**
	 * This constructor skips init, so bottmToolKitHeight, x and y stay null and run would fail
	 * when unboxing them.
	 */
	RightCornerPopMessages(){
		
	}
	public RightCornerPopMessages(String messtitle,String messcontext){
		this.title=messtitle;
		this.message=messcontext;
		//初始化窗口的一些基本属性信息
		init();
		//使窗口向上移动，直到完全显示
		Thread thread = new Thread(this);
		thread.start();
	}
	/**
	 * 
	 * 初始化窗口的一些基本属性信息
	 * 
	 */
	private void init(){
		
		//获取底部任务栏的大小,在有的操作系统中如果任务栏不可见或者无下边框，返回值可能为零
		bottmToolKitHeight = Toolkit.getDefaultToolkit().getScreenInsets(getGraphicsConfiguration()).bottom;
			
		//获取OS屏幕的大小
		Dimension dimension =Toolkit.getDefaultToolkit().getScreenSize();
		screenWidth=dimension.width;
		screenHeight =dimension.height;
		//设置窗体显示的位置
		x=screenWidth-windowWidth;
		// y starts at the screen height. On a 1080-high screen with a 40 px taskbar the window is
		// first placed at 940, run then moves it to 1079, and after end = 140 steps it is back at
		// 940.
		y=screenHeight;
		this.setLocation(x, y-bottmToolKitHeight-windowHeight);
		
		//窗口的内容面板
		mainPanel =new  JPanel(new BorderLayout());
		//提示窗口的内容面板分为上下两个面板
		//上面展示的是窗口的标题，
		titleLabel =new  JLabel(title);
		titleLabel.setForeground(Color.WHITE);
		titlePanel =new  JPanel(new FlowLayout(FlowLayout.LEFT));
		titlePanel.setBackground(Color.RED);
		titlePanel.add(titleLabel);
		//下面展示的是窗口的显示消息
		 messageLabel = new  JLabel(message);
		 messagePanel = new JPanel();
		messagePanel.add(messageLabel);
		messagePanel.setBackground(Color.YELLOW);
		
		//添加关闭按钮
		 btn_ok = new JButton("稍后提醒!");
		 btn_ok.setBounds(50,70,50,20);
		 btn_ok.addActionListener(new ActionListener()
		 {
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// The window is only hidden here; the sliding thread keeps moving it and later
				// disposes it.
				ItpTimeMessage it=new ItpTimeMessage(3);
				it.RunMessage(1);
				cancel_dis();
			}
		 });
		//给窗口增加信息面板
		mainPanel.add(titlePanel,BorderLayout.NORTH);
		mainPanel.add(messagePanel,BorderLayout.CENTER);
		mainPanel.add(btn_ok,BorderLayout.SOUTH);
		this.setSize(windowWidth, windowHeight);
		this.setAlwaysOnTop(false);
		this.getContentPane().add(mainPanel);
		this.addMouseListener(this);
		//发出一个beep音，提示系统出现信息
		Toolkit.getDefaultToolkit().beep();
		this.setAlwaysOnTop(true);
		//显示窗口
		this.setVisible(true);
	}
	public void cancel_dis(){
		 this.setVisible(false);  
	}
	
	public void mouseClicked(MouseEvent e){
	}
	public void mousePressed(MouseEvent e){
		
	}
	public void mouseReleased(MouseEvent e){
		 
	}
	public void mouseEntered(MouseEvent e){
		
	}
	public void mouseExited(MouseEvent e){
	}
	@Override
	public void run() {
		//移动窗口的间隔时间，这个间隔越小移动越快
		Integer delay = 10 ;
		//每次移动一个像素点
		Integer step =1;
		//窗口停留结束的Y轴坐标
		Integer end = windowHeight +bottmToolKitHeight ;
		// An interrupt in either phase jumps back to that phase's loop without resetting step, so
		// the slide resumes from the current y. An interrupt during the hold restarts the full
		// stayTime wait.
		while(true){
			try {
				while (true){
					step++;
					y--;
					this.setLocation(x, y);
					if(step>end){
						//让窗口在指定的时间内一直停留
						Thread.sleep(stayTime);
						break;
					}
				Thread.sleep(delay);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				continue;
			}
			step=1 ;
			while(true)
				
			{
				try {
					while (true){
						step++;
						//消失
						y++;
						this.setLocation(x, y);
						if(step>end){
							// After end steps down, y is back at the screen height, so the window
							// is disposed once it is below the visible area.
							dispose();  
							break;
						}
					Thread.sleep(delay);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
					continue;
				}
				this.setVisible(false);
				return;
			}
		}
	}
	
	
}
