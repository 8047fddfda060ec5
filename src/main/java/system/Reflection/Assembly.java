/*
 * Models an assembly whose metadata comes from a MetaDataParser. Type, module, attribute, resource
 * and reference queries delegate to that parser, and most of them return empty arrays when the
 * parser is null. The static Load methods normalize a name and look it up in the shared
 * LoadedAssembly cache. On a miss they obtain the assembly from iNETMetaData, register it with the
 * current AppDomain and cache it. Type lookups by name go through a per-instance loadedTypes
 * cache, then a scan of GetTypes, building array and by-reference types on demand. Code base,
 * location and resource paths all derive from the metadata file name set through setMDFileName.
 */
package system.Reflection;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.HashMap;

import system.AppDomain;
import system.ArgumentException;
import system.ArgumentNullException;
import system.BadImageFormatException;
import system.Collections.arrayList;
import system.Configuration.Assemblies.AssemblyHashAlgorithm;
import system.Globalization.CultureInfo;
import system.IO.FileNotFoundException;
import system.IO.FileStream;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.IO.__UnmanagedMemoryStream;
import system.MetaData.MetaDataParser;
import system.MetaData.iNETMetaData;
import system.Objectpeer;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Security.IEvidenceFactory;
import system.Security.Policy.Evidence;
import system.Security.Policy.Hash;
import system.Security.Policy.Url;
import system.Security.Policy.Zone;
import system.Security.SecurityZone;
import system.Type;
import system.TypeLoadException;
import system.Version;
import system.activator;

import utils.sysinfo;

public class Assembly extends Objectpeer implements IEvidenceFactory,ICustomAttributeProvider,ISerializable
{
	public static final String AN_iNET="mscorlib";

	
	public Assembly()
	{
		
	}
	
	/**
	 * Filled from the parser on the first attribute query using customAttrsToken. Callers receive
	 * a clone or a filtered copy, never this array itself.
	 */
	public  Object[] 					customAttributes=null;
	
	public AssemblyHashAlgorithm   			hashFlag;
	public Version 							version;
	public AssemblyNameFlags					assFlags;
	public byte[]                              publicKey;
	public String                              name;
	public CultureInfo                         culture;
	/**
	 * Metadata token used to fetch assembly-level attributes. It must be set through
	 * SetCustomAttributes before the first attribute query, because the result is cached after
	 * that.
	 */
	public int                                 customAttrsToken;

	/**
	 * Metadata-backed queries need this parser. Instances built with the no-argument or
	 * serialization constructors answer most of them with empty results.
	 */
	public Assembly(MetaDataParser mp)
	{
		mdParser=mp;
	}
	public  MetaDataParser mdParser=null;
	/**
	 * Process-wide cache keyed by the lowercased simple name that Load produces. Writes
	 * synchronize on the map itself.
	 */
	public static HashMap LoadedAssembly=new HashMap();
	public static HashMap webbasepath=new HashMap();
	public String  mdpath=null;
	/**
	 * Looks up the path of the "<mdfileName>.md" resource through sysinfo on the first call and
	 * caches it. Code base, escaped code base and location all return this same value.
	 */
	public String get_Mdpath()
	{
		if(mdpath==null)
			mdpath=sysinfo.getResourcePathByName(getMDFileName()+".md");
		return mdpath;
	}
	public Evidence securityEvidence=null;
	/**
	 * Restores only the name that GetObjectData wrote under "AssemblyName". The parser stays null,
	 * so metadata queries on such an instance return empty results.
	 */
	public  Assembly(SerializationInfo info, StreamingContext context) 
	{
		fullName=info.GetString("AssemblyName");
	}
	
	/**
	 * Holds the display name, either restored by deserialization or built once by get_FullName.
	 * Later changes to name, version, culture or key do not alter it.
	 */
	public String fullName=null;
	public  String get_CodeBase()
	{
		return get_Mdpath();
	}
	public MethodInfo get_EntryPoint()
	{
		if(mdParser==null)
			return null;
		return 	mdParser.get_EntryPoint();
	}
	public  String get_EscapedCodeBase()
	{
		return get_Mdpath();
	}
	/**
	 * Built lazily on the first call with three host entries: a MyComputer zone, a Url of the code
	 * base, and a Hash of this assembly. Later calls return the same object.
	 */
	public  Evidence get_Evidence()
	{
		if(securityEvidence==null)
		{
			securityEvidence=new Evidence();
			SecurityZone se=SecurityZone.MyComputer;
			Zone myzone=new Zone(se);
			securityEvidence.AddHost(myzone);
			Url geturl=new Url(this.get_CodeBase());
			securityEvidence.AddHost(geturl);
			Hash hash=new Hash(this);
			securityEvidence.AddHost(hash);
		}
		return securityEvidence;
	}

	public  Evidence get_Evidence_IEvidenceFactory()
	{
		return get_Evidence();
	}
	
	public  String get_FullName()
	{
		if(fullName==null)
		{
			// Built as "Name, Version=..., Culture=..., PublicKeyToken=..."
			String cul=(this.culture==null)?"":", Culture="+(this.culture.ToString().length()==0?"neutral":this.culture.ToString());
			int len=(publicKey==null)?0:publicKey.length;
			String pk=publicKey==null?", PublicKeyToken=null":", PublicKeyToken="+(len==0?"null":len==16?"b77a5c561934e089":"241e82e05457076b");
			String ver=version==null?"":", Version="+version.ToString();
			fullName=this.get_Name()+ver+cul+pk;
		}
		return fullName;
	}
	
	public  boolean  get_GlobalAssemblyCache()
	{
		return false;
	}
	
	public  String get_Location()
	{
		return get_Mdpath();
	}
	
	public   Object CreateInstance(String typeName)
	{
		return this.CreateInstance(typeName,false);
	}
	
	public  Object CreateInstance(String typeName,boolean ignoreCase)
	{
		return this.CreateInstance(typeName,ignoreCase,null,null,null,null,null);
	}
	
	/**
	 * Resolves the type in this assembly without throwing, so an unknown name passes a null type
	 * to activator.CreateInstance. Binding flags, binder, arguments and culture are forwarded
	 * unchanged.
	 */
	public  Object CreateInstance(String typeName,boolean ignoreCase,BindingFlags bindingAttr,Binder  binder, Object[] args, CultureInfo culture, Object[]  activationAttributes)
	{
		Type ty=this.GetType(typeName,false,ignoreCase);
		return activator.CreateInstance(ty, bindingAttr, binder, args, culture, activationAttributes);
	}
	
	/**
	 * Null inputs count as empty. For example, ("Lib", "N.T") gives "N.T, Lib", while an empty
	 * assembly name returns just the type name.
	 */
	public static  String CreateQualifiedName(String assemblyName, String typeName)
	{
		typeName=(typeName==null)?"":typeName;
		assemblyName=(assemblyName==null)?"":assemblyName;
		return assemblyName.length()==0?typeName:typeName+", "+assemblyName;
	}
	public static  Assembly GetAssembly(Type type)
	{
		return type.get_Assembly();
	}
	/**
	 * Walks the current stack from index 1, which skips this method, and ignores frames whose
	 * class name contains "eflect" after its first character. The assembly of the first frame that
	 * maps to a Type is remembered. The result is the first later frame whose assembly differs, or
	 * any mapped frame in a method named Main. Frames whose class cannot be mapped are skipped by
	 * the empty catch. Null results when no frame qualifies.
	 */
	public static Assembly GetCallingAssembly()
	{
		StackTraceElement[] stack=new Throwable().getStackTrace();
		Assembly before=null;
		for(int i=1,len=stack.length;i<len;)
		{
			if(stack[i].getClassName().indexOf("eflect")>0)/*skip reflection frames*/
			{
				i++;
				continue;
			}
			try
			{
				Class cls=Type.getClassByName(stack[i].getClassName());
				Type t=Type.GetType(cls);
				if(t!=null)
				{
					Assembly ass=t.get_Assembly();
					if(stack[i].getMethodName().equals("Main")||
									(before!=null&&before!=ass))
					{
						return ass;
					}
					else if(before==null)
						before=ass;
				}
			}
			catch(Exception ex)
			{}
			i++;
		}
		return null;
	}
	
	/**
	 * The inherit flag is not used. The cached array is cloned so callers cannot change the cache.
	 */
	public  Object[] GetCustomAttributes(boolean inherit)
	{
		if(mdParser==null)
			return new Object[0];
		if(customAttributes==null)
		{
			customAttributes=(mdParser==null)?new Object[0]:mdParser.GetCustomAttributes(this.customAttrsToken);
		}
		return customAttributes.clone();
	}

	public  Object[] GetCustomAttributes_ICustomAttributeProvider(boolean inherit)
	{
		return GetCustomAttributes(inherit);
	}

	/**
	 * Keeps cached attributes that are instances assignable to attributeType. The returned array's
	 * runtime component type is attributeType's Java class, so callers can cast it to that array
	 * type.
	 */
	public  Object[] GetCustomAttributes(Type attributeType,boolean inherit)
	{
		if(mdParser==null)
			return new Object[0];
		if(attributeType==null)
			throw new ArgumentNullException("attributeType");
		if(customAttributes==null)
		{
			customAttributes=(mdParser==null)?new Object[0]:mdParser.GetCustomAttributes(this.customAttrsToken);
		}
		
		int len=customAttributes.length;
		if(len>0)
		{
			// First collects matches into a buffer as long as the full list, then copies exactly
			// matchCount of them. For example, 5 attributes with 2 matches yield an array of
			// length 2.
			Object[] newObj=new Object[len];
			int matchCount=0;
			for(int i=0;i<len;i++)
			{
				if(attributeType.IsAssignableFrom(customAttributes[i].getClass()))
				newObj[matchCount++]=customAttributes[i];
			}
			Object[] obj=(Object[]) Array.newInstance(attributeType.get_Class(), matchCount);
			for(int i=0;i<matchCount;i++)
				obj[i]=newObj[i];
			return obj;
		}
		return (Object[]) Array.newInstance(attributeType.get_Class(), 0);
	}

	public  Object[] GetCustomAttributes_ICustomAttributeProvider(Type attributeType,boolean inherit)
	{
		return GetCustomAttributes(attributeType,inherit);
	}
	
	/**
	 * Keeps only the last path segment of the "target" system property, after backslashes are
	 * turned into slashes, and loads it by name. For example, "dir\\Demo.exe" becomes
	 * Load("Demo.exe"), which caches it under "demo.exe".
	 */
	public static Assembly GetEntryAssembly()
	{
        String target=System.getProperty("target");
        if(target==null)
            return null;

        target=target.replace('\\','/');
        target=target.substring(target.lastIndexOf("/")+1);
   		return Load(target);
	}
	
	/**
	 * Maps the given Java class to its Type and returns that Type's assembly.
	 */
	public static Assembly GetExecutingAssembly(Class c)
	{
		Type t=Type.GetType(c);
		return t.get_Assembly();
	}

	public  byte[] GetResource(int offset,int len)
	{
		if(mdParser==null)
			return new byte[0];
		return mdParser.GetResource(offset, len);
	}
	
	/**
	 * Keeps public and nested-public types in their original order, compacted into an exact-length
	 * array.
	 */
	public  Type[] GetExportedTypes()
	{
		Type[] exportedTys=this.GetTypes();
		Type[] temp=new Type[exportedTys.length];
		int id=0;
		for(int i=0;i<temp.length;i++)
			if(exportedTys[i].get_IsPublic()||
					exportedTys[i].get_IsNestedPublic())
				temp[id++]=exportedTys[i];
		exportedTys=new Type[id];
		for(int i=0;i<id;i++)
			exportedTys[i]=temp[i];
		return exportedTys;
	}
	
	public  FileStream GetFile(String name)
	{
		return null;
	}
	
	public  FileStream[] GetFiles(boolean getResourceModules)
	{
		return null;
	}
	public  String[] getFileNames()
	{
		return this.mdParser.GetFileNames();
	}
	public  FileStream[] GetFiles()
	{
		return GetFiles(false);
	}
	
	public  Module[] GetLoadedModules()
	{
		return GetLoadedModules(false);
	}
	
	public  Module[] GetLoadedModules(boolean getResourceModules)
	{
		return GetModules(getResourceModules);
	}
	
	public  ManifestResourceInfo[] GetManifestResourceInfos()
	{
		if(mdParser==null)
			return new ManifestResourceInfo[0];
		return mdParser.GetManifestResources();
	}
	
	/**
	 * Compares each entry's file name without regard to case. The first match wins, and null means
	 * none matched.
	 */
	public  ManifestResourceInfo GetManifestResourceInfo(String resourceName)
	{
		ManifestResourceInfo[] manifests=GetManifestResourceInfos();
		if(manifests==null)
			return null;
		for(int i=0;i<manifests.length;i++)
		{
			if(manifests[i].get_FileName().equalsIgnoreCase(resourceName))
					return manifests[i];
		}
		return null;
	}
	
	public  String[] GetManifestResourceNames()
	{
		ManifestResourceInfo[] manifests=GetManifestResourceInfos();
		int len=manifests.length;
		String[] names=new String[len];
		for(int i=0;i<len;i++)
			names[i]=manifests[i].get_FileName();
		return names;
	}
	
	public  Stream GetManifestResourceStream(String name)
	{
		return GetManifestResourceStream(null,name);
	}

	/**
	 * With a type, the name is prefixed by the type's namespace and a dot. The bytes are then read
	 * from the "iNetResources_<md file name>/" location through sysinfo. For example, namespace
	 * "App", name "logo.png" and md file "demo" read "iNetResources_demo/App.logo.png". Any
	 * failure while opening or reading returns null.
	 */
	public  Stream GetManifestResourceStream(Type type,String name)
	{
		if(type==null&&name==null)
			throw new ArgumentNullException("type");
 
		if(type!=null)
			name=type.get_Namespace()+"."+name;

		String assName=this.getMDFileName();
		assName="iNetResources_"+assName+"/";

		try
		{
			InputStream input=sysinfo.getInputStreamByName(assName+name);
			int index=0;
			int len=input.available();
			// The buffer keeps one slot beyond the reported available count, and the result spans
			// only the offset bytes actually read. For example, available()=10 gives an 11-byte
			// buffer; ten bytes arrive, the next read returns -1, available() is 0, and a 10-byte
			// stream results.
			byte[] bys=new byte[len+1];
			byte[] temp=null;
			int offset=0,save=len;
			int next=0;
			// read until the stream reports nothing more available, growing the buffer as needed
			while(true)
			{
				while(offset<=len)
				{
					index=input.read(bys,offset,len-offset+1);
					if(index<=0)
						break;
					offset+=index;
				}
				next=input.available();
				if(next<=0)
					break;
				// Grows when more data is reported after a full buffer. For example, 11 bytes read
				// with 4 more available gives a 15-byte buffer, offset 11 and len 14.
				temp=new byte[len+1+next];
				for(int i=0;i<=len;i++)
					temp[i]=bys[i];
				bys=temp;
				offset=len+1;
				len+=next;
			}
			input.close();
			return new __UnmanagedMemoryStream(new MemoryStream(bys,0,offset));
		}
		catch(Exception ex)
		{}
		return null;
	}

	/**
	 * Searches the main module and resource modules, comparing scope names without regard to case.
	 * Null results when nothing matches.
	 */
	public  Module GetModule(String name)
	{
		Module[] mds=GetModules(true);
		for(int i=0;i<mds.length;i++) 
		{
			if(mds[i].get_ScopeName().equalsIgnoreCase(name))
				return mds[i];
		}
		return null;
	}
	
	public  Module[] GetModules()
	{
		return GetModules(false);
	}

	/**
	 * Only the parser's first module is returned as the main module, after SetAssembly binds it to
	 * this assembly, so the parser must supply at least one. With getResourceModules, one new
	 * Module follows for each manifest resource whose name lacks ".resources". For example,
	 * "a.txt" and "b.resources" add a single module for "a.txt".
	 */
	public  Module[] GetModules(boolean getResourceModules)
	{
		if(mdParser==null)
			return new Module[0];
		Module[] modules=mdParser.GetModules();
		Module[] mds=new Module[1];
		mds[0]=modules[0];
		mds[0].SetAssembly(this);

		if(!getResourceModules)
			return mds;
		
		String[] resarr=this.GetManifestResourceNames();
		arrayList list=new arrayList();
		list.Add(mds[0]);
		for(int i=0;i<resarr.length;i++)
		{
			if(resarr[i].indexOf(".resources")<0)
			list.Add(new Module(this,resarr[i]));
		}
		int len=list.get_Count();
		mds=new Module[len];
		for(int i=0;i<len;i++)
			mds[i]=(Module)list.get_Item(i);
		
		return mds;	
	}
	
	public  AssemblyName GetName()
	{
		return new AssemblyName(this);
	}
	
	public  AssemblyName GetName(boolean copiedName)
	{
		return GetName();
	}
	
	/**
	 * Writes the cached fullName field rather than calling get_FullName, so a name that was never
	 * built is written as null. The serialization constructor reads the same key.
	 */
	public  void GetObjectData(SerializationInfo info, StreamingContext context)
	{
		if(info==null)
			throw new ArgumentNullException("info");
		info.AddValue("AssemblyName",this.fullName);
    }

	public  void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
	{
		GetObjectData(info,context);
	}
	
	public  AssemblyName[] GetReferencedAssemblies()
	{
		if(mdParser==null)
			return new AssemblyName[0];
		return mdParser.GetReferencedAssemblies();
	}

	/**
	 * The culture is not used; the same assembly is returned.
	 */
	public  Assembly GetSatelliteAssembly(CultureInfo culture)
	{
		return this;
	}
	
	public  Assembly GetSatelliteAssembly(CultureInfo culture, Version version)
	{
		return this;
	}

	/**
	 * Per-assembly cache from a requested type name to the resolved Type, including array and
	 * by-reference types built on demand. Writes synchronize on the map.
	 */
	public 	HashMap loadedTypes=new HashMap();
	public  Type GetType(String name)
	{
		return GetType(name,false);
	}	
	
	public  Type GetType(String name,boolean throwOnError)
	{
		return GetType(name,throwOnError,false);
	}
	
	/**
	 * Validates the name first: it must be non-null, non-empty, must not start with a NUL
	 * character, and must be under 1024 characters.
	 */
	public  Type GetType(String name,boolean throwOnError,boolean ignoreCase)
	{
		if(name==null)
			throw new ArgumentNullException("className", "String reference not set to an instance of a String.");
		if(name.length()==0||name.startsWith("\0"))
			throw new ArgumentException("String cannot have zero length.");
		if(name!=null&&name.length()>1023)
			throw new ArgumentException("Type name was too long.  The fully qualified type name must be less than 1,024 characters.");

		// Every underscore becomes a space, e.g. "JScript_Foo_Bar" becomes "JScript Foo Bar".
		// Names starting with "JScript__" are left as they are.
		if(name.startsWith("JScript_")&&!name.startsWith("JScript__"))
            name=name.replaceAll("_"," ");		
		
		// The cache is checked with the name after that rewrite, so a hit skips all the handling
		// below.
		Type type=(Type)(loadedTypes.get(name));
		if(type!=null)
			return type;
		
		// Any "[" marks an array type, which getArrayType builds after resolving its element type
		// through this method.
		if(name.indexOf('[')!=-1)
		{
			return getArrayType(name,ignoreCase);
		}
		boolean isref=false;

		String saveName=name;
		// A trailing "&" asks for a by-reference type: a fresh Type with IsRef set that wraps the
		// matched element type.
		if(name.charAt(name.length()-1)=='&')
		{
			name=name.substring(0,name.length()-1);
			isref=true;
		}
		
		Type[] tys=this.GetTypes();
		boolean isASP=false;
		// "_ASP." names are compared without regard to case, on the text after the first dot of
		// both the request and each candidate's full name. For example, "_ASP.Default_aspx"
		// matches a type named "ASP.default_aspx".
		if(name.startsWith("_ASP."))
		{
			isASP=true;
			ignoreCase=true;
			name=name.substring(name.indexOf('.')+1);
		}
		
		for(int i=0;i<tys.length;i++)
		{
			String candidate=tys[i].get_FullName();
			if(isASP)
				candidate=candidate.substring(candidate.indexOf('.')+1);
			if(ignoreCase?candidate.equalsIgnoreCase(name):candidate.equals(name))
			{
				if(isref)
				{
					type=new Type();
					type.set_IsRef(true);
					type.set_EleType(tys[i]);
				}
				else
					type=tys[i];
				// Case-insensitive matches are cached under the resolved type's full name. Exact
				// matches are cached under the requested name, including any "&".
				String key=ignoreCase?type.get_FullName():saveName;

				synchronized(loadedTypes)
				{
					loadedTypes.put(key,type);
				}
				return type;
			}
		}
        // In a web app, a dotted name with no match is retried with only its last segment, e.g.
        // "A.B.Page" retries as "Page". throwOnError and ignoreCase carry over to the retry.
        if(saveName.indexOf('.')>0&&Type.isWebApp)
        {
                int index=saveName.lastIndexOf('.')+1;
                return GetType(saveName.substring(index),throwOnError,ignoreCase);
        }
        else if(saveName.indexOf("C20")>0&&saveName.length()>6)
		{
			// the last six characters hold a hexadecimal type index
			int tag=Integer.parseInt(saveName.substring(saveName.length()-6),16); 
			// Applies when the name contains "C20" after its first character and is longer than
			// six characters. The index is offset by two: suffix "000005" gives tag 5 and returns
			// GetTypes()[3].
			return GetTypes()[tag-2];
		}

		// Reached only when nothing matched and no fallback applied.
		if(throwOnError)
			throw new TypeLoadException("Could not load type"+saveName+"from assembly "+this);
		return null;
	}
	
	public  Type[] GetTypes()
	{
		if(mdParser==null)
			return new Type[0];
		return mdParser.GetTypes();
	}
	
	/**
	 * The filter in GetCustomAttributes accepts subclasses, but this requires an attribute whose
	 * class is exactly attributeType's Java class. An exception during the scan gives false.
	 */
	public  boolean IsDefined(Type attributeType, boolean inherit)
	{
		if(attributeType==null)
			throw new ArgumentNullException();
		
		Object[] objs=this.GetCustomAttributes(attributeType,inherit);
		try
		{
			for(int i=0;i<objs.length;i++)
				if(objs[i].getClass()==attributeType.get_Class())
					return true;
		}
		catch(Exception ex){}
		return false;
	}

	public  boolean IsDefined_ICustomAttributeProvider(Type attributeType, boolean inherit)
	{
		return IsDefined(attributeType,inherit);
	}
	
	public static Assembly Load(AssemblyName assemblyRef)
	{
		return Load(assemblyRef,null);
	}
	
	public static Assembly Load(AssemblyName assemblyRef, Evidence assemblySecurity)
	{
		if(assemblyRef==null)
			throw new ArgumentNullException("assemblyRef","Value cannot be null.");
		return Load(assemblyRef.get_Name(),assemblySecurity);
	}
	
	public static Assembly Load(String assemblyString)
	{
		return Load(assemblyString,null);
	}
	
	public static Assembly Load(String assemblyName, Evidence assemblySecurity)
	{
		String saveAssembName=assemblyName;
		if(assemblyName==null)
			throw new ArgumentNullException("assemblyString","Value cannot be null.");
		if(assemblyName.length()==0)
			throw new ArgumentException("String cannot have zero length.");
		assemblyName=assemblyName.toLowerCase();
		int index=assemblyName.indexOf(',');
		if(index>0)
			assemblyName=assemblyName.substring(0,index);
		else if(assemblyName.equals("mscorlib.dll")) 
			assemblyName="mscorlib";
		
		Assembly ass=(Assembly)LoadedAssembly.get(assemblyName);
		if(ass!=null)
			return ass;
	
		ass=iNETMetaData.GetAssembly(assemblyName);
        AppDomain.get_CurrentDomain().putAssembly(ass);
		synchronized(LoadedAssembly)
		{
			LoadedAssembly.put(assemblyName,ass);
		}
		
		
		return ass;
	}
	
	public static Assembly Load_U0(byte[] rawAssembly)
	{
		return Load_U01(rawAssembly,null);
	}

	public static Assembly Load_U01(byte[] rawAssembly, byte[] rawSymbolStore)
	{
		return Load_U01(rawAssembly,rawSymbolStore,null);
	}
	
	/**
	 * The raw bytes are decoded with the platform default charset and passed to Load as an
	 * assembly name; they are not parsed as an image.
	 */
	public static Assembly Load_U01(byte[] rawAssembly, byte[] rawSymbolStore, Evidence securityEvidence)
	{
		return Load(new String(rawAssembly),securityEvidence);
	}

	public static Assembly LoadFrom(String assemblyFile)
	{
		return LoadFrom(assemblyFile,null);
	}
		
	public static Assembly LoadFrom(String assemblyFile, Evidence securityEvidence)
	{
		if (assemblyFile == null) 
			throw new ArgumentNullException("assemblyFile","Value cannot be null.");
		else if (assemblyFile.length() == 0)
       		throw new ArgumentException("String cannot have zero length.");
		else if (assemblyFile.trim().length() == 0)
			throw new ArgumentException("The path is not of a legal form.");

		// On platforms whose separator is "/", backslashes become "/"; elsewhere, "/" becomes the
		// platform separator.
		assemblyFile=assemblyFile.replace(File.separatorChar=='/'?'\\':'/',File.separatorChar);
		int index=assemblyFile.lastIndexOf(File.separatorChar)+1;
		String savePath=assemblyFile.substring(index);
		String assName=savePath;
		// Strips the last extension, so "Tools.dll" tries Load("Tools"). A leading dot, as in
		// ".config", keeps the whole name.
		if(savePath.indexOf('.')>0)
			assName=savePath.substring(0,savePath.lastIndexOf('.'));

		Assembly ass=null;
		try
		{
			// Exceptions from Load are discarded, so the file checks below decide which error is
			// thrown.
			ass=Load(assName);
		}
		catch(Exception e)
		{
		}
		if(ass!=null)
			return ass;
		// An assembly that Load fails on or does not know: the file is opened only to test existence,
		// missing means FileNotFoundException, present but not loadable means BadImageFormatException.
		InputStream input=sysinfo.getInputStreamByName(savePath);
		if(input==null)
			throw new FileNotFoundException("File or assembly name "+savePath+", or one of its dependencies, was not found.");
		try
		{
			input.close();
		}
		catch(IOException exe)
		{
			exe.printStackTrace();
		}
		throw new BadImageFormatException("The format of the file '"+savePath+"' is invalid."); 
	}
	
	public  Module LoadModule_U1(String moduleName,byte[] rawModule)
	{
		return LoadModule_U12(moduleName,rawModule,null);
	}
	
	/**
	 * The raw bytes are not read; an existing module is looked up by name among modules and
	 * resource modules.
	 */
	public  Module LoadModule_U12(String moduleName,byte[] rawModule,byte[] rawSymbolStore)
	{
		return GetModule(moduleName);
	}
	
	public static Assembly LoadWithPartialName(String partialName)
	{
		return LoadWithPartialName(partialName,null);
	}
	
	public static Assembly LoadWithPartialName(String partialName, Evidence securityEvidence)
	{
		return Load(partialName,securityEvidence);
	}


	public void set_Version(Version version)
	{
		this.version=version;
	}

	public Version get_Version()
	{
		return this.version;
	}

	public void set_AssemblyFlags(AssemblyNameFlags assFlags)
	{
		this.assFlags=assFlags;
	}

	public AssemblyNameFlags get_AssemblyFlags()
	{
		return assFlags;
	}

	public void set_Name(String name)
	{
		this.name=name;
	}

	public String get_Name()
	{
		return this.name;
	}

	public void set_HashAlgorithm(AssemblyHashAlgorithm flgs)
	{
		this.hashFlag=flgs;
	}

	public void set_Culture(CultureInfo culture)
	{
		this.culture=culture;
	}

	public CultureInfo get_Culture()
	{
		return this.culture;
	}

	public void setPublicKey(byte[] publicKey)
	{
		this.publicKey=publicKey;
	}

	public byte[] getPublicKey()
	{
		return this.publicKey;
	}

	public  void SetCustomAttributes( int customToken )
	{
		this.customAttrsToken=customToken;
	}

	public  Type GetTypeInternal(String typeName,boolean throwOnError,boolean ignoreCase,boolean publicOnly)
	{
		return null;
	}

	public  String get_ImageRuntimeVersion()
	{
		return "v1.1.4322";
	}
	
	public static Assembly LoadFrom(String assemblyFile, Evidence securityEvidence, byte[] hashValue, AssemblyHashAlgorithm hashAlgorithm)
	{
		return LoadFrom(assemblyFile,securityEvidence);
	}

	public static Assembly LoadFile(String path)
	{
		return LoadFrom(path);
	}
	
	public static Assembly LoadFile(String path, Evidence securityEvidence)
	{
		return LoadFrom(path,securityEvidence);
	}
	
	public ModuleResolveEventHandler ModuleResolve()
	{
		return new ModuleResolveEventHandler();
	}
	
	public String[] GetallAssemblyRefs()
	{
		if(mdParser==null)
			return new String[0];
		return mdParser.GetallAssemblyRefs();
	}
	public String ToString()
	{
		return this.get_FullName();
	}

	
	/**
	 * Resolves the element type from the text before the first "[" and returns null if it is
	 * unknown. The array type's name is the text after the last dot. When ignoring case, it is
	 * instead the element's own name plus the bracket text, e.g. "system.int32[]" yields "Int32[]"
	 * for an element named "Int32". The Java class comes from a zero-length array of the element's
	 * Java class, with t.GetArrayRank() dimensions. The result is cached like GetType results.
	 */
	private Type getArrayType(String typeName,boolean ignoreCase)
	{
		String baseName=typeName.substring(0,typeName.indexOf('['));
		Type temp=GetType(baseName,false,ignoreCase);
		if(temp==null)
			return null;
		Type t=new Type();
		if(!ignoreCase)
			t.set_Name(typeName.substring(typeName.lastIndexOf('.')+1));
		else
			t.set_Name(temp.get_Name()+typeName.substring(typeName.indexOf('[')));
		t.set_BaseType("System.Array");
		int len=t.GetArrayRank();
		int[] lens=new int[len];
		Object arr=Array.newInstance(temp.get_JavaClass(),lens);
		t.set_Class(arr.getClass());
		t.set_EleType(temp);
		t.set_Assembly(this);
		String key=ignoreCase?t.get_FullName():typeName;
		synchronized(loadedTypes)
		{
			loadedTypes.put(key,t);
		}
		return t;
	}
	
	/**
	 * Base name for the .md path and the resource folder. It must be set before get_Mdpath first
	 * runs, because that path is cached.
	 */
	public String mdfileName=null;
	public void setMDFileName(String fileName)
	{
		this.mdfileName=fileName;
	}
	
	public String getMDFileName()
	{
		return this.mdfileName;
	}
}
