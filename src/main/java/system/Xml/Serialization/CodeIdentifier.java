/*
 * Turns arbitrary text into identifier-safe names and rewrites dotted .NET-style type names into
 * Java-style names. MakeValid filters characters by Unicode category and adds an "Item" prefix
 * when needed, and MakePascal and MakeCamel then change only the case of the first letter of its
 * result. EscapeKeywords and convertTojava map full "System." type names, including array forms,
 * to primitive names or a lowercase "system" package, while convertJava and convertNet do narrower
 * one-step renamings. The keyword table lives in a shared static field that is built on the first
 * lookup.
 */
package system.Xml.Serialization;

import system.Char;
import system.Collections.hashtable;
import system.Globalization.UnicodeCategory;
import system.Objectpeer;
import system.string;

public class CodeIdentifier extends Objectpeer
{
	public static final String AN_iNET = "system.xml";
	/**
	 * Stays null until InitKeywords runs, which IsCSharpKeyword triggers on its first call; every
	 * key maps to the same placeholder object, so only key presence matters.
	 */
	public static hashtable cSharpKeywords = null;

	/**
	 * Works on MakeValid's output, which is never empty; for example "order" becomes "Order", and
	 * "id" becomes "ID" through the short-name rule.
	 */
	public static String MakePascal(String identifier)
	{
		String result=MakeValid( identifier);
		// Names of one or two characters are uppercased whole, so "x1" gives "X1".
		if(string.get_Length(result)<=2)
			return string.ToUpper(result);
		// A first character that is not lowercase, such as an uppercase letter or an underscore,
		// leaves the name unchanged, so "_name" stays "_name".
		if(!system.Char.IsLower(string.get_Chars(result,0)))
			return result;
		return string.Concat(Char.ToString(Char.ToUpper(string.get_Chars(result,0))), string.Substring(result,1));
	}

	/**
	 * Mirror of MakePascal: "AB" gives "ab", "Order" gives "order", and "order" is returned
	 * unchanged because its first character is not uppercase.
	 */
	public static String MakeCamel(String identifier)
	{
		String result=MakeValid( identifier);
		if(string.get_Length(result)<=2)
			return string.ToLower(result);
		if(!system.Char.IsUpper(string.get_Chars(result,0)))
			return result;
		return string.Concat(Char.ToString(Char.ToLower(string.get_Chars(result,0))), string.Substring(result,1));
	}

	/**
	 * Keeps only the characters IsValid accepts, then guards the start; for example "9-lives"
	 * drops the '-' to give "9lives", which starts with a digit and so becomes "Item9lives".
	 */
	public static String MakeValid(String identifier)
	{
		system.Text.StringBuilder sb=new system.Text.StringBuilder();
		for(int i=0;i< string.get_Length(identifier);i++)
		{
			char c=string.get_Chars(identifier,i);
			if(IsValid(c))
				sb.Append(c);
		}
		// Empty input, or input whose characters were all dropped (for example "---"), yields
		// "Item", so callers never receive an empty name.
		if(sb.get_Length()==0)
			return "Item";
		// Only the first kept character is checked, so digits later in the name are allowed.
		if(!IsValidStart(sb.get_Chars(0)))
			return string.Concat("Item", sb.ToString());
		return sb.ToString();
	}

	/**
	 * Rejects only decimal digits and accepts every other category; it is called only on text
	 * MakeValid has already filtered.
	 */
	public static boolean IsValidStart(char c)
	{
		UnicodeCategory uc=Char.GetUnicodeCategory(c);
		if(uc.value__!=UnicodeCategory.DecimalDigitNumber.value__)
			return true;
		return false;
	}

	public static boolean IsValid(char c)
	{
		boolean result=false;
		// Switches on the category's numeric value; only the letter, mark, decimal-digit and
		// connector-punctuation cases set true, and all other values fall to false.
		switch((int)Char.GetUnicodeCategory(c).value__)
		{
			case 0: // UppercaseLetter
			case 1: // LowercaseLetter
			case 2: // TitlecaseLetter
			case 3: // ModifierLetter
			case 4: // OtherLetter
			case 5: // NonSpacingMark
			case 6: // SpacingCombiningMark
			case 8: // DecimalDigitNumber
			case 18: // ConnectorPunctuation
				result=true;
				break;
			case 7:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			default:
				result=false;
		}
		return result;
	}

	public static void CheckValidIdentifier(String ident)
	{
	}

	/**
	 * Does not consult cSharpKeywords; it rewrites a type name. Null or empty input is returned as
	 * is, and exact whole-name matches are tried first, so "System.Int32" gives "int" and
	 * "System.Byte" gives "unsignedByte" here.
	 */
	public static String EscapeKeywords(String identifier)
	{
		int rank=0;
		if((identifier==null)||(string.get_Length(identifier)==0))
			return identifier;
		if((identifier).equals("System.Object"))
			return "Object";
		if(identifier.equals("System.Collections.ArrayList"))
			return "system.Collections.arrayList";
		if(((identifier).equals("System.Int32"))||((identifier).equals("System.UInt32")))
			return "int";
		if(((identifier).equals("System.Int16"))||((identifier).equals("System.UInt16")))
			return "short";
		if(((identifier).equals("System.Int64"))||((identifier).equals("System.UInt64")))
			return "long";
		if(identifier.equals("System.Single"))
			return "float";
		if((identifier).equals("System.Double"))
			return "double";
		if(identifier.equals("System.Single"))
			return "float";
		if((identifier).equals("System.Char"))
			return "char";
		if(identifier.equals("System.String"))
			return "String";
		if((identifier).equals("System.Boolean"))
			return "boolean";
		if((identifier).equals("System.Byte"))
			return "unsignedByte";
		if((identifier).equals("System.DateTime"))
			return "system.DateTime";
		// Each trailing "[]" is counted in rank and stripped, and the element name is only matched
		// once the last suffix is gone. For example, "System.Int32[][]" gives rank 2 and the
		// element "System.Int32", which becomes "int"; the loop then stops and the result is
		// "int[][]".
		while(identifier.endsWith("[]"))
		{
			rank++;
			identifier=identifier.substring(0,identifier.length()-2);
			if(identifier.endsWith("[]"))
				continue;
			// These element checks test a prefix with startsWith, not the whole name, and each
			// later check sees the value any earlier one assigned.
			if(((identifier).startsWith("System.Int32"))||((identifier).startsWith("System.UInt32")))
				identifier="int";
			if(((identifier).startsWith("System.Int16"))||((identifier).startsWith("System.UInt16")))
				identifier="short";
			if(((identifier).startsWith("System.Int64"))||((identifier).startsWith("System.UInt64")))
				identifier="long";
			if((identifier).startsWith("System.Single"))
				identifier="float";
			if((identifier).startsWith("System.Double"))
				identifier="double";
			if((identifier).startsWith("System.Boolean"))
				identifier="boolean";
			if((identifier).startsWith("System.Char"))
				identifier="char";
			if((identifier).startsWith("System.Byte"))
				identifier="byte";
			if((identifier).startsWith("System.Object"))
				identifier="Object";
			if((identifier).startsWith("System.String"))
				identifier="String";
			if((identifier).startsWith("System.DateTime"))
				identifier="system.DateTime";
		}
		// Any dotted segment that contains "System" anywhere is replaced whole by "system", so
		// "System.Xml.XmlNode[]" becomes "system.Xml.XmlNode[]".
		String[] classname=string.Split(identifier, new char[]{'.'});
		int i=0;
		system.Text.StringBuilder sb=new system.Text.StringBuilder();
		for(i=0;i<classname.length;i++)
		{
			if(i>0)
				sb.Append(".");
			if(classname[i].indexOf("System")!=-1)
				classname[i]="system";
			sb.Append(classname[i]);
		}
		// The stripped array rank is added back after mapping, so "System.String[]" gives
		// "String[]".
		for(i=0;i<rank;i++)
			sb.Append("[]");
		return sb.ToString();
	}


	/**
	 * Follows the same steps as EscapeKeywords, but "System.Byte" maps to "byte" instead of
	 * "unsignedByte", and an array element starting with "System.UByte" also maps to "byte"; for
	 * example "System.Byte[]" gives "byte[]".
	 */
	public static String convertTojava(String identifier)
	{
		int rank=0;
		if((identifier==null)||(string.get_Length(identifier)==0))
			return identifier;
		if((identifier).equals("System.Object"))
			return "Object";
		if(identifier.equals("System.Collections.ArrayList"))
			return "system.Collections.arrayList";
		if(((identifier).equals("System.Int32"))||((identifier).equals("System.UInt32")))
			return "int";
		if(((identifier).equals("System.Int16"))||((identifier).equals("System.UInt16")))
			return "short";
		if(((identifier).equals("System.Int64"))||((identifier).equals("System.UInt64")))
			return "long";
		if(identifier.equals("System.Single"))
			return "float";
		if((identifier).equals("System.Double"))
			return "double";
		if(identifier.equals("System.Single"))
			return "float";
		if((identifier).equals("System.Char"))
			return "char";
		if(identifier.equals("System.String"))
			return "String";
		if((identifier).equals("System.Boolean"))
			return "boolean";
		if((identifier).equals("System.Byte"))
			return "byte";
		if((identifier).equals("System.DateTime"))
			return "system.DateTime";
		while(identifier.endsWith("[]"))
		{
			rank++;
			identifier=identifier.substring(0,identifier.length()-2);
			if(identifier.endsWith("[]"))
				continue;
			if(((identifier).startsWith("System.Int32"))||((identifier).startsWith("System.UInt32")))
				identifier="int";
			if(((identifier).startsWith("System.Byte"))||((identifier).startsWith("System.UByte")))
				identifier="byte";
			if(((identifier).startsWith("System.Int16"))||((identifier).startsWith("System.UInt16")))
				identifier="short";
			if(((identifier).startsWith("System.Int64"))||((identifier).startsWith("System.UInt64")))
				identifier="long";
			if((identifier).startsWith("System.Single"))
				identifier="float";
			if((identifier).startsWith("System.Double"))
				identifier="double";
			if((identifier).startsWith("System.Boolean"))
				identifier="boolean";
			if((identifier).startsWith("System.Char"))
				identifier="char";
			if((identifier).startsWith("System.Byte"))
				identifier="byte";
			if((identifier).startsWith("System.Object"))
				identifier="Object";
			if((identifier).startsWith("System.String"))
				identifier="String";
			if((identifier).startsWith("System.DateTime"))
				identifier="system.DateTime";
		}
		String[] classname=string.Split(identifier, new char[]{'.'});
		int i=0;
		system.Text.StringBuilder sb=new system.Text.StringBuilder();
		for(i=0;i<classname.length;i++)
		{
			if(i>0)
				sb.Append(".");
			if(classname[i].indexOf("System")!=-1)
				classname[i]="system";
			sb.Append(classname[i]);
		}
		for(i=0;i<rank;i++)
			sb.Append("[]");
		return sb.ToString();
	}

	/**
	 * Builds the table on the first call and then answers each later call with a direct key
	 * lookup.
	 */
	public static boolean IsCSharpKeyword(String ident)
	{
		if(cSharpKeywords!=null)
			return cSharpKeywords.ContainsKey(ident);
		CodeIdentifier.InitKeywords();
		return cSharpKeywords.ContainsKey(ident);
	}

	/**
	 * Each call replaces the shared table with a fresh one of initial capacity 75, so earlier
	 * contents are discarded.
	 */
	public static void InitKeywords()
	{
		cSharpKeywords=new hashtable(75);
		Object obj=new Object();
		cSharpKeywords.set_Item("abstract",obj);
		cSharpKeywords.set_Item("base",obj);
		cSharpKeywords.set_Item("bool",obj);
		cSharpKeywords.set_Item("break",obj);
		cSharpKeywords.set_Item("byte",obj);
		cSharpKeywords.set_Item("case",obj);
		cSharpKeywords.set_Item("catch",obj);
		cSharpKeywords.set_Item("char",obj);
		cSharpKeywords.set_Item("checked",obj);
		cSharpKeywords.set_Item("class",obj);
		cSharpKeywords.set_Item("const",obj);
		cSharpKeywords.set_Item("continue",obj);
		cSharpKeywords.set_Item("decimal",obj);
		cSharpKeywords.set_Item("default",obj);
		cSharpKeywords.set_Item("delegate",obj);
		cSharpKeywords.set_Item("do",obj);
		cSharpKeywords.set_Item("double",obj);
		cSharpKeywords.set_Item("else",obj);
		cSharpKeywords.set_Item("enum",obj);
		cSharpKeywords.set_Item("event",obj);
		cSharpKeywords.set_Item("exdouble",obj);
		cSharpKeywords.set_Item("exfloat",obj);
		cSharpKeywords.set_Item("explicit",obj);
		cSharpKeywords.set_Item("extern",obj);
		cSharpKeywords.set_Item("false",obj);
		cSharpKeywords.set_Item("finally",obj);
		cSharpKeywords.set_Item("fixed",obj);
		cSharpKeywords.set_Item("float",obj);
		cSharpKeywords.set_Item("for",obj);
		cSharpKeywords.set_Item("foreach",obj);
		cSharpKeywords.set_Item("goto",obj);
		cSharpKeywords.set_Item("if",obj);
		cSharpKeywords.set_Item("implicit",obj);
		cSharpKeywords.set_Item("in",obj);
		cSharpKeywords.set_Item("int",obj);
		cSharpKeywords.set_Item("interface",obj);
		cSharpKeywords.set_Item("internal",obj);
		cSharpKeywords.set_Item("is",obj);
		cSharpKeywords.set_Item("lock",obj);
		cSharpKeywords.set_Item("long",obj);
		cSharpKeywords.set_Item("namespace",obj);
		cSharpKeywords.set_Item("new",obj);
		cSharpKeywords.set_Item("null",obj);
		cSharpKeywords.set_Item("object",obj);
		cSharpKeywords.set_Item("operator",obj);
		cSharpKeywords.set_Item("out",obj);
		cSharpKeywords.set_Item("override",obj);
		cSharpKeywords.set_Item("private",obj);
		cSharpKeywords.set_Item("protected",obj);
		cSharpKeywords.set_Item("public",obj);
		cSharpKeywords.set_Item("readonly",obj);
		cSharpKeywords.set_Item("ref",obj);
		cSharpKeywords.set_Item("return",obj);
		cSharpKeywords.set_Item("sbyte",obj);
		cSharpKeywords.set_Item("sealed",obj);
		cSharpKeywords.set_Item("short",obj);
		cSharpKeywords.set_Item("sizeof",obj);
		cSharpKeywords.set_Item("static",obj);
		cSharpKeywords.set_Item("string",obj);
		cSharpKeywords.set_Item("struct",obj);
		cSharpKeywords.set_Item("switch",obj);
		cSharpKeywords.set_Item("this",obj);
		cSharpKeywords.set_Item("throw",obj);
		cSharpKeywords.set_Item("true",obj);
		cSharpKeywords.set_Item("try",obj);
		cSharpKeywords.set_Item("typeof",obj);
		cSharpKeywords.set_Item("uint",obj);
		cSharpKeywords.set_Item("ulong",obj);
		cSharpKeywords.set_Item("unchecked",obj);
		cSharpKeywords.set_Item("unsafe",obj);
		cSharpKeywords.set_Item("ushort",obj);
		cSharpKeywords.set_Item("using",obj);
		cSharpKeywords.set_Item("virtual",obj);
		cSharpKeywords.set_Item("void",obj);
		cSharpKeywords.set_Item("while",obj);
	}

	/**
	 * isSimple compares against these entries with exact string equality, so case and the
	 * "system." prefix must match exactly.
	 */
	public static String[] simpleTypes=new String[] {"long", "int", "short", "double", "float", "boolean", "system.Char", "system.Object", "system.Decimal", "System.Byte"};

	/**
	 * Returns true for an exact match in simpleTypes or for "byte[]"; a null type throws
	 * NullPointerException at the first equals call.
	 */
	public static boolean isSimple(String type)
	{
		for(int i=0;i<simpleTypes.length;i++)
			if(type.equals(simpleTypes[i]))
				return true;
		if(type.equals("byte[]"))
			return true;
		return false;
	}

	/**
	 * Maps a Java primitive name to a dotted "system." name; any name not listed, such as "char"
	 * or "String", is returned unchanged.
	 */
	public static String convertJava(String type)
	{
		if(type.equals("int"))
			return "system.Int32";
		if(type.equals("double"))
			return "system.DOuble";
		if(type.equals("long"))
			return "system.Int64";
		if(type.equals("float"))
			return "system.Single";
		if(type.equals("byte"))
			return "system.BYte";
		if(type.equals("boolean"))
			return "system.BOolean";
		if(type.equals("short"))
			return "system.Int16";
		return type;
	}

	/**
	 * Specific names are checked first, then array forms, and then the general "System." prefix
	 * rule.
	 */
	public static String convertNet(String type)
	{
		if(type.equals("System.String"))
			return "java.lang.String";
		if(type.equals("System.Boolean"))
			return "system.BOolean";
		if(type.equals("System.Double"))
			return "system.DOuble";
		if(type.equals("System.Byte"))
			return "system.BYte";
		// The element part before the first '[' is converted recursively and the bracket suffix is
		// appended again, so "System.String[]" gives "java.lang.String[]" and "System.Int32[,]"
		// gives "system.Int32[,]".
		if(type.indexOf('[')!=-1)
		{
			String k=convertNet( type.substring(0, type.indexOf('[')));
			k += type.substring( type.indexOf('['));
			return k;
		}
		// Removes the seven characters of "System." and puts "system." in their place, so
		// "System.Decimal" gives "system.Decimal".
		if(type.startsWith("System."))
			return ("system." + type.substring(7));
		return type;
	}


	/**
	 * True only for an exact match against the listed names; any other string gives false.
	 */
	public static boolean isNetSimple(String type)
	{
		if(((type).equals("System.Int32"))||((type).equals("System.UInt32"))||
		                ((type).equals("System.Int64"))||((type).equals("System.UInt64"))||
		                ((type).equals("System.Int16"))||((type).equals("System.UInt16"))||
		                ((type).equals("System.BOolean"))||((type).equals("System.DOuble"))||
		                ((type).equals("System.Boolean"))||((type).equals("System.Double"))||
		                ((type).equals("System.BYte"))||((type).equals("System.Byte"))||((type).equals("System.Single")))
			return true;
		return false;
	}

}
