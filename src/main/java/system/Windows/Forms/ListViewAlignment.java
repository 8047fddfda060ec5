package system.Windows.Forms;

/**
 * <p>Specifies values used to arrange icons in the Windows Forms ListView control</p>
 */
public class ListViewAlignment extends system.Enum {
		
	public static final String AN_iNET = "system.windows.forms";
	
	/** <p>The default value - icons are not aligned according to any specific rule.</p> */
	public static final ListViewAlignment Default = new ListViewAlignment(0);
    /** <p>The icons are aligned along the left edge of the client area.</p> */
	public static final ListViewAlignment Left = new ListViewAlignment(1);
    /** <p>Icons are snapped to the closest alignment grid location
        when the user moves the icon.</p> */
	public static final ListViewAlignment SnapToGrid = new ListViewAlignment(5);
      /** <p>Align icons to the top of the control</p> */
	public static final ListViewAlignment Top = new ListViewAlignment(2);

	/**
	 * Both constructors set type to 3. Values do not follow declaration order: Top is 2 and
	 * SnapToGrid is 5.
	 */
	public ListViewAlignment() {
		type = 3;
	}

	public ListViewAlignment(long value) {
		super(value);
		type = 3;
	}
}
