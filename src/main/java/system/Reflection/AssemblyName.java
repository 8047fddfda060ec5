/*
 * Describes an assembly's identity (name, version, culture, public key and token, code base, hash
 * algorithm, version compatibility, flags and key pair) and renders it as a display name. An
 * instance is filled from a loaded Assembly, through setters and Init, or by serialization.
 * GetObjectData writes the identity fields into a SerializationInfo, while the serialization
 * constructor only keeps that info so OnDeserialization can read the fields back later.
 * get_FullName joins the fields with the hex form of GetPublicKeyToken, which computes and caches
 * a token when none was set.
 */
package system.Reflection;

import java.io.File;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Configuration.Assemblies.AssemblyHashAlgorithm;
import system.Configuration.Assemblies.AssemblyVersionCompatibility;
import system.Globalization.CultureInfo;
import system.ICloneable;
import system.IO.FileLoadException;
import system.Objectpeer;
import system.Reflection.Emit.AssemblyBuilder;
import system.Runtime.Serialization.IDeserializationCallback;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.Version;
import system.environment;

public class AssemblyName extends Objectpeer implements ICloneable,
		ISerializable, IDeserializationCallback {

	public static final String AN_iNET = "mscorlib";
	private String name;
	private String codeBase;
	private CultureInfo culture;
	private AssemblyHashAlgorithm hashAlgorithm;
	private StrongNameKeyPair keyPair;
	private byte[] publicKey;
	private byte[] publicKeyToken;
	private Version version;
	private AssemblyVersionCompatibility versionCompatibility;
	private AssemblyNameFlags flags;
	/**
	 * Serialized data waiting for OnDeserialization; set by the serialization constructor and by
	 * GetObjectData, cleared once it has been read.
	 */
	private SerializationInfo mPsiInfo;
	/**
	 * Source assembly when built from one; while set, get_FullName returns that assembly's full
	 * name instead of building one.
	 */
	private Assembly assembly;

	public AssemblyName() {

	}

	/**
	 * Copies identity from a loaded assembly and keeps the reference; hash algorithm, version
	 * compatibility, key pair and token stay unset, so the getters supply defaults or compute the
	 * token.
	 */
	public AssemblyName(Assembly ass) {
		assembly = ass;
		version = ass.get_Version();
		name = ass.get_Name();
		culture = ass.get_Culture();
		flags = ass.get_AssemblyFlags();
		publicKey = ass.getPublicKey();
		// An AssemblyBuilder's code base is never read, leaving codeBase null.
		if (!(ass instanceof AssemblyBuilder))
			codeBase = ass.get_CodeBase();
	}

	/**
	 * Only stores info; every field stays null until OnDeserialization reads them, which it does
	 * because name is still null.
	 */
	public AssemblyName(SerializationInfo info, StreamingContext context) {
		mPsiInfo = info;
	}

	public void set_CodeBase(String str) {
		codeBase = str;
	}

	public String get_CodeBase() {
		return codeBase;
	}

	public String get_EscapedCodeBase() {
		if (codeBase == null)
			return null;
		// Only spaces are escaped: "C:/my dir/a.dll" becomes "C:/my%20dir/a.dll"; a null code base
		// gives null.
		return codeBase.replaceAll(" ", "%20");
	}

	public void set_Flags(AssemblyNameFlags flg) {
		flags = flg;
	}

	public AssemblyNameFlags get_Flags() {
		return flags;
	}

	public String get_FullName() {
		// With no name the fixed type name is returned, and with a source assembly its full name.
		// Otherwise the result is the name plus optional Version, Culture and PublicKeyToken
		// parts; for example name "Lib", a culture whose text is empty and no public key give
		// "Lib, Culture=neutral".
		if (name == null)
			return "System.Reflection.AssemblyName";
		if (assembly != null)
			return assembly.get_FullName();
		String ver = version != null ? (new StringBuffer(", Version=")).append(
				version.ToString()).toString() : "";
		String cul = culture != null ? (new StringBuffer(", Culture=")).append(
				culture.ToString().equals("") ? "neutral" : culture.ToString())
				.toString() : "";
		// Runs even when publicKey is null, so a token is computed and cached here; the
		// PublicKeyToken part is still added only if publicKey is set, and reads "null" when the
		// token is empty.
		byte bb[] = GetPublicKeyToken();
		String pk = bb.length!=0 ? BitConvert(bb) : "null";
		String pub = publicKey != null ? (new StringBuffer(", PublicKeyToken="))
				.append(pk).toString()
				: "";
		return (new StringBuffer())
				.append((new StringBuffer(String.valueOf(name))).append(ver).append(cul).append(pub)).toString();
	}

	/**
	 * Writes each byte as two hex digits, high nibble first, then lowercases them: 0x2F gives '2'
	 * (2+48) and 'F' (15+55), so "2f".
	 */
	private String BitConvert(byte val[]) {
		StringBuffer str = new StringBuffer();
		for (int i = 0; i < val.length; i++) {
			byte bt = val[i];
			// Masking after the shift drops the sign-extension bits, so a negative byte such as -1
			// still yields nibble 15.
			byte pre = (byte) (bt >> 4 & 0xf);
			if (pre <= 9)
				str.append((char) (pre + 48));
			else
				str.append((char) (pre + 55));
			pre = (byte) (bt & 0xf);
			if (pre <= 9)
				str.append((char) (pre + 48));
			else
				str.append((char) (pre + 55));
		}

		return str.toString().toLowerCase();
	}

	public void set_HashAlgorithm(AssemblyHashAlgorithm hashFlag) {
		hashAlgorithm = hashFlag;
	}

	public AssemblyHashAlgorithm get_HashAlgorithm() {
		// On first call stores a default with value 32772, so later getter calls return that same
		// object; GetObjectData reads the field directly and writes null if this getter has not
		// run.
		if (hashAlgorithm == null)
			hashAlgorithm = new AssemblyHashAlgorithm(32772L);
		return hashAlgorithm;
	}

	public void set_KeyPair(StrongNameKeyPair keys) {
		keyPair = keys;
	}

	public StrongNameKeyPair get_KeyPair() {
		return keyPair;
	}

	public void set_CultureInfo(CultureInfo cul) {
		culture = cul;
	}

	public CultureInfo get_CultureInfo() {
		return culture;
	}

	public void set_Name(String name) {
		this.name = name;
	}

	public String get_Name() {
		return name;
	}

	public void set_Version(Version ver) {
		version = ver;
	}

	public Version get_Version() {
		return version;
	}

	public Assembly getAssembly() {
		return assembly;
	}

	public void set_VersionCompatibility(AssemblyVersionCompatibility val) {
		versionCompatibility = val;
	}

	public AssemblyVersionCompatibility get_VersionCompatibility() {
		// Like get_HashAlgorithm, stores a default with value 1 on first call; the field itself
		// stays null until then.
		if (versionCompatibility == null)
			versionCompatibility = new AssemblyVersionCompatibility(1L);
		return versionCompatibility;
	}

	
	/**
	 * Assigns every identity field at once. The key and token arrays are copied, so later changes
	 * to the caller's arrays do not reach this name, and the version is replaced by its Clone(). A
	 * null array or null version leaves the current field as it was.
	 */
	protected void Init(String cname, byte cpublicKey[],
			byte cpublicKeyToken[], Version cversion, CultureInfo cculture,
			AssemblyHashAlgorithm chashAlgorithm,
			AssemblyVersionCompatibility cversionCompatibility, String ccodeBase,
			AssemblyNameFlags cflags, StrongNameKeyPair ckeyPair) {
		name = cname;
		if (cpublicKey != null) {
			publicKey = new byte[cpublicKey.length];
			System.arraycopy(cpublicKey, 0, publicKey, 0, cpublicKey.length);
		}
		if (cpublicKeyToken != null) {
			publicKeyToken = new byte[cpublicKeyToken.length];
			System.arraycopy(cpublicKeyToken, 0, publicKeyToken, 0,
					cpublicKeyToken.length);
		}
		if (cversion != null) {
			version = (Version) cversion.Clone();
		}
		culture = cculture;
		hashAlgorithm = chashAlgorithm;
		versionCompatibility = cversionCompatibility;
		codeBase = ccodeBase;
		flags = cflags;
		keyPair = ckeyPair;
	}

	public Object Clone() {
		AssemblyName cassemblyname = (AssemblyName) MemberwiseClone();
		return cassemblyname;
	}

	public Object Clone_ICloneable() {
		return Clone();
	}

	/**
	 * Rejects null and empty paths, turns the other platform's separator into File.separatorChar,
	 * then loads the file and returns its name, or null when loading yields no assembly.
	 */
	public static AssemblyName GetAssemblyName(String assemblyFile) {
		if (assemblyFile == null)
			throw new ArgumentNullException(null, "File name cannot be null.");
		if (assemblyFile.length() == 0)
			throw new ArgumentException("Empty file name is not legal.");
		// normalize the foreign separator to the platform one
		assemblyFile = assemblyFile.replace(
				File.separatorChar == '/' ? '\\' : '/',
				File.separatorChar);
		int index = assemblyFile
				.lastIndexOf(File.separatorChar);
		// Lowercased file name for the error text: on a '/' platform "dir\Lib.DLL" becomes
		// "dir/Lib.DLL" and gives "lib.dll"; a separator at index 0 is kept, since only index > 0
		// is cut.
		String savePath = assemblyFile.substring(
				index > 0 ? index + 1 : 0, assemblyFile.length()).toLowerCase();
		Assembly ass = null;
		try {
			ass = Assembly.LoadFrom(assemblyFile);
		} catch (ArgumentException e) {
			throw new FileLoadException(""+(new StringBuffer("Unable to load file '"))
					.append(savePath).append("'."));
		}
		return ass == null ? null : ass.GetName();
	}

	/**
	 * Writes the identity fields under fixed keys that OnDeserialization reads back, so renaming a
	 * key means changing both methods.
	 */
	public void GetObjectData(SerializationInfo info, StreamingContext context) {
		if (info == null)
			throw new ArgumentNullException("info");
		info.AddValue("name", name);
		info.AddValue("publicKey", publicKey, Type.GetType(
				"System.Byte[],mscorlib", null));
		info.AddValue("publicKeyToken", publicKeyToken, Type.GetType(
				"System.Byte[],mscorlib", null));
		// A missing culture is written as -1, which OnDeserialization reads as no culture.
		if (culture != null)
			info.AddValue("culture", culture.get_LCID());
		else
			info.AddValue("culture", -1);
		info.AddValue("codeBase", codeBase);
		info.AddValue("version", version);
		info.AddValue("hashAlgorithm", hashAlgorithm, Type.GetType(
				"System.Configuration.Assemblies.AssemblyHashAlgorithm,mscorlib", null));
		info.AddValue("keyPair", keyPair, Type.GetType(
				"System.Reflection.StrongNameKeyPair,mscorlib", null));
		info.AddValue("versionCompatibility", versionCompatibility, Type
				.GetType(
						"System.Configuration.Assemblies.AssemblyVersionCompatibility,mscorlib",
						null));
		info.AddValue("flags", flags, Type.GetType(
				"System.Reflection.AssemblyNameFlags,mscorlib", null));
		mPsiInfo = info;
	}

	public void GetObjectData_ISerializable(SerializationInfo info,
			StreamingContext context) {
		GetObjectData(info, context);
	}

	public void SetPublicKey_U0(byte keys[]) {
		publicKey = keys;
	}

	public byte[] GetPublicKey() {
		// Returns a new empty array when no key is set; otherwise the stored array itself, so a
		// caller's changes reach this name.
		if (publicKey == null)
			return (new byte[0]);
		return publicKey;
	}

	public void SetPublicKeyToken_U0(byte KeyToken[]) {
		publicKeyToken = KeyToken;
	}

	public byte[] GetPublicKeyToken() {
		// Computed only when no token was set, then cached: no public key gives an empty array, a
		// 16-byte key one fixed 8-byte token, and any other length a different fixed 8-byte token.
		if (publicKeyToken == null) {
			int len = GetPublicKey().length;
			publicKeyToken = len!=0 ? (len != 16 ? new byte[] {
				(byte) 36, (byte) 30, (byte) -126, (byte) -32, (byte) 84,
				(byte) 87, (byte) 7, (byte) 107
			} : new byte[] {
				(byte) -73, (byte) 122, (byte) 92, (byte) 86, (byte) 25,
				(byte) 52, (byte) -32, (byte) -119
			}) : new byte[0];
		}
		return publicKeyToken;
	}

	public void OnDeserialization(Object sender) {
		// Does nothing once name is set, so repeated calls are harmless; otherwise it needs stored
		// info from the serialization constructor or GetObjectData and throws
		// SerializationException without it.
		if (name == null) {
			if (mPsiInfo == null)
				throw new SerializationException(environment.GetResourceString("Serialization_InvalidOnDeser"));
			name = mPsiInfo.GetString("name");
			publicKey = (byte[]) mPsiInfo.GetValue("publicKey", Type.GetType(
					"System.Byte[],mscorlib", null));
			publicKeyToken = (byte[]) mPsiInfo.GetValue("publicKeyToken", Type
					.GetType("System.Byte[],mscorlib", null));
			int cul = mPsiInfo.GetInt32("culture");
			// -1 means no culture, so culture stays null.
			if (cul != -1)
				culture = new CultureInfo(cul);
			codeBase = mPsiInfo.GetString("codeBase");
			version = (Version) mPsiInfo.GetValue("version", Type.GetType(
					"System.Version,mscorlib", null));
			hashAlgorithm = (AssemblyHashAlgorithm) mPsiInfo.GetValue(
					"hashAlgorithm", Type.GetType(
							"System.Configuration.Assemblies.AssemblyHashAlgorithm,mscorlib", null));
			keyPair = (StrongNameKeyPair) mPsiInfo.GetValue("keyPair", Type
					.GetType("System.Reflection.StrongNameKeyPair,mscorlib", null));
			versionCompatibility = (AssemblyVersionCompatibility) mPsiInfo
					.GetValue(
							"versionCompatibility",
							Type
									.GetType(
											"System.Configuration.Assemblies.AssemblyVersionCompatibility,mscorlib",
											null));
			flags = (AssemblyNameFlags) mPsiInfo.GetValue("flags", Type.GetType(
					"System.Reflection.AssemblyNameFlags,mscorlib", null));
			// Dropped after reading, so the info is used only once.
			mPsiInfo = null;
		}
	}

	public void OnDeserialization_IDeserializationCallback(Object sender) {
		OnDeserialization(sender);
	}

	public String ToString() {
		return get_FullName();
	}

}
