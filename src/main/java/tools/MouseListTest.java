/*
 * Handles mouse events for a component that stands for a path. A left double-click runs the path
 * or opens it, chosen by a flag string fixed at construction, and press and release show a popup
 * menu when the platform treats the event as a popup trigger. Runtime1 and Runtime0 branch on
 * SystemToolsSet.JudgeSystem and do nothing for values other than "windows" or "linux".
 */
package tools;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPopupMenu;

class MouseListTest implements MouseListener {private  final   String paths;
	private final   String IsFlagFiles;
	private JPopupMenu jpopupmenu2;
	public MouseListTest(String paths,JPopupMenu jpopupmenu,String IsFlagFile){
		this.paths=paths;
		this.jpopupmenu2=jpopupmenu;
		this.IsFlagFiles=IsFlagFile;
	}
 public void mouseClicked(MouseEvent e){      
  if (e.getButton() == MouseEvent.BUTTON1) {
   if (e.getClickCount() == 2) {      
	   // The flag is compared only with "1" and "0", so any other value makes a double-click do
	   // nothing.
	   if(IsFlagFiles.equals("1")){
		   Runtime1(paths);
	   }
	   if(IsFlagFiles.equals("0")){
		   Runtime0(paths);
	   }
   }      
  }
 }   
 public void mousePressed(MouseEvent e){  
	   display(e);
 } 
 public void mouseReleased(MouseEvent e){     
	   display(e);
	  
 }  
 public void mouseEntered(MouseEvent e){  
	  
 } 
 public void mouseExited(MouseEvent e){  
	  
 } 
 /**
  * Both press and release call this because platforms differ on which of the two reports
  * isPopupTrigger.
  */
 public void display(MouseEvent e){  
  if(e.isPopupTrigger()){  
   jpopupmenu2.show(e.getComponent(), e.getX(), e.getY());
  }
 } 
 //当1true打开运行，
 public static void Runtime1(String path) {
	 if("windows".equals(SystemToolsSet.JudgeSystem())){
	try {
		 // Wrapping the path in quotes keeps a path with spaces as one argument to cmd.
		 String paths= "cmd /c call "+'"'+path+'"';
		 System.out.println("paths::"+paths);
	      Runtime.getRuntime().exec(paths);  
	   } catch (Exception e) {  
	       e.printStackTrace();  
	   } 
	 }else if("linux".equals(SystemToolsSet.JudgeSystem())){
		 try {
			 String cmd[] = {  
					 "/bin/sh",  
					 "-c",  
					 '"'+path+'"'  
					 };  
		 	 Runtime.getRuntime().exec(cmd); 
		   } catch (Exception e) {  
		       e.printStackTrace();  
		   } 
		 
	 }
	 


}  
 //当0false打开目录的路线，
 public static void Runtime0(String path) {
	 if("windows".equals(SystemToolsSet.JudgeSystem())){
		 try {  
			 String[] cmds = new String[5];
			 cmds[0] = "cmd";
			 cmds[1] = "/c";
			 cmds[2] = "start";
			 cmds[3] = " ";
			 cmds[4] = path;
			 System.out.println("paths::"+path);
		      Runtime.getRuntime().exec(cmds);  
		   } catch (Exception e) {  
		       e.printStackTrace();  
		   } 
		 }else if("linux".equals(SystemToolsSet.JudgeSystem())){
		 	 try {
					 
					 // xdg-open hands the path to the desktop's default handler, so a directory
					 // opens in the file manager.
					 String cmd[] = {  
						 "xdg-open",  
						 path
						 };  
					 Runtime.getRuntime().exec(cmd); 
				   } catch (Exception e) {  
				       e.printStackTrace();  
				   }
		 }
	
  
  
}  

}
