/*
 * Waits 400 ms on a separate thread, then raises a single click on the list item unless a second
 * click was flagged meanwhile, and resets the item's click flags. The constructor maps this
 * thread's hash code to the current AppDomain.
 */
package system.Windows.Forms;

import java.awt.event.MouseEvent;

import system.AppDomain;
import system.Runtime.Remoting.RemotingServices;

class forClick extends Thread
{
    MouseEvent e;
    HalcListViewItem control;
	forClick(HalcListViewItem control0,MouseEvent e0)
	{
		this.control=control0;
		this.e=e0;
	    Integer id=new Integer(this.hashCode());
	    RemotingServices.ThreadAndAppDomain.put(id, AppDomain.get_CurrentDomain());
	}
	 public void run() {
		
	    try 
	    {    	
	    	Thread.sleep(400);
			this.control.clicktimeout=true;
			if(!this.control.secondClick)
			{
			    this.control.OnMouseClicked(e);
			}
			this.control.firstClick=false;
			this.control.secondClick=false;
			this.control.clicktimeout=false;
	    } catch (Exception ex) 
	     {
	          ex.printStackTrace();
	     }
	  
	}
}
