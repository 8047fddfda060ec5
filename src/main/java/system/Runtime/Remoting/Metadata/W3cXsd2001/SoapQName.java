/*
 * Holds an XSD QName as a name plus an optional prefix key and namespace, all independently
 * settable strings. Parse splits the text at the first colon into key and name. ToString joins
 * them with a colon, or returns the bare name when the key is null or empty. Parse never fills the
 * namespace.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.Objectpeer;

public class SoapQName extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	String _name;
	String _namespace;
	String _key;

	public SoapQName()
	{
	}

	public SoapQName(String value)
	{
		_name = value;
	}

	public SoapQName(String key, String name)
	{
		_name = name;
		_key = key;
	}

	public SoapQName(String key, String name,String namespaceValue)
	{
		_name = name;
		_namespace = namespaceValue;
		_key = key;
	}

	public static String get_XsdType()
	{
		return "QName";
	}

	public String get_Name()
	{
		return _name;
	}

	public void set_Name(String value)
	{
		_name = value;
	}

	public String get_Namespace()
	{
		return _namespace;
	}

	public void set_Namespace(String value)
	{
		_namespace = value;
	}

	public String get_Key()
	{
		return _key;
	}

	public void set_Key(String value)
	{
		_key = value;
	}
	
	@Override
	public String GetXsdType()
	{
		return get_XsdType();
	}

	@Override
	public String GetXsdType_ISoapXsd()
	{
		return GetXsdType();
	}

	@Override
	public String ToString()
	{
		// A null or empty key means the name has no prefix, so no leading colon is written.
		if ((_key == null) || (_key.length() == 0))
			return _name;
		else 
			return _key+":"+_name;
	}

	public static SoapQName Parse(String value)
	{
		// Null input yields an instance whose name, namespace and key are all null.
		if (value == null)
			return new SoapQName();

		String key = "";
		String name = value;
		// A colon at position 0 is not treated as a separator: ":x" keeps the name ":x" with an
		// empty key, while "p:x" gives key "p" and name "x". Text after the first colon, including
		// any further colons, goes to the name.
		int index = value.indexOf(':');
		if (index > 0)
		{
			key = value.substring(0, index);
			name = value.substring(index + 1);
		}
		return new SoapQName(key, name);
	}
}
