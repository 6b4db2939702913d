/*
 * A desktop launcher window that lets the user drop files and folders onto tabbed groups and then
 * open them from labelled icons. Group names come from the applicationgroup section of
 * configs/myconfig.ini, and the entries come from SqliteToolsConfig records of the form
 * "groupname;;path". jp_caidan rebuilds every tab from those two sources, and the drop, delete and
 * clear actions change the database before calling it again. A 10 ms timer docks the frame against
 * the left, top or right screen edge. A system tray icon and a Ctrl+Shift+Alt+A shortcut hide and
 * restore the frame.
 */
package tools;

import BasePage.swingxTeset5;

import SqlConfig.SqliteToolsConfig;

import config.ReadConfig;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

import sun.awt.shell.ShellFolder;

/**
 * The frame is its own ActionListener for the docking timer and its own KeyListener for the hide
 * shortcut.
 */
public class DragPaneTest extends JFrame implements ActionListener,KeyListener {
	//标签
	private static JPanel panel,panel_test,panel_soft,panel_other;
	private static JLabel yy_back;
	/**
	 * Replaced by a fresh one-entry map for each label, so each delete menu keeps a reference to
	 * its own map and later reassignment does not affect earlier entries.
	 */
	private static Map map;
	/**
	 * Static, so every instance and every rebuild share the same tab pane; jp_caidan clears it
	 * with removeAll before refilling it.
	 */
	private static JTabbedPane jp = new JTabbedPane(JTabbedPane.LEFT);
	
	//默认无法获取的icon
	ImageIcon uninstallimage;
	Icon images_default;
	//边缘隐藏
   private Rectangle rect;
   /**
    * frameRight is the gap between the frame's right side and the right screen edge, and it goes
    * negative when the frame runs past that edge.
    */
   private int frameLeft,frameRight,frameTop,frameWidth,frameHeight,screenXX;
   private Point point;
   private Timer timer;
    //拖动窗口
    private int xx;
    private int yy;
    /**
     * Set only between a press and a release on the frame, so mouseDragged moves the window only
     * during a drag that began there.
     */
    private boolean isDraging;
    //添加右键菜单
    private JPopupMenu  menu_right;
    private JMenuItem delete_tb;
    //用以读配置文件
    private ReadConfig rcf;
    private String path,paths;
    private int delay;
    private Timer timers;
	public DragPaneTest() {
		//获取默认的图标
		ReadConfig readiconimage = new ReadConfig();
		uninstallimage =  new ImageIcon(readiconimage.getDefaultUninstallBGImage());
		images_default = new ImageIcon(uninstallimage.getImage());
		
		// Each tick calls this class's actionPerformed, which checks the frame's position against
		// the screen edges.
		timer = new Timer(10,this);//定时器：每 10毫秒执行一次
		isDraging = false;
		//设置呼出时间
		delay = 21600000;
		timer.start();

        //actionPerformed为一个监听测试器，作用见下
        ActionListener taskPerformer = new ActionListener() {
        	
            // Runs only when the six-hour timer fires, and each run builds a new ItpTimeMessage
            // and passes it three sets of string arguments.
            public void actionPerformed(ActionEvent evt) {

            ItpTimeMessage it = new ItpTimeMessage(1);
            it.RunMessage_Date("10","00","00");
            it.RunMessage_Date("17","00","00");
            it.RunMessage_Date("14","10","00");
      
            }
        };
        
        
        timers = new Timer(delay, taskPerformer);
        timers.start(); 
        
        
        ReadConfig readimage = new ReadConfig();
        //图标
        ImageIcon testimage = new ImageIcon(readimage.getDefaultLogoBGImage());
		setIconImage(testimage.getImage());
		
		//设置tab选中颜色
		jp.setBackground(Color.gray);
		
		// Paired with the windowActivated handler below, which requests focus so that key presses
		// reach keyPressed.
		super.addKeyListener(this);
		super.addWindowListener(new WindowListener() {
			
			@Override
			public void windowOpened(WindowEvent e) {}
			@Override
			public void windowClosing(WindowEvent e) {
				setVisible(false);
				
			}
			@Override
			public void windowClosed(WindowEvent e) {}
			@Override
			public void windowIconified(WindowEvent e) {}
			@Override
			public void windowDeiconified(WindowEvent e) {}
			@Override
			public void windowActivated(WindowEvent e) {
				// Without focus the frame would not receive key events, and the hide shortcut
				// would not fire.
				requestFocusInWindow();
			}
			@Override
			public void windowDeactivated(WindowEvent e) {}
		});
		
	
		//常用组
		panel = new JPanel(){
	    	// Each repaint reads the background image path again and draws the image at its
	    	// natural size, without calling the superclass painter.
	    	protected void paintComponent( Graphics g){
        		ReadConfig readimage = new ReadConfig();
        		ImageIcon icon =  new ImageIcon(readimage.getDragPanelBGImage());
        		Image img = icon.getImage();

				g.drawImage(img, 0,0, icon.getIconWidth(), icon.getIconHeight(),
                        icon.getImageObserver());
                // Resizes the panel to match the image, so the panel's size follows whatever image
                // the config points to.
                setSize(icon.getIconWidth(), icon.getIconHeight());

    		}
		};
		//测试工具组
		panel_test = new JPanel(){
	    	protected void paintComponent( Graphics g){
        		ReadConfig readimage = new ReadConfig();
        		ImageIcon icon =  new ImageIcon(readimage.getDragPanelBGImage());
        		Image img = icon.getImage();

				g.drawImage(img, 0,0, icon.getIconWidth(), icon.getIconHeight(),
                        icon.getImageObserver());
                setSize(icon.getIconWidth(), icon.getIconHeight());

    		}
		};
		//开发工具组
		panel_soft = new JPanel(){
	    	protected void paintComponent( Graphics g){
        		ReadConfig readimage = new ReadConfig();
        		ImageIcon icon =  new ImageIcon(readimage.getDragPanelBGImage());
        		Image img = icon.getImage();

				g.drawImage(img, 0,0, icon.getIconWidth(), icon.getIconHeight(),
                        icon.getImageObserver());
                setSize(icon.getIconWidth(), icon.getIconHeight());

    		}
		};
		//其他工具组
		panel_other = new JPanel(){
	    	protected void paintComponent( Graphics g){
        		ReadConfig readimage = new ReadConfig();
        		ImageIcon icon =  new ImageIcon(readimage.getDragPanelBGImage());
        		Image img = icon.getImage();

				g.drawImage(img, 0,0, icon.getIconWidth(), icon.getIconHeight(),
                        icon.getImageObserver());
                setSize(icon.getIconWidth(), icon.getIconHeight());

    		}
		};
		
		panel_test.setBackground(Color.blue);
		panel_soft.setBackground(Color.GRAY);
		panel_other.setBackground(Color.green);

		
		
		BaseTools bt = new BaseTools();
	    paths = bt.getPath(DragPaneTest.class);
		// The config file sits in a configs folder under the directory that BaseTools reports for
		// this class.
		path = paths + "/configs/myconfig.ini";
		rcf = new ReadConfig();
		//判断配置文件是否存在
		if(rcf.RConfig_IsKeys(path)){
			// The four default groups are written only when RConfig_IsKeys succeeds for the file
			// and the "常用工具" text is not found in it.
			if(rcf.RConfig_Istext(path, "常用工具"))
				;
			else{
				//默认配置文件已存在，但未设置默认值，设置默认值
				rcf.Write_config(path, "applicationgroup", "cygj", "常用工具");
				rcf.Write_config(path, "applicationgroup", "csgj", "测试工具");
				rcf.Write_config(path, "applicationgroup", "kfgj", "开发工具");
				rcf.Write_config(path, "applicationgroup", "qtgj", "其他工具");
				}
			}

		
		setSize(400, 650);
		//托盘最小化
		systemTray();
		setLocation(280, 50);
		setTitle("应用管理软件(拖拽文件添加) 吾爱破解:demo_user");
		setAlwaysOnTop(true);

		JMenu jm = new JMenu("常用");
		JMenuItem homepages = new JMenuItem("首页");
		homepages.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				swingxTeset5 frame = new swingxTeset5();
	    		frame.setVisible(true);
	    		// Only this frame is disposed. jp and map are static and outlive it.
	    		dispose();
				
			}
		});
		JMenuItem new_group = new JMenuItem("新建组");
		new_group.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				try{
					Frame frame_dg = new Frame();
		    		frame_dg.setAlwaysOnTop(true);
		    		// Any exception in this handler is printed to standard output rather than
		    		// passed on to the event thread.
		    		String names = JOptionPane.showInputDialog(frame_dg, "创建组名称", "请输入组名称", JOptionPane.INFORMATION_MESSAGE).trim();
		    		if(!names.isEmpty()){
		    			//查看是否已存在该组
		    			rcf = new ReadConfig();
		    			// A name that is already present returns early, so no duplicate key or tab
		    			// is created.
		    			if(rcf.RConfig_Istext(path, names))
		    				return;
		    			else{
		    				//写入ini
		    				rcf.Write_config(path, "applicationgroup", "newgj"+getRandomString(6), names);
		    				
		    				// New groups get a plain panel with no background image or grid, and
		    				// this lasts until the next rebuild through jp_caidan.
		    				JPanel panel_dtadd = new JPanel();
		    				panel_dtadd.setBackground(Color.GRAY);
			    			//写到tab组中
			    			jp.addTab(names, panel_dtadd);
			    			//添加事件
			    			drag(panel_dtadd,names);
			    			
		    			}
		    			
		    		}
				}catch(Exception ee){
					System.out.println("未知异常1:" + ee.toString());
				}
				
				
			}
		});
		JMenuItem qk_yy = new JMenuItem("清空应用");
		qk_yy.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
		    	Frame frame_dg = new Frame();
		    	 frame_dg.setAlwaysOnTop(true);
		    	int ok_is=JOptionPane.showConfirmDialog(frame_dg,"确定要删除吗？","删除提示",JOptionPane.YES_NO_OPTION);
		        // No or closing the dialog leaves the data untouched.
		        if(ok_is==JOptionPane.YES_OPTION){
		        	//执行删除
		        	clear_tables_app();
		        }
			}
		});
		JMenuItem exit_app = new JMenuItem("退出");
		exit_app.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				System.exit(0);				
			}
		});

		JMenu jm_pl_ST = new JMenu("视图");
		JMenuItem pl_refresh = new JMenuItem("刷新");
		pl_refresh.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				refersh_List();
				
			}
		});
		jm_pl_ST.add(pl_refresh);
		

		JMenu jm_pl = new JMenu("批量操作");
		JMenuItem pl_import_yy = new JMenuItem("批量导入应用");
		pl_import_yy.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				new ChooseFolders();
			}
		});
		jm_pl.add(pl_import_yy);
		//提升UI美化
		jm_pl.addSeparator();

		
		jm.add(homepages);
		//提升UI美化
		jm.addSeparator();
		
		jm.add(new_group);
		jm.addSeparator();
		jm.add(qk_yy);
		jm.addSeparator();
		jm.add(exit_app);
		
		JMenuBar br = new JMenuBar();
		br.add(jm);
		br.add(jm_pl);
		br.add(jm_pl_ST);
		
		setJMenuBar(br);
		
		//调用实现方法
		jp_caidan(path);

		add(jp, BorderLayout.CENTER);
				
		addMouseListener(new MouseAdapter() {
			// 按下，记录xy位置
			public void mousePressed(MouseEvent e) {
				// The press point is in frame coordinates, and mouseDragged uses it as the grab
				// offset.
				isDraging = true;
				xx = e.getX();
				yy = e.getY();
			}

			// 松开后isDraging = false
			public void mouseReleased(MouseEvent e) {
				isDraging = false;
			}
		});

		// 若为拖动时，跟新窗口位置
		addMouseMotionListener(new MouseMotionAdapter() {// 对窗口的拖动状态监测
			// 如果是拖动
					public void mouseDragged(MouseEvent e) {
						// Moves the frame by the pointer's offset from the press point; a press at
						// (50,20) followed by a drag event at (60,25) shifts the frame by
						// (+10,+5).
						if (isDraging) {
							int left = getLocation().x;
							int top = getLocation().y;
							setLocation(left + e.getX() - xx, top + e.getY() - yy);
							repaint();
						}
					}
			});
		    
	}
	
	public static void main(String[] args) throws Exception{
		// The look and feel has to be set before the frame is built, or the components created in
		// the constructor keep the default look.
		javax.swing.UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");         //设置外观，放在前面位置
		DragPaneTest frame = new DragPaneTest();
		frame.setVisible(true);
	}
	
	//调用左侧边栏方法
	public void jp_caidan(String path){
		//获取左侧数据
		//用于JTabBedPanel去除以前数据
		jp.removeAll();
		// The group values come back as one comma-joined string, and each name becomes one tab in
		// the order it appears.
		String lists =  rcf.ReadConfig_allvalues(path,"applicationgroup");
		// split always gives at least one element, so the rebuild adds at least one tab, and
		// callers can then select index 0.
		String[] groupnames = lists.split(","); 
		//循环添加每个分组
		for(int i = 0;i<groupnames.length;i++){
		 JPanel   panel_dtyjr = new JPanel(){
	    	protected void paintComponent( Graphics g){
        		ReadConfig readimage = new ReadConfig();
        		ImageIcon icon =  new ImageIcon(readimage.getDragPanelBGImage());
        		Image img = icon.getImage();
				g.drawImage(img, 0,0, icon.getIconWidth(), icon.getIconHeight(),
                        icon.getImageObserver());
                setSize(icon.getIconWidth(), icon.getIconHeight());
    		}
			};
				// A fixed grid of 25 rows and 3 columns lays out the icon labels of one group.
				panel_dtyjr.setLayout(new GridLayout(25, 3, 1, 1));
			// A new database helper queries every record for each group, and each one is released
			// with destroyed() once its loop ends.
			SqliteToolsConfig get_groupPath = new SqliteToolsConfig();
			//调用获取数据库中的文件列表信息
			List<String> lists_Files = get_groupPath.executeSelect();
			if(! lists_Files.isEmpty())
				
				for(int j= 0;j<lists_Files.size();j++){
					//将文件路径信息写入及创建lable
					if(lists_Files.get(j).startsWith(groupnames[i] + ";;")){
						// The ";;" suffix stops group "a" from matching a record of group "ab".
						map = new HashMap();
						// Records are "groupname;;path", and index 1 is the file path.
						String[] group_path = lists_Files.get(j).split(";;");
						
							// The label text and the map key are the file's name, and the map
							// value is the stored full path.
							String pathfile = group_path[1];
							File fils = new File(pathfile);
							String IsFlagFile = "1";
							// The two branches differ only in the flag given to MouseListTest: "1"
							// for a regular file, and "0" for a folder or a path that no longer
							// exists.
							if(fils.isFile()){
								yy_back = new JLabel(fils.getName());
								map.put(fils.getName(), pathfile);
								panel_dtyjr.add(yy_back);
								//获取大图标
								Icon icons = getBigIcon(fils) == null ? images_default : getBigIcon(fils);
								yy_back.setIcon(icons);
								//加入右键
								Add_Tab_Right(map,fils.getName());
								// Add_Tab_Right has to run first, because it replaces menu_right
								// with this label's own popup before the popup is passed in here.
								yy_back.addMouseListener(new MouseListTest(map.get(fils.getName()).toString(), menu_right, IsFlagFile));
							}
							else{
								IsFlagFile = "0";
								yy_back = new JLabel(fils.getName());
								map.put(fils.getName(), pathfile);
								panel_dtyjr.add(yy_back);
								//获取大图标
								Icon icons = getBigIcon(fils) == null ? images_default : getBigIcon(fils);
								yy_back.setIcon(icons);
								//加入右键
								Add_Tab_Right(map,fils.getName());
								yy_back.addMouseListener(new MouseListTest(map.get(fils.getName()).toString(), menu_right, IsFlagFile));
							}
							panel_dtyjr.validate();
								
						
					}
				}
				// Released after the record loop, and the next group creates its own helper.
				get_groupPath.destroyed();
				JScrollPane pane = new JScrollPane(panel_dtyjr,
			            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
						// The scroll pane is added as the tab, while the drop target is registered
						// on the inner panel.
						jp.add(groupnames[i], pane);        	
						//tab换行
						jp.setTabLayoutPolicy (JTabbedPane.WRAP_TAB_LAYOUT);
						//添加拖拽
						drag(panel_dtyjr,groupnames[i]);
					}
	}
	//刷新列表
	private void refersh_List(){
		// Rebuilds all tabs from the config and the database, then selects the first one.
		jp_caidan(path);
		jp.setSelectedIndex(0);
		add(jp, BorderLayout.CENTER);
	}
	//清空所有数据库中的应用
	public void clear_tables_app(){
		// Deletes every stored entry, then rebuilds the tabs; the group names in the config are
		// kept.
		SqliteToolsConfig get_groupPath = new SqliteToolsConfig();
		get_groupPath.executeDeleteAll();
		get_groupPath.destroyed();
		jp_caidan(path);
		jp.setSelectedIndex(0);
		add(jp, BorderLayout.CENTER);
	}
	

		//添加拖拽
		public void drag(JPanel panel,String groupname){
			// Registers a drop target on the panel, and entries dropped there are stored under
			// groupname in the database and also added as labels right away.
			new DropTarget(panel,DnDConstants.ACTION_COPY_OR_MOVE ,new DropTargetAdapter(){
				public void drop(DropTargetDropEvent dtde) {//当拖拽释放后
					try{
						// Only file-list drags are accepted, and any other flavor is rejected.
						if(dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor)){//文件的内容支持当前加载的内容
							SqliteToolsConfig init_file = new SqliteToolsConfig();
							dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
							// The transfer holds a list of files, so several items dropped at once
							// are handled in one pass.
							List<File> list = (List<File>) dtde.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);//获取拖拽到的文件内容
							// Each dropped file is stored and shown as its own entry.
							for(File file : list){
								// A map per entry, so its delete menu finds its own path.
								map = new HashMap();
								String temp = file.getAbsolutePath();
								// The regex "\\\\" matches a single backslash, so "C:\Tools\a.exe"
								// becomes "C:/Tools/a.exe" before the lookup and the insert.
								temp = temp.replaceAll("\\\\", "/");
								//判断文件是否已存在数据库
								if(!init_file.executeISSelect(temp)){
									// Paths that executeISSelect reports as already stored are
									// skipped, so dropping the same item twice adds no second
									// label.
									File fils = new File(temp);
									String IsFlagFile = "1";
									if(fils.isFile()){
										yy_back = new JLabel(fils.getName());
										//写入数据库
									
										init_file.executeUpdates(groupname,temp,fils.getName());
										map.put(fils.getName(), temp);
										panel.add(yy_back);
										//获取大图标
										Icon icons = getBigIcon(fils) == null ? images_default : getBigIcon(fils);
										yy_back.setIcon(icons);
										//加入右键
										Add_Tab_Right(map,fils.getName());
										yy_back.addMouseListener(new MouseListTest(map.get(fils.getName()).toString(), menu_right, IsFlagFile));
							
									}
									else{
										IsFlagFile = "0";
										yy_back = new JLabel(fils.getName());
										//写入数据库
									
										init_file.executeUpdates(groupname,temp,fils.getName());
										map.put(fils.getName(), temp);
										panel.add(yy_back);
										//获取大图标
										Icon icons = getBigIcon(fils) == null ? images_default : getBigIcon(fils);
										yy_back.setIcon(icons);
										//加入右键
										Add_Tab_Right(map,fils.getName());
										yy_back.addMouseListener(new MouseListTest(map.get(fils.getName()).toString(), menu_right, IsFlagFile));
									}
								}
							}
							// The helper is released only after all the dropped files are
							// processed, and then the panel is validated so new labels appear.
							init_file.destroyed();
							panel.validate();
							dtde.dropComplete(true);//释放完成关闭
							
						}else{
							dtde.rejectDrop();
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
		}
		//添加右键菜单方法
		public void Add_Tab_Right(Map map,String filename){
			// Builds a new popup on each call and stores it in menu_right, so the caller must hand
			// menu_right to that label's listener before the next call replaces it.
			menu_right = new JPopupMenu();
			delete_tb = new JMenuItem("delete::" + filename);
			menu_right.add(delete_tb);
			
			
			//删除
					delete_tb.addActionListener(new ActionListener() {
						
						@Override
						public void actionPerformed(ActionEvent e) {
							// Uses the map captured from this call's parameter, not the static
							// field, so the path is the one belonging to this label.
							delete_app_select(map,e);
						}
					});
		}
		//删除应用
		public void delete_app_select(Map mapt,ActionEvent e){

			// With no explicit action command set, the menu item sends its text, e.g.
			// "delete::a.exe".
			String strCommand = e.getActionCommand();
		
			// "delete::a.exe" splits into ["delete", "a.exe"], and index 1 is the key into the
			// map.
			String[] get_pathfile = strCommand.split("::");
			SqliteToolsConfig get_groupPath = new SqliteToolsConfig();
			//调用删除数据库中的文件列表信息
			System.out.println("删除的应用为:::" + mapt.get(get_pathfile[1]).toString());
			// Deletes by the full path looked up in the map, not by the file name shown on the
			// label.
			get_groupPath.executeDelete(mapt.get(get_pathfile[1]).toString());
			get_groupPath.destroyed();				
			//删除并刷新标签
			int i = jp.getSelectedIndex();
			// The tab index is saved before the rebuild and restored afterwards, so the user stays
			// on the same group.
			jp_caidan(path);
			jp.setSelectedIndex(i);
			add(jp, BorderLayout.CENTER);
			
		}

		
	//获取系统图标
		private static Icon getBigIcon(File f) {
			
			if (f != null && f.exists()) {
				try {
					// Asks the platform shell folder for the file's icon, and true requests the
					// large version.
					ShellFolder sf = ShellFolder.getShellFolder(f);
					// Any exception while getting the icon makes the method return null, and
					// callers then use images_default.
					return new ImageIcon(sf.getIcon(true));
				}
				catch (FileNotFoundException e) {
					return null;
				}catch (Exception ee){
					return null;
				}
			} else {
				return null;
			}
		}
		
	//生成随机字符串
	public static String getRandomString(int length){
		// The alphabet has 62 characters, so nextInt(62) picks indexes 0 to 61, and six characters
		// give 62^6 = 56,800,235,584 possible suffixes.
		String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for(int i = 0;i<length;i++){
			int number = random.nextInt(62);
			sb.append(str.charAt(number));
		}
		return sb.toString();
	}
		@Override
		public void actionPerformed(ActionEvent arg0) {
			// Skips the edge check while the frame is hidden, since getLocationOnScreen needs a
			// showing component.
			if(!isShowing()){
		        //非可视状态，返回
		        return;
		    }
		        frameWidth = getWidth();
		        frameHeight = getHeight();
		        frameLeft = getLocationOnScreen().x;
		        frameTop = getLocationOnScreen().y;
		        screenXX = Toolkit.getDefaultToolkit().getScreenSize().width;
		        // Example: screen width 1920, left 1530 and width 400 give 1920 - 1530 - 400 =
		        // -10, so the frame runs 10 px past the right edge.
		        frameRight = screenXX - frameLeft - frameWidth;

		
		        // Uses frame-local coordinates, the same ones getMousePosition returns.
		        rect = new Rectangle(0,0,frameWidth,frameHeight);
		        // Returns null when the pointer is not over the frame, and isPtInRect treats null
		        // as outside.
		        point = getMousePosition();
		        // The first branch that matches wins, so the left-edge tests come before the
		        // top-edge tests, and those come before the right-edge tests. When part of the
		        // frame is off screen and the pointer is over it, the frame slides back into view.
		        // When an edge lies within 4 px of the screen border and the pointer is elsewhere,
		        // the frame is pushed almost fully off screen. For example, at width 400 and left
		        // 0, the new x is 0 - 400 + 1 = -399, which leaves 1 px visible.
		        if((frameLeft<0) && isPtInRect(rect, point))
		        {
		            //左边隐藏
		            setLocation(0, frameTop);
		        }
		        else if(frameLeft>-5 && frameLeft<5 && !isPtInRect(rect, point))
		        {
		            //左边显示
		            setLocation(frameLeft-frameWidth+1, frameTop);
		        }
		        else if((frameTop<0) && (frameLeft<0) && isPtInRect(rect, point))
		        {
		            //左上隐藏
		            setLocation(0, 0);
		        }
		        else if(frameTop>-5 && frameTop<5 && frameLeft>-5 && frameLeft<5 && !isPtInRect(rect, point))
		        {
		            //左上显示
		            setLocation(frameLeft-frameWidth+1, 1);
		        }
		        else if((frameTop<0) && isPtInRect(rect, point))
		        {
		            //上隐藏
		            setLocation(frameLeft, 0);
		        }
		        else if(frameTop>-5 && frameTop<5 && !isPtInRect(rect, point))
		        {
		            //上显示
		            setLocation(frameLeft, 1-frameHeight);
		        }
		        else if((frameRight<0) && isPtInRect(rect, point))
		        {
		            //右边隐藏
		            if((screenXX-frameWidth)>3)
		                setLocation(screenXX-frameWidth+1, frameTop);
		        }
		        else if(frameRight>-5 && frameRight<5 && !isPtInRect(rect, point))
		        {
		            //右边显示
		            setLocation(screenXX-1, frameTop);
		        }
		        else if((frameRight<0) && (frameTop<0) && isPtInRect(rect, point))
		        {
		            //右上隐藏
		            setLocation(screenXX-frameWidth+1, 0);
		        }
		        else if(frameRight>-5 && frameRight<5 && frameTop>-5 && frameTop<5 && !isPtInRect(rect, point))
		        {
		            //右上显示
		            setLocation(screenXX-1, 1);
		        }
		}
		
		public boolean isPtInRect(Rectangle rect, Point point)//判断点point是否在矩形rect内
	    {
	        if ((rect == null) || (point == null))
	            return false;
	        int x0 = rect.x;
	        int y0 = rect.y;
	        int x1 = rect.width;
	        int y1 = rect.height;
	        int x = point.x;
	        int y = point.y;
	        // The width and height serve as upper bounds, which is correct only for a rectangle at
	        // the origin; with 0,0,400,650, the point (399,10) is inside and (400,10) is outside.
	        return (x>=x0 && x<x1) && (y>=y0 && y<y1);
	    }
	  //系统托盘最小化
	 	private void systemTray(){
	 		// If the platform has no tray, nothing is added, and the frame can then be shown again
	 		// only in code, since closing it just hides it.
	 		if (SystemTray.isSupported()) {  
	 	            PopupMenu popupMenu = new PopupMenu();  
	 	            	 MenuItem itemExit = new MenuItem("exit system");  
	 	           	 	itemExit.addActionListener(new ActionListener() {  
	 		                @Override  
	 		                public void actionPerformed(ActionEvent e) {  
	 		                    System.exit(0);  
	 		                }  
	 		            }); 
	 	             // 窗口还原  
	 	            MenuItem itemshow = new MenuItem("show app");  
	 	            itemshow.addActionListener(new ActionListener() {  
	 	                @Override  
	 	                public void actionPerformed(ActionEvent e) {  
	 	                    setVisible(true);  
	 	                    
	 	                }  
	 	            });  
	 	            popupMenu.add(itemExit);  
	 	            popupMenu.add(itemshow);  

	 	         
	 	            // A relative path, so the tray image is looked up from the process working
	 	            // directory.
	 	            String image_url = "image/icon.png";  
	 	            ImageIcon icons = new ImageIcon(image_url);  
	 	            TrayIcon trayIcon = new TrayIcon(icons.getImage(),  
	 	                    "Application management", popupMenu);  
	 	            // Activating the tray icon, usually by double-clicking it, shows the frame
	 	            // again.
	 	            trayIcon.addActionListener(new ActionListener() {  
	 	                @Override  
	 	                public void actionPerformed(ActionEvent e) {  
	 	                   setVisible(true);  
	 	                   
	 	                }  
	 	            });  
	 	            try {  
	 	                SystemTray.getSystemTray().add(trayIcon);  
	 	            } catch (AWTException e1) {  
	 	                e1.printStackTrace();  
	 	            }  
	 	     
	 	    }
	 	}
	 	private static void addPopup(Component component, JPopupMenu popup) {
			component.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					// Checked on both press and release because platforms differ in which of the
					// two events is the popup trigger.
					if (e.isPopupTrigger()) {
						showMenu(e);
					}
				}

				public void mouseReleased(MouseEvent e) {
					if (e.isPopupTrigger()) {
						showMenu(e);
					}
				}

				private void showMenu(MouseEvent e) {
					popup.show(e.getComponent(), e.getX(), e.getY());
				}
			});
		}
		@Override
		public void keyTyped(KeyEvent e) {
			
		}
		@Override
		public void keyPressed(KeyEvent e) {
			//Ctrl+Shift+Alt+A 隐藏窗口
			if (e.isShiftDown() && e.isControlDown() && e.isAltDown() && e.getKeyCode() == KeyEvent.VK_A) {
				// Hides the frame without disposing it, so the tray's show item or tray icon can
				// bring it back.
				setVisible(false);
				System.out.println("okss");
			}
		}
		@Override
		public void keyReleased(KeyEvent e) {
			
		}
}
