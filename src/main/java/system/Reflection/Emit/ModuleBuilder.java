/*
 * Builds a module's metadata in memory as types, members and strings are defined, and serializes
 * it in the header, table and stream layout that a MetaDataParser reads back. ModuleBuilder keeps
 * the module's type builders in definition order, resolves type names against them and the
 * assembly's other modules, and obtains type tokens from its ModuleInfo. ModuleInfo holds one
 * growable little-endian byte buffer per metadata table plus string, blob and header buffers. Each
 * type's members are staged in a TypeInfo and copied into the shared tables when the type is
 * created, which also rebuilds the assembly's parser from a fresh serialization. PreSave checks
 * that the module may be saved, and Save then writes each type and the metadata file.
 */
package system.Reflection.Emit;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Diagnostics.SymbolStore.ISymbolDocumentWriter;
import system.Diagnostics.SymbolStore.ISymbolWriter;
import system.Guid;
import system.IO.FileNotFoundException;
import system.IO.MemoryStream;
import system.IO.Path;
import system.IO.file;
import system.InvalidOperationException;
import system.MetaData.MetaDataBuffer;
import system.MetaData.MetaDataParser;
import system.NotSupportedException;
import system.Reflection.Assembly;
import system.Reflection.CallingConventions;
import system.Reflection.ConstructorInfo;
import system.Reflection.FieldAttributes;
import system.Reflection.FieldInfo;
import system.Reflection.MethodAttributes;
import system.Reflection.MethodInfo;
import system.Reflection.Module;
import system.Reflection.ResourceAttributes;
import system.Reflection.TypeAttributes;
import system.Resources.IResourceWriter;
import system.Resources.ResourceWriter;
import system.Runtime.InteropServices.CallingConvention;
import system.Runtime.InteropServices.CharSet;
import system.Type;
import system.environment;
import system.string;

public class ModuleBuilder extends Module
{
    /**
     * Assembly name joined to "System.Object," when InternalGetTypeToken looks up the Object type
     * for a null type.
     */
    public static final String AN_iNET = "mscorlib";
    /**
     * Characters that begin a type-name suffix; GetType splits a name at the first unescaped one,
     * so "Foo[]" or "Foo&" resolves Foo first and then forms the compound type.
     */
    static char[] typeFlagChar = new char[]{'&','['};

	/**
	 * Per-module state created by Init; every method that reads it needs Init to have run first.
	 */
	public ModuleBuilderData	m_moduleData;
	/**
	 * Type builders in definition order, including the builder behind each enum; name lookups,
	 * GetTypes, PreSave and Save walk it in this order.
	 */
	public ArrayList			m_TypeBuilderList;
	public AssemblyBuilder		m_assemblyBuilder;
	public MethodInfo			m_EntryPoint;
    /**
     * Metadata tables for this module; created with the field so the constructor can record the
     * assembly row right away.
     */
    public ModuleInfo      moduleInfo = new ModuleInfo();

	public ModuleBuilder(AssemblyBuilder ass){
		m_assemblyBuilder = ass;
        // DefineAssembly writes a row only on its first call, so the row written here is the one
        // the tables keep.
        moduleInfo.DefineAssembly(0x8004,0,ass.get_Name());
	}
	
	/**
	 * Must follow the constructor before any type, resource or lookup call, since those use
	 * m_moduleData or m_TypeBuilderList.
	 */
	public void Init(String strModuleName,String strFileName,ISymbolWriter writer)
	{
		m_moduleData		= new ModuleBuilderData(this,strModuleName,strFileName);
		m_TypeBuilderList	= new ArrayList();
	}

	public Assembly get_Assembly(){
		return m_assemblyBuilder;
	}

	/**
	 * Resolves the file name against the assembly directory when one is set, e.g. directory "out"
	 * and file "m.dll" give the absolute path of out/m.dll; without a directory the bare file name
	 * is returned, and a missing file name gives null.
	 */
	public String get_FullyQualifiedName(){
		String name = m_moduleData.m_strFileName;
		if (name == null)
		{
			return null;
		}
		if (m_assemblyBuilder.m_assemblyData.m_strDir != null)
		{
			name = Path.Combine(m_assemblyBuilder.m_assemblyData.m_strDir, name);
			name = Path.GetFullPath(name);
		}
		return name;
	}

	public String get_Name(){
		// Without a scope name, fall back to the file path of the module
		if (scopeName == null)
		{
			return get_FullyQualifiedName();
		}
		// The runtime library's scope name maps to its file name; any other scope name is returned
		// lower-cased.
		return scopeName.equals("CommonLanguageRuntimeLibrary") ? "mscorlib.dll" : scopeName.toLowerCase();
	}

	/**
	 * Bakes the global type once; a second call throws before CreateType runs, and the flag is set
	 * only after CreateType returns, so a failing CreateType leaves the call repeatable.
	 */
	public void CreateGlobalFunctions(){
		if (m_moduleData.m_fGlobalBeenCreated)
		{
			// cannot create globals twice
		    throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_NotADebugModule"));
		}
		m_moduleData.m_globalTypeBuilder.CreateType();
		m_moduleData.m_fGlobalBeenCreated = true;
	}

	public ISymbolDocumentWriter DefineDocument(String url,Guid language,Guid languageVendor,Guid documentType){
		return null;
	}

	public EnumBuilder DefineEnum(String name,TypeAttributes visibility,Type underlyingType)
	{
		EnumBuilder e = new EnumBuilder(name,underlyingType,visibility,this);
		m_TypeBuilderList.add(e.m_typeBuilder);
		return e;
	}

	public MethodBuilder DefineGlobalMethod(String name,MethodAttributes attributes,CallingConventions callingConvention, Type returnType,Type[] parameterTypes){
		return null;
	}

	public MethodBuilder DefineGlobalMethod(String name,MethodAttributes attributes,Type returnType,Type[] parameterTypes){
		return null;
	}

	public FieldBuilder DefineInitializedData_U1(String name,byte[] data,FieldAttributes attributes){
		return null;
	}

    public MethodBuilder DefinePInvokeMethod(String name,String dllName,MethodAttributes attributes,CallingConventions callingConvention,Type returnType,Type[] parameterTypes,CallingConvention nativeCallConv,CharSet nativeCharSet){
		return null;
	}

	public MethodBuilder DefinePInvokeMethod(String name,String dllName,String entryName,MethodAttributes attributes,CallingConventions callingConvention,Type returnType,Type[] parameterTypes,CallingConvention nativeCallConv,CharSet nativeCharSet){
		return null;
	}

	public IResourceWriter DefineResource(String name,String description){
		return DefineResource(name,description,ResourceAttributes.Public);
	}

	/**
	 * Checks run in order: transient module, null name, empty name, then a clash with an existing
	 * resource name in the assembly.
	 */
	public IResourceWriter DefineResource(String name,String description,ResourceAttributes attribute)
	{
		if (IsTransient())
		{
			throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_BadResourceContainer"));
		}
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		if (name.length() == 0)
		{
			throw new ArgumentException(environment.GetResourceString("Argument_EmptyName"), "name");
		}
		if (m_assemblyBuilder.IsPersistable())
		{
			m_assemblyBuilder.m_assemblyData.CheckResNameConflict(name);
			// The returned writer fills an in-memory stream that ResWriterData keeps together with
			// the name and attributes.
			MemoryStream ms = new MemoryStream();
			ResourceWriter rw = new ResourceWriter(ms);
			ResWriterData rwd = new ResWriterData(rw,ms,name,"","",attribute);
			// add this resource to the linked list of module resources
			rwd.m_nextResWriter = m_moduleData.m_embeddedRes;
			// New resources go to the head, so the list holds them newest first.
			m_moduleData.m_embeddedRes = rwd;
			return rw;
		}
		else
		{
			// Only persistable assembly accepts
			throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_BadResourceContainer"));
		}
	}

	/**
	 * Every DefineType overload and DefineEnum appends the new builder to m_TypeBuilderList; names
	 * are not checked against existing builders, so FindTypeBuilderWithName returns the first of
	 * any duplicates.
	 */
	public TypeBuilder DefineType(String name){
	    TypeBuilder t = new TypeBuilder(name,
                TypeAttributes.Public,
                null,
                null,
                this,
                PackingSize.Unspecified,
                null);
		m_TypeBuilderList.add(t);
		return t;
	}

	public TypeBuilder DefineType(String name,TypeAttributes attr,Type parent,Type[] interfaces){
	    TypeBuilder t = new TypeBuilder(name,attr,parent,interfaces,this,PackingSize.Unspecified,null);
		m_TypeBuilderList.add(t);
		return t;
	}

	public TypeBuilder DefineType(String name,TypeAttributes attr,Type parent){
        TypeBuilder t = new TypeBuilder(name,attr,parent,null,this,PackingSize.Unspecified,null);
		m_TypeBuilderList.add(t);
		return t;
	}

	public TypeBuilder DefineType(String name,TypeAttributes attr ){
        TypeBuilder t = new TypeBuilder(name,attr,null,null,this,PackingSize.Unspecified,null);
		m_TypeBuilderList.add(t);
		return t;
	}

	/**
	 * Overloads with a type size use the constructor form that takes no interface array.
	 */
	public TypeBuilder DefineType(String name,TypeAttributes attr, Type parent, PackingSize packingSize, int typesize){
        TypeBuilder t = new TypeBuilder(name,attr,parent,this,packingSize,typesize,null);
		m_TypeBuilderList.add(t);
		return t;
	}

	public TypeBuilder DefineType(String name,TypeAttributes attr,Type parent, int typesize ){
        TypeBuilder t = new TypeBuilder(name,attr,parent,this,PackingSize.Unspecified,typesize,null);
		m_TypeBuilderList.add(t);
		return t;
	}

	public TypeBuilder DefineType(String name,TypeAttributes attr,Type parent,PackingSize packsize){
        TypeBuilder t = new TypeBuilder(name,attr,parent,null,this,packsize,null);
		m_TypeBuilderList.add(t);
		return t;
	}

	public FieldBuilder DefineUninitializedData(String name, int size, FieldAttributes attributes){
		return null;
	}

	public void DefineUnmanagedResource_U0(byte[] resource){
		// Only one native resource is allowed per module, given either as bytes here or as a file
		// below; either one already set blocks the other.
		if (m_moduleData.m_strResourceFileName != null || m_moduleData.m_resourceBytes != null)
		{
			// Native resource has been defined before
			throw new ArgumentException(environment.GetResourceString("Argument_NativeResourceAlreadyDefined"));
		}
		if (resource == null)
		{
			throw new ArgumentNullException("resource");
		}
		// Keep a private copy of the resource bytes
		m_moduleData.m_resourceBytes = new byte[resource.length];
		System.arraycopy(resource,0,m_moduleData.m_resourceBytes,0,resource.length);
		// Setting this flag also makes DefineUnmanagedResourceFileInternal refuse a later file.
		m_moduleData.m_fHasExplicitUnmanagedResource = true;
	}

	public void DefineUnmanagedResource(String resourceFileName){
		if (m_moduleData.m_strResourceFileName != null || m_moduleData.m_resourceBytes != null)
		{
			// Native resource has been defined before
			throw new ArgumentException(environment.GetResourceString("Argument_NativeResourceAlreadyDefined"));
		}
		if (resourceFileName == null)
		{
			throw new ArgumentNullException("resourceFileName");
		}

		// Calling native resource definition method
		DefineUnmanagedResourceFileInternal(resourceFileName);

		// Once set, no further native resource may be defined
		m_moduleData.m_fHasExplicitUnmanagedResource = true;
	}

	/**
	 * Repeats the checks of the public method because it can be called directly; the explicit flag
	 * stops a second file even when no bytes were stored.
	 */
	public void DefineUnmanagedResourceFileInternal(String resourceFileName){	   
        // Not allowed to define native resource twice, we only accept one
	    if (m_moduleData.m_resourceBytes != null)
	    {
	    	throw new ArgumentException(environment.GetResourceString("Argument_NativeResourceAlreadyDefined"));
	    }

	    if (resourceFileName == null)
	    {
	    	throw new ArgumentNullException("resourceFileName"); 
	    }

	    if (m_moduleData.m_fHasExplicitUnmanagedResource)
	    {
	    	throw new ArgumentException(environment.GetResourceString("Argument_NativeResourceAlreadyDefined"));
	    }

	    // Get full path for resource file
	    String path = Path.GetFullPath(resourceFileName);

	    // Check if this resource file exist
	    if (!file.Exists(resourceFileName))
	    {
	    	// Existence is tested on the name as given, relative to the working directory, while
	    	// the stored value is the absolute path.
	    	throw new FileNotFoundException("IO.FileNotFound_FileName:" + resourceFileName, resourceFileName);
	    }

	    // Get resource file name
	    m_moduleData.m_strResourceFileName = path;	    
	}

	public MethodInfo GetArrayMethod(Type arrayClass,String methodName,CallingConventions callingConvention, Type returnType,Type[] parameterTypes){
		return null;
	}

public MethodToken GetArrayMethodToken(Type arrayClass,String methodName,CallingConventions callingConvention, Type returnType,Type[] parameterTypes){
	return null;
}

public MethodToken GetConstructorToken(ConstructorInfo con){
	return null;
}

public FieldToken GetFieldToken(FieldInfo field){
	return null;
}

public MethodToken GetMethodToken(MethodInfo method){
	return null;
}

public SignatureToken GetSignatureToken_U0(byte[] sigBytes, int sigLength){
	return null;
}

public SignatureToken GetSignatureToken(SignatureHelper sigHelper){
	return null;
}

public StringToken GetStringConstant(String str){
	return null;
}

public ISymbolWriter GetSymWriter(){
	return null;
}

/**
 * Case-sensitive lookup with throwOnError false.
 */
public Type GetType(String className){
    return GetType(className,false,false);
}

public Type GetType(String className,boolean ignoreCase){
	return GetType(className,false,ignoreCase);
}

/**
 * Resolution order: the base Module lookup on the whole name; when a suffix is present, the base
 * lookup on the bare name instead; then this module's builders; then the builders of each module
 * in the assembly. When no step finds the type, this method returns null.
 */
public Type GetType(String className,boolean throwOnError,boolean ignoreCase){
    Type t = null;
	if (className == null)
	{
		throw new ArgumentNullException();
	}
	if (className.length() == 0)
	{
	    throw new ArgumentException();
	}
    t = super.GetType(className,ignoreCase,throwOnError);
    // ctl means className to be loaded.
	String ctl = null;
	// tFlag means the SymbolType string
	String tFlag = null;
	int index;
	// Looks for the first '&' or '[' that is not escaped; e.g. "Ns.Foo[]" gives ctl "Ns.Foo" and
	// tFlag "[]", while a name with neither character leaves tFlag null.
	for (int i = 0; i < className.length(); i=index+1,i++)
	{
	    index = string.IndexOfAny(className,ModuleBuilder.typeFlagChar,i);	    
	    if (index == -1)
	    {
	        ctl = className;
	        tFlag = null;
	        break;
	    }
	    // An odd number of preceding backslashes escapes the flag character
	    int cc = 0;
	    // Counts only the backslashes right before the flag, stopping at the first other
	    // character; with one backslash before '[' the bracket is skipped, with two the name is
	    // split there.
	    for (int j=index-1;j>=0;j--)
	        if (className.charAt(j) == '\\')
	            cc ++;
	    else
	        break;
	    if (cc % 2 == 1)
	    {
	        continue;
	    }
	    ctl = string.Substring(className,0,index);
	    tFlag = string.Substring(className,index);
	    break;
	}
	// Reached when every flag character was escaped; the whole name is then the type name.
	if (ctl == null){
	    ctl = className;
	    tFlag = null;
	}	
	if (tFlag != null){
	    // The earlier lookup used the full name with its suffix, so the bare name is looked up
	    // again, this time without throwing.
	    t = super.GetType(ctl,ignoreCase,false);
	}
	if (t == null){
	    t = FindTypeBuilderWithName(ctl,ignoreCase);
	    // Other modules are searched only when the base class reports an AssemblyBuilder; the
	    // first module with a match wins.
	    if (t == null &&
	            super.get_Assembly() instanceof AssemblyBuilder)
	    {
	        ArrayList aList = m_assemblyBuilder.m_assemblyData.m_moduleBuilderList;
	        int count = aList.size();
	        for (int i=0;i<count;i++){
	            ModuleBuilder mb = (ModuleBuilder)aList.get(i);
	            t = mb.FindTypeBuilderWithName(ctl,ignoreCase);
	            if (t!=null)
	                break;
	        }
	    }
	    if (t == null){	        
	        return null;	        
	    }
	}
	if (tFlag == null)
	    return t;
	// Applies the suffix to the resolved element type to form the compound type.
	return GetType(tFlag,t);
}

/**
 * A null or empty suffix returns the base type unchanged; otherwise the suffix is parsed from
 * character 0.
 */
public Type GetType(String strFormat, Type baseType){
    if (strFormat == null || strFormat.length() == 0)
        return baseType;
    else
    {
        return SymbolType.FormCompoundType(strFormat.toCharArray(), baseType, 0); 
    }    
}

/**
 * Linear scan by full name; when the loop ends without a break, i equals count and null is
 * returned, so an empty list also gives null.
 */
public Type FindTypeBuilderWithName(String strTypeName,boolean ignoreCase){
	int count = m_TypeBuilderList.size();
	int i;
	Type t = null;
	for (i = 0; i < count; i++)
	{
		t = (Type)m_TypeBuilderList.get(i);
		if (ignoreCase ? t.get_FullName().equalsIgnoreCase(strTypeName) : t.get_FullName().equals(strTypeName))
		{
			break;
		}
	}
	if (i == count)
	{
	    return null;
	}
	return t;
}

/**
 * One entry per builder in definition order: a created TypeBuilder is replaced by its runtime
 * type, an uncreated one is returned itself.
 */
public Type[] GetTypes(){
    TypeBuilder tb = null;
    int count = m_TypeBuilderList.size();
    Type[] t = new Type[count];
    for (int i=0;i<count;i++){
        Object obj = m_TypeBuilderList.get(i);
        if ((obj instanceof TypeBuilder))
            tb = (TypeBuilder)obj;
        if (tb != null){
            if (tb.m_hasBeenCreated)
                t[i] = tb.m_runtimeType;
            else
                t[i] = tb;
        }else
            t[i] = (Type)obj;
    }
    return t;    
}

public TypeToken GetTypeToken(String name){
	return null;
}

public TypeToken GetTypeToken(Type type){
	// Wraps the raw token: for a builder of this module its typeToken, otherwise a TypeRef token
	// whose top byte is 1.
	return new TypeToken(InternalGetTypeToken(type));
}

public int InternalGetTypeToken(Type type)
{
    // A null type stands for System.Object; TypeBuilders of this module use their own
    // token, every other type gets a TypeRef.
    if (type == null)
    {
        // Return the token of the Object type.
        return moduleInfo.DefineTypeRef(Type.GetType("System.Object," + ModuleBuilder.AN_iNET,null));              
    }
    else if (type instanceof TypeBuilder && type.get_Module() == this)
    {
        // After CreateType this holds the TypeDef row number, whose high byte is zero, so
        // HandleToken tags it as a TypeDef.
        return ((TypeBuilder) type).typeToken;
    }
    else
        return moduleInfo.DefineTypeRef(type);	        
	
}

public boolean IsTransient(){
	return m_moduleData.IsTransient();
}

public void SetCustomAttribute_U1(ConstructorInfo con,byte[] binaryAttribute){
}

public void SetCustomAttribute(CustomAttributeBuilder customBuilder){
}

public void SetSymCustomAttribute_U1(String name, byte[] data){
}

public void SetUserEntryPoint(MethodInfo entryPoint){
}

public void SetEntryPoint(MethodInfo entryPoint){
	m_EntryPoint = entryPoint;
}

/**
 * Checks in order: not yet saved, global functions baked when the module has any, and every
 * TypeBuilder created unless marked hidden; the first failure throws and nothing is changed.
 */
public void PreSave(String fileName){
	if (m_moduleData.m_isSaved)
	{
		// cannot save twice
		throw new InvalidOperationException("InvalidOperation_ModuleHasBeenSaved:" + m_moduleData.m_strModuleName);
	}
	// Global functions must be baked before saving
	if (!m_moduleData.m_fGlobalBeenCreated && m_moduleData.m_fHasGlobal)
	{
		throw new NotSupportedException(environment.GetResourceString("NotSupported_GlobalFunctionNotBaked"));
	}
	int count = m_TypeBuilderList.size();
	for (int i = 0; i < count; i++)
	{
		TypeBuilder tb = (TypeBuilder)m_TypeBuilderList.get(i);
		if (!tb.m_hasBeenCreated && !tb.m_isHiddenType)
		{
			throw new NotSupportedException("NotSupported_NotAllTypesAreBaked:" + tb.get_Name());
		}
	}
}

/**
 * Does no checks of its own, so a second save or an unbaked type is caught only in PreSave; types
 * are saved first, then the metadata file, and the saved flag is set only if both succeed.
 */
public void Save(String fileName,boolean isAssemblyFile){
	int count = m_TypeBuilderList.size();
    for (int i=0;i<count;i++){
        TypeBuilder tb = (TypeBuilder)m_TypeBuilderList.get(i);
        tb.Save(fileName);
    }
    moduleInfo.Save(fileName,isAssemblyFile);
	m_moduleData.m_isSaved = true;
}
    
/**
 * Adds the Module row naming this module.
 */
void InternalSetModuleProps(String mname){
    moduleInfo.DefineModule(mname);        
}

/**
 * Registers the assembly in Assembly.LoadedAssembly under its lower-cased name the first time,
 * then always replaces the parser with one over a fresh serialization of the tables, so types
 * created so far become readable.
 */
void SetParser(){
    AssemblyBuilder ab = m_assemblyBuilder;
    if (ab.mdParser == null){
        String name = ab.get_Name().toLowerCase();
        Assembly.LoadedAssembly.put(name,ab);
    }  
    ab.mdParser = new MetaDataParser(moduleInfo.GetBuffer(),ab);    
}

/**
 * Full names of the method's parameter types in declaration order; no parameter types gives an
 * empty array.
 */
String[] GetParameterString(MethodBuilder mb){
    if (mb.m_parameterTypes == null)
        return new String[0];
    Type[] pt = mb.m_parameterTypes;
    String[] ps = new String[pt.length];
    for (int i=pt.length-1;i>=0;i--)
        ps[i] = pt[i].get_FullName();
    return ps;    
}


/**
 * Accumulates metadata: each buffer index has a byte array and a write cursor in lengths, and Rows
 * counts the rows of each table. GetBuffer joins the header, table stream, strings and blob into
 * one array.
 */
public static class ModuleInfo{
    
    /**
     * Maps each table index to the bit it sets in validFlagBits; only tables with rows set their
     * bit.
     */
    private static final int[] FLAGS = new int[]{
        0, 0x0001, 0x0002, 0x0004, 0x0006, 0x0008, 0x0009, 0x000A, 0x000B,
         0x000C, 0x0012, 0x0014, 0x0015, 0x0017, 0x0018, 0x0019, 0x001A, 0x001B, 0x001C,
         0x0020, 0x0023, 0x0026, 0x0027, 0x0028, 0x0029,
    };
    /**
     * Indexes into Rows, bytesData and lengths; table indexes run 0 to 24 and the five stream
     * buffers follow right after them.
     */
    private static final int MODULE = 0,
        TYPEREF = 1,
        TYPEDEF = 2,
        FIELD = 3,
        METHOD = 4,
        PARAMETER = 5,
        INTERFACEIMPL = 6,
        MEMBERREF = 7,
        CONSTANT = 8,
        CUSTOMATTRIBUTE = 9,
        EVENTMAP = 10,
        EVENT = 11,
        PROPERTYMAP = 12,
        PROPERTY = 13,
        METHODSEMANTICS = 14,
        METHODIMPL = 15,
        MODULEREF = 16,
        TYPESPEC = 17,
        IMPLMAP = 18,
        ASSEMBLY = 19,
        ASSEMBLYREF = 20,
        FILE = 21,
        EXPORTEDTYPE = 22,
        MANIFESTRESOURCE = 23,
        NESTEDCLASS = 24,
        
        BLOB = FLAGS.length,
        TABLEHEADER = BLOB + 1,
        TABLES =  BLOB + 2,
        STRING = BLOB + 3,
        MAIN = BLOB + 4;
        
    /**
     * Deduplicates strings: each distinct string is stored once and maps to its byte offset in the
     * string stream.
     */
    public HashMap stringMap = new HashMap();
    /**
     * Type name to token; DefineType stores the staging token, CreateType overwrites it with the
     * TypeDef row.
     */
    public HashMap typeDefMap = new HashMap();
    /**
     * Full type name to TypeRef row, so a type referenced twice reuses its row.
     */
    public HashMap typeRefMap = new HashMap();
    public int rowCount = FLAGS.length;
    public int[] Rows = new int[rowCount];
    // One buffer per table, plus Blob, table header, tables, String and Main
    public byte[][] bytesData = new byte[rowCount+5][];
    public int[] lengths = new int[rowCount+5];
    /**
     * Rebuilt by GetTables on each GetBuffer from the tables that have rows.
     */
    public long validFlagBits = 0;
    /**
     * Staging area per defined type, addressed by token - 1; slot 0 stays empty because the first
     * token handed out is 2.
     */
    public TypeInfo[] typeInfos = null;
    /**
     * Next free slot in typeInfos; the first DefineType sets it to 1 so slot 0, matching the
     * reserved row, stays empty.
     */
    public int typecount = 0;
    
    public ModuleInfo(){
        Init();
    }
    
    void Init(){
        // Fixed metadata header; size and offset fields are patched in UpdatePos.
        lengths[MAIN] = 2;
        WriteByte(MAIN,0x07);
        // Bytes 3 to 6 are filled by UpdatePos with the total size.
        SkipBytes(MAIN,4);
        
        WriteInt(MAIN,0x001B);
        WriteInt(MAIN,0x00002000);   
        
        WriteInt(MAIN,0x00002000);
        
        WriteInt(MAIN,0x00002000);        
        SkipBytes(MAIN,4);
        
        WriteInt(MAIN,0x34);
        // Bytes 31 to 34 receive the table stream size from UpdatePos.
        SkipBytes(MAIN,4);
        // "#~" stream name
        WriteInt(MAIN,0x00007E23);        

        // Bytes 39 to 46 receive the string stream's two values from UpdatePos.
        SkipBytes(MAIN,8);
        // "#Strings" stream name
        WriteLong(MAIN,0x73676E6972745323L);
        
        // Bytes 59 to 66 receive the blob stream's two values; bytes 55 to 58 stay zero.
        SkipBytes(MAIN,12);
        // "#Blob" stream name
        WriteLong(MAIN,0x000000626F6C4223L);
        
        SkipBytes(MAIN,4);
        
        SkipBytes(MAIN,4);
        WriteShort(MAIN,1);
        SkipBytes(MAIN,1);
        WriteByte(MAIN,1);
        // Bytes 87 to 94 receive validFlagBits; the header ends at offset 103, where UpdatePos
        // puts the cursor back.
        SkipBytes(MAIN,16);
        // Stores a zero byte at string offset 0 with "<Module>" right after it at offset 1, so
        // AddString(null), which returns 0, points at an empty string.
        AddString("\0<Module>");
    }
    
    /**
     * Patches the header with the current stream sizes. Example: a table header of 8 bytes and
     * tables of 40 give 72 at offset 31; with 30 string bytes, 124 goes to 39, 30 to 43 and 154 to
     * 59.
     */
    void UpdatePos(){
        // tables Size = TABLEHEADER + TABLES
        int size = 24 + lengths[TABLEHEADER] + lengths[TABLES];
        UpdateInt(31,size);
        
        size += 52;
        UpdateInt(39,size);
        UpdateInt(43,lengths[STRING]);
        
        size += lengths[STRING];
        UpdateInt(59,size);
        UpdateInt(63,lengths[BLOB]);
        
        UpdateInt(3, size+27+lengths[BLOB]);
        UpdateLong(87,validFlagBits);
        // Moves the cursor back to the end of the header so GetBuffer rewrites the streams after
        // it; without this each call would append after the previous output.
        lengths[MAIN] = 103;        
    }
    
    /**
     * Writes the last serialized form in bytesData[MAIN] to fileName with its extension replaced
     * by "md", e.g. "out/app.dll" becomes "out/app.md", and a name without a dot becomes just
     * "md". Before any GetBuffer only the header is written; any failure is rethrown as
     * InvalidOperationException.
     */
    public void Save(String fileName,boolean isAssemblyFile){
        try{
            fileName = fileName.substring(0,fileName.lastIndexOf('.') + 1) + "md";
            RandomAccessFile raf = new RandomAccessFile(fileName,"rw");
            raf.write(bytesData[MAIN],0,lengths[MAIN]);  
            raf.close();
         }catch(Exception e){
            throw new InvalidOperationException(e.toString());
         }
    }
    
    /**
     * Each call adds a 10-byte Module row: two reserved bytes, the name offset, a fixed 1 and four
     * empty bytes.
     */
    public void DefineModule(String moduleName){
        Rows[MODULE]++;
        // skip reserved field.
        SkipBytes(MODULE,2);
        // The index for the module string.
        WriteShort(MODULE,AddString(moduleName));
        WriteShort(MODULE,1);        
        SkipBytes(MODULE,4);
    }
    
    /**
     * The first call always adds System.Object as row 1 before handling t. Tokens carry 1 in the
     * top byte (16777216 is 1 << 24); e.g. the first request for Foo adds row 2 and returns
     * 0x01000002, and later requests for Foo return the same value.
     */
    public int DefineTypeRef(Type t){
        if (Rows[TYPEREF] == 0){
            Rows[TYPEREF]++;
            typeRefMap.put("System.Object",new Integer(Rows[TYPEREF]));
            // ResolutionScope
            WriteShort(TYPEREF,0x06);
            // The index for the type name in the string stream.
            WriteShort(TYPEREF,AddString("Object"));
            // The index for the namespace in the string stream.
            WriteShort(TYPEREF,AddString("System"));
        }
        Integer obj = (Integer)typeRefMap.get(t.get_FullName());
        if (obj != null)
            return (int)obj + 16777216;
        Rows[TYPEREF]++;
        typeRefMap.put(t.get_FullName(),new Integer(Rows[TYPEREF]));
        // ResolutionScope
        WriteShort(TYPEREF,0x06);
        // TypeName index to the string stream.
        WriteShort(TYPEREF,AddString(t.get_Name()));
        // TypeNamespace index to the string stream.
        WriteShort(TYPEREF,AddString(t.get_Namespace()));        
        
        return Rows[TYPEREF] + 16777216;
    }
    
    /**
     * The first call reserves TypeDef row 1 with 14 zero bytes, so the first name gets token 2 and
     * the next 3. A known name returns its stored value without a new slot, which after CreateType
     * is its TypeDef row.
     */
    public int DefineType(String typeName){
        if (typecount == 0){
            Rows[TYPEDEF] = 1;
            typecount = 1;
            // Reserve the first TypeDef row.
            SkipBytes(TYPEDEF,14);
        }
        Integer obj = (Integer)typeDefMap.get(typeName);
        if (obj != null)
            return (int)obj;
        AddType();
        typeDefMap.put(typeName,new Integer(typecount));
        return typecount;
    }
    
    /**
     * Grows the array in steps of 8, places the new TypeInfo at typecount and advances it.
     */
    void AddType(){
        if (typeInfos == null)
            typeInfos = new TypeInfo[8];
        else if (typecount >= typeInfos.length){
            TypeInfo[] newtypes = new TypeInfo[typecount+8];
            System.arraycopy(typeInfos,0,newtypes,0,typecount);
            typeInfos = newtypes;
        }
        typeInfos[typecount++] = new TypeInfo();
    }
    
    /**
     * The field row stores the blob offset of the byte AddSignature reserves next, so the
     * signature must be added right after the row.
     */
    public void DefineField(int token,int attribute,String fdName,byte[] sig,int siglen){
        TypeInfo ti = typeInfos[token-1];
        ti.writeField(attribute, AddString(fdName), lengths[BLOB]);
        AddSignature(sig,siglen);
    }
    
    /**
     * Returns the method's 1-based index within its type; DefineMethodSemantics later adds the
     * method rows of earlier types to turn it into a table row.
     */
    public int DefineMethod(int token, String methName, byte[] sig, int siglen, int flag){
        // Constructors get the special-name flag.
        if (methName.equalsIgnoreCase(".ctor") || methName.equalsIgnoreCase(".cctor"))
            flag += 0x1000;
        TypeInfo ti = typeInfos[token-1];
        ti.writeMethod(flag, AddString(methName), lengths[BLOB]);
        AddSignature(sig,siglen);
        return ti.counts[TypeInfo.METHOD];
    }
    
    public void DefineMemberRef(int clas,String memberName,byte CallingConvention,String returnType,String[] paramTypes){
            Rows[MEMBERREF]++;
            WriteShort(MEMBERREF,clas);
        // name index to the string stream.
            WriteShort(MEMBERREF,AddString(memberName));
			// index to signature in blob.
            WriteShort(MEMBERREF,lengths[BLOB] - 1);
            int paramCount = paramTypes.length;
            WriteByte(BLOB,CallingConvention); // The calling convention.
            WriteByte(BLOB,paramCount); // Parameter count
            for (int i=0;i<paramCount;i++){
            }
    }

    /**
     * Returns the event's 1-based index within its type, the index SetAddMethod, SetRemoveMethod
     * and SetRaiseMethod take.
     */
    public int DefineEvent(int token,int eventAttribute,String eventName,int eventTypeToken){
        TypeInfo ti = typeInfos[token-1];
        ti.writeEvent(eventAttribute, AddString(eventName), eventTypeToken);
        return ti.counts[TypeInfo.EVENT];
    }
    
    /**
     * The row's blob index points at the first of three zero bytes, which come before the
     * signature's reserved byte.
     */
    public int DefineProperty(int token,int propertyAttributes,String propertyName,byte[] sig,int siglen){
        TypeInfo ti = typeInfos[token-1];
        // Write the property row
        ti.writeProperty(propertyAttributes, AddString(propertyName), lengths[BLOB]);
        // Write three empty blob bytes
        WriteBytes(BLOB,new byte[3]);
        AddSignature(sig,siglen);
        return ti.counts[TypeInfo.PROPERTY];
    }
    
    /**
     * Accessor links are recorded by per-type property or event index and per-type method index;
     * CreateType turns them into MethodSemantics rows.
     */
    public void SetSetMethod(int token,int pt,int mt){
        typeInfos[token-1].setSetMethod(pt,mt);
    }
    
    public void SetGetMethod(int token,int pt,int mt){
        typeInfos[token-1].setGetMethod(pt,mt);        
    }
    
    public void SetAddMethod(int token,int et,int mt){
        typeInfos[token-1].setAddMethod(et,mt);
    }
    
    public void SetRemoveMethod(int token,int et,int mt){
        typeInfos[token-1].setRemoveMethod(et,mt);
    }

    public void SetRaiseMethod(int token,int et,int mt){
        typeInfos[token-1].setRaiseMethod(et,mt);
    }

    public void DefineModuleRef(String mdRefName){
        Rows[MODULEREF]++;
        WriteShort(MODULEREF,AddString(mdRefName));
    }
    
    /**
     * Only the first call writes a row; later calls are ignored. The row is 22 bytes: hash
     * algorithm, eight empty version bytes, flags, an empty key index, the name offset and an
     * empty culture index.
     */
    public void DefineAssembly(int hashalg, int assemblyNameFlags,String assName){
        if (Rows[ASSEMBLY] == 0)
        {
            Rows[ASSEMBLY] ++;
            // The hash algorithm.
            WriteInt(ASSEMBLY, hashalg);
            // The version number.
            SkipBytes(ASSEMBLY,8);
            // The assembly flags.
            WriteInt(ASSEMBLY, assemblyNameFlags);
            // The public key index, just put it here.
            SkipBytes(ASSEMBLY,2);
            WriteShort(ASSEMBLY, AddString(assName));
            // The assembly culture index, just put it here.
            SkipBytes(ASSEMBLY,2);
        }        
    }
    
    public void DefineAssemblyRef(int assemblyNameFlags,String refName){
        
    }

    public void DefineManifestResource(int resourceAttributes,String resName){
        
    }

    /**
     * The class column is Rows[TYPEDEF], so this must run while the implementing type is the
     * latest TypeDef row, as CreateType does right after writing it.
     */
    public void DefineInterfaceImpl(int interfaceToken){
        Rows[INTERFACEIMPL] ++;
        // The class index to the defined class.
        WriteShort(INTERFACEIMPL, Rows[TYPEDEF]);
        interfaceToken = HandleToken(interfaceToken);
        // The interface index.
        WriteShort(INTERFACEIMPL, interfaceToken);
    }
    
    // Turns a token into a coded index: TypeDef tag 0, TypeRef tag 1
    static int HandleToken(int tk){
        // Example: TypeRef token 0x01000003 gives (3 << 2) | 1 = 13, and TypeDef row 2 gives 8.
        // Any nonzero top byte is tagged 1, and the top byte itself is dropped.
        int hi = tk & 0xFF000000;
        int lsb = tk & 0xFFFFFF;
        if (hi == 0){
            lsb <<= 2;
        }else{
            lsb <<= 2;
            lsb |= 1;
        }
        return lsb;
    }
    
    /**
     * An offset recorded just before this call is that of the reserved byte, so AddBlobPos adds 1
     * to reach the signature's first byte.
     */
    public void AddSignature(byte[] sig, int length){
        // Reserve the length byte
        SkipBytes(BLOB,1);
        WriteBytes(BLOB, sig, length);
    }   
    
    /**
     * Writes the rows of one property or event after another, so that they are sorted by
     * association as the parser reads them; semantics[k] is the kind of the methods in da[k].
     */
    void DefineMethodSemantics(int[] semantics,int token,int flag,int[][] da,int count){
        // Per-type method indexes in da become table rows by adding the method rows of earlier
        // types, read before CreateType adds this type's methods. Example: 10 earlier methods and
        // get method 3 of the second property with pt 4 give semantics 2, method 13, association
        // ((4+1)<<1)|1 = 11.
        int mt = Rows[METHOD];
        for (int i=0;i<count;i++){
            for (int k=0;k<da.length;k++){
                // A zero entry means the accessor is absent; arrays shorter than count are
                // allowed.
                if (da[k]!=null && i<da[k].length && da[k][i]!=0){
                    Rows[METHODSEMANTICS] ++;
                    WriteShort(METHODSEMANTICS,semantics[k]);
                    WriteShort(METHODSEMANTICS,da[k][i]+mt);
                    WriteShort(METHODSEMANTICS,((token + i) << 1) | flag);
                }
            }
        }
    }
    
    /**
     * Like DefineInterfaceImpl, takes the nested type from the latest TypeDef row.
     */
    public void DefineNestedClass(int enclosingClassToken){
        Rows[NESTEDCLASS] ++;
        // The index of the nested class in the TypeDef table.
        WriteShort(NESTEDCLASS, Rows[TYPEDEF]);
        WriteShort(NESTEDCLASS, enclosingClassToken);    
    }
    
    /**
     * Writes the type's one map row: the current TypeDef and its first event. A reader takes the
     * type's events up to the next row's first event.
     */
    void DefineEventMap(int eventindex){
        Rows[EVENTMAP]++;
        // Index to the type table of the class supporting the event.
        WriteShort(EVENTMAP,Rows[TYPEDEF]);
        // Index to the event table.
        WriteShort(EVENTMAP,eventindex);
    }
    
    /**
     * Same shape as the event map: the current TypeDef row and the first of its properties.
     */
    void DefinePropertyMap(int propertyindex,int propertycount){
        Rows[PROPERTYMAP]++;
        int tk = Rows[TYPEDEF];
        WriteShort(PROPERTYMAP,tk);
        WriteShort(PROPERTYMAP,propertyindex);
    }
    
    /**
     * Serializes everything into a new array; strings and blob are cumulative, while the table
     * header, tables and MAIN are rewritten on every call, so it can run after each CreateType.
     */
    public MetaDataBuffer GetBuffer(){
        GetTables();
        UpdatePos();
        WriteBytes(MAIN,bytesData[TABLEHEADER], lengths[TABLEHEADER]);
        WriteBytes(MAIN,bytesData[TABLES], lengths[TABLES]);
        WriteBytes(MAIN,bytesData[STRING], lengths[STRING]);
        // Makes sure the blob buffer exists even when empty, since WriteBytes copies from it.
        EnsureCapacity(BLOB,0);
        WriteBytes(MAIN,bytesData[BLOB], lengths[BLOB]);
        int len = lengths[MAIN];
        byte[] data = new byte[len];
        System.arraycopy(bytesData[MAIN],0,data,0,len);
        return new MetaDataBuffer(data,0,len);        
    }
    
    /**
     * For each table with rows, in table order: sets its bit, appends its row count to the header
     * and its bytes to the table stream. Empty tables add nothing.
     */
    void GetTables(){
        lengths[TABLEHEADER] = 0;
        lengths[TABLES] = 0;
        validFlagBits = 0;
        for (int i=0;i<rowCount;i++){
            if (Rows[i] != 0){
                validFlagBits += 1L<<FLAGS[i];
                WriteInt(TABLEHEADER,Rows[i]);
                WriteBytes(TABLES,bytesData[i],lengths[i]);
            }
        }
    }
    
    /**
     * off is relative to the signature about to be added and 1 skips its reserved byte, so this
     * must be called before AddSignature for that signature.
     */
    public void AddBlobPos(int token,int off){
        typeInfos[token - 1].addBlobPos(off + 1 + lengths[BLOB]);
    }

    
    /**
     * Patches the type reference inside signatures once the TypeDef row is known, encoded as row
     * << 2. Example: row 5 writes the single byte 0x14. Rows above 0x1F write two bytes at each
     * recorded position.
     */
    void UpdateBlobPos(int[] blobpos,int blobcount){
        byte[] blobbytes = bytesData[BLOB];
        int extend = Rows[TYPEDEF] << 2;
        // Rows up to 0x1F give values up to 0x7C, which fit one byte; larger rows use two bytes
        // with the high bit set. Example: row 40 gives 0xA0, then 0x80A0, written as 0x80 followed
        // by 0xA0.
        if (Rows[TYPEDEF] <= 0x1F)
        {
            for (int i=0;i<blobcount;i++)
                blobbytes[blobpos[i]] = (byte)(extend >>> 0 & 0xFF);        
        }
        else
        {
            extend += 0x8000;
            for (int i=0;i<blobcount;i++){
                int pos = blobpos[i];
                blobbytes[pos] = (byte)(extend >>> 8 & 0xFF);
                blobbytes[pos+1] = (byte)(extend >>> 0 & 0xFF);        
            }
        }
    }
    
    public void CreateType(TypeBuilder t){
    	// The type is already handled. So current type count +1
        Rows[TYPEDEF]++;
        // Get the type information recorded in TypeBuilder.
        TypeInfo ti = typeInfos[t.typeToken - 1];
        // Assign the typeToken value;
        t.typeToken = Rows[TYPEDEF];
        
        // Later DefineType calls for this name now get the row number.
        typeDefMap.put(t.get_FullName(),new Integer(Rows[TYPEDEF]));
        
        // Write TypeDef elements
        WriteInt(TYPEDEF,(int)t.get_Attributes().value__);
        WriteShort(TYPEDEF,AddString(t.get_Name()));
        WriteShort(TYPEDEF,AddString(t.get_Namespace()));
        // The base class index.
        WriteShort(TYPEDEF,HandleToken(t.m_module.InternalGetTypeToken(t.get_BaseType())));
        // The field index.
        WriteShort(TYPEDEF,Rows[FIELD] + 1);
        // The method index.
        WriteShort(TYPEDEF,Rows[METHOD] + 1);
        // Collect and write the field
        if (ti.hasBlobPos())
        {
             UpdateBlobPos(ti.blobpos,ti.blobcount);   
        }
        // Fields, properties, events and methods are copied in this order: the field and method
        // start indexes above were written before the counts grow, so they point at this type's
        // first rows, and the semantics rows read Rows[METHOD] before this type's methods are
        // added.
        int cc = ti.counts[TypeInfo.FIELD];
        if (cc > 0){
            Rows[FIELD] += cc;
            WriteBytes(FIELD,ti.bytesData[TypeInfo.FIELD],ti.lengths[TypeInfo.FIELD]);        
        }
        
        // write Property information
        cc = ti.counts[TypeInfo.PROPERTY];
        if (cc > 0){
            // pt is the table row of this type's first property; the type's property i becomes row
            // pt + i.
            int pt = Rows[PROPERTY] + 1;
            Rows[PROPERTY] += cc;
            WriteBytes(PROPERTY, ti.bytesData[TypeInfo.PROPERTY], ti.lengths[TypeInfo.PROPERTY]);
            DefineMethodSemantics(new int[] {1, 2},pt,1,new int[][] {ti.intData[TypeInfo.SETPROPERTY], ti.intData[TypeInfo.GETPROPERTY]},cc);
            DefinePropertyMap(pt,cc);
        }
        
        // write event infomation
        cc = ti.counts[TypeInfo.EVENT];
        if (cc > 0)
        {
            int et = Rows[EVENT] + 1;
            Rows[EVENT] += cc;
            WriteBytes(EVENT, ti.bytesData[TypeInfo.EVENT], ti.lengths[TypeInfo.EVENT]);
            DefineMethodSemantics(new int[] {8, 16, 32}, et, 0,new int[][] {ti.intData[TypeInfo.ADDEVENT], ti.intData[TypeInfo.REMOVEEVENT], ti.intData[TypeInfo.FIREEVENT]},cc);
            DefineEventMap(et);
        }
        // Write method information
        cc = ti.counts[TypeInfo.METHOD];
        if (cc> 0)
        {
            Rows[METHOD] += cc;
            WriteBytes(METHOD,ti.bytesData[TypeInfo.METHOD],ti.lengths[TypeInfo.METHOD]);
        }
        // Define the enclosing class index in nested class table
        if (t.m_DeclaringType != null)
            DefineNestedClass(t.m_DeclaringType.typeToken);
        // Exposed interface implementation        
        Type[] its = t.m_typeInterfaces;
        if (its != null){
	        for (int i=0;i<its.length;i++){
	            DefineInterfaceImpl(t.m_module.InternalGetTypeToken(its[i]));
	        }
        }
        // Inner interface implementation.
        cc = t.m_interCount;
        if (cc > 0){
            its = t.m_interImplement;
            for (int i=0;i<cc;i++){
                DefineInterfaceImpl(t.m_module.InternalGetTypeToken(its[i]));
            }
        }
        // The whole metadata is serialized again for each created type.
        t.m_module.SetParser();
    }

    /**
     * Encodes each char on its own as one, two or three UTF-8 bytes and appends a zero byte; e.g.
     * "é" (0xE9) becomes 0xC3 0xA9. Returns the new offset, the earlier offset for a repeated
     * string, or 0 for null.
     */
    public int AddString(String str){
    	if (str != null)
    	{
			Integer obj = (Integer)stringMap.get(str);
			if (obj != null)
			{
				return (int)obj;
			}
			int ret = lengths[STRING], i, j;
			stringMap.put(str,new Integer(ret));
			int len = str.length();
			// Reserves the largest possible size: three bytes per char plus the terminator.
			EnsureCapacity(STRING,len*3+1);
			byte[] tmp = bytesData[STRING];
			// UTF-8 encode, followed by a terminating zero
			for (i = 0, j = ret; i < len; i++)
			{
				char c = str.charAt(i);
				if (c <= 0x7F)
				{
					tmp[j++] = (byte)c;
				}
				else if (c > 0x7FF)
				{
					tmp[j++] = (byte)(0xE0 | ((byte)((c >> 12) & 0x0F)));
					tmp[j++] = (byte)(0x80 | ((byte)((c >> 6) & 0x3F)));
					tmp[j++] = (byte)(0x80 | ((byte)((c >> 0) & 0x3F)));
				}
				else
				{
					tmp[j++] = (byte)(0xC0 | ((byte)((c >> 6) & 0x1F)));
					tmp[j++] = (byte)(0x80 | ((byte)((c >> 0) & 0x3F)));
				}
			}
			// The terminator byte at j is never written, so it keeps the zero the buffer was
			// allocated with.
			lengths[STRING] = j + 1;
			return ret;
    	}
    	return 0;
    }        
    
    /**
     * Allocates 32 bytes on first use; when len + size reaches the capacity, grows to double it,
     * or to exactly len + size if size is at least the capacity. Example: 32 bytes holding 30,
     * writing 2, grows to 64. The >= keeps at least one byte free after every write.
     */
    void EnsureCapacity(int index, int size)
    {
        byte[] buf = bytesData[index];
        if (buf == null)
        {
            buf = bytesData[index] = new byte[32];
        }
        int len = lengths[index];
        if (len + size >= buf.length)
        {
            int length = (len + size);
            if (size < buf.length)
            {
                length = 2 * buf.length;
            }
            byte[] stream = new byte[length];
            System.arraycopy(buf,0,stream,0,len);
            bytesData[index] = stream;
        }        
    }
    
    void WriteByte(int index,int val){
        EnsureCapacity(index,1);
        bytesData[index][lengths[index]++] = (byte)val;
    }

    /**
     * All multi-byte values are little-endian; shorts keep only the low 16 bits, so indexes and
     * offsets above 0xFFFF do not fit.
     */
    void WriteShort(int index, int val)
    {
        EnsureCapacity(index,2);
        bytesData[index][lengths[index]++] = (byte)(val >>> 0 & 0xFF);
        bytesData[index][lengths[index]++] = (byte)(val >>> 8 & 0xFF);
    }
    
    void WriteInt(int index,int val){
        EnsureCapacity(index,4);
        byte[] buf = bytesData[index];        
        buf[lengths[index]++] = (byte)(val >>> 0 & 0xFF);
        buf[lengths[index]++] = (byte)(val >>> 8 & 0xFF);
        buf[lengths[index]++] = (byte)(val >>> 16 & 0xFF);
        buf[lengths[index]++] = (byte)(val >>> 24 & 0xFF);
    }
    
    void WriteLong(int index,long val){
        EnsureCapacity(index,8);
        byte[] buf = bytesData[index];        
        buf[lengths[index]++] = (byte)(val >>> 0 & 0xFF);
        buf[lengths[index]++] = (byte)(val >>> 8 & 0xFF);
        buf[lengths[index]++] = (byte)(val >>> 16 & 0xFF);
        buf[lengths[index]++] = (byte)(val >>> 24 & 0xFF);
        buf[lengths[index]++] = (byte)(val >>> 32 & 0xFF);
        buf[lengths[index]++] = (byte)(val >>> 40 & 0xFF);
        buf[lengths[index]++] = (byte)(val >>> 48 & 0xFF);
        buf[lengths[index]++] = (byte)(val >>> 56 & 0xFF);
    }
    
    void WriteBytes(int index,byte[] bt,int length){
        EnsureCapacity(index,length);
        System.arraycopy(bt,0,bytesData[index],lengths[index],length);
        lengths[index]+=length;
    }

    void WriteBytes(int index, byte[] bt){
    	WriteBytes(index,bt,bt.length);
    }
    
    /**
     * The Update methods patch bytes already in the MAIN header without a capacity check, so pos
     * must lie within it.
     */
    void UpdateShort(int pos,int val){
        bytesData[MAIN][pos++] = (byte)(val & 0xFF);
        bytesData[MAIN][pos++] = (byte)(val >>> 8 & 0xFF);            
    }

    void UpdateInt(int pos,int val){
        byte[] buf = bytesData[MAIN];
        buf[pos++] = (byte)(val & 0xFF);
        buf[pos++] = (byte)(val >>> 8 & 0xFF);
        buf[pos++] = (byte)(val >>> 16 & 0xFF);
        buf[pos++] = (byte)(val >>> 24 & 0xFF);            
    }
    
    void UpdateLong(int pos,long val){
        byte[] buf = bytesData[MAIN];
        buf[pos++] = (byte)(val & 0xFF);
        buf[pos++] = (byte)(val >>> 8 & 0xFF);
        buf[pos++] = (byte)(val >>> 16 & 0xFF);
        buf[pos++] = (byte)(val >>> 24 & 0xFF);
        buf[pos++] = (byte)(val >>> 32 & 0xFF);
        buf[pos++] = (byte)(val >>> 40 & 0xFF);
        buf[pos++] = (byte)(val >>> 48 & 0xFF);
        buf[pos++] = (byte)(val >>> 56 & 0xFF);            
    }
    
    /**
     * Advances the cursor over bytes left zero, for fields patched later or left empty.
     */
    void SkipBytes(int index,int length){
        EnsureCapacity(index,length);
        lengths[index] += length;
    }
    
    /**
     * Stages one type's field, method, event, property and parameter rows plus accessor links
     * until CreateType copies them into the module tables.
     */
    public static class TypeInfo
    {
        /**
         * FIELD to PARAMETER index the row buffers and counts; SETPROPERTY to FIREEVENT index
         * intData, so equal numbers in the two groups do not clash.
         */
        static final int FIELD = 0,
            // Method rows are 14 bytes each
            METHOD = 1,
            EVENT = 2,
            PROPERTY = 3,
            PARAMETER = 4,
            SETPROPERTY = 0,
            GETPROPERTY = 1,
            ADDEVENT = 2,
            REMOVEEVENT = 3,
            FIREEVENT = 4;
        int ELEMENTCOUNT = 5;
        int[] counts = new int[ELEMENTCOUNT];
        byte[][] bytesData = new byte[ELEMENTCOUNT][];
        int[] lengths = new int[ELEMENTCOUNT];
        // MethodSemantics(set,get,add,remove,raise)->int
        int[][] intData = new int[5][];

        // Blob positions that need realignment once the TypeDef index is known
        int[] blobpos = null;
        // The Blob position count
        int blobcount = 0;
        
        /**
         * Grows by 8 each time the array is full.
         */
        void addBlobPos(int pos){
            if (blobpos == null)
                blobpos = new int[8];
            else if (blobpos.length == blobcount){
                int[] newarr = new int[blobcount + 8];
                for ( int i=0;i<blobcount;i++)
                    newarr[i] = blobpos[i];
                blobpos = newarr;
            }
            blobpos[blobcount++] = pos;        
        }
        
        /**
         * The array is sized to the property count at first use and regrown to the current count
         * when ptoken exceeds its length; ptoken is the 1-based index DefineProperty returned.
         */
        void setSetMethod(int ptoken,int mtoken){
            int[] data = intData[0];
            if (data == null)
            {
                intData[0] = new int[counts[PROPERTY]];
            }
            else if (data.length < ptoken)
            {
                int[] newarr = new int[counts[PROPERTY]];
                System.arraycopy(data,0,newarr,0,data.length);
                intData[0] = newarr;
            }
            intData[0][ptoken - 1] = mtoken;         
        }
        
        void setGetMethod(int ptoken,int mtoken){
            int[] data = intData[1];
            if (data == null)
            {
                intData[1] = new int[counts[PROPERTY]];
            }
            else if (data.length < ptoken)
            {
                int[] newarr = new int[counts[PROPERTY]];
                System.arraycopy(data,0,newarr,0,data.length);
                intData[1] = newarr;
            }
            intData[1][ptoken - 1] = mtoken;            
        }
        
        /**
         * Same scheme as the property accessors, sized by the event count.
         */
        void setAddMethod(int etoken,int mtoken){
            int[] data = intData[2];
            if (data == null)
            {
                intData[2] = new int[counts[EVENT]];
            }
            else if (data.length < etoken)
            {
                int[] newarr = new int[counts[EVENT]];
                System.arraycopy(data,0,newarr,0,data.length);
                intData[2] = newarr;
            }
            intData[2][etoken - 1] = mtoken;                
        }
        
        void setRemoveMethod(int etoken,int mtoken){
            int[] data = intData[3];
            if (data == null)
            {
                intData[3] = new int[counts[EVENT]];
            }
            else if (data.length < etoken)
            {
                int[] newarr = new int[counts[EVENT]];
                System.arraycopy(data,0,newarr,0,data.length);
                intData[3] = newarr;
            }
            intData[3][etoken - 1] = mtoken;                            
        }
        
        void setRaiseMethod(int etoken,int mtoken){
            int[] data = intData[4];
            if (data == null)
            {
                intData[4] = new int[counts[EVENT]];
            }
            else if (data.length < etoken)
            {
                int[] newarr = new int[counts[EVENT]];
                System.arraycopy(data,0,newarr,0,data.length);
                intData[4] = newarr;
            }
            intData[4][etoken - 1] = mtoken;                            
        }
        
        /**
         * Each field row is 6 bytes: attributes, name offset, blob offset.
         */
        public void writeField(int attr,int nameindex,int blobpos){
        	// Update field counter
        	counts[FIELD]++;        	    
            writeShort(FIELD,attr);
            writeShort(FIELD,nameindex);
            writeShort(FIELD,blobpos);
        }

        /**
         * Each method row is 14 bytes; the last two hold the type-local index of the next
         * parameter, which updateMethod can shift.
         */
        public void writeMethod(int flag, int nameindex, int blobpos){
         	counts[METHOD]++;
          writeInt(METHOD,8272);
        	writeShort(METHOD,0);
        	writeShort(METHOD,flag);
         	writeShort(METHOD,nameindex);
        	writeShort(METHOD,blobpos);
        	// Offset to the first parameter
         	writeShort(METHOD,counts[PARAMETER]+ 1);        	
        }
        
        public void writeParameter(int attr, int pos, int nameindex){
            counts[PARAMETER]++;
            writeShort(PARAMETER,attr);
            writeShort(PARAMETER,pos);
            writeShort(PARAMETER,nameindex);
        }
        
        /**
         * The event type is stored as the coded index HandleToken builds.
         */
        public void writeEvent(int attr,int nameindex,int eventtypetoken){
            counts[EVENT]++;
            writeShort(EVENT,attr);
            writeShort(EVENT,nameindex);
            writeShort(EVENT,HandleToken(eventtypetoken));
        }
        
        public void writeProperty(int attr,int nameindex, int blobpos){
            counts[PROPERTY]++;
            writeShort(PROPERTY,attr);
            writeShort(PROPERTY,nameindex);
            writeShort(PROPERTY,blobpos);
        }
        
        public void writeMethodSemantics(int semantics, int associationToken,int token) {
        }

        
        /**
         * Adds paramindex to the parameter index at offset 12 of every 14-byte method row, e.g. a
         * stored 1 with paramindex 20 becomes 21.
         */
        public void updateMethod(int paramindex){
            byte[] data = bytesData[METHOD];
            for (int i=counts[METHOD]-1;i>=0;i--){                
                int index = 14*i+12;
                int val = (data[index] & 0xFF | ((data[index + 1] & 0xFF) << 8)) + paramindex;
                data[index] = (byte)(val >>> 0 & 0xFF);
                data[index + 1] = (byte)(val >>> 8 & 0xFF);
            }
        }  
        
        public boolean hasBlobPos(){
        	return blobcount > 0;
        }
        
        void ensureCapacity(int index, int size)
        {
            byte[] buf = bytesData[index];
            if (buf == null)
            {
                buf = bytesData[index] = new byte[32];
            }
            int len = lengths[index];
            if (len + size >= buf.length)
            {
                int length = (len + size);
                if (size < buf.length)
                {
                    length = 2 * buf.length;
                }
                byte[] stream = new byte[length];
                System.arraycopy(buf,0,stream,0,len);
                bytesData[index] = stream;
            }        
        }
        
        void writeByte(int index,int val){
            ensureCapacity(index,1);
            bytesData[index][lengths[index]++] = (byte)val;
        }

        void writeShort(int index, int val)
        {
            ensureCapacity(index,2);
            bytesData[index][lengths[index]++] = (byte)(val >>> 0 & 0xFF);
            bytesData[index][lengths[index]++] = (byte)(val >>> 8 & 0xFF);
        }
        
        void writeInt(int index,int val){
            ensureCapacity(index,4);
            byte[] buf = bytesData[index];        
            buf[lengths[index]++] = (byte)(val >>> 0 & 0xFF);
            buf[lengths[index]++] = (byte)(val >>> 8 & 0xFF);
            buf[lengths[index]++] = (byte)(val >>> 16 & 0xFF);
            buf[lengths[index]++] = (byte)(val >>> 24 & 0xFF);
        }
        
        void writeLong(int index,long val){
            ensureCapacity(index,8);
            byte[] buf = bytesData[index];        
            buf[lengths[index]++] = (byte)(val >>> 0 & 0xFF);
            buf[lengths[index]++] = (byte)(val >>> 8 & 0xFF);
            buf[lengths[index]++] = (byte)(val >>> 16 & 0xFF);
            buf[lengths[index]++] = (byte)(val >>> 24 & 0xFF);
            buf[lengths[index]++] = (byte)(val >>> 32 & 0xFF);
            buf[lengths[index]++] = (byte)(val >>> 40 & 0xFF);
            buf[lengths[index]++] = (byte)(val >>> 48 & 0xFF);
            buf[lengths[index]++] = (byte)(val >>> 56 & 0xFF);
        }
        
        void writeBytes(int index,byte[] bt,int length){
            ensureCapacity(index,length);
            System.arraycopy(bt,0,bytesData[index],lengths[index],length);
            lengths[index]+=length;
        }

        void writeBytes(int index, byte[] bt){
        	writeBytes(index,bt,bt.length);
        }

               
        void skipBytes(int index,int length){
            ensureCapacity(index,length);
            lengths[index] += length;
        }                
    }
    
}    
}
