package system.Windows.Forms;

import system.EventArgs;

/**
 * <p>The LinkLabelLinkClickedEventArgs is event data for the LinkClicked event of the LinkLabel class.</p>
 */
public class LinkLabelLinkClickedEventArgs extends EventArgs {
public static final String AN_iNET = "system.windows.forms";
	// The clicked link.
	private LinkLabel.Link link = null;

	// Constructor
	public LinkLabelLinkClickedEventArgs(LinkLabel.Link link) {		
		// Stored as given; a null link is accepted and get_Link then returns null.
		this.link = link;
	}
	
	/** 
	 * <p>The clicked link.</p>
	 */ 
	public LinkLabel.Link get_Link() {
		return link;
	}

	/**
	 * Always returns the fixed type name, never text from the link.
	 */
	public String ToString() {
		return "System.Windows.Forms.LinkLabelLinkClickedEventArgs".toString();
	}
}
