/*
 * Shared base for validators that check a value's data type or compare it with another value.
 * Convert parses text according to the data type and hands the parsed value back through the
 * static compareObject field. Compare calls Convert for each side, reads that field straight after
 * each call, and maps the resulting ordering onto the requested operator. Both methods are static
 * synchronized, so they share one lock across all instances. Uplevel rendering adds the type and
 * culture-specific number and date attributes.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Currency;
import system.DOuble;
import system.DateTime;
import system.Decimal;
import system.Globalization.DateTimeFormatInfo;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Type;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.PropertyConverter;
import system.string;

public abstract class BaseCompareValidator extends BaseValidator {
	
	// Constants
	public static final String AN_iNET = "system.web";
	// Elements
	public static Object compareObject;
	
	public void AddAttributesToRender(HtmlTextWriter writer) {
		super.AddAttributesToRender(writer);
		// Extra attributes are added only for uplevel rendering, and none are added for type 0,
		// the plain-text type.
		if (super.get_RenderUplevel()) {
			switch ((int)this.get_Type().value__) {
			case 0:
				break;
			default:
				{
					String typeName = PropertyConverter.EnumToString(
									Type.GetType("System.Web.UI.WebControls.ValidationDataType,system.web", null), this.get_Type());
					if (typeName != null) {
						writer.AddAttribute("type", typeName);
					}
					NumberFormatInfo cur = NumberFormatInfo.get_CurrentInfo();
					// Double
					if (this.get_Type().value__ == 2) 
					{
						writer.AddAttribute("decimalchar", cur.get_NumberDecimalSeparator());
					} 
					// Currency
					else if (this.get_Type().value__ == 4) 
					{
						writer.AddAttribute("decimalchar", cur.get_CurrencyDecimalSeparator());
						String groupSeperator = cur.get_CurrencyGroupSeparator();
						// A non-breaking-space group separator is sent as an ordinary space.
						if (new string(groupSeperator).get_Chars(0) == '\u00a0') 
						{
							groupSeperator = " ";
						}
						writer.AddAttribute("groupchar", groupSeperator);
						writer.AddAttribute("digits", Int32.ToString(cur.get_CurrencyDecimalDigits(),
								NumberFormatInfo.get_InvariantInfo()));
					} 
					// Date
					else if (this.get_Type().value__ == 3) 
					{
						// These attributes let the client expand two-digit years; century is the
						// current year with its last two digits zeroed, so 2345 gives 2300.
						writer.AddAttribute("dateorder", GetDateElementOrder());
						writer.AddAttribute("cutoffyear", Integer.toString(get_CutoffYear()));
						int year = DateTime.get_Today().get_Year();
						writer.AddAttribute("century", Integer.toString(year - (year % 100)));
					}
					break;
				}
			}
		}
	}
	public static boolean CanConvert(String text,  ValidationDataType type) {
		Object obj = null;
		return Convert(text, type, obj);
	}
	
	public static synchronized boolean Compare(String leftText,  String rightText, 
			ValidationCompareOperator op, ValidationDataType type) {

		int numBit = 0;
		Object value = null;
		Object val = null;
		// Left text that fails to convert fails validation outright.
		if (!Convert(leftText, type, value)) {
			return false;
		}
		// The left value has to be copied out now, because the right-hand Convert call overwrites
		// compareObject.
		value = compareObject;
		// DataTypeCheck
		if (op.value__ == 6) {
			return true;
		}
		// A right side that cannot be converted counts as passing; only the left side has to
		// convert.
		if (!Convert(rightText, type, val)) {
			return true;
		}
		val = compareObject;
		switch ((int)type.value__) {
		case 0:
			numBit = new string((String)value).CompareTo((String)val);
			break;
		case 1:
			{
				int intVal = (Integer)value;
				numBit = new Int32(intVal).CompareTo(new Int32(((Integer)val).intValue()));
				break;
			}
		case 2: 
			{
				double doubleValCompare;
				double doubleVal;
				// Convert stores doubles as DOuble, but plain Double values are accepted too.
				if (val instanceof DOuble)
		     	{
		     		doubleValCompare = ((DOuble) val).value;
				}
				else
					doubleValCompare = (Double) val;
		     	
				if (value instanceof DOuble)
		     	{
		     		doubleVal = ((DOuble) value).value;
				}
				else
					doubleVal = (Double) value;
				numBit = new DOuble(doubleVal).CompareTo(new DOuble(doubleValCompare));
				break;
			}
		case 3:
			{
				DateTime daTime = (DateTime) value;
				numBit = daTime.CompareTo(val);
				break;
			}
		case 4:
			{
				Decimal decmal;
				// Currency values are compared as Decimal.
				if (value instanceof Currency)
					decmal = Currency.ToDecimal((Currency) value);
				else
					decmal = (Decimal) value;
				Decimal decmalCompare;
				if (val instanceof Currency)
					decmalCompare = Currency.ToDecimal((Currency) val);
				else
					decmalCompare = (Decimal) val;

				numBit = decmal.CompareTo(decmalCompare);
				break;
			}

		default:
			return true;
		}
		// numBit is negative, zero or positive when the left value is below, equal to or above the
		// right. Operators 0 to 5 test equal, not equal, greater, greater or equal, less, and less
		// or equal, and any other operator passes.
		switch ((int)op.value__) 
		{
			case 0:
				if (numBit == 0) {
					return true;
				}
				return false;
				
			case 1:
				if (numBit == 0) {
					return false;
				}
				return true;
					
			case 2:
				if (numBit > 0) {
					return true;
				}
				return false;
				
			case 3:
				if (numBit < 0) {
					return false;
				}
				return true;

			case 4:
				if (numBit < 0) {
					return true;
				}
				return false;

			case 5:
				if (numBit > 0) {
					return false;
				}
				return true;
		}
		return true;
	}

	public static synchronized boolean Convert(String text,  ValidationDataType type, 
			Object value) {
		
		// The parameter is only used locally, and callers read the result from compareObject. A
		// parse exception or an unknown type leaves value null, so the method returns false.
		value = null;
		try {
			switch((int)type.value__) {
			case 0:
				value = text;
				compareObject = value;
				break;
			case 1:
				value = new Integer(Integer.parseInt(text));
				compareObject = value;
				break;
			case 2:
				value = new DOuble(DOuble.Parse(text));
				compareObject = value;
				break;
			case 3:
				value = DateTime.Parse(text);
				compareObject = value;
				break;
			case 4:
				value = Currency.Parse(text);
				compareObject = value;
				break;
			default:
				break;
			}
		} catch(Exception e) {
			value = null;
		}
		return value == null?false:true;
	}

	public boolean DetermineRenderUplevel() 
	{
		// Date
		if (this.get_Type().value__ == 3) 
		{
			// A date type renders uplevel only when the current culture's calendar is the
			// Gregorian type; otherwise it returns false.
			Type type = Type.GetType(
					"System.Globalization.GregorianCalendar,mscorlib", null);
			DateTimeFormatInfo dtTimeFormat = DateTimeFormatInfo.get_CurrentInfo();
			Type calendar = dtTimeFormat.get_Calendar().GetType();
			if (calendar == type)
			{
				return super.DetermineRenderUplevel();
			}
			return false;
		}
		return super.DetermineRenderUplevel();
	}
	

	
	public static String GetDateElementOrder() {
		
		DateTimeFormatInfo dtTimeFormat = DateTimeFormatInfo.get_CurrentInfo();
		String shortPattern = dtTimeFormat.get_ShortDatePattern();
		// The order comes from the positions of y, M and d in the short date pattern. "dd/MM/yyyy"
		// has y at 6, M at 3 and d at 0, giving "dmy"; "M/d/yyyy" gives "mdy".
		if (shortPattern.indexOf('y') < shortPattern.indexOf('M')) {
			return "ymd";
		}
		if (shortPattern.indexOf('M') < shortPattern.indexOf('d')) {
			return "mdy";
		} 
		return "dmy";
	}
	
	public static int GetFullYear(int shortYear) {
		DateTime todayDateTime = DateTime.get_Today();
		int yearNum = todayDateTime.get_Year();
		// Example: with a cutoff ending in 49 and a current century of 2300, 30 becomes 2330 and
		// 75 becomes 2275.
		int century = yearNum - (yearNum % 100);
		// Two-digit years up to the cutoff's last two digits fall in the current century; all
		// others fall in the previous one.
		if (shortYear <= get_CutoffYear() % 100) {
			return shortYear + century;
		}
		return (shortYear + century) - 100;
	}
	
	public static int get_CutoffYear() {
		
		DateTimeFormatInfo dtTimeFormat = DateTimeFormatInfo.get_CurrentInfo();
		// The cutoff is the current calendar's two-digit-year maximum, so it follows the culture
		// settings.
		return dtTimeFormat.get_Calendar().get_TwoDigitYearMax();
	}
	
	
	public ValidationDataType get_Type() {

		// The type is kept in view state, and an unset value reads as the String type.
		Object type = super.get_ViewState().get_Item("Type");
		if (type != null) {
			return (ValidationDataType) type;
		} 
		return ValidationDataType.String;
	}
	
	public void set_Type(ValidationDataType value) {

		// Only values 0 to 4 are stored, the range Convert handles; any other value throws.
		if (value.value__ >= 0 && value.value__ <= 4) {

			super.get_ViewState().set_Item("Type", value);
			
		} else {
			throw new ArgumentException();
		}
	}

}
