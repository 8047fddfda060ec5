/*
 * Holds a request's client certificate details, read once from the server variables and the worker
 * request when constructed from an HttpContext. CERT_FLAGS decides whether anything beyond the
 * defaults is loaded. Get exposes every field as a string by name. It reads directly through the
 * static myFields table, or, for names such as "issuercn", picks one attribute out of a
 * distinguished-name string with ExtractString.
 */
package system.Web;

import java.util.Vector;

import system.Collections.Specialized.NameValueCollection;
import system.DateTime;
import system.Text.Encoding;

/* SUMMARY
	Encapsulates the client certificate information for SSL requests (requests 
	that use HTTPS).
 */
public class HttpClientCertificate extends NameValueCollection {


	public  static final String AN_iNET      = "system.web";
	
    private String    myCookie;
    private byte[]	  myCertificate;
    /**
     * Bit 0 set means a certificate is present, and bit 1 set means it is not valid. Example: 1 is
     * present and valid, and 3 is present but not valid.
     */
    private int       myFlags;
    private int       myKeySize;
    private int       mySecretKeySize;
    private String    myIssuer;
    private String    myServerIssuer;
    private String    mySubject;
    private String    myServerSubject;
    private String    mySerialNumber;
    private DateTime  myValidFrom;
    private DateTime  myValidUntil;
    private int       myCertEncoding;
    private byte[]	  myPublicKey;
    private byte[]	  myBinaryIssuer;

	/**
	 * Shared by all instances and filled once when the class loads.
	 */
	private static Vector myFields;

	/* 	Field names known to Get(), in the order of its switch cases */

	static {
		HttpClientCertificate.myFields	= new Vector();
		HttpClientCertificate.myFields.addElement("cookie");
		HttpClientCertificate.myFields.addElement("flags");
		HttpClientCertificate.myFields.addElement("keysize");
		HttpClientCertificate.myFields.addElement("secretkeysize");
		HttpClientCertificate.myFields.addElement("issuer");
		HttpClientCertificate.myFields.addElement("serverissuer");
		HttpClientCertificate.myFields.addElement("subject");
		HttpClientCertificate.myFields.addElement("serversubject");
		HttpClientCertificate.myFields.addElement("serialnumber");
		HttpClientCertificate.myFields.addElement("certificate");
		HttpClientCertificate.myFields.addElement("binaryissuer");
		HttpClientCertificate.myFields.addElement("publickey");
		HttpClientCertificate.myFields.addElement("encoding");
		HttpClientCertificate.myFields.addElement("validfrom");
		HttpClientCertificate.myFields.addElement("validuntil");
	}
	
	public HttpClientCertificate() {}
	
	public String  get_Cookie() 			{ return this.myCookie; 		 }
    public byte[]  get_Certificate() 		{ return this.myCertificate; 	 }
    public int     get_Flags() 				{ return this.myFlags; 			 }
    public int     get_KeySize() 			{ return this.myKeySize; 		 }
    public int     get_SecretKeySize() 		{ return this.mySecretKeySize; 	 }
    public String  get_Issuer() 			{ return this.myIssuer; 		 }
    public String  get_ServerIssuer() 		{ return this.myServerIssuer;	 }
    public String  get_Subject() 			{ return this.mySubject; 		 }
    public String  get_ServerSubject() 		{ return this.myServerSubject; 	 }
    public String  get_SerialNumber() 		{ return this.mySerialNumber; 	 }
    public DateTime get_ValidFrom() 		{ return this.myValidFrom; 		 }
    public DateTime get_ValidUntil() 		{ return this.myValidUntil; 	 }
    public int	   get_CertEncoding() 		{ return this.myCertEncoding; 	 }
    public byte[]  get_PublicKey() 			{ return this.myPublicKey; 		 }
    public byte[]  get_BinaryIssuer() 		{ return this.myBinaryIssuer; 	 }
	public boolean get_IsPresent() 			{ return (this.myFlags & 1) == 1;}
	public boolean get_IsValid() 			{ return (this.myFlags & 2) == 0;}
	
	/**
	 * The name is lower-cased first, so "Issuer" and "ISSUER" resolve alike, and a null name
	 * yields "". Byte arrays are decoded with the default encoding, and dates are formatted by
	 * HttpUtility.FormatHttpDateTime.
	 */
	public String Get(String field) {
		if (field == null)
			return"";
		field = field.toLowerCase();
		int index = myFields.indexOf(field);
		if (index != -1) switch (index) {
			case 0: 
				return get_Cookie();

			case 1: 
			{
				int i = get_Flags();
				return Integer.toString(i);
			} 

			case 2: 
			{
				int i = get_KeySize();
				return Integer.toString(i);
			} 

			case 3: 
			{
				int i = get_SecretKeySize();
				return Integer.toString(i);
			}

			case 4: 
				return get_Issuer();

			case 5: 
				return get_ServerIssuer();

			case 6: 
				return get_Subject();

			case 7: 
				return get_ServerSubject();

			case 8: 
				return get_SerialNumber();

			case 9: 
				return Encoding.get_Default().GetString_U0(this.get_Certificate());

			case 10: 
				return Encoding.get_Default().GetString_U0(this.get_BinaryIssuer());

			case 11: 
				return Encoding.get_Default().GetString_U0(this.get_PublicKey());

			case 12: 
			{
				int i = get_CertEncoding();
				return Integer.toString(i);
			}

			case 13:
				return HttpUtility.FormatHttpDateTime(get_ValidFrom());
	
			case 14:
				return HttpUtility.FormatHttpDateTime(get_ValidUntil());
		}
		// Exact names were handled by the table, so only suffixed names reach here. For example,
		// "issuercn" passes "cn" to ExtractString, and "subjectemail" maps to the "e" attribute.
		// The "server" names start with neither "issuer" nor "subject", so the order of these
		// tests does not shadow them. Unknown names give "".
		if (field.startsWith("issuer"))
			return ExtractString(get_Issuer(), field.substring(6));
		if (field.startsWith("subject")) {
			if (field.equals("subjectemail"))
				return ExtractString(get_Subject(), "e");
			else
				return ExtractString(get_Subject(), field.substring(7));
		}
		if (field.startsWith("serversubject"))
			return ExtractString(get_ServerSubject(), field.substring(13));
		if (field.startsWith("serverissuer"))
			return ExtractString(get_ServerIssuer(), field.substring(12));
		else
			return "";
	}

	// Collects the values of every "name=" entry in source, joined by ';'.
	private String ExtractString(String source, String name)
	{
		// Example: for source "CN=Root, O=Example, OU=Unit" and name "o", the search for "o=" in
		// the lower-cased copy finds it at 9. The value is copied from 11 up to the comma at 18,
		// giving "Example". The next search, from 19, finds nothing. Matching ignores case, but
		// values keep their original case.
		if (source == null || name == null)
			return "";
		StringBuffer sb = new StringBuffer();
		String lower = source.toLowerCase();
		name = String.valueOf(String.valueOf(name)).concat("=");
		int length = source.length();
		for (int i = 0; i < length;) {
			i = lower.indexOf(name, i);
			if (i < 0)
				return sb.toString();
			if (sb.length() > 0)
				sb.append(";");
			i += name.length();
			int j;
			// A quoted value runs to the closing quote, so commas inside it are kept and the
			// quotes are dropped. With no terminator, the value runs to the end of the string.
			if (source.charAt(i) == '"') {
				i++;
				j = source.indexOf('"', i);
			} else {
				j = source.indexOf(',', i);
			}
			if (j < 0)
				j = source.length();
			sb.append(source.substring(i, j));
			i = j + 1;
		}

		return sb.toString();
	}
	
	public String toString() { return "system.Web.HttpClientCertificate"; }
  
	/**
	 * Defaults are set before the flags are read, so an absent certificate still yields empty
	 * strings, empty arrays and current times.
	 */
	public HttpClientCertificate(HttpContext context) {
		NameValueCollection serverVar = context.get_Request().get_ServerVariables();
		this.myCertificate = new byte[0];
		this.myPublicKey = new byte[0];
		this.myBinaryIssuer = new byte[0];
		this.myCookie = "";
		this.myIssuer = "";
		this.myServerIssuer = "";
		this.mySubject = "";
		this.myServerSubject = "";
		this.mySerialNumber = "";
		this.myValidFrom = DateTime.get_Now();
		this.myValidUntil = DateTime.get_Now();
		String flags = serverVar.get_Item("CERT_FLAGS");
		if (flags != null && flags.length() > 0) {
			// Integer.parseInt throws NumberFormatException for a non-numeric value. A missing or
			// empty value means 0.
			this.myFlags = Integer.parseInt(flags);
		} else {
			this.myFlags = 0;
		}
		// Without the present bit, nothing else is read.
		if (!get_IsPresent()) return;
		this.myCookie = serverVar.get_Item("CERT_COOKIE");
		this.myIssuer = serverVar.get_Item("CERT_ISSUER");
		this.myServerIssuer = serverVar.get_Item("CERT_SERVER_ISSUER");
		this.mySubject = serverVar.get_Item("CERT_SUBJECT");
		this.myServerSubject = serverVar.get_Item("CERT_SERVER_SUBJECT");
		this.mySerialNumber = serverVar.get_Item("CERT_SERIALNUMBER");
		this.myValidFrom = context.get_WorkerRequest().GetClientCertificateValidFrom();
		this.myValidUntil = context.get_WorkerRequest().GetClientCertificateValidUntil();
		this.myCertEncoding = context.get_WorkerRequest().GetClientCertificateEncoding();
		flags = serverVar.get_Item("CERT_KEYSIZE");
		// The key sizes stay 0 when their variables are missing or empty.
		if (flags != null && flags.length() > 0) this.myKeySize = Integer.parseInt(flags);

		flags = serverVar.get_Item("CERT_SECRETKEYSIZE");
		if (flags != null && flags.length() > 0) this.mySecretKeySize = Integer.parseInt(flags);
	    // Registers the upper-case field names as keys with null values. Each name, once
	    // lower-cased, is one that Get resolves, such as ISSUERO to the issuer's "o" attribute.
	    this.Add("ISSUER", null);
	    this.Add("SUBJECTEMAIL", null);
	    this.Add("BINARYISSUER", null);
	    this.Add("FLAGS", null);
	    this.Add("ISSUERO", null);
	    this.Add("PUBLICKEY", null);
	    this.Add("ISSUEROU", null);
	    this.Add("ENCODING", null);
	    this.Add("ISSUERCN", null);
	    this.Add("SERIALNUMBER", null);
	    this.Add("SUBJECT", null);
	    this.Add("SUBJECTCN", null);
	    this.Add("CERTIFICATE", null);
	    this.Add("SUBJECTO", null);
	    this.Add("SUBJECTOU", null);
	    this.Add("VALIDUNTIL", null);
	    this.Add("VALIDFROM", null);
	}
}
