/*
 * Converts measurements between printer units by scaling through a factor per unit relative to
 * Display. The overloads for points, sizes, rectangles and margins convert each coordinate
 * separately through the scalar versions. The private constructor prevents instances.
 */
package system.Drawing.Printing;

import system.Drawing.Size;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.Objectpeer;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public class PrinterUnitConvert extends Objectpeer {
    public static final String AN_iNET = "system.drawing";
	
	private PrinterUnitConvert()
    {
    }

    public static double Convert(double value, PrinterUnit fromUnit, PrinterUnit toUnit )    
    {

    	
		double from = 0.0;
		double to = 0.0;
		
		from = UnitsPerDisplay(fromUnit);
		to = UnitsPerDisplay(toUnit);
    	
        // Divides by the source factor and multiplies by the target factor. For example, 100
        // Display to HundredthsOfAMillimeter is 100 * 25.4 / 1 = 2540, and 254 TenthsOfAMillimeter
        // to Display is 254 * 1 / 2.54 = 100.
        return value * to / from;
    }

    public static int Convert(int value, PrinterUnit fromUnit, PrinterUnit toUnit )    
    {
    	// Rounds to the nearest integer, with halves going up. For example, 1 Display to
    	// TenthsOfAMillimeter is 2.54, which rounds to 3.
    	return (int)Math.round((Convert((double)value, fromUnit, toUnit)));
    }

    public static point Convert(point value, PrinterUnit fromUnit, PrinterUnit toUnit )    
    {
    	return new point(Convert(value.get_X(), fromUnit, toUnit)
    							, Convert(value.get_Y(), fromUnit, toUnit));
    }

    public static Size Convert(Size value, PrinterUnit fromUnit, PrinterUnit toUnit )    
    {
    	return new Size(Convert(value.get_Width(), fromUnit, toUnit)
    							, Convert(value.get_Height(), fromUnit, toUnit));
    }

    public static rectangle Convert(rectangle value, PrinterUnit fromUnit, PrinterUnit toUnit )    
    {
    	return new rectangle(Convert(value.get_X(), fromUnit, toUnit)
    							, Convert(value.get_Y(), fromUnit, toUnit)
    							, Convert(value.get_Width(), fromUnit, toUnit)
    							, Convert(value.get_Height(), fromUnit, toUnit));
    }

    public static Margins Convert(Margins value, PrinterUnit fromUnit, PrinterUnit toUnit )    
    {
    	Margins margins = null;
        margins = new Margins();
        margins.set_Left(Convert(value.get_Left(), fromUnit, toUnit));
        margins.set_Right(Convert(value.get_Right(), fromUnit, toUnit));
        margins.set_Top(Convert(value.get_Top(), fromUnit, toUnit));
        margins.set_Bottom(Convert(value.get_Bottom(), fromUnit, toUnit));
        return margins;
    }

    
    public static double UnitsPerDisplay(PrinterUnit unit )
    {
    	// Any value outside 0 to 3 is treated like Display, with factor 1.
    	switch ((int)unit.value__) {
			case 0: return 1d;
			case 1: return 10d;
			case 2: return 25.4d;
			case 3: return 2.54d;
			default: return 1d;
		}
    }

}
