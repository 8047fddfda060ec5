/*
 * Lists printer resolution kinds as shared static instances. Custom has value 0, and the named
 * qualities take negative values, from Draft at -1 through Low and Medium to High at -4. Both
 * constructors set type to 3, as the other enums here do.
 */
package system.Drawing.Printing;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public class PrinterResolutionKind extends system.Enum {
    public static final String AN_iNET = "system.drawing";
    public static PrinterResolutionKind Custom = new PrinterResolutionKind(0);
    public static PrinterResolutionKind Draft = new PrinterResolutionKind(-1);
    public static PrinterResolutionKind High = new PrinterResolutionKind(-4);
    public static PrinterResolutionKind Low = new PrinterResolutionKind(-2);
    public static PrinterResolutionKind Medium = new PrinterResolutionKind(-3);

	public PrinterResolutionKind()
	{
		type = 3;
	}
	
	public PrinterResolutionKind(long value)
	{
		super(value);
		type = 3;
	}

}
