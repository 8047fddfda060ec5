/*
 * Enumeration-style scopes: four shared instances carry codes 0 to 3, and the int passed in is
 * kept in the public long field value__.
 */
package system.Windows.Forms;

public final class PropertyTabScope {
	public PropertyTabScope() {
		value__ = 0;
	}

	public PropertyTabScope(int value) {
		value__ = value;
	}
	public long value__ = 0;
	public static final String AN_iNET = "system.windows.forms";
	public static PropertyTabScope Static = new PropertyTabScope(0);
	public static PropertyTabScope Global = new PropertyTabScope(1);
	public static PropertyTabScope Document = new PropertyTabScope(2);
	public static PropertyTabScope Component = new PropertyTabScope(3);

}
