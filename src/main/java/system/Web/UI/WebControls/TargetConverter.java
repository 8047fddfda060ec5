/*
 * Offers a fixed list of five frame target names as suggested values for a string property. Any
 * other string is still accepted because the list is marked non-exclusive.
 */
package system.Web.UI.WebControls;

import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.StringConverter;
import system.ComponentModel.TypeConverter;
import system.array;

public class TargetConverter extends StringConverter {
    /**
     * Filled once by the static initializer and shared by every instance.
     */
    public static String[] targetValuesList;
    public TypeConverter.StandardValuesCollection standardValuesList;

    public static final String AN_iNET = "system.web";

    public TypeConverter.StandardValuesCollection GetStandardValues(ITypeDescriptorContext context) {
        // Each converter builds its wrapped collection on the first request and reuses it
        // afterwards.
        if (standardValuesList == null) {
            standardValuesList = new TypeConverter.StandardValuesCollection(new array(targetValuesList));
        }
        return standardValuesList;
    }

    public boolean GetStandardValuesExclusive(ITypeDescriptorContext context) {
        return false;
    }

    public boolean GetStandardValuesSupported(ITypeDescriptorContext context) {
        return true;
    }

    static {
        String[] values = new String[5];
        values[0] = "_blank";
        values[1] = "_parent";
        values[2] = "_search";
        values[3] = "_self";
        values[4] = "_top";
        targetValuesList = values;
    }
}
