/*
 * Holds a byte array as the XSD hexBinary type, writing each byte as two uppercase hex digits in
 * ToString. Parse passes the text through SoapType.FilterBin64 and then ToByteArray, which pairs
 * characters into bytes and uses ToByte for each digit. Text of odd length, or with a character
 * that is not a hex digit, raises RemotingException naming xsd:hexBinary and the whole input.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.BYte;
import system.Globalization.NumberStyles;
import system.Objectpeer;
import system.Runtime.Remoting.RemotingException;
import system.environment;
import system.exception;
import system.string;

public class SoapHexBinary extends Objectpeer implements ISoapXsd
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * The constructor and the setter store the caller's array reference directly.
	 */
	byte[] _value;

	public SoapHexBinary()
	{
	}

	public SoapHexBinary(byte[] value)
	{
		_value = value;
	}

	public static String get_XsdType()
	{
		return "hexBinary";
	}

	public byte[] get_Value()
	{
		return _value;
	}

	public void set_Value_U0(byte[] value)
	{
		_value = value;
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
		StringBuffer sb = new StringBuffer(100);
		for (int i = 0; i < _value.length; i++)
		{
			// Masking with 0xFF maps the signed byte to 0..255, so -1 prints as "FF". A single
			// digit such as "A" for 10 is padded to "0A" below.
			String s = Integer.toHexString(_value[i] & 0xFF).toUpperCase();
			if (s.length() == 1)
				sb.append('0');
			sb.append(s);
		}
		return sb.toString();
	}

	public static SoapHexBinary Parse(String value)
	{
		return new SoapHexBinary(ToByteArray(SoapType.FilterBin64(value)));
	}

	public static byte[] ToByteArray(String value)
	{
		char[] cArr = value.toCharArray();
		// Each byte needs exactly two digits, so "ABC" is rejected before any digit is read.
		if (cArr.length % 2 != 0)
			throw new RemotingException(string.Format(environment.GetResourceString("Remoting_SOAPInteropxsdInvalid"),
					"xsd:hexBinary", value));

		byte[] bArr = new byte[cArr.length / 2];

		for (int i = 0; i < cArr.length / 2; i++)
		{
			// The high digit times 16 plus the low digit gives the byte: "7F" is 7*16+15 = 127,
			// and "FF" is 255, which the cast stores as -1.
			bArr[i] = (byte) (ToByte(cArr[i * 2], value) * 16 + ToByte(cArr[i * 2 + 1], value));			
		}
		return bArr;
	}

	public static byte ToByte(char c, String value)
	{
		byte b = 0;
		String s = null;
		// A failure to parse the single character is rethrown as RemotingException quoting the
		// full original text.
		try
		{
			s = String.valueOf(c);		
			b = BYte.Parse(s, NumberStyles.HexNumber);
		}
		catch (exception e)
		{
			throw new RemotingException(string.Format(environment.GetResourceString("Remoting_SOAPInteropxsdInvalid"),
					"xsd:hexBinary", value));
		}
		return b;
	}	

}
