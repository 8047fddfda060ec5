/*
 * Enumeration of initial window placements as shared constants wrapping long codes 0 to 4, from
 * Manual to CenterParent. Both constructors set the inherited type field to 3.
 */
package system.Windows.Forms;

final public class FormStartPosition extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";
	public static final FormStartPosition CenterParent = new FormStartPosition(4L);
	public static final FormStartPosition CenterScreen = new FormStartPosition(1L);
	public static final FormStartPosition Manual = new FormStartPosition(0L);
	public static final FormStartPosition WindowsDefaultBounds = new FormStartPosition(3L);
	public static final FormStartPosition WindowsDefaultLocation = new FormStartPosition(2L);

	public FormStartPosition()
	{
		super();
		this.type = 3;
	}

	public FormStartPosition(long value)
	{
		super(value);
		this.type = 3;
	}

}
