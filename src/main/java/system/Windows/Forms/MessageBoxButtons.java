package system.Windows.Forms;

/**
 * Specifies constants defining which buttons to display on a System.Windows.Forms.MessageBox.　
 * A System.Windows.Forms.MessageBox is dialog box used to communicate information
 * to the user through a set of predefined aic dialog display options, 
 * icons, text, and title bars. The System.Windows.Forms.MessageBoxButtons 
 * enumeration contains the options that the user can select buttons to display 
 * on the System.Windows.Forms.MessageBox. System.Windows.Forms.MessageBoxButtons
 *  is used by the System.Windows.Forms.MessageBox object's Show method.
 */
public class MessageBoxButtons extends system.Enum{
	
	public static final String AN_iNET = "system.windows.forms";
	
	/* 	Constructors */
	public MessageBoxButtons(long value){
		super(value);
		this.type = 3;
	}
	
	public MessageBoxButtons(){
		this.type = 3;
	}
	
	/**
	 * The message box contains three push buttons: Abort,Retry, and Ignore.
	 */
	public static MessageBoxButtons AbortRetryIgnore = new MessageBoxButtons(0x2);
	
	/**
	 * The message box contains an OK push button.
	 */
	public static MessageBoxButtons OK = new MessageBoxButtons(0);
	
	/**
	 * The message box contains OK and Cancel push buttons.
	 */
	public static MessageBoxButtons OKCancel = new MessageBoxButtons(0x1);

	/**
	 * The message box contains Retry and Cancel push buttons.
	 */
	public static MessageBoxButtons RetryCancel = new MessageBoxButtons(0x5);

	/**
	 * The message box contains Yes and No push buttons.
	 */
	public static MessageBoxButtons YesNo = new MessageBoxButtons(0x4);

	/**
	 * The message box contains Yes, No, and Cancel push buttons.
	 */
	public static MessageBoxButtons YesNoCancel = new MessageBoxButtons(0x3);
	
	
	public String ToString(){
		if(this.value__==0) return "OK";
		else if(this.value__==1) return "OKCancel";
		else if(this.value__==2) return "AbortRetryIgnore";
		else if(this.value__==3) return "YesNoCancel";
		else if(this.value__==4) return "YesNo";
		else if(this.value__==5) return "RetryCancel";
		else
			return super.ToString();
	}
}
