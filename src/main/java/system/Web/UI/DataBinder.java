/*
 * Resolves data-binding expressions such as "Customer.Orders[0].Total" against an object at
 * runtime. Eval splits the expression on dots and walks it one part at a time. Plain names go
 * through GetPropertyValue, and parts containing '[' or '(' go through GetIndexedPropertyValue.
 * Each step's result becomes the container for the next step. The formatting overloads turn null
 * and DBNull results into an empty string, and otherwise apply string.Format to the value.
 */
package system.Web.UI;

import java.lang.reflect.Method;

import system.ArgumentException;
import system.Char;
import system.Collections.DictionaryEntry;
import system.Collections.IList;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeDescriptor;
import system.DBNull;
import system.Globalization.CultureInfo;
import system.Int32;
import system.Objectpeer;
import system.Reflection.BindingFlags;
import system.Reflection.PropertyInfo;
import system.Type;
import system.Web.HttpException;
import system.Web.HttpRuntime;
import system.array;
import system.exception;
import system.string;

public final class DataBinder extends Objectpeer {

	private static char expressionPartSeparator[];
	private static char indexExprStartChars[];
	private static char indexExprEndChars[];
	public static final String AN_iNET = "system.web";

	static {
		expressionPartSeparator = new char[] { '.' };
		indexExprStartChars = new char[] { '[', '(' };
		indexExprEndChars = new char[] { ']', ')' };
	}

	/**
	 * An empty or null format falls back to the value's toString.
	 */
	public static String Eval(Object container, String expression,String format) {
		Object value = Eval(container, expression);
		if (value == null || value == DBNull.Value) {
			return "";
		}
		if (format == null || format.length() == 0) {
			return value.toString();
		} else {
			return string.Format(format, value);
		}
	}

	private static Object Eval(Object container, String expressionParts[]) {
		Object current = container;
		// Stops as soon as a step yields null, so "A.B.C" returns null when A is null instead of
		// failing on B.
		for (int i=0;i < expressionParts.length && current!=null;i++) {
			String part = expressionParts[i];
			if (string.IndexOfAny(part, indexExprStartChars) < 0)
				current = GetPropertyValue(current, part);
			else
				current = GetIndexedPropertyValue(current, part);
		}
		return current;
	}

	public static Object Eval(Object container, String expression) {
		expression = expression.trim();
		String expressionParts[] = null;
		expressionParts = string.Split(expression, expressionPartSeparator);
		return Eval(container, expressionParts);
	}

	public static String GetIndexedPropertyValue(Object container, String propName, String format) {
		String ret = "";
		Object value = GetIndexedPropertyValue(container, propName);
		if (value == null || value == DBNull.Value)
			return ret;
		else
			ret=string.Format(format,value);
		return ret;
	}

	public static Object GetIndexedPropertyValue(Object container, String expr) {
		Object ret = null;

		boolean isNumeric = false;
		String propName = null;

		Object index = null;

		// The closing bracket is searched only after the opening one. A missing bracket, or an
		// empty pair like "[]", is rejected.
		int startIndex = string.IndexOfAny( expr, indexExprStartChars);
		int endIndex = string.IndexOfAny(expr, indexExprEndChars, startIndex + 1);

		if (startIndex < 0 || endIndex < 0 || endIndex == (startIndex + 1)) {
			String message = HttpRuntime.FormatResourceString("DataBinder_Invalid_Indexed_Expr", expr);
			throw new ArgumentException(message);
		}

		// For "Items['a']", propName becomes "Items" and indexText becomes "'a'". Without a
		// leading name, the container itself is indexed.
		String indexText = expr.substring(startIndex + 1, endIndex).trim();
		if (startIndex != 0) {
			propName = expr.substring(0, startIndex);
		}
		if (indexText.length() != 0) {
			// Matching single or double quotes make a string key with the quotes removed.
			if ((indexText.charAt(0) == '"' && indexText.charAt(indexText.length() - 1) == '"') || (indexText.charAt(0) == '\'' && indexText.charAt(indexText.length() - 1) == '\'')) {
				index = indexText.substring(1, indexText.length() - 1);
			} else {

				char firstChar = indexText.charAt(0);
				// A leading digit makes the index a parse candidate. If Int32.Parse fails, as with
				// "3x", the raw text is kept as a string key.
				if (system.Char.IsDigit(firstChar)) {
					try {
						int indexValue = Int32.Parse(indexText, CultureInfo.get_InvariantCulture());
						index = new Integer(indexValue);
						isNumeric = true;
					} catch (exception e) {
						index = indexText;
					}
				} else {
					index = indexText;
				}
			}
		}

		// Reached when the brackets hold only whitespace, so indexText is empty.
		if (index == null) {
			String message = HttpRuntime.FormatResourceString("DataBinder_Invalid_Indexed_Expr", expr);
			throw new ArgumentException(message);
		}

		Object indexed;
		if (propName != null && propName.length() != 0) {
			indexed = GetPropertyValue(container, propName);
		} else {
			indexed = container;
		}

		if (indexed == null) {
			return ret;
		}

		// Numeric indexes go straight to arrays and IList. Any other case looks up an "Item"
		// property whose parameter type matches the index's type.
		if ((indexed instanceof array || indexed.getClass().isArray()) && isNumeric) {
			ret = array.GetValue(indexed, Integer.valueOf(index.toString()).intValue());
			return ret;
		}

		if (indexed instanceof IList && isNumeric) {
			IList iList = (IList) indexed;
			int i = Integer.valueOf(index.toString());
			ret = ((IList) indexed).get_Item_IList(i);
			return ret;
		}

		Type oType = ((Objectpeer) indexed).GetType();
		Type tp[] = new Type[1];
		tp[0] = ((Objectpeer) index).GetType();
		PropertyInfo propInfo = oType.GetProperty("Item", new BindingFlags(28L), null, null, tp, null);

		if (propInfo == null) {
			String fName = ((Objectpeer) indexed).GetType().get_FullName();
			String forResStr = HttpRuntime.FormatResourceString("DataBinder_No_Indexed_Accessor", fName);
			throw new ArgumentException(forResStr);
		}

		Object args[] = new Object[1];
		args[0] = index;
		ret = propInfo.GetValue(indexed, args);

		return ret;
	}

	public static String GetPropertyValue(Object container, String propName, String format) {
		String ret = "";
		Object value = GetPropertyValue(container, propName);

		if (value == null || value == DBNull.Value)
			return ret;
		else
			if (format == null || format.length() == 0)
				ret = value.toString();
			else
				ret=string.Format(format,value);
		return ret;

	}

	/**
	 * Resolution order: first a public method named exactly "get_" plus propName (case-sensitive)
	 * called with no arguments; for a DictionaryEntry, "key" or "value" in any case instead;
	 * finally the TypeDescriptor properties. If none of these applies, an HttpException is thrown.
	 */
	public static Object GetPropertyValue(Object container, String propName) {
		final String GET = "get_";
		Object propValue=null; 
		if(!(container instanceof DictionaryEntry)){
			Method[] methods = container.getClass().getMethods();
			Method method = null;
			for(int i=0; i < methods.length; i++){
				if(methods[i].getName().indexOf(GET) != -1){
					if(methods[i].getName().equals(GET.concat(String.valueOf(propName)))){
						method = methods[i];
						try{
							propValue = method.invoke(container, null);
							return propValue;
						}catch(Exception e){
							break;
						}
					}
				}
			}
		} else {
			if (propName.equalsIgnoreCase("key")) {
				return ((DictionaryEntry) container).get_Key();
			}
			if (propName.equalsIgnoreCase("value")) {
				return ((DictionaryEntry) container).get_Value();
			}
		}
		PropertyDescriptorCollection propertyDescriptorCollection = TypeDescriptor.GetProperties(container);
		PropertyDescriptor propDesc = propertyDescriptorCollection.Find(propName, true);
		if (propDesc != null) {
			propValue = propDesc.GetValue(container);
			return propValue;
		} else {
			String fullname = ((Objectpeer) container).GetType().get_FullName();
			String forResStr = HttpRuntime.FormatResourceString("DataBinder_Prop_Not_Found", fullname, propName);
			throw new HttpException(forResStr);
		}
	}

	public DataBinder() {
	}

	public String toString(){
		return "system.Web.UI.DataBinder";
	}
}
