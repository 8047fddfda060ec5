package system.Resources;

import java.io.InputStream;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IDictionaryEnumerator;
import system.Collections.hashtable;
import system.Globalization.CultureInfo;
import system.IO.Stream;
import system.IO.__Input;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Type;
import system.Version;

import utils.sysinfo;

/**
 * Looks up culture-specific resources stored in iNetResources files.
 */

public class ResourceManager extends Objectpeer { 

  
  private static String ResReaderTypeName;
  private static String ResSetTypeName;
  
  private Type usingResourceSet;
  /** Should be System.Resources.ResourceSet. */
  private static Type _minResourceSet;

  private Type _locationInfo;
  private static CultureInfo culture;
  private boolean _ignoreCase;
  private static hashtable ResourceSetHash=new hashtable();
  public static final String AN_iNET = "mscorlib";
  
  /**
   * 
   * <b>ResourceManager</b><br>
   * protected ResourceManager()<br>
   * ResourceManager.
   */  
  protected ResourceManager() {
	  // The type names are resolved here, so these static fields stay unset until some instance is
	  // built through this constructor. The fields are shared, so each such call overwrites them
	  // for every manager.
	  _minResourceSet = Type.GetType("System.Resources.ResourceSet" + "," + AN_iNET,null);
	  ResReaderTypeName = Type.GetType("System.Resources.ResourceReader" + "," + AN_iNET,null).get_AssemblyQualifiedName();
      ResSetTypeName    = Type.GetType("System.Resources.RuntimeResourceSet" + "," + AN_iNET,null).get_AssemblyQualifiedName();
  }

  public static final int HeaderVersionNumber = 1;
  public static final int MagicNumber = -1091581234;  

  /** Default resource file name */
  protected String BaseNameField = "";
  protected String FullBaseNameField = "";
  protected hashtable ResourceSets;
  protected Assembly MainAssembly;


  /**
   * 
   * <b>ResourceManager</b><br>
   * public ResourceManager(Type resourceSource)<br>
   * ResourceManager public constructor.
   * param type of resource source.
   */  
  public ResourceManager(Type type) {
		if (type == null)
			throw new ArgumentNullException("resourceSource");
		_locationInfo = type;
		MainAssembly = Assembly.GetAssembly(_locationInfo);
		// If no assembly is found for the type, the base names stay empty and the culture comes
		// from the current UI culture instead.
		if (MainAssembly != null) {
			BaseNameField = type.get_Name();
			FullBaseNameField = type.get_FullName();
			// The culture field is static, so every constructor overwrites it for all managers.
			// The last manager built decides the shared value.
			culture = MainAssembly.GetName().get_CultureInfo();
		} else {
			culture = CultureInfo.get_CurrentUICulture();
		}
		ResourceSets = new hashtable();
  }

  /**
   * 
   * <b>ResourceManager</b><br>
   * public ResourceManager(String baseName, Assembly assembly)<br>
   * ResourceManager public constructor.
   * param baseName base name of the resources.
   * param assembly assembly holding the resources.
   */  
  public ResourceManager(String baseName, Assembly assembly) {
		if (baseName == null || assembly == null)
			throw new ArgumentNullException();
		BaseNameField = baseName;
		FullBaseNameField = baseName;
		MainAssembly = assembly;
		_locationInfo = null;
		ResourceSets = new hashtable();
		culture = assembly.GetName().get_CultureInfo();
  }

  /**
   * 
   * <b>ResourceManager</b><br>
   * public ResourceManager(String baseName, Assembly assembly,
			Type usingResourceSet)<br>
   * ResourceManager public constructor.
   * param baseName base name of the resources.
   * param assembly assembly holding the resources.
   * param usingResourceSet type of ResourceSet to use.
   */  
  public ResourceManager(String baseName, Assembly assembly,
			Type usingResourceSet) {
		if (baseName == null || assembly == null)
			throw new ArgumentNullException();
		BaseNameField = baseName;
		FullBaseNameField = baseName;
		this.usingResourceSet = usingResourceSet;
		MainAssembly = assembly;
		_locationInfo = usingResourceSet;
		ResourceSets = new hashtable();
		culture = assembly.GetName().get_CultureInfo();
  }

  /**
   * 
   * <b>ResourceManager</b><br>
   * public ResourceManager(String baseName, String resourceFileName,
			Type usingResourceSet)<br>
   * ResourceManager public constructor; uses the calling assembly.
   * param baseName base name of the resources.
   * param usingResourceSet type of ResourceSet to use.
   */  
  public ResourceManager(String baseName, String resourceFileName,
			Type usingResourceSet) {
		// The resourceFileName argument is not passed on. Only the base name, the calling assembly
		// and the set type reach the main constructor.
		this(baseName, Assembly.GetCallingAssembly(), usingResourceSet);
  }

  
  /**
   * 
   * <b>get_BaseName</b><br>
   * public String get_BaseName()<br>
   * get_BaseName.
   */  
  public String get_BaseName() {
	return BaseNameField;
  }

  /**
   * 
   * <b>get_IgnoreCase</b><br>
   * public boolean get_IgnoreCase()<br>
   * get_IgnoreCase.
   */  
  public boolean get_IgnoreCase() {
	return _ignoreCase;
  }

  /**
   * 
   * <b>set_IgnoreCase</b><br>
   * public void set_IgnoreCase(boolean ignoreCase)<br>
   * set_IgnoreCase.
   */  
  public void set_IgnoreCase(boolean ignoreCase) {
    _ignoreCase = ignoreCase;
  }

  /**
   * 
   * <b>get_ResourceSetType</b><br>
   * public Type get_ResourceSetType()<br>
   * get_ResourceSetType.
   * return Type Returns the type of ResourceSet.
   */
  public Type get_ResourceSetType()
	{
		if (usingResourceSet == null)
			return Type.GetType("System.Resources.RuntimeResourceSet" + "," + AN_iNET,null);
		return usingResourceSet;
	}

  /**
   * 
   * <b>CreateFileBasedResourceManager</b><br>
   * public static ResourceManager CreateFileBasedResourceManager(String baseName,String resourceDir, Type usingResourceSet)<br>
   * CreateFileBasedResourceManager.
   * return ResourceManager Returns a new ResourceManager.
   */  
  public static ResourceManager CreateFileBasedResourceManager(String baseName,
			String resourceDir, Type usingResourceSet) {
		return new ResourceManager(baseName, resourceDir, usingResourceSet);
  }

	/**
	 * 
	 * <b>GetResourceSet</b><br>
	 * public ResourceSet GetResourceSet(CultureInfo culture, boolean
	 * createIfNotExists, boolean tryParents)<br>
	 * GetResourceSet.
	 * return ResourceSet Returns the ResourceSet for the culture, or null on failure.
	 */   
	public ResourceSet GetResourceSet(CultureInfo culture,
			boolean createIfNotExists, boolean tryParents) {
		Object rs = null;
		if (culture == null)
			throw new ArgumentNullException("culture");
		// When both flags are set, a new empty RuntimeResourceSet is returned. No file is looked
		// up and nothing is cached.
		if (tryParents && createIfNotExists) {
			// Create a RuntimeResourceSet without looking up the culture.
			return new RuntimeResourceSet();
		}

		// Any failure in the lookup is printed and turned into a null result, so callers must
		// expect null.
		try {
			rs = InternalGetResourceSet(culture, createIfNotExists, tryParents);
		} catch (Exception ex) {
			ex.printStackTrace();
			rs = null;
		}
		return (ResourceSet) rs;
	}
 
  /**
   * 
   * <b>InternalGetResourceSet</b><br>
   * private ResourceSet InternalGetResourceSet( CultureInfo culture, boolean createIfNotExists, boolean tryParents)<br>
   * InternalGetResourceSet.
   * return ResourceSet Returns the ResourceSet read from the resource file.
   */   
	private ResourceSet InternalGetResourceSet(CultureInfo culture,
			boolean createIfNotExists, boolean tryParents) {
		String ResFilePath = "";

		InputStream streamLoc = null;

		try {
			// Without an assembly, files are tried from most to least specific. For base "Form1"
			// and culture "de-DE" with parent "de", the order is
			// iNetResources/Form1.de-DE.resources, then iNetResources/Form1.de.resources, then
			// iNetResources/Form1.resources.
			if (MainAssembly == null) {

				ResFilePath = "iNetResources/" + FullBaseNameField + "."
						+ culture.get_Name() + ".resources";
				streamLoc = sysinfo.getInputStreamByName(ResFilePath);
				if (streamLoc == null) {
					// When the parent is the invariant culture, the second try is already the
					// neutral file.
					if (culture.get_Parent().Equals(
							CultureInfo.get_InvariantCulture()))
						ResFilePath = "iNetResources/" + FullBaseNameField
								+ ".resources";
					else
						ResFilePath = "iNetResources/" + FullBaseNameField
								+ "." + culture.get_Parent().get_Name()
								+ ".resources";
					streamLoc = sysinfo.getInputStreamByName(ResFilePath);
					if (streamLoc == null) {
						ResFilePath = "iNetResources/" + FullBaseNameField
								+ ".resources";
						streamLoc = sysinfo.getInputStreamByName(ResFilePath);
					}
					if (streamLoc == null)
						throw new ArgumentException("Arg_ResMgrBaseName");
				}
			} else {
				// With an assembly whose MD file name is "App", a culture's own file
				// iNetResources_App.resources/Form1.de-DE.resources is tried first, then its
				// parent's (Form1.de.resources), then the neutral iNetResources_App/Form1.resources.
				String au = "iNetResources_" + MainAssembly.getMDFileName()
						+ ".resources/";
				if (culture.get_Name().length() > 0) {
					ResFilePath = au + FullBaseNameField + "."
							+ culture.get_Name() + ".resources";
					streamLoc = sysinfo.getInputStreamByName(ResFilePath);
					if (streamLoc == null && !culture.get_Parent().Equals(
							CultureInfo.get_InvariantCulture())) {
						ResFilePath = au + FullBaseNameField + "."
								+ culture.get_Parent().get_Name()
								+ ".resources";
						streamLoc = sysinfo.getInputStreamByName(ResFilePath);
					}
				}
				if (streamLoc == null) {
					ResFilePath = "iNetResources_" + MainAssembly.getMDFileName()
							+ "/" + FullBaseNameField + ".resources";
					streamLoc = sysinfo.getInputStreamByName(ResFilePath);
				}
				if (streamLoc == null)
					throw new ArgumentException("Arg_ResMgrBaseName");
			}

		} catch (Exception ex) {
				ex.printStackTrace();
		}
		// Any exception above is only printed. The path reached so far is still handed to the
		// cache lookup.
		return get_ResourceSet(ResFilePath, new __Input(streamLoc));
	}

  /**
   * 
   * <b>GetString</b><br>
   * public String GetString(String name)<br>
   * GetString.
   * param String name
   * return String
   */  
  public String GetString(String name) {
	return GetString(name, CultureInfo.get_CurrentUICulture());
  }

  /**
   * 
   * <b>GetString</b><br>
   * public String GetString(String name, CultureInfo culture)<br>
   * GetString.
   * param String  name
   * param CultureInfo culture
   * return String
   */  
  public String GetString(String name, CultureInfo culture) {
	if (name == null)
	  throw new ArgumentNullException("name");

	if (culture == null) culture = CultureInfo.get_CurrentUICulture();
	// Any value is returned as its text, as ResourceSet.GetString gives it.
	Object obj = Find(name, culture);
	return obj == null ? null : obj.toString();
  }

  /**
   * The resource from the culture's set, else from its parent's, up to the neutral set; null when
   * none holds it.
   */
  private Object Find(String name, CultureInfo culture) {
	for (CultureInfo c = culture;; c = c.get_Parent()) {
	  ResourceSet rs = GetResourceSet(c, false, false);
	  Object obj = rs == null ? null : rs.GetObject(name, true);
	  if (obj != null || c.get_Name().length() == 0)
		return obj;
	}
  }

  /**
   * 
   * <b>GetObject</b><br>
   * public Object GetObject(String name)<br>
   * GetObject.
   * param String name
   * return Object
   */  
  public Object GetObject(String name) {
	return GetObject(name, CultureInfo.get_CurrentUICulture());
  }

  /**
   * 
   * GetObject Returns the value of the specified resourceObject.
   * 
   * param name Name of the resource object.
   * param culture Object specifying the culture of the resource.
   */  
  public Object GetObject(String name, CultureInfo culture) {
	if (name == null)
	  throw new ArgumentNullException("name");
	if (culture == null)
	  culture = CultureInfo.get_CurrentUICulture();
	   	
	return Find(name, culture);
  }

  /**
   * 
   * ReleaseAllResources Calls {@link ResourceSet#Close() } on all
   * ResourceSets currently held on to, then clears them.
   */  
  public void ReleaseAllResources() {
	IDictionaryEnumerator enumerator;
	// Only this manager's own table is closed and replaced. Sets cached in the static
	// ResourceSetHash stay cached.
	for (enumerator = ResourceSets.GetEnumerator(); enumerator
			.MoveNext_IEnumerator();)
		((ResourceSet) enumerator.get_Value_IDictionaryEnumerator()).Close();
	ResourceSets = new hashtable();
  }

  /**
   * 
   * <b>GetResourceFileName</b><br>
   * protected String GetResourceFileName(CultureInfo culture)<br>
   * GetResourceFileName.
   * param CultureInfo culture
   * return String
   */  
  protected String GetResourceFileName(CultureInfo culture) {
	// For base "Form1" and culture "de-DE" this gives "Form1.de-DE.resources".
	return FullBaseNameField.concat(".").concat(culture.get_Name()).concat(
			".resources");
  }
  
  /**
   * 
   * <b>GetSatelliteContractVersion</b><br>
   * protected static Version GetSatelliteContractVersion(Assembly a)<br>
   * GetSatelliteContractVersion.
   * param Assembly a
   * return Version
   */  
  protected static Version GetSatelliteContractVersion(Assembly a) {
	  Type t = Type.GetType("System.Resources.SatelliteContractVersionAttribute" + "," + AN_iNET,null);
	Object[] saAttrs = a.GetCustomAttributes(t, true);
	// Only the first attribute found is used. With none, a default Version is returned.
	if (saAttrs.length == 0) {
	  return new Version();
	} else {
	  return new Version(((SatelliteContractVersionAttribute) saAttrs[0])
			.get_Version());
	}
  }

  /**
   * 
   * <b>GetNeutralResourcesLanguage</b><br>
   * protected static CultureInfo GetNeutralResourcesLanguage(Assembly a)<br>
   * GetNeutralResourcesLanguage.
   * param Assembly a
   * return CultureInfo
   */  
  protected static CultureInfo GetNeutralResourcesLanguage(Assembly a) {
	  Type t = Type.GetType("System.Resources.NeutralResourcesLanguageAttribute" + "," + AN_iNET,null);
	Object[] saAttrs = a.GetCustomAttributes(t, true);
	if (saAttrs.length == 0) {
	  return new CultureInfo("");
	} else {
	  return new CultureInfo(((NeutralResourcesLanguageAttribute) saAttrs[0])
			.get_CultureName());
	}
  }

  /**
   * 
   * <b>get_ResourceSet</b><br>
   * private ResourceSet get_ResourceSet(String resFilePath, Stream a_stream)<br>
   * get_ResourceSet.
   * return ResourceSet Returns the cached ResourceSet for the path, creating it if needed.
   */ 
  private  ResourceSet get_ResourceSet(String resFilePath, Stream a_stream) { 
	ResourceSet resourceSet = null;
  
	// The cache is static and keyed only by path, so all managers share one ResourceSet per file.
	// The lock keeps two threads from adding the same path twice.
	synchronized (ResourceSetHash) {
	  // On a cache hit the passed stream is closed unread. Only the first stream seen for a path is
	  // ever read.
	  if (ResourceSetHash.ContainsKey(resFilePath)) {
		resourceSet = (ResourceSet)ResourceSetHash.get_Item(resFilePath);
		if (a_stream != null)
		  a_stream.Close();
	  }else {
		if (a_stream == null)
		  resourceSet = new ResourceSet(resFilePath);
		else {
		  resourceSet = new ResourceSet(a_stream);
		}
		ResourceSetHash.Add(resFilePath, resourceSet);
	  }
	  return resourceSet;
	}
  }
 
}
