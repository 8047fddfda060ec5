package system.Windows.Forms;

/**
 * Specifies options on how to display and use a message box.
 */
public class MessageBoxOptions extends system.Enum{
	
	public static final String AN_iNET = "system.windows.forms";
	
	/*  Default Constructor */ 
	public MessageBoxOptions(){
		this.type = 3;
	}
	
	public MessageBoxOptions(long value){
		super(value);
		this.type = 3;
	}
	
	/**
	 * Specifies that the message box is displayed on the active desktop.
	 */
	public static MessageBoxOptions DefaultDesktopOnly = new MessageBoxOptions(0x00020000);
	
	/**
	 * Specifies that the message box text is right-aligned.
	 */
	public static MessageBoxOptions RightAlign = new MessageBoxOptions(0x00080000);
	
	/**
	 * Specifies that the message box text is displayed with right 
	 * to left reading.
	 */
	public static MessageBoxOptions RtlReading = new MessageBoxOptions(0x00100000);
	
	/**
	 * Specifies that the caller is a service notifying the user of an
	 * event.
	 */
	public static MessageBoxOptions ServiceNotification = new MessageBoxOptions(0x00200000);
}
