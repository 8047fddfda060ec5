/*
 * Holds a literal value from a parsed expression. The constructor converts the constant once,
 * according to its DataValueType code, and every Eval overload then returns that same stored value
 * regardless of row, version or records. Bind and Optimize leave the node unchanged, and it
 * reports itself constant at row and table level with no local aggregate. ToString renders the
 * value back in expression form.
 */
package system.Data;

import system.BOolean;
import system.Collections.arrayList;
import system.Convert;
import system.DBNull;
import system.DOuble;
import system.DateTime;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Int64;
import system.Objectpeer;
import system.exception;
import system.string;

/**
ConstNode represents a constants like 1 in "a+1"
*/
public class ConstNode extends ExpressionNode {
    /**
     * Converted literal: DBNull.Value for a null literal, or the raw constant when every numeric
     * conversion for its type failed.
     */
    public Object val;
    public static final String AN_iNET = "system.data";

    /// <devdoc>
    ///    <para>
    ///       ConstNode class contructor.
    ///    </para>
    /// </devdoc>
    public ConstNode(final DataValueType type, Object constant) {
        // Delegates with fParseQuotes set to true, so doubled quotes in string literals are
        // collapsed.
        this(type, constant, true);
    }

    public ConstNode(final DataValueType type, Object constant, boolean fParseQuotes) {
        // Dispatches on the numeric type code; any code outside 0 to 7 reaches the default branch
        // and throws.
        switch ((int) type.value__) {
        case 0 : // Null
        	
            val = DBNull.Value;
            break;
            
        case 1 : // Boolean
        	
            val = new BOolean (Convert.ToBoolean(constant));
            break;
            
        case 2 : // Int
	            try {
	                int value = Convert.ToInt32(constant);
	                val = new Int32(value);
            	}
            	catch (Exception eInt) {
	                try {
	                    long value = Convert.ToInt64(constant);
	                    val = new Int64(value);
                	}
            		catch (Exception eLong) {
		                	try {
			                    double value = Convert.ToDouble(constant, NumberFormatInfo.get_InvariantInfo());
			                    val = new DOuble(value);
		                	}
		            		catch (Exception eDouble) {
		            			val = constant;
		            		}
            	}
            }
            
            break;
            
        case 3 : // String
        	
            // Each quote is skipped and the character after it is copied, so a''b becomes a'b. At
            // i=1 the first quote moves i to 2, and the second quote is written to slot 1. Then b
            // is written to slot 2, and saw=3 keeps three characters. Writes never run ahead of
            // reads, so the array is compacted in place.
            if (fParseQuotes) {

               // collapse doubled single quotes
               char[] s = string.ToCharArray((String)constant);
               int saw = 0;
               for (int i = 0; i < s.length; ++i) {
                  if (s[i] == '\'') ++i;
                  s[saw++] = s[i];
               }
               constant = new String(s, 0, saw);
            }
            
            val = constant;
            
            break;
            
        case 4 : // Double
        	
    		// Parsed with the invariant number format, so the decimal separator does not depend on
    		// the current culture.
    		val = new DOuble(Convert.ToDouble(constant, NumberFormatInfo.get_InvariantInfo()));
            break;
        
            // Prefers Decimal and falls back to DOuble; it keeps the raw constant only when both
            // conversions throw.
            case 5 : // Decimal
      		
          		Object tmpObj = null;
        		try {
        			tmpObj = Convert.ToDecimal(constant, NumberFormatInfo.get_InvariantInfo());
        			 val = tmpObj;
        		}
        		catch (Exception ed)
        		{
        			new exception( ed );
        			try {
        				tmpObj = new DOuble(Convert.ToDouble(constant, NumberFormatInfo.get_InvariantInfo()));
           			 val = tmpObj;
        			}
            		catch (Exception eDouble) {
            			val = constant;
            		}        			
        		}
                break;

        case 6 :
            // Type code 6 stores the constant as given, without conversion.
            val = constant;
            break;
            
        case 7 : // Date
        	
        	// constant must be a String here, and it is parsed with the invariant culture.
        	val = DateTime.Parse((String)constant, CultureInfo.get_InvariantCulture());
        	break;
        	
        default :
        
            // The message carries the unhandled numeric type code.
            throw ExprException.NYI(string.Concat("ValueType = ", Int32.ToString((int) type.value__)));
        }
    }

    /// <devdoc>
    ///    <para>
    ///       ConstNode class bind method.
    ///    </para>
    /// </devdoc>
    public void Bind(final DataTable table, arrayList list) {
    }

   /// <devdoc>
   ///    <para>
   ///       ConstNode class evaluate method.
   ///    </para>
   /// </devdoc>
    public Object Eval() {
        return val;
    }

   /// <devdoc>
   ///    <para>
   ///       ExpressionNode class evaluate method of a row.
   ///    </para>
   /// </devdoc>
    public Object Eval(DataRow row, DataRowVersion version) {
        // Row and version are ignored, because the literal is the same for every row.
        return Eval();
    }

    public Object Eval(int[] recordNos) {
        return Eval();
    }

   /// <devdoc>
   ///    <para>
   ///       ConstNode class IsConstant method.
   ///    </para>
   /// </devdoc>
    public boolean IsConstant() {
        return true;
    }

   /// <devdoc>
   ///    <para>
   ///       ConstNode class IsTableConstant method.
   ///    </para>
   /// </devdoc>
    public boolean IsTableConstant() {
        return true;
    }

    /// <devdoc>
    ///    <para>
    ///       ConstNode class HasLocalAggregate method.
    ///    </para>
    /// </devdoc>
    public boolean HasLocalAggregate() {
        return false;
    }

    public ExpressionNode Optimize() {
        // The node is already minimal, so it returns itself.
        return this;
    }

    /// <devdoc>
    ///  return this field string for constant data
    /// </devdoc>
    public String ToString() {
        // DBNull is tested before null and String. Null yields Empty, strings are wrapped in
        // single quotes, and any other value uses its own ToString.
        if (Objectpeer.Equals(val, DBNull.Value)) {
            return "Null";
        }
        else if (val == null) {
            return "Empty";
        }
        else if (val instanceof String) {
            return  string.Concat("'", Objectpeer.ToString(val), "'");
        }

        return Objectpeer.ToString(val);
    }
}
