/*
 * Holds an X.509 certificate's fields behind .NET-style getters. The byte-array constructor passes
 * the input to SetX509Certificate_U0, which parses it with Java's CertificateFactory. That method
 * fills every field: dates become .NET ticks, the encoded public key is trimmed by GetPublicKey,
 * and the hash is SHA-1 over the input bytes. CreateFromCertFile reads a whole file and goes
 * through the same constructor. Equals compares only issuer name and serial bytes, while
 * GetHashCode folds the hash. The string getters render byte fields as uppercase hex through
 * CreateHexString_U0.
 */
package system.Security.Cryptography.X509Certificates;

import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import system.ArgumentException;
import system.DateTime;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileStream;
import system.IntPtr;
import system.Objectpeer;
import system.Security.Cryptography.CryptographicException;
import system.Security.Cryptography.SHA1;
import system.array;
import system.environment;

public class X509Certificate  extends Objectpeer
{
	public final static String AN_iNET = "mscorlib";
	
	/**
	 * Lookup table indexed by a nibble value 0 to 15.
	 */
	private static char [] hexValues = {'0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
	private static String format = "X509"; // the only supported format for X509 certs
	
	/**
	 * Both dates are .NET ticks (100 ns units since year 1); 0 means unset, and the date-string
	 * getters return null for it.
	 */
	public long effectiveDate;
	public long expirationDate;
	public String keyAlgorithm;
	public String caName;// issuer name
	
	
	public String name;// subject name
	/**
	 * SHA-1 of the bytes given to the byte-array constructor, not of rawCertData.
	 */
	public byte [] certhash;
	
	
	public byte [] keyAlgorithmParameters;
	
	
	public byte [] publicKey;
	public byte []  rawCertData;
	/**
	 * Serial number bytes, least significant byte first (see SetX509Certificate_U0).
	 */
	public byte [] serialNubmer;
	
	
	
	
	
	
	
	
	private int BuildFromContext(int handle) {
		return 0; // not used
	}
	/**
	 * A null argument leaves every field at its default; otherwise each array is copied into a new
	 * array, so the two instances share no byte arrays.
	 */
	public X509Certificate(X509Certificate cert) {
		if (cert!=null){
			name =cert.GetName();
			caName = cert.GetIssuerName();
			effectiveDate = cert.effectiveDate;
			expirationDate = cert.expirationDate;
			serialNubmer = new byte [cert.GetSerialNumber().length];
			System.arraycopy(cert.GetSerialNumber(),0,serialNubmer,0, cert.GetSerialNumber().length);
			keyAlgorithm = cert.GetKeyAlgorithm();
			keyAlgorithmParameters = new byte [cert.GetKeyAlgorithmParameters().length];
			System.arraycopy(cert.GetKeyAlgorithmParameters(),0,keyAlgorithmParameters,0, cert.GetKeyAlgorithmParameters().length);
			publicKey = new byte [cert.GetPublicKey().length];
			System.arraycopy(cert.GetPublicKey(),0,publicKey,0, cert.GetPublicKey().length);			
			rawCertData = new byte [cert.GetRawCertData().length];
			System.arraycopy(cert.GetRawCertData(),0,rawCertData,0, cert.GetRawCertData().length);			
			this.certhash = new byte [cert.GetCertHash().length];
			System.arraycopy(cert.GetCertHash(),0,this.certhash,0, cert.GetCertHash().length);						
		}
		}
	
	public X509Certificate() {
	}
	
	public  X509Certificate(IntPtr fake) {
	}

	/**
	 * Two chars per byte, high nibble first: 0x5A gives "5A", and -1 (0xFF) gives "FF" because the
	 * mask drops the sign bits. Null input returns null and an empty array returns "".
	 */
	private String CreateHexString_U0(byte [] data) {
		if (data == null)
			return null;
		int len = data.length;
		char [] result = new char [len * 2];
		for (int i = 0, index = 0; i < len; i++) {
			result[index++] = hexValues [(data[i] >> 4) & 0xf];
			result[index++] = hexValues [data[i] & 0xf];
		}
		return new String(result);
	}
	
	private void SetX509Certificate_U0(byte [] data) {
		try	{
			// Any CertificateException from parsing is mapped to a CryptographicException below;
			// other exceptions pass through.
			java.security.cert.X509Certificate cert = (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(data));
				serialNubmer = cert.getSerialNumber().toByteArray();
				// BigInteger.toByteArray is big-endian, so reversing stores the low byte first:
				// serial 0x0102 gives {0x01,0x02}, stored as {0x02,0x01}, and
				// GetSerialNumberString returns "0201".
				array.Reverse(serialNubmer);
				// Fixed value, not read from the certificate.
				keyAlgorithmParameters = new byte []{0x05,0x00};
				// Holds the signature algorithm's OID in dotted form.
				keyAlgorithm =  cert.getSigAlgOID();
		
				caName = cert.getIssuerDN().getName();
				
				
				name = cert.getSubjectDN().getName();
				
				// .NET DateTime ticks count from 00:00:00 January 1, year 1,
				// while Java counts milliseconds from January 1, 1970 00:00:00 UTC;
				// the following math converts from Java-to-.NET DateTimes
				
				 long offset = 621355968000000000L;
				 // Milliseconds times 10000 gives ticks: getTime() of 1000 (one second after 1970)
				 // becomes 10,000,000 plus the offset.
				 effectiveDate  = cert.getNotBefore().getTime() * 10000 + offset;
				 expirationDate =  cert.getNotAfter().getTime() * 10000  + offset;
				 
				 // getEncoded returns the DER form, which need not be byte-identical to the input
				 // used for certhash.
				 rawCertData = cert.getEncoded();
				 publicKey = GetPublicKey(cert.getPublicKey().getEncoded()); 
		
				 certhash = SHA1.Create_SHA1().ComputeHash_U0(data); 

	     	}catch (CertificateException e){
	     		throw new CryptographicException("Input data cannot be coded as a valid certificate.");
	     	}
		}


	
	/**
	 * Null or empty input yields an instance with all fields unset instead of an exception.
	 */
	public  X509Certificate(byte [] data) {
		if (data == null || data.length <=0)
				return;
				SetX509Certificate_U0(data);
		}
	
	/**
	 * Scans from index 3 for the first 0x30 byte and returns a copy from that byte to the end. The
	 * loop leaves offset one past the match, hence offset-1. For {0x30,0x81,0x9F,0x30,...} the
	 * match is at index 3 and the copy starts there. Input with no match, with its only match at
	 * the last index, or shorter than 4 bytes is returned unchanged.
	 */
	private static byte [] GetPublicKey(byte []  pubKeyBytes) {
		
		// skip past the first 0x30 byte found from index 3 on
		int offset =3;
		int len = pubKeyBytes.length;
		while (offset < len && pubKeyBytes[offset++] != 0x30) {
		}
			
		if (offset < len) {
			byte [] data=  new byte [len - (offset-1)];
			System.arraycopy(pubKeyBytes,offset -1,data, 0, data.length);
			return data;
		}
		
		return pubKeyBytes;
	}
	
	/**
	 * The whole file is read in one Read_U0 call into a buffer sized by its length; if it reads
	 * zero bytes, an ArgumentException is thrown, otherwise the bytes go to the byte-array
	 * constructor.
	 */
	public static X509Certificate CreateFromCertFile(String filename) {
		FileStream file = new FileStream(filename, 
										 FileMode.Open,
										 FileAccess.Read);
		int bytesRead;
		int length = (int) file.get_Length();
		byte [] data = new byte[length];
		bytesRead = file.Read_U0(data, 0, length);
		file.Close();
		
		if (bytesRead == 0)  						
			throw new ArgumentException("IO.FileNotFound_FileName");
		return new X509Certificate(data);
	}
	
	/**
	 * Signed files are read exactly like certificate files.
	 */
	public static X509Certificate CreateFromSignedFile(String filename) {
		return CreateFromCertFile(filename);
	}
	
	/**
	 * Equality rests only on issuer name and serial bytes; two nulls in the same field count as
	 * equal.
	 */
	public boolean Equals(X509Certificate other) {
		if (other == null)
			return false;		
		if (this.caName == null) {
			if (other.caName != null)
				return false;
		}
		else if (other.caName== null  ||
				 !this.caName.equals(other.caName)) {
				return false;
			}
		
		if (this.serialNubmer== null) {
			if (other.serialNubmer!= null)
				return false;
		}
		else {
			if (other.serialNubmer== null)			
				return false;
			if (this.serialNubmer.length!= other.serialNubmer.length)
				return false;
			for (int i=0,len=this.serialNubmer.length;i<len;i++)
				if (this.serialNubmer[i] != other.serialNubmer[i])
					return false;
		}						
		return true;
	}
	
	public byte [] GetCertHash() {
		return certhash;
	}
	
	public String GetCertHashString() {
		return CreateHexString_U0(certhash);
	}
	
	public String GetEffectiveDateString()	{
		if (this.effectiveDate == 0)
			return null;
		DateTime ret = new DateTime(this.effectiveDate);
		return ret.ToString();
	}
	
	public String GetExpirationDateString() {
		if (this.expirationDate == 0)
			return null;
		DateTime ret = new DateTime(this.expirationDate);
		return ret.ToString();
	}
	
	public String GetFormat() {
		return format;
	}
	
	/**
	 * Packs up to the first four hash bytes, big-endian: a hash starting 01 02 03 04 gives
	 * 0x01020304. Each byte is widened as a signed value before the OR. Without a hash, the result
	 * is 0.
	 */
	public int GetHashCode() {
		byte [] hash = GetCertHash();
		
		if (hash == null)
			return 0;
		int val = 0;
		for (int i=0, len = hash.length; (i<len && i<4); i++)
			val = val << 8 | hash[i];
		return val;
	}
	
	public String GetIssuerName() {
		return this.caName;
	}
	
	public String GetKeyAlgorithm() {
		return this.keyAlgorithm;
	}
	
	public byte []  GetKeyAlgorithmParameters() {
		return keyAlgorithmParameters;
	}
	
	public String GetKeyAlgorithmParametersString() {
		return CreateHexString_U0(keyAlgorithmParameters);
	}
	
	public String GetName()	{
		return this.name;
	}
	
	public byte []  GetPublicKey() {
		return publicKey;
	}
	
	public String GetPublicKeyString() {
		return  CreateHexString_U0(this.publicKey);
	}
	
	public byte []  GetRawCertData() {
		return rawCertData;
	}
	
	public String GetRawCertDataString() {
		return CreateHexString_U0(rawCertData);
		
	}
	
	/**
	 * Returns a copy, unlike the other array getters, which return the stored array itself.
	 */
	public byte [] GetSerialNumber() {
		if (this.serialNubmer == null)
			return null;
		return this.serialNubmer.clone();
	}
	
	public String GetSerialNumberString()	{
		return CreateHexString_U0(this.serialNubmer);
	}
	
	public String ToString() {
		return ToString(false);
	}
	
	/**
	 * Non-verbose returns a fixed type name. Verbose always writes the Format line, then one line
	 * per non-null name, issuer, algorithm, serial, parameters and key; dates and hash are not
	 * included.
	 */
	public String ToString(boolean fVerbose) {
		if (!fVerbose)
			return "System.Security.Cryptography.X509Certificates.X509Certificate";
		String text;
		StringBuffer sb = new StringBuffer();
				
		sb.append("CERTIFICATE:" + environment.get_NewLine());
		sb.append("\tFormat:  ");
		sb.append(this.GetFormat());
		sb.append(environment.get_NewLine());
		text = GetName();
		if (text != null)		{
			sb.append("\tName:  ");
			sb.append(text);		
			sb.append(environment.get_NewLine());
		}
		
		text= this.GetIssuerName();
		if (text != null)		{
			sb.append("\tIssuing CA:  ");
			sb.append(text);
			sb.append(environment.get_NewLine());
		}
		text = GetKeyAlgorithm();
		if (text != null)		{
			sb.append("\tKey Algorithm:  ");
			sb.append(text);
			sb.append(environment.get_NewLine());
		}
		
		text = GetSerialNumberString();
		if (text != null)		{
			sb.append("\tSerial Number:  ");
			sb.append(text);
			sb.append(environment.get_NewLine());
		}
		
		text = GetKeyAlgorithmParametersString();
		if (text != null)		{
			sb.append("\tKey Alogrithm Parameters:  ");
			sb.append (text);
			sb.append(environment.get_NewLine());
		}	
		
		text = GetPublicKeyString();
		if (text != null)		{
			sb.append("\tPublic Key:  ");
			sb.append (text);
			sb.append(environment.get_NewLine());
		}
		
		// Ends the verbose text with a blank line.
		sb.append(environment.get_NewLine());
		
		return sb.toString();
	}
	
	}
