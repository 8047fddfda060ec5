/*
 * Lists the units that PrinterUnitConvert converts between: Display (0), ThousandthsOfAnInch (1),
 * HundredthsOfAMillimeter (2) and TenthsOfAMillimeter (3). UnitsPerDisplay switches on these
 * values, so changing a value changes the conversion.
 */
package system.Drawing.Printing;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public class PrinterUnit extends system.Enum  {
    public static final String AN_iNET = "system.drawing";
	
    public static PrinterUnit Display = new PrinterUnit(0);

    public static PrinterUnit HundredthsOfAMillimeter = new PrinterUnit(2);

    public static PrinterUnit TenthsOfAMillimeter = new PrinterUnit(3);

    public static PrinterUnit ThousandthsOfAnInch = new PrinterUnit(1);

	
	public PrinterUnit()
	{
		type = 3;
	}
	
	public PrinterUnit(long value)
	{
		super(value);
		type = 3;
	}
	
}
