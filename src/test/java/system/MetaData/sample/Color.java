/*
 * Sample enum whose Red and Green constants carry the values 1 and 2 in value__.
 */
package system.MetaData.sample;

public class Color extends system.Enum {
	public static final String AN_iNET = "hello";
	public static final Color Red = new Color(1L);
	public static final Color Green = new Color(2L);

	public Color() { }
	public Color(long i) { this.value__ = i; }
}
