package system.Windows.Forms;

/**
 * Specifies constants defining which icon to display on a message box.　
 */
public class MessageBoxIcon extends system.Enum{
	
	public static final String AN_iNET = "system.windows.forms";
	
	/* 	Default Constructor */
	public MessageBoxIcon(){
		this.type = 3;
	}
	public MessageBoxIcon(long value){
		super(value);
		this.type = 3;
	}
	/**
	 * The message box contain a symbol consisting of a lowercase letter 
	 * i in a circle.
	 */
	public static MessageBoxIcon Asterisk = new MessageBoxIcon(0x40);

	/**
	 * The message box contain a symbol consisting of white X in a circle
	 * with a red background.
	 */
	public static MessageBoxIcon Error = new MessageBoxIcon(0x10);
	
	/**
	 * The message box contain a symbol consisting of an exclamation point in
	 * a triangle with a yellow background.
	 */
	public static MessageBoxIcon Exclamation = new MessageBoxIcon(0x30);
	
	/**
	 * The message box contain a symbol consisting of white X in a circle 
	 * with a red background.
	 */
	public static MessageBoxIcon Hand = new MessageBoxIcon(0x10);

	/**
	 * The message box contains a symbol consisting of a lowercase 
	 * letter i in a circle.
	 */
	public static MessageBoxIcon Information = new MessageBoxIcon(0x40);

	/**
	 * The message box contains no symbols.
	 */
	public static MessageBoxIcon None = new MessageBoxIcon(0);

	/**
	 * The message box contains a symbol consisting of a question mark in a circle.
	 */
	public static MessageBoxIcon Question = new MessageBoxIcon(0x20);

	/**
	 * The message box contains a symbol consisting of white X in a circle
	 * with a red background.
	 */
	public static MessageBoxIcon Stop = new MessageBoxIcon(0x10);

	/**
	 * The message box contains a symbol consisting of an exclamation point 
	 * in a triangle with a yellow background.
	 */
	public static MessageBoxIcon Warning = new MessageBoxIcon(0x30);
	
	public String ToString(){
		if(this.value__ == 0) return "None";
		else if(this.value__ == 0x10) return "Hand";
		else if(this.value__ == 0x20) return "Question";
		else if(this.value__ == 0x30) return "Exclamation";
		else if(this.value__ == 0x40) return "Asterisk";
		else
			return super.ToString();
	}
	
}
