/*
 * Lists which pages to print as shared static instances: all pages (0), a selection (1) or some
 * pages (2).
 */
package system.Drawing.Printing;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public class PrintRange extends system.Enum {
	public static final String AN_iNET = "system.drawing";
	public static PrintRange AllPages = new PrintRange(0);
	public static PrintRange Selection = new PrintRange(1);
	public static PrintRange SomePages = new PrintRange(2);

	public PrintRange()
	{
		type = 3;
	}
	
	public PrintRange(long value)
	{
		super(value);
		type = 3;
	}
	
}
