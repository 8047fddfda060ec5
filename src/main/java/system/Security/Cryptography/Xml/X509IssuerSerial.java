/*
 * Holds an issuer name and a serial number as two public string fields.
 */
package system.Security.Cryptography.Xml;

import system.ValueType;

public class X509IssuerSerial extends ValueType {

	public X509IssuerSerial()
	{
	
	}
	
	public static final String AN_iNET = "system.security";
	
		public String IssuerName;
		public String SerialNumber;
	    
}
