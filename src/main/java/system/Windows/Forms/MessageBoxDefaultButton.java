package system.Windows.Forms;

/**
 * Specifies constants defining the default button on a message box.　
 */
public class MessageBoxDefaultButton extends system.Enum{
	
	public static final String AN_iNET = "system.windows.forms";
	
	/* 	Default Constructor */ 
	public MessageBoxDefaultButton(){
		this.type = 3;
	}
	public MessageBoxDefaultButton(long value){
		super(value);
		this.type = 3;
	}
	/**
	 * The first button on the message box is the default button.
	 */
	public static MessageBoxDefaultButton Button1 = new MessageBoxDefaultButton(0x0);
	
	/**
	 * The second button on the message box is the default button.
	 */
	public static MessageBoxDefaultButton Button2 = new MessageBoxDefaultButton(0x100);
	
	/**
	 * The third button on the message box is the default button.
	 */ 
	public static MessageBoxDefaultButton Button3 = new MessageBoxDefaultButton(0x200);
}
