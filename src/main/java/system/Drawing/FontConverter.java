/*
 * Converts fonts to and from text of the form "name, size+unit, style=flags" and builds fonts from
 * a dictionary of property values. ConvertFrom splits the text on the culture's list separator. It
 * reads the size and unit through ParseSizeTokens and ParseGraphicsUnits and the style through
 * enum parsing, then resolves the family name with the nested FontNameConverter. That converter
 * matches names against a lazily cached, sorted list of installed families. ConvertTo builds the
 * reverse string, and both directions share the static UnitName table that maps unit suffixes to
 * GraphicsUnit values.
 */
package system.Drawing;

import java.util.Hashtable;
import java.util.StringTokenizer;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Attribute;
import system.BOolean;
import system.Collections.IDictionary;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.ComponentModel.EnumConverter;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.InvalidEnumArgumentException;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.EventArgs;
import system.Globalization.CultureInfo;
import system.Int16;
import system.Int32;
import system.Objectpeer;
import system.Reflection.MemberInfo;
import system.Single;
import system.Type;
import system.array;
import system.string;

public class FontConverter extends TypeConverter{

	public static final String AN_iNET = "system.drawing";


	/**
	 * Turns free text into an installed family name and offers the installed families as standard
	 * values; the values are not exclusive, so a name outside the list is still accepted.
	 */
	public static class FontNameConverter extends TypeConverter {
	
		public static final String AN_iNET = "system.drawing";
	
	    /**
	     * Lazily built sorted list of family names; GetStandardValues fills it on first use and
	     * OnInstalledFontsChanged clears it, so the next request re-reads the installed families.
	     */
	    public TypeConverter.StandardValuesCollection values;
	
	    public FontNameConverter() {
	    	// Loads the Object and EventArgs classes into the outer class's shared static cache
	    	// the first time either is needed.
	    	Class[] param = {FontConverter.cachedObjectClass == null ? FontConverter.cachedObjectClass = loadClass("java.lang.Object") : FontConverter.cachedObjectClass,
					FontConverter.cachedEventArgsClass == null ? FontConverter.cachedEventArgsClass = loadClass("system.EventArgs") : FontConverter.cachedEventArgsClass};
	    }
	
	    public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType) {
	        // Both string sources report true; any other source type is left to the base
	        // converter.
	        if (sourceType.Equals(Type.GetType("System.String,mscorlib", null)) || sourceType.Equals(Type.GetType("System.String,mscorlib", null))) {
	            return true;
	        }
	        return super.CanConvertFrom(context, sourceType);
	    }
	
	    public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value) {
	        // Both the library string wrapper and java.lang.String go through MatchFontName; other
	        // values fall through to the base conversion.
	        if (value instanceof string || value instanceof String) {
	            return MatchFontName(value, context);
	        }
	        return super.ConvertFrom(context, culture, value);
	    }
	
	    public void Finalize() {
			try {
				try {
					// Repeats the class-cache loading, then always runs the base Finalize in the
					// finally block; any Throwable is passed on unchecked through rethrow.
					Class[] param = {FontConverter.cachedObjectClass == null ? FontConverter.cachedObjectClass = loadClass("java.lang.Object") : FontConverter.cachedObjectClass,
							FontConverter.cachedEventArgsClass == null ? FontConverter.cachedEventArgsClass = loadClass("system.EventArgs") : FontConverter.cachedEventArgsClass};
				} finally {
					super.Finalize();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
	    }
	
	    public TypeConverter.StandardValuesCollection GetStandardValues(ITypeDescriptorContext context) {
	        if (values != null) {
	            return values;
	        }
	        FontFamily[] families = FontFamily.get_Families();
	        Hashtable ht = new Hashtable();
	        // Keyed by lower-case name so family names differing only in case appear once
	        for (int i = 0; i < families.length; i++) {
	         String str = families[i].get_Name();
	         String lowerName = str.toLowerCase();
	            // put replaces an earlier entry with the same key, so when two families differ
	            // only in case, the spelling of the later one is kept.
	            ht.put(lowerName, str);
	        }
	        Object[] set = new Object[ht.values().size()];
	        ht.values().toArray(set);
	        // Hashtable iteration order is unspecified, so sorting is what gives callers a stable
	        // alphabetical list.
	        array.Sort(new array(set));
	        values = new TypeConverter.StandardValuesCollection(new array(set));
	        return values;
	    }
	
	    public boolean GetStandardValuesExclusive(ITypeDescriptorContext context) {
	        return false;
	    }
	
	    public boolean GetStandardValuesSupported(ITypeDescriptorContext context) {
	        return true;
	    }
	
	    public String MatchFontName(Object name, ITypeDescriptorContext context) 
	    {
	    	String nameToMatch = "";
	    	String bestMatch = "";
	    	IEnumerator iEnum = null;    	
	        if (name instanceof string)
	        	nameToMatch =  new String(((string)name).ToCharArray());
	        else
	        	nameToMatch =  (String) name;
	        
	        nameToMatch = nameToMatch.trim();
	        bestMatch = null;
	        nameToMatch = nameToMatch.toLowerCase();
	        // The input is trimmed and lower-cased before comparing, and each candidate is
	        // lower-cased too, so matching ignores case and surrounding spaces.
	        iEnum = this.GetStandardValues(context).GetEnumerator();
	        // Exact match wins; otherwise the shortest family name starting with the given text
	        while (iEnum.MoveNext_IEnumerator()) {
	            String strName = iEnum.get_Current_IEnumerator().toString().toLowerCase();
	            if (strName.equals(nameToMatch)) {
	                return iEnum.get_Current_IEnumerator().toString();
	            }
	            if (strName.startsWith(nameToMatch)) {
	                // With families "Arial" and "Arial Black" and input " ari ", neither matches
	                // exactly, both start with "ari", and "Arial" is kept as the shorter one;
	                // because of "<=", a later name of equal length replaces an earlier one.
	                if (bestMatch == null || strName.length() <= bestMatch.length()) {
	                    bestMatch = iEnum.get_Current_IEnumerator().toString();
	                }
	            }
	        }
	        if (bestMatch != null) {
	            return bestMatch;
	        }
	        // With no prefix match, the trimmed lower-cased input itself is returned, so "Foo"
	        // comes back as "foo" rather than in its original casing.
	        bestMatch = nameToMatch;
	        return bestMatch;
	    }
	
	    public void OnInstalledFontsChanged(Object sender, EventArgs e) {
	        // Dropping the cache is enough; the next GetStandardValues call rebuilds it from
	        // FontFamily.get_Families.
	        values = null;
	    }
	
	    public String ToString() {
	        return "System.Drawing.FontNameConverter";
	    }

	    /**
	     * The unchecked cast to T lets a checked Throwable leave a method without a throws clause;
	     * the RuntimeException return type only lets callers write "throw rethrow(...)".
	     */
	    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	        throw (T) thrown;
	    }

	}

	/**
	 * Enum converter over GraphicsUnit whose standard values leave out Display.
	 */
	public static class FontUnitConverter extends EnumConverter {

		public static final String AN_iNET = "system.drawing";

		public FontUnitConverter() {
			super(Type.GetType("System.Drawing.GraphicsUnit,system.drawing", null));
		}
	
	    public TypeConverter.StandardValuesCollection GetStandardValues(ITypeDescriptorContext context) {
	        arrayList collect = null;
	        // Once the filtered list has been stored, later calls return it straight away without
	        // rebuilding it.
	        if (super.get_Values() != null) {
	            return super.get_Values();
	        }
	        // The base call fills the values first; Display is then removed from a copy, and the
	        // copy is stored back as the converter's values.
	        super.GetStandardValues(context);
	        collect = new arrayList(super.get_Values());
	        collect.Remove(GraphicsUnit.Display);
	        super.set_Values(new TypeConverter.StandardValuesCollection(collect));
	        return super.get_Values();
	    }
	}

	/**
	 * Pairs a text suffix with a GraphicsUnit; the static names table is searched when a size is
	 * printed (GetGraphicsUnitText) and when it is parsed (ParseGraphicsUnits).
	 */
	public static class UnitName extends Objectpeer 
	{
		public static final String AN_iNET = "system.drawing";

		public String name;
	    public GraphicsUnit unit;
	    public static UnitName[] names;
	
	    static {
	        UnitName[] unitname = null;
	        // Both lookups stop at the first matching entry, so the order of the table decides
	        // which entry wins if two ever share a unit or name.
	        unitname = new UnitName[]{
	        		new UnitName("world", GraphicsUnit.World),
	        		new UnitName("display", GraphicsUnit.Display),
	        		new UnitName("px", GraphicsUnit.Pixel), 
	        		new UnitName("pt", GraphicsUnit.Point), 
	        		new UnitName("in", GraphicsUnit.Inch),
	                new UnitName("doc", GraphicsUnit.Document), 
	                new UnitName("mm", GraphicsUnit.Millimeter)
	        };   
	        names = unitname;
	    }
	
	    public UnitName(String name, GraphicsUnit unit) {
	        this.name = name;
	        this.unit = unit;
	    }
	}

	public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType) {
		if (sourceType.Equals(Type.GetType("System.String,mscorlib", null)) || sourceType.Equals(Type.GetType("System.String,mscorlib", null))) {
			return true;
		}
		return super.CanConvertFrom(context, sourceType);
	}

	public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType) {
	   return super.CanConvertTo(context, destinationType);
	}

	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value) {
   	String objectStr = "";
   	String joinStr = "";
   	// Example with list separator ",": "Arial, 10pt, style=Bold" gives tokens "Arial", " 10pt" and
   	// " style=Bold", so the result is Arial at size 10 in points with the Bold style.
   	if (value instanceof string || value instanceof String) {
		if (value instanceof string)
			objectStr =  new String(((string)value).ToCharArray());
		else
			objectStr =  (String) value;
   	   
		objectStr = objectStr.trim();
		// Text that is empty after trimming converts to null rather than to a font.
		if (objectStr.length() == 0)
           return null;
       if (culture == null)
           culture = CultureInfo.get_CurrentCulture();

       // Only the first character of the culture's list separator is used as the delimiter.
       char sepchar = culture.get_TextInfo().get_ListSeparator().charAt(0);
       // StringTokenizer skips empty fields, so "Arial,,10pt" still yields two tokens, and text
       // made only of separators yields none.
       StringTokenizer token = new StringTokenizer(objectStr, String.valueOf(sepchar));
       int iCount = 0;
       String[] tokens = new String[token.countTokens()];
       while(token.hasMoreTokens()) 
       {
       	tokens[iCount] = token.nextToken();
       	iCount++;
       }

       if (tokens.length < 1)
           throw new ArgumentException("TextParseFailedFormat");

       String firstStr = null;
       firstStr = tokens[0];
           
       // Defaults used when the text gives no size, unit or style: 8 points and the regular style.
       float conValue = 8.0F;
       FontStyle plainStyle = FontStyle.Regular;
       GraphicsUnit ptUnit = GraphicsUnit.Point;
           			   
	   
	   	   String[] parseArray = new String[2];
           if (tokens.length > 1)
           {
        	   parseArray = ParseSizeTokens(tokens[1]);
        	   // A size token that starts with a letter, such as "pt", leaves the number null, so
        	   // the default size of 8 stays while the unit is still read.
        	   if (parseArray[0] != null)
        	   {
                    // The number goes through the Single converter with the given culture, so the
                    // decimal separator follows that culture.
                    Single object = (Single) TypeDescriptor.GetConverter(Type.GetType("System.Single,mscorlib", null)).ConvertFromString(context, culture, parseArray[0]);
                    conValue = object.value;
        	   }

        	   if (parseArray[1] != null)
               {
        		   ptUnit = ParseGraphicsUnits(parseArray[1]);
        	   }
        	   
        	   if (tokens.length > 2)
        	   {
        		   // The tokens after the size are joined back with ",", so a flag list such as "
        		   // style=Bold", " Italic" becomes "style=Bold, Italic" again before the style is
        		   // parsed.
        		   joinStr =  string.Join(",", tokens, 2, tokens.length -2);
        		   joinStr = joinStr.trim();
        		   
        		   // The remaining text must start with "style" and contain "="; everything after
        		   // the first "=" is parsed case-insensitively as FontStyle names.
        		   if (!joinStr.startsWith("style") || joinStr.indexOf("=") == -1) {
        	           throw new ArgumentException("TextParseFailedFormat");
        	       } 

        		   joinStr = string.Substring(joinStr, string.IndexOf(joinStr, "=") + 1);
        		   joinStr = joinStr.trim();
	               
       		   
        		   plainStyle = (FontStyle) (system.Enum.Parse(Type.GetType("System.Drawing.FontStyle,system.drawing", null), joinStr, true));
        		   // Combination of all defined style flags
        		   FontStyle allStyle = new FontStyle(15L);

        		   // OR-ing with 15 gives 15 back only when no higher bit is set; a parsed value
        		   // of 16 gives 31 and is rejected.
        		   if ((plainStyle.value__ | allStyle.value__) != allStyle.value__) 
        		   {
        			   throw new InvalidEnumArgumentException("style", (int)plainStyle.value__, Type.GetType("System.Drawing.FontStyle,system.drawing", null));        			   
        		   }
        	   }
           }
           
           // The name is resolved last, so an unknown family name still passes through,
           // lower-cased by MatchFontName.
           FontNameConverter fontNameConverter = new FontNameConverter();
		   firstStr = (String) fontNameConverter.ConvertFrom(context, culture, firstStr);
           return new font(firstStr, conValue, plainStyle, ptUnit);    	              	   
	   	    
	} 
	  
   return super.ConvertFrom(context, culture, value);
	}

	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType) {
		font valueFont =null;
		font fontValue = null;
		String separator = "";
	    int propertyCount = 0;
	 	int argCount = 0;	   
	 	int destType = -1;	   
			   
	    
	    if (destinationType == null) {
	        throw new ArgumentNullException("destinationType");
	    }
	
	    // Either string check marks the target as text; destType stays -1 for any other
	    // destination type.
	    if (destinationType.Equals(Type.GetType("System.String,mscorlib", null))) 
	    {
	        destType = 1;
	    } else if (destinationType.Equals(Type.GetType("System.String,mscorlib", null))) 
	    {
	        destType = 2;
	    }
	    
	    if (destType != -1 && (value instanceof font)) 
	    {
	    	valueFont = (font)value;
	        if (valueFont == null) {
	            return new String("toStringNone");
	        }
	        		        
	        if (culture == null) {
	            culture = CultureInfo.get_CurrentCulture();
	        }
	        // The list separator plus a space, so with "," a Bold 10-point Arial becomes "Arial,
	        // 10pt, style=Bold".
	        separator = culture.get_TextInfo().get_ListSeparator().concat(" ");
	        propertyCount = 2;

	        // A style value of 0 adds no third part, so a regular font prints only the name and
	        // the size.
	        if ((valueFont.get_Style()).value__ != 0) {
	            propertyCount++;
	        }
	        int arrayIndex = 0;
	        String[] fontProps = new String[propertyCount];
	        fontProps[arrayIndex++] =  valueFont.get_Name();
	        // The size is formatted by the Single converter under the culture and followed by the
	        // unit suffix from GetGraphicsUnitText; a unit missing from the table adds an empty
	        // suffix.
	        fontProps[arrayIndex++] =  string.Concat(  (TypeDescriptor.GetConverter(new Single(valueFont.get_Size()))).ConvertToString(context, culture, new Single(valueFont.get_Size()))  ,  GetGraphicsUnitText(valueFont.get_Unit())  );	        
	        
	        if ((valueFont.get_Style()).value__ != 0) {
	           fontProps[arrayIndex++] = "style=".concat((valueFont.get_Style()).ToString("G"));
	        }
	        
	        return string.Join(separator, fontProps);
	    }
	    
	    
	    // For a non-text destination, the checks pick how many constructor arguments describe the
	    // font: 6 for a vertical font, 5 for a char set other than 1, 4 for a unit value other
	    // than 3, 3 for a non-zero style, and otherwise 2.
	    if (value instanceof font) 
	    {
	    	fontValue = (font)value;
	    	argCount = 2;
	        if (fontValue.get_GdiVerticalFont()) 
	        {
	            argCount = 6;
	        }
	        else if (fontValue.get_GdiCharSet() != 1) 
	        {
	            argCount = 5;
	        }
	        else if ((fontValue.get_Unit()).value__ != 3) 
	        {
	            argCount = 4;
	        }
	        else if ((fontValue.get_Style()).value__ != 0) 
	        {
	            argCount++;
	        }
	        
	        
	        // The slots fill in order, so each count includes every earlier argument: name and
	        // size always, then style, unit, char set (listed with the Byte type) and the vertical
	        // flag.
	        Object[] arrayObj = new Object[argCount];
	        Type[] arrayType = new Type[argCount];
	        
	        arrayObj[0] = fontValue.get_Name();
	        arrayType[0] = Type.GetType("System.String,mscorlib", null);
	        arrayObj[1] = new Single(fontValue.get_Size());
	        arrayType[1] = Type.GetType("System.Single,mscorlib", null);
	        
	        if (argCount > 2) 
	        {
	            arrayObj[2] = fontValue.get_Style();	           
	            arrayType[2] = Type.GetType("System.Drawing.FontStyle,system.drawing", null);
	        }
	        
	        if (argCount > 3) 
	        {
	        	arrayObj[3] = fontValue.get_Unit();
	        	arrayType[3] = Type.GetType("System.Drawing.GraphicsUnit,system.drawing", null);
	        }
	        
	        if (argCount > 4) 
	        {
	        	arrayObj[4] = new Int16((short)fontValue.get_GdiCharSet());
	        	arrayType[4] = Type.GetType("System.Byte,mscorlib", null);
	        }
	        
	        if (argCount > 5) 
	        {
	        	arrayObj[5] = new BOolean(fontValue.get_GdiVerticalFont());
	        	arrayType[5] = Type.GetType("System.Boolean,mscorlib", null);
	        }
	        
	        
	        // The font type's constructor is looked up by the collected parameter types; after the
	        // lookup, the base ConvertTo produces the returned value.
	        MemberInfo mInfo = (Type.GetType("System.Drawing.Font,system.drawing", null).GetConstructor(arrayType));
	        if (mInfo == null) 
	        {
	            return super.ConvertTo(context, culture, value, destinationType);
	        }
	    }
	    return super.ConvertTo(context, culture, value, destinationType);
	}

	
	public Object CreateInstance(ITypeDescriptorContext context, IDictionary propertyValues) 
	{
      String name = null;
      Single size = null;
  	  GraphicsUnit unit = null;
  	  BOolean isbold = null;
  	  BOolean isitalic = null;
  	  BOolean isstrikeout = null;
  	  BOolean isUnderLine = null;
  	  Int32 charset = null;
  	  BOolean isFontvertical = null;
  	  FontStyle style = null;
  	  
  	  // Each entry is cast straight to its expected wrapper type, so an entry of another type
  	  // raises ClassCastException; missing entries come back null and get defaults below.
  	  name = (String) propertyValues.get_Item_IDictionary("Name");
  	  size = (Single)propertyValues.get_Item_IDictionary("Size");
  	  unit = (GraphicsUnit)propertyValues.get_Item_IDictionary("Unit");
  	  isbold = (BOolean)propertyValues.get_Item_IDictionary("Bold");
  	  isitalic =  (BOolean)propertyValues.get_Item_IDictionary("Italic");
  	  isstrikeout = (BOolean) propertyValues.get_Item_IDictionary("Strikeout");
  	  isUnderLine =  (BOolean) propertyValues.get_Item_IDictionary("Underline");
  	  charset = (Int32) propertyValues.get_Item_IDictionary("GdiCharSet");
  	  isFontvertical = (BOolean) propertyValues.get_Item_IDictionary("GdiVerticalFont");
           
           
           // Defaults when absent: Tahoma, size 8, points, char set 0 and not vertical.
           if (name == null) {
               name = "Tahoma";        
           }
           if (size == null) {
               size = new Single(8F);        
           }
           if (unit == null) {
               unit = GraphicsUnit.Point;
           }
           if (charset == null) {
               charset = new Int32(0);
           }
           if (isFontvertical == null) {
               isFontvertical = new BOolean(false);
           }        
           // Work on a copy so the shared Regular instance is not modified
           style = new FontStyle(FontStyle.Regular.value__);
           if (isbold != null && (isbold.value)) {
               style.value__ |= 1;
           }
           if (isitalic != null && (isitalic.value)) {
               style.value__ |= 2;
           }
           if (isstrikeout != null && (isstrikeout.value)) {
               style.value__ |= 8;
           }
           if (isUnderLine != null && (isUnderLine.value)) {
               style.value__ |= 4;
               // The (byte) cast keeps only the low 8 bits of the char set, so a value of 300
               // becomes 44.
               return new font(name, size.value, style, unit, (byte)charset.value, isFontvertical.value);
           }
           else
           {
        	   return new font(name, size.value, style, unit, (byte)charset.value, isFontvertical.value);
           }
	}

	public boolean GetCreateInstanceSupported(ITypeDescriptorContext context) 
	{
		return true;
	}

	private String GetGraphicsUnitText(GraphicsUnit units) 
	{
		String nameOfUnit = "";
	    // Scans the UnitName table for the first entry with the same unit value and returns its
	    // suffix, or an empty string when there is none.
	    for (int arrlen = 0; arrlen < UnitName.names.length; arrlen++) 
	    {
	        if ((UnitName.names[arrlen].unit).value__ == units.value__) 
	        {
	            nameOfUnit = UnitName.names[arrlen].name;
	            return nameOfUnit;
	        }
	    }
	    return nameOfUnit;
	}

	  public PropertyDescriptorCollection GetProperties(ITypeDescriptorContext context, Object value, Attribute[] Attributes) 
	  {
	  	  String[] strv = null;
		  PropertyDescriptorCollection collection = null;
		  Type type = Type.GetType("System.Drawing.Font,system.drawing", null);
	      // Takes the font type's properties filtered by the given attributes and sorts them by
	      // the name list Name, Size, Unit, Weight.
	      collection = TypeDescriptor.GetProperties(type, Attributes);
	      strv = new String[4];
	      strv[0] = "Name";
		  strv[1] = "Size";
		  strv[2] = "Unit";
		  strv[3] = "Weight";
		  return collection.Sort(strv);
	  }

	  public boolean GetPropertiesSupported(ITypeDescriptorContext context) 
	  {
	     return true;
	  }

	  // Splits a size token such as "8.25pt" into its numeric part and its unit suffix
	  private String[] ParseSizeTokens(String text) 
	  {
		  int textLen = 0;
		  int i = 0;
		  text = text.trim();
		  String number = null;
		  String unit = null;
		  String[] tokens = null;
		  textLen = text.length();
		  // Splits at the first letter: "10.5pt" gives "10.5" and "pt", "12" gives "12" and null,
		  // "pt" gives null and "pt", and "1e3pt" gives "1" and "e3pt", whose unit lookup then
		  // fails.
		  for (i = 0; i < textLen; i++) 
		  {
			  if (Character.isLetter(text.charAt(i)))
				  break;
		  }
		  if (textLen > 0 && i > 0) 
		  {
		     number = text.substring(0, i);
		  }
		  if (i < textLen) {
		        unit = text.substring(i);
		  }
		  	  
		  tokens = new String[2];
		  tokens[0] = number;	  
		  tokens[1] = unit;
		  return (tokens);
	  }

	  private GraphicsUnit ParseGraphicsUnits(String units) 
	  {
		  UnitName nameOfUnit = null;		 
		  Object[] objectArray = null;
	      for (int i = 0; i < UnitName.names.length; i++) 
	      {
	          // Names are compared ignoring case, so "PT" finds the "pt" entry; text matching no
	          // entry ends in an ArgumentException.
	          if (UnitName.names[i].name.compareToIgnoreCase(units)==0) 
	          {
	        	  nameOfUnit = UnitName.names[i];
	        	  break;
	          }
	      }
	      
	      if (nameOfUnit != null) 
	      {
	            return nameOfUnit.unit;
	      }   
	      
	      objectArray = new Object[2];
	      objectArray[0] = "units";
	      objectArray[1] = units;
	      
	      throw new ArgumentException("InvalidArgument");
	 }
	     
	 public String ToString() 
	 {
	    return "System.Drawing.FontConverter";
	 }
	     
	 /**
	  * Class objects shared by the nested converter; they start null and are loaded on first use
	  * through loadClass.
	  */
	 static Class cachedObjectClass, cachedEventArgsClass; 

	  static Class loadClass(String className) {
	  	try {
	  		// A class that cannot be found is reported as a NoClassDefFoundError carrying the
	  		// original message, so callers need no checked exception.
	  		return Class.forName(className);
	  	} catch(ClassNotFoundException e) {
	  		throw new NoClassDefFoundError(e.getMessage());
	  	}
	  }

	 	     
}
