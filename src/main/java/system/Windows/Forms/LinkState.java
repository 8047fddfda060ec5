package system.Windows.Forms;

/**
 * <p>Defines an enumeration for specifying the linkstate of the LinkLabel class.</p>
 */	
public class LinkState extends system.Enum {
	public static final String AN_iNET = "system.windows.forms";

	/** <p>The linkstate is Active.</p> */ 		
	public final static LinkState Active = new LinkState(0x0002);
	/** <p>The mouse cursor is hovering over the link.</p> */ 		
	public final static LinkState Hover = new LinkState(0x0001);
	/** <p>The normal linkstate.</p> */ 		
	public final static LinkState Normal = new LinkState(0x0000);
	/** <p>The linkstate is visited.</p> */ 		
	public final static LinkState Visited = new LinkState(0x0004);
	
	/**
	 * Both constructors set the same type code; keep them in step. Active, Hover and Visited are
	 * single bits, and Normal is zero.
	 */
	public LinkState() {
		type = 3;
	}

	public LinkState(long value) {
		super(value);
		type = 3;
	}
}
