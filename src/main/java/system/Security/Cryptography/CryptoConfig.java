/*
 * Maps algorithm names to the types that implement them, to object identifiers (OIDs) and to hex
 * algorithm ids, and DER-encodes dotted OIDs. The public lookups (CreateFromName, MapNameToOID and
 * MapNameToCalg) each call InitializeConfigInfo first if the isInitialized flag is clear, so the
 * shared static tables are built lazily on first use. Name lookups check the machine tables first
 * and fall back to the case-insensitive default tables. CreateFromName then binds and invokes a
 * constructor through the reflection binder. EncodeOID uses EncodeSingleOIDNum_U0 and ArrayCopy to
 * build a tag-length-value byte array.
 */
package system.Security.Cryptography;

import system.ArgumentNullException;
import system.Collections.CaseInsensitiveComparer;
import system.Collections.CaseInsensitiveHashCodeProvider;
import system.Collections.hashtable;
import system.Int32;
import system.Objectpeer;
import system.Reflection.BindingFlags;
import system.Reflection.ConstructorInfo;
import system.Type;
import system.string;

import utils.ByrefPtr;
import utils.sysinfo;

public class CryptoConfig extends Objectpeer {

	/**
	 * Passed as the second argument of every Type.GetType call in this class.
	 */
	public static final String AN_iNET = "mscorlib";
	
	/**
	 * Set once by the static initializer. It is only combined with machineConfigFilename inside
	 * InitializeConfigInfo.
	 */
	private static String /*String*/machineConfigDir = null;
	/**
	 * These two tables stay null here, so the machine-level branches in CreateFromName and
	 * MapNameToOID are skipped and the default tables answer instead.
	 */
	private static hashtable /*IHashCodeProvider, IComparer*/ machineNameHT = null;
	private static hashtable /*IHashCodeProvider, IComparer*/ machineOidHT = null;
	
	/**
	 * Set only after all three default tables exist, so a caller that sees it true can read them
	 * without locking.
	 */
	private static boolean isInitialized = false;
	
	/**
	 * Default name tables, built by the Create*HT methods below. Each uses invariant
	 * case-insensitive hashing and comparison, so "sha1" and "SHA1" find the same entry.
	 */
	private static hashtable /*IHashCodeProvider, IComparer*/ defaultNameHT = null;
	private static hashtable /*IHashCodeProvider, IComparer*/ defaultOidHT = null;
	private static hashtable /*IHashCodeProvider, IComparer*/ defaultCalgHT = null;
	private static String /*String*/machineConfigFilename = "machine.config";
	/**
	 * Must be assigned before CreateDefaultMappingHT runs, because it is appended to every
	 * transform and key-retrieval type name.
	 */
	private static String /*String*/ _Version;
	/**
	 * The Class object for CryptoConfig, loaded through classForName and cached in
	 * cryptoConfigClass. It serves as the monitor for every initialization block.
	 */
	private static Class lockType = (CryptoConfig.cryptoConfigClass == null) ? CryptoConfig.cryptoConfigClass = classForName("system.Security.Cryptography.CryptoConfig") : CryptoConfig.cryptoConfigClass;
	
	/**
	 * The type-name constants below are the values stored in the default name table, written as
	 * "TypeName,assembly" strings for Type.GetType.
	 */
	private static String SHA1CryptoServiceProviderType = 
		"System.Security.Cryptography.SHA1CryptoServiceProvider,mscorlib";

	private static String MD5CryptoServiceProviderType = 
		"System.Security.Cryptography.MD5CryptoServiceProvider,mscorlib";
	
	private static String SHA256ManagedType = 
		"System.Security.Cryptography.SHA256Managed,mscorlib";
	
	private static String SHA384ManagedType = 
		"System.Security.Cryptography.SHA384Managed,mscorlib";
	
	private static String SHA512ManagedType = 
		"System.Security.Cryptography.SHA512Managed,mscorlib";	

	private static String HMACSHA1Type = 
		"System.Security.Cryptography.HMACSHA1,mscorlib";

	private static String MAC3DESType = 
		"System.Security.Cryptography.MACTripleDES,mscorlib";
		
	private static String /*String*/RSACryptoServiceProviderType = 
		"System.Security.Cryptography.RSACryptoServiceProvider,mscorlib";
	
	private static String /*String*/DSACryptoServiceProviderType = 
		"System.Security.Cryptography.DSACryptoServiceProvider,mscorlib";

	private static String /*String*/DESCryptoServiceProviderType =
		"System.Security.Cryptography.DESCryptoServiceProvider,mscorlib";

	private static String /*String*/TripleDESCryptoServiceProviderType =
		"System.Security.Cryptography.TripleDESCryptoServiceProvider,mscorlib";
	
	private static String /*String*/RC2CryptoServiceProviderType =
		"System.Security.Cryptography.RC2CryptoServiceProvider,mscorlib";

	private static String /*String*/RijndaelManagedType = 
		"System.Security.Cryptography.RijndaelManaged,mscorlib";

	private static String /*String*/DSASignatureDescriptionType =
		"System.Security.Cryptography.DSASignatureDescription,mscorlib";

	private static String /*String*/RSAPKCS1SHA1SignatureDescriptionType =
		"System.Security.Cryptography.RSAPKCS1SHA1SignatureDescription,mscorlib";
		
	private static String /*String*/RNGCryptoServiceProviderType = 
		"System.Security.Cryptography.RNGCryptoServiceProvider,mscorlib";
		
	static Class cryptoConfigClass;

	static {
		// Built with backslash separators, so the directory string ends in a separator ready for
		// the filename to be appended.
		machineConfigDir = sysinfo.getHomePath() + "\\config\\";
	}
	
	/**
	 * Same as the two-argument form with no constructor arguments, so only a parameterless
	 * constructor can be bound.
	 */
	public static Object CreateFromName(String /*String*/ name) {
		return CreateFromName(name, null);
		
	}
	
	/**
	 * Resolves name to a Type in three steps: the machine table, then the default table, and
	 * finally name treated as a type name itself. It then creates an instance. It returns null if
	 * no type is found or no constructor matches. A null name throws before the tables are
	 * touched.
	 */
	public static Object CreateFromName(String /*String*/ name, Object[] args) {
		String /*String*/ typestr = null;
		Type typ = null;
		Object obj = null;
		
		if (name == null)
			throw new ArgumentNullException("name");
		
		if (!isInitialized)
			InitializeConfigInfo();
			
		if (machineNameHT != null) {
			typestr = (String) machineNameHT.get_Item(name);
			if (typestr != null)
				typ = Type.GetType(typestr, AN_iNET);
		}
		
		if (typ == null) {
			obj = defaultNameHT.get_Item(name);
			if (obj != null) {
				// The default tables built here hold only strings, but a Type value is also
				// accepted and used directly.
				if (obj instanceof Type)
					typ = (Type) obj;
				else if (obj instanceof String)
					typ = Type.GetType((String) obj, AN_iNET);
			}
		}
			
		if (typ == null) {
			typ = Type.GetType(name, AN_iNET);
		}
		
		if (typ == null) {
			return null;
		}
		
		// The binder needs an array, so a null args becomes an empty one.
		if (args == null) 
			 args = new Object[]{};
		
		// Every constructor that matches this binding-flag value is a candidate for the binder.
		ConstructorInfo/*MethodBase*/ cons[] = typ.GetConstructors(new BindingFlags(532L));
		// argptr lets the binder hand back a replaced argument array. ptr receives any
		// argument-reordering state, which is read after the call.
		ByrefPtr argptr = new ByrefPtr(args);
		ByrefPtr ptr = new ByrefPtr(null);
		ConstructorInfo coninfo =(ConstructorInfo) Type.get_DefaultBinder().BindToMethod(  
				new BindingFlags(532L), 
				cons, args, argptr, null, null, null, null, ptr);
		
		// Re-read because the binder may have substituted coerced arguments, and those are what
		// Invoke must receive.
		args = (Object[])argptr.obj;	
		if (coninfo == null) 
			return null;
		obj = coninfo.Invoke(new BindingFlags(532L), 
				Type.get_DefaultBinder(), args, null);
		
		if (ptr.obj != null) {		// The binder changed the order of the arguments.
			// Applied after construction, so it only changes the local args array, not the object
			// already created.
			Type.get_DefaultBinder().ReorderArgumentArray(args, argptr, ptr.obj);
			args = (Object[])argptr.obj;	
		}
		return obj;
	}
	
	/**
	 * Parses each dotted arc as an Int32 and merges the first two arcs as first*40+second. Each
	 * arc is base-128 encoded, and tag 6 and a one-byte length are prepended. For example,
	 * "1.2.840.113549" gives 42 -> 2A, 840 -> 86 48 and 113549 -> 86 F7 0D, so len is 6 and the
	 * result is 06 06 2A 86 48 86 F7 0D.
	 */
	public static byte[] /*Byte[]*/ EncodeOID(String /*String*/ str) {		
		byte[] /*Byte[]*/ bOid = null;
		String /*String*/[] oidp = string.Split(str, new char[]{'.'});
		int slen = oidp.length;
		int[] /*UInt32*/ oidi = new int[/*UInt32*/slen];
		int count;
		int len = 0;
		int first_oid_no;
		
		// A non-numeric arc makes Int32.Parse fail before any length check. Negative arcs are
		// encoded from their unsigned 32-bit value.
		for(count = 0; count < slen; count++)
			oidi[count] = Int32.Parse(oidp[count]);
		// Five bytes per arc is the most a 32-bit value can need in base-128, so this buffer
		// cannot overflow.
		byte[] /*Byte[]*/ oidTxt = new byte[/*UInt32*/slen * 5];
		
		// An OID with fewer than two arcs has no first pair to merge, so it is rejected.
		if (slen < 2)
			throw new CryptographicUnexpectedOperationException("Cryptography_InvalidOID");
		first_oid_no = oidi[0] * 40 + oidi[1];
		
		byte[] /*Byte[]*/ tmp = EncodeSingleOIDNum_U0(first_oid_no);
		
		ArrayCopy(tmp, 0, oidTxt, len, tmp.length);
		len += tmp.length;
		
		for(int i = 2; i < slen; i++) {
			tmp = EncodeSingleOIDNum_U0(oidi[i]);
			ArrayCopy(tmp, 0, oidTxt, len, tmp.length);
			len += tmp.length;
		}
				
		// The length is written as a single short-form byte, so content longer than 127 bytes
		// cannot be represented and is rejected.
		if (len > 127)
			throw new CryptographicUnexpectedOperationException("Cryptography_Config_EncodedOIDError");
		
		/*Byte[]*/bOid = new byte[/*UInt32*/len + 2];
		bOid[0] = 6;			// Tag for an Oid is 6.
		
		bOid[1] = (byte)len;		// Length
		ArrayCopy(oidTxt, 0, bOid, 2, len);
				
		return bOid;
	}
	
	/**
	 * Checks the machine table, then the default table. It returns null when neither has the name.
	 */
	public static String /*String*/MapNameToOID(String /*String*/ name) {
		if (name == null)
			throw new ArgumentNullException("name");
		
		if (!isInitialized)
			InitializeConfigInfo();
		
		String /*String*/ oid = null;
		
		if (machineOidHT != null) {
			oid = (String) machineOidHT.get_Item(name);
		}
		
		if (oid == null)
			oid = (String) defaultOidHT.get_Item(name);
		if (oid == null) 
			return null;
		return oid;
		
	}
	
	/**
	 * Looks only in the default table. It parses the stored hex string, so "8004" gives 0x8004 =
	 * 32772. An unknown name returns 0.
	 */
	static int /*UInt32*/MapNameToCalg(String /*String*/ name) {
		if (name == null)
			throw new ArgumentNullException("name");
		
		if (!isInitialized)
			InitializeConfigInfo();
		
		Object obj = null;
		
		obj = defaultCalgHT.get_Item(name);
		if (obj != null) {
			return Integer.parseInt((String) obj, 16);
		}
		return 0;
		
	}

	/**
	 * Creates the default hashtables once, guarded by a lock on class CryptoConfig.
	 */
	
	private static void InitializeConfigInfo() {
		// Assigned before the mapping table is built, because CreateDefaultMappingHT reads it.
		_Version = "1.0.3075";
		
		// Double-checked: the unlocked test skips the lock once a table exists, and the test
		// inside the lock stops a second thread that was waiting from building it again.
		if (defaultNameHT == null)
			synchronized (lockType) {
				if (defaultNameHT == null) {
		
		defaultNameHT = CreateDefaultMappingHT();
				}
			}
		if (defaultOidHT == null)
			synchronized (lockType) {
				if (defaultOidHT == null)
		defaultOidHT = CreateDefaultOidHT();
		}
		if (defaultCalgHT == null)
			synchronized (lockType) {
				if (defaultCalgHT == null)
		defaultCalgHT = CreateDefaultCalgHT();
		}
		
		isInitialized = true;
		
		if (machineNameHT == null || machineOidHT == null)
			synchronized (lockType) {
				// The machine config path is built but the file is not read.
				String machineConfigPath = machineConfigDir + machineConfigFilename;
		}
	}
	
	/**
	 * Writes dwValue, taken as unsigned, in big-endian base-128 form using the fewest groups of 7
	 * bits. Every byte except the last has bit 7 set as a continuation flag. For example, 300 is
	 * below 0x4000, so it becomes (300>>7)|0x80 = 0x82, then 300&0x7F = 0x2C.
	 */
	private static byte[] /*Byte[]*/ EncodeSingleOIDNum_U0(int /*uint32*/ dwValue) {
		byte[] /*Byte[]*/ bOid = null;
		// Masks to 64 bits so that negative ints compare as large unsigned values and fall into
		// the five-byte branch.
		long /*uint64*/ ullValue = dwValue & 0x00000000FFFFFFFFL;
		
		if( ullValue < 0x80 )
		{
			bOid = new byte[/*uint32*/1];
			bOid[0] = (byte /*uint8*/) (int /*uint32*/) ullValue;
		}
		else if( ullValue < 0x4000 )
		{
			bOid = new byte[/*uint32*/2];
			bOid[0] = (byte /*uint8*/) (int /*uint32*/) (ullValue >> 7 | 0x80);
			bOid[1] = (byte /*uint8*/) (int /*uint32*/) (ullValue & 0x7F);
		}
		else if( ullValue < 0x200000 )
		{
			bOid = new byte[/*uint32*/3];
			bOid[0] = (byte /*uint8*/) (int /*uint32*/) (ullValue >> 14 | 0x80);
			// The byte cast drops every bit above bit 7, so only bits 7 to 13 of the value remain,
			// along with the 0x80 flag.
			bOid[1] = (byte /*uint8*/) (int /*uint32*/) (ullValue >> 7 | 0x80);
			bOid[2] = (byte /*uint8*/) (int /*uint32*/)(ullValue & 0x7F);
		}
		else if( ullValue < 0x10000000 )
		{
			bOid = new byte[/*uint32*/4];
			bOid[0] = (byte /*uint8*/) (int /*uint32*/) (ullValue >> 21 | 0x80);
			bOid[1] = (byte /*uint8*/) (int /*uint32*/) (ullValue >> 14 | 0x80);
			bOid[2] = (byte /*uint8*/) (int /*uint32*/) (ullValue >> 7 | 0x80);
			bOid[3] = (byte /*uint8*/) (int /*uint32*/)(ullValue & 0x7F);
		}
		else
		{
			bOid = new byte[/*uint32*/5];
			bOid[0] = (byte /*uint8*/) (int /*uint32*/) (ullValue >> 28 | 0x80);
			bOid[1] = (byte /*uint8*/) (int /*uint32*/) (ullValue >> 21 | 0x80);
			bOid[2] = (byte /*uint8*/) (int /*uint32*/) (ullValue >> 14 | 0x80);
			bOid[3] = (byte /*uint8*/) (int /*uint32*/) (ullValue >> 7 | 0x80);
			bOid[4] = (byte /*uint8*/) (int /*uint32*/)(ullValue & 0x7F);
		}
		
		return bOid;
	}
	
	/**
	 * Copies one element at a time, moving forward from sindex to dindex. Out-of-range indexes
	 * throw ArrayIndexOutOfBoundsException partway through the copy.
	 */
	static void ArrayCopy(byte[] /*Byte[]*/ src, int /*Int32*/ sindex,
										byte[] /*Byte[]*/ dest, int /*Int32*/ dindex, int count) {
		for(int i = 0; i < count; i++)
			dest[dindex++] = src[sindex++];
	}
	
	static void ArrayCopy(int[] /*UInt32[]*/ src, int /*Int32*/ sindex,
										int[]/*UInt32[]*/ dest, int /*Int32*/ dindex, int count) {
		for(int i = 0; i < count; i++)
			dest[dindex++] = src[sindex++];
	}
	
	/**
	 * Sets count elements starting at sindex to zero, one at a time.
	 */
	static void ArrayClear(int[] /*UInt32[]*/ arr, int /*Int32*/ sindex, int count) {
		for(int i = 0; i < count; i++)
			arr[sindex++] = 0;
	}
	
	static void ArrayClear(byte[] /*Byte[]*/ arr, int /*Int32*/ sindex, int count) {
		for(int i = 0; i < count; i++)
			arr[sindex++] = 0;
	}
	
	private static hashtable /*IHashCodeProvider, IComparer*/ CreateDefaultOidHT() {
		// Several aliases share one OID string, so lookups by short name or by full type name give
		// the same result.
		hashtable /*IHashCodeProvider, IComparer*/ hash = new hashtable(16, CaseInsensitiveHashCodeProvider.get_DefaultInvariant(), CaseInsensitiveComparer.get_DefaultInvariant());
		
		// Add the hash algorithms
		
		hash.Add("SHA1", "1.3.14.3.2.26");
		hash.Add("System.Security.Cryptography.SHA1", "1.3.14.3.2.26");
		hash.Add("System.Security.Cryptography.SHA1CryptoServiceProvider", "1.3.14.3.2.26");
		hash.Add("System.Security.Cryptography.SHA1Managed", "1.3.14.3.2.26");
		
		hash.Add("SHA256", "2.16.840.1.101.3.4.1");
		hash.Add("System.Security.Cryptography.SHA256", "2.16.840.1.101.3.4.1");
		hash.Add("System.Security.Cryptography.SHA256Managed", "2.16.840.1.101.3.4.1");
		
		hash.Add("SHA384", "2.16.840.1.101.3.4.2");
		hash.Add("System.Security.Cryptography.SHA384", "2.16.840.1.101.3.4.2");
		hash.Add("System.Security.Cryptography.SHA384Managed", "2.16.840.1.101.3.4.2");
		
		hash.Add("SHA512", "2.16.840.1.101.3.4.3");
		hash.Add("System.Security.Cryptography.SHA512", "2.16.840.1.101.3.4.3");
		hash.Add("System.Security.Cryptography.SHA512Managed", "2.16.840.1.101.3.4.3");

		hash.Add("MD5", "1.2.840.113549.2.5");
		hash.Add("System.Security.Cryptography.MD5", "1.2.840.113549.2.5");
		hash.Add("System.Security.Cryptography.MD5CryptoServiceProvider", "1.2.840.113549.2.5");
		hash.Add("System.Security.Cryptography.MD5Managed", "1.2.840.113549.2.5");
	
		hash.Add("TripleDESKeyWrap", "1.2.840.113549.1.9.16.3.6");

		return hash;
	}
	
	// Algorithm ids, stored as hex strings.
	private static hashtable CreateDefaultCalgHT() 
	{
		// Values stay as hex strings. MapNameToCalg converts them to ints with radix 16 each time
		// it is called.
		hashtable /*IHashCodeProvider, IComparer*/ ht = new hashtable(16, CaseInsensitiveHashCodeProvider.get_DefaultInvariant(), CaseInsensitiveComparer.get_DefaultInvariant());
		
		ht.Add("SHA1", "8004");
		ht.Add("SHA", "8004");
		ht.Add("System.Security.Cryptography.SHA1", "8004");
		ht.Add("System.Security.Cryptography.SHA1CryptoServiceProvider", "8004"); 

		ht.Add("MD5", "8003"); 
		ht.Add("System.Security.Cryptography.MD5", "8003");
		ht.Add("System.Security.Cryptography.MD5CryptoServiceProvider", "8003"); 

		ht.Add("RC2", "6602");
		ht.Add("System.Security.Cryptography.RC2CryptoServiceProvider", "6602");
		
		ht.Add("DES", "6601"); 
		ht.Add("System.Security.Cryptography.DESCryptoServiceProvider", "6601");

		ht.Add("TripleDES", "6603");
		ht.Add("System.Security.Cryptography.TripleDESCryptoServiceProvider", "6603"); 

		return ht;
	}
	
	private static hashtable CreateDefaultMappingHT() 
	{
		// Values are "TypeName,assembly" strings, which CreateFromName passes to Type.GetType.
		// Base type names such as HashAlgorithm or SymmetricAlgorithm map to one chosen
		// implementation.
		hashtable/*IHashCodeProvider, IComparer*/ ht = new hashtable(16, CaseInsensitiveHashCodeProvider.get_DefaultInvariant(), CaseInsensitiveComparer.get_DefaultInvariant());
		
		// Add Random Number Generator
		ht.Add("RandomNumberGenerator", RNGCryptoServiceProviderType);
		ht.Add("System.Security.Cryptography.RandomNumberGenerator", RNGCryptoServiceProviderType);
		
		// Add the hash algorithms	
		ht.Add("SHA", SHA1CryptoServiceProviderType);
		ht.Add("SHA1", SHA1CryptoServiceProviderType);	
		ht.Add("System.Security.Cryptography.SHA1", SHA1CryptoServiceProviderType);
		ht.Add("System.Security.Cryptography.HashAlgorithm", SHA1CryptoServiceProviderType);
		ht.Add("MD5", MD5CryptoServiceProviderType);
		ht.Add("System.Security.Cryptography.MD5", MD5CryptoServiceProviderType);

		ht.Add("SHA256", SHA256ManagedType);
		ht.Add("SHA-256", SHA256ManagedType);
		ht.Add("System.Security.Cryptography.SHA256", SHA256ManagedType);
		ht.Add("SHA384", SHA384ManagedType);
		ht.Add("SHA-384", SHA384ManagedType);
		ht.Add("System.Security.Cryptography.SHA384", SHA384ManagedType);
		ht.Add("SHA512", SHA512ManagedType);
		ht.Add("SHA-512", SHA512ManagedType);
		ht.Add("System.Security.Cryptography.SHA512", SHA512ManagedType);
		
		// keyed hash algorithms
		ht.Add("System.Security.Cryptography.KeyedHashAlgorithm", HMACSHA1Type);
		ht.Add("HMACSHA1", HMACSHA1Type);
		ht.Add("System.Security.Cryptography.HMACSHA1", HMACSHA1Type);
		ht.Add("MACTripleDES", MAC3DESType);
		ht.Add("System.Security.Cryptography.MACTripleDES", MAC3DESType);
	 
	    // asymmetric algorithms
		ht.Add("RSA", RSACryptoServiceProviderType);
		ht.Add("System.Security.Cryptography.RSA", RSACryptoServiceProviderType);
		ht.Add("System.Security.Cryptography.AsymmetricAlgorithm", RSACryptoServiceProviderType);
		
		ht.Add("DSA", DSACryptoServiceProviderType);
		ht.Add("System.Security.Cryptography.DSA", DSACryptoServiceProviderType);
		
		// System.Security.Cryptography.SymmetricAlgorithm
		ht.Add("DES", DESCryptoServiceProviderType);
		ht.Add("System.Security.Cryptography.DES", DESCryptoServiceProviderType);
		
		ht.Add("3DES", TripleDESCryptoServiceProviderType);
		ht.Add("TripleDES", TripleDESCryptoServiceProviderType);
		ht.Add("Triple DES", TripleDESCryptoServiceProviderType);
		ht.Add("System.Security.Cryptography.TripleDES", TripleDESCryptoServiceProviderType);
		
		ht.Add("RC2", RC2CryptoServiceProviderType);
		ht.Add("System.Security.Cryptography.RC2", RC2CryptoServiceProviderType);
		
		ht.Add("Rijndael", RijndaelManagedType);
		ht.Add("System.Security.Cryptography.Rijndael", RijndaelManagedType);
		ht.Add("System.Security.Cryptography.SymmetricAlgorithm", RijndaelManagedType);

		// Signature Description classes
		ht.Add("http://www.w3.org/2000/09/xmldsig#dsa-sha1", DSASignatureDescriptionType);
		ht.Add("System.Security.Cryptography.DSASignatureDescription", DSASignatureDescriptionType);
		ht.Add("http://www.w3.org/2000/09/xmldsig#rsa-sha1", RSAPKCS1SHA1SignatureDescriptionType);
		ht.Add("System.Security.Cryptography.RSASignatureDescription", RSAPKCS1SHA1SignatureDescriptionType);
		ht.Add("http://www.w3.org/2000/09/xmldsig#sha1", SHA1CryptoServiceProviderType);

		// Transform algorithms
		String ass = ", System.Security, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a, Custom=null, Version=" + _Version;
		// The transform and key-retrieval entries carry a full assembly-qualified name that
		// includes the current _Version value.
		ht.Add("http://www.w3.org/TR/2001/REC-xml-c14n-20010315", "System.Security.Cryptography.Xml.XmlDsigC14NTransform" + ass);
		ht.Add("http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments", "System.Security.Cryptography.Xml.XmlDsigC14NWithCommentsTransform" + ass);
		ht.Add("http://www.w3.org/2000/09/xmldsig#base64", "System.Security.Cryptography.Xml.XmlDsigBase64Transform" + ass);
		ht.Add("http://www.w3.org/TR/1999/REC-xpath-19991116", "System.Security.Cryptography.Xml.XmlDsigXPathTransform" + ass);
		ht.Add("http://www.w3.org/TR/1999/REC-xslt-19991116", "System.Security.Cryptography.Xml.XmlDsigXsltTransform" + ass);
		ht.Add("http://www.w3.org/2000/09/xmldsig#enveloped-signature", "System.Security.Cryptography.Xml.XmlDsigEnvelopedSignatureTransform" + ass);

		// Key Retrieval algorithms
		ht.Add("http://www.w3.org/2000/09/xmldsig# X509Data", "System.Security.Cryptography.Xml.KeyInfoX509Data" + ass);
		ht.Add("http://www.w3.org/2000/09/xmldsig# KeyName", "System.Security.Cryptography.Xml.KeyInfoName" + ass);
		ht.Add("http://www.w3.org/2000/09/xmldsig# KeyValue/DSAKeyValue", "System.Security.Cryptography.Xml.DSAKeyValue" + ass);
		ht.Add("http://www.w3.org/2000/09/xmldsig# KeyValue/RSAKeyValue", "System.Security.Cryptography.Xml.RSAKeyValue" + ass);
		ht.Add("http://www.w3.org/2000/09/xmldsig# RetrievalMethod", "System.Security.Cryptography.Xml.KeyInfoRetrievalMethod" + ass);
		
		return ht;
	}

	/**
	 * Turns a missing class into an Error, so a failure while the static fields are initialized
	 * fails class initialization instead of demanding a checked exception.
	 */
	static Class classForName(String className) {
		Class clazz;
		try {
			clazz = Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz;
	}		
}
