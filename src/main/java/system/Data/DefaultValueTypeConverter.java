/*
 * Extends the string converter so that null and DBNull default values round-trip through the
 * placeholder texts "<null>" and "<DBNull>". Every other value, and every destination other than
 * System.String, is handed to the base StringConverter.
 */
package system.Data;

import system.ArgumentNullException;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.StringConverter;
import system.DBNull;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Type;
import system.string;

public class DefaultValueTypeConverter extends StringConverter
{
    public static String nullString ;
    public static String dbNullString;
    public static final  String AN_iNET="system.data";
    
	public DefaultValueTypeConverter()
	{
	
	}
    
	/**
	 * The placeholders are assigned once when the class loads; both conversion methods compare
	 * against these shared fields.
	 */
	static
	{
		nullString = "<null>";
		dbNullString = "<DBNull>";
	}

    public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
    {
        if(destinationType == null)
            throw new ArgumentNullException("destinationType");
        // Only a System.String destination gets the placeholder treatment; a null destination has
        // already been rejected above.
        if(!Objectpeer.op_Equals(destinationType, Type.GetType("System.String", "mscorlib")))
            return super.ConvertTo(context, culture, value, destinationType);
        if(value == null)
            return nullString;
        if(!Objectpeer.op_Equals(value, DBNull.Value))
            return super.ConvertTo(context, culture, value, destinationType);
        else
            return dbNullString;
    }

    public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
    {
        String text = "";
        if(value == null || !Objectpeer.op_Equals(Objectpeer.GetType(value), Type.GetType("System.String", "mscorlib")))
            return super.ConvertFrom(context, culture, value);
        text = (String)value;
		// Matching ignores case under the invariant culture, so "<NULL>" yields null and
		// "<dbnull>" yields DBNull.Value.
		if(string.Compare(text, nullString, true, CultureInfo.get_InvariantCulture()) == 0)
            return null;
        if(string.Compare(text, dbNullString, true, CultureInfo.get_InvariantCulture()) != 0)
            return super.ConvertFrom(context, culture, value);
        else
            return DBNull.Value;
    }
    
}
