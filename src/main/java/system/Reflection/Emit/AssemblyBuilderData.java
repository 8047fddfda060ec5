/*
 * Holds the state of a dynamic assembly under construction: its modules, resource writers, public
 * COM types, custom attributes, permission requests, PE kind, entry point and native version info.
 * The Check...Conflict methods scan the module and resource lists and throw ArgumentException on a
 * clash, so callers can reject a duplicate before calling AddModule or AddResWriter, which append
 * without checking. Custom attributes sit in growable arrays with separate counts, and
 * FillUnmanagedVersionInfo later reads the builder-form ones into m_nativeVersion. Enter and Exit
 * lock this object only when m_isSynchronized is set, and m_isSaved blocks further COM type and
 * permission changes.
 */
package system.Reflection.Emit;

import java.util.ArrayList;

import system.ArgumentException;
import system.Globalization.CultureInfo;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Reflection.ConstructorInfo;
import system.Reflection.MethodInfo;
import system.Security.PermissionSet;
import system.Threading.Monitor;
import system.Type;
import system.environment;

/**
 * Every field is public, so other builder classes read and write this state directly; the Find and
 * Check methods, for example, read each module's m_moduleData.
 */
public class AssemblyBuilderData extends system.Objectpeer
{
 

	public static final String AN_iNET = "mscorlib";
	
	
// this block will hold all of the data and operations on the data that should be used
// by the runtime. If possible, most of the validation for the dynamic module should happen
// here.
    public AssemblyBuilderData(Assembly assembly, String strAssemblyName, AssemblyBuilderAccess access, String dir)
    {
        // Both lists start empty, while the COM type and attribute arrays stay null until their
        // first add allocates 16 slots.
        m_assembly = assembly;
        m_strAssemblyName = strAssemblyName;
        m_access = access;
        m_moduleBuilderList = new ArrayList();
        m_resWriterList = new ArrayList();
        m_publicComTypeList = null;
        m_CABuilders = null;
        m_CABytes = null;
        m_CACons = null;
        m_iPublicComTypeCount = 0;
        m_iCABuilder = 0;
        m_iCAs = 0;
        m_entryPointModule = null;
        m_isSaved = false;

        // without a directory, anything but Run defaults to the current directory
        if (dir == null && access.value__ != AssemblyBuilderAccess.Run.value__)
            m_strDir = environment.get_CurrentDirectory();
        else
            m_strDir = dir;

        // The three permission sets stay null until AddPermissionRequests assigns all of them
        // together.
        m_RequiredPset = null;
        m_OptionalPset = null;
        m_RefusedPset = null;

        m_isSynchronized = false;       // default is off
        m_hasUnmanagedVersionInfo = false;
        m_OverrideUnmanagedVersionInfo = false;
        
        m_InMemoryAssemblyModule = null;
        m_OnDiskAssemblyModule = null;
        // The PE kind defaults to Dll here, replacing the instance made by the field initializer.
        m_peFileKind = PEFileKinds.Dll;

        m_strResourceFileName = null;
        m_resourceBytes = null;
        // m_nativeVersion starts null, so a NativeVersionInfo must be assigned before
        // FillUnmanagedVersionInfo runs, or its first write throws NullPointerException.
        m_nativeVersion = null;

        m_entryPointMethod = null;

        m_ISymWrapperAssembly = null;
    }
    
    /**
     * Appends without any check; a duplicate name or file name is only caught if CheckNameConflict
     * and CheckFileNameConflict are called beforehand.
     */
    public void AddModule(ModuleBuilder dynModule)
    {
        m_moduleBuilderList.add(dynModule);
    } //AddModule

    /**
     * Appends without any check; CheckResNameConflict and CheckFileNameConflict are what detect a
     * duplicate resource.
     */
    public void AddResWriter(ResWriterData resData)
    {
        m_resWriterList.add(resData);
    }

    /**
     * Stores a builder-form attribute, allocating 16 slots on first use and doubling when full;
     * m_iCABuilder counts used slots and bounds the loop in FillUnmanagedVersionInfo. For example,
     * adding the 17th attribute copies 16 entries into a 32-slot array and stores the new one at
     * index 16.
     */
    public void AddCustomAttribute(CustomAttributeBuilder customBuilder)
    {
        CustomAttributeBuilder[] temp = null;

        if (m_CABuilders == null)
            m_CABuilders = new CustomAttributeBuilder[16];

        if (m_iCABuilder == m_CABuilders.length)
        {

           temp = new CustomAttributeBuilder[m_iCABuilder * 2];
            System.arraycopy(m_CABuilders,0,temp,0,m_iCABuilder);
            m_CABuilders = temp;
        }

        m_CABuilders[m_iCABuilder++] = customBuilder;
    }

    /**
     * Records a raw attribute blob and its constructor at the same index of two parallel arrays,
     * which grow together from 16 to double the size, so index i in each always refers to the same
     * attribute.
     */
    public void AddCustomAttribute_U1(ConstructorInfo con, byte[] binaryAttribute)
    {
        byte[][] bdata;
        ConstructorInfo[] cdata;

        if (m_CABytes == null)
        {
            m_CABytes = new byte[16][];
            m_CACons = new ConstructorInfo[16];
        }

        if (m_iCAs == m_CABytes.length)
        {
            bdata = new byte[m_iCAs * 2][];
            cdata = new ConstructorInfo[m_iCAs * 2];

            for (int i = 0; i < m_iCAs; i++)
            {
                bdata[i] = m_CABytes[i];
                cdata[i] = m_CACons[i];
            }
            m_CABytes = bdata;
            m_CACons = cdata;
        }

        // The blob is copied, so later changes to the caller's array do not alter the stored
        // attribute.
        byte[] bt = new byte[binaryAttribute.length];
        System.arraycopy(binaryAttribute,0,bt,0,binaryAttribute.length );
        m_CABytes[m_iCAs] = bt;
        m_CACons[m_iCAs++] = con;
    }

    public void FillUnmanagedVersionInfo()
    {
        // default to invariant LCID
        CultureInfo ci = CultureInfo.get_InvariantCulture();
        if (ci != null)
            m_nativeVersion.m_lcid = ci.get_LCID();

        for (int i = 0; i < m_iCABuilder; i++)
        {
            // The constructor's declaring type is the attribute type, which selects the branch
            // below.
            Type t = m_CABuilders[i].m_con.get_DeclaringType();

            // skip attributes without a first constructor argument
            if (m_CABuilders[i].m_constructorArgs.length ==0 || m_CABuilders[i].m_constructorArgs[0] == null)
                continue;

            // Each attribute class is loaded by name on first need and cached in a static field,
            // so later iterations and calls reuse the same Class instead of loading it again.
            if (t.Equals(copyrightAttributeClass==null?(copyrightAttributeClass=loadClass("system.Reflection.AssemblyCopyrightAttribute")):copyrightAttributeClass) )
            {
                if (m_CABuilders[i].m_constructorArgs.length != 1)
                    throw new ArgumentException("Argument_BadCAForUnmngRSC:".concat(String.valueOf(m_CABuilders[i].m_con.get_ReflectedType().get_Name())));

                if (!m_OverrideUnmanagedVersionInfo)
                    m_nativeVersion.m_strCopyright = Objectpeer.ToString(m_CABuilders[i].m_constructorArgs[0]);
            }
            else if (t.Equals( trademarkAttributeClass==null?(trademarkAttributeClass=loadClass("system.Reflection.AssemblyTrademarkAttribute")):trademarkAttributeClass))
            {
                if (m_CABuilders[i].m_constructorArgs.length != 1)
                    throw new ArgumentException("Argument_BadCAForUnmngRSC:".concat(String.valueOf(m_CABuilders[i].m_con.get_ReflectedType().get_Name())));

                if (!m_OverrideUnmanagedVersionInfo)
                    m_nativeVersion.m_strTrademark = Objectpeer.ToString(m_CABuilders[i].m_constructorArgs[0]);
            }
            else if (t.Equals(productAttributeClass==null?(productAttributeClass=loadClass("system.Reflection.AssemblyProductAttribute")):productAttributeClass))
            {
                if (!m_OverrideUnmanagedVersionInfo)
                    m_nativeVersion.m_strProduct = Objectpeer.ToString(m_CABuilders[i].m_constructorArgs[0]);
            }
            else if (t.Equals(companyAttributeClass==null?(companyAttributeClass=loadClass("system.Reflection.AssemblyCompanyAttribute")):companyAttributeClass))
            {
                if (m_CABuilders[i].m_constructorArgs.length != 1)
                    throw new ArgumentException("Argument_BadCAForUnmngRSC:".concat(String.valueOf(m_CABuilders[i].m_con.get_ReflectedType().get_Name())));

                if (!m_OverrideUnmanagedVersionInfo)
                    m_nativeVersion.m_strCompany = Objectpeer.ToString(m_CABuilders[i].m_constructorArgs[0]);
            }
            else if (t.Equals(descriptionAttributeClass==null?(descriptionAttributeClass=loadClass("system.Reflection.AssemblyDescriptionAttribute")):descriptionAttributeClass)) {
                if (m_CABuilders[i].m_constructorArgs.length != 1)
                    throw new ArgumentException("Argument_BadCAForUnmngRSC:".concat(String.valueOf(m_CABuilders[i].m_con.get_ReflectedType().get_Name())));

                m_nativeVersion.m_strDescription = Objectpeer.ToString(m_CABuilders[i].m_constructorArgs[0]);
            }
            else if (t.Equals(titleAttributeClass==null?(titleAttributeClass=loadClass("system.Reflection.AssemblyTitleAttribute")):titleAttributeClass))
            {
                if (m_CABuilders[i].m_constructorArgs.length != 1)
                    throw new ArgumentException("Argument_BadCAForUnmngRSC:".concat(String.valueOf(m_CABuilders[i].m_con.get_ReflectedType().get_Name())));

                m_nativeVersion.m_strTitle = Objectpeer.ToString(m_CABuilders[i].m_constructorArgs[0]);
            }
            else if (t.Equals(informationalVersionAttributeClass==null?(informationalVersionAttributeClass=loadClass("system.Reflection.AssemblyInformationalVersionAttribute")):informationalVersionAttributeClass))
            {
                if (m_CABuilders[i].m_constructorArgs.length != 1)
                    throw new ArgumentException("Argument_BadCAForUnmngRSC:".concat(String.valueOf(m_CABuilders[i].m_con.get_ReflectedType().get_Name())));

                if (!m_OverrideUnmanagedVersionInfo)
                    m_nativeVersion.m_strProductVersion = Objectpeer.ToString(m_CABuilders[i].m_constructorArgs[0]);
            }
            else if (t.Equals( cultureAttributeClass==null?(cultureAttributeClass=loadClass("system.Reflection.AssemblyCultureAttribute")):cultureAttributeClass))
            {
                if (m_CABuilders[i].m_constructorArgs.length != 1)
                    throw new ArgumentException("Argument_BadCAForUnmngRSC:".concat(String.valueOf(m_CABuilders[i].m_con.get_ReflectedType().get_Name())));

                // The culture name becomes a CultureInfo only to read its LCID, overwriting the
                // invariant default set at the top.
                ci = new CultureInfo(Objectpeer.ToString(m_CABuilders[i].m_constructorArgs[0]));

                m_nativeVersion.m_lcid = ci.get_LCID();
            }
            else if (t.Equals(fileVersionAttributeClass==null?(fileVersionAttributeClass=loadClass("system.Reflection.AssemblyFileVersionAttribute")):fileVersionAttributeClass))
            {
                if (m_CABuilders[i].m_constructorArgs.length != 1)
                    throw new ArgumentException("Argument_BadCAForUnmngRSC:".concat(String.valueOf(m_CABuilders[i].m_con.get_ReflectedType().get_Name())));

                if (!m_OverrideUnmanagedVersionInfo)
                    m_nativeVersion.m_strFileVersion = Objectpeer.ToString(m_CABuilders[i].m_constructorArgs[0]);
            }
        }
    }

    /**
     * Names are compared case-sensitively, unlike CheckFileNameConflict, and the first match
     * throws; an empty list never throws.
     */
    public void CheckResNameConflict(String strNewResName)
    {
        ResWriterData rwd;
        int count = m_resWriterList.size();
        int i;

        for (i = 0; i < count; i++)
        {
            rwd = (ResWriterData)m_resWriterList.get(i);
            if (rwd.m_strName.equals(strNewResName))
                throw new ArgumentException(environment.GetResourceString("Argument_DuplicateResourceName"));
        }
    }

    /**
     * Compares case-sensitively against each module's m_moduleData name, whereas
     * FindModuleWithName ignores case, so a name differing only in case passes here yet is found
     * there.
     */
    public void CheckNameConflict(String strNewModuleName)
    {
        ModuleBuilder mb;
        int count = m_moduleBuilderList.size();
        int i;

        for (i = 0; i < count; i++)
        {
            mb = (ModuleBuilder)m_moduleBuilderList.get(i);
            if (mb.m_moduleData.m_strModuleName.equals(strNewModuleName))
                throw new ArgumentException(environment.GetResourceString("Argument_DuplicateModuleName"));
        }
    }

    /**
     * A clash needs both an equal full name and the same enclosing type by reference, so the same
     * name under a different enclosing type is allowed; every type list of every module is
     * scanned.
     */
    public void CheckTypeNameConflict(String strTypeName, TypeBuilder enclosingType)
    {
        ModuleBuilder mb;
        Type t;
        int moduleCount = m_moduleBuilderList.size();
        int i;
        int typeCount;
        int j;

        for (i = 0; i < moduleCount; i++)
        {
            mb = (ModuleBuilder)m_moduleBuilderList.get(i);
            typeCount = mb.m_TypeBuilderList.size();

            for (j = 0; j < typeCount; j++)
            {
                t = (Type)mb.m_TypeBuilderList.get(j);
                if (t.get_FullName().equals (strTypeName) && t.get_DeclaringType() == enclosingType)
                    throw new ArgumentException(environment.GetResourceString("Argument_DuplicateTypeName"));
            }
        }
    }

    /**
     * File names clash ignoring case across both the modules and the resource writers; entries
     * with a null file name are skipped.
     */
    public void CheckFileNameConflict(String strFileName)
    {
        ModuleBuilder mb;
        ResWriterData rwd;
        int count = m_moduleBuilderList.size();
        int i;

        for (i = 0; i < count; i++)
        {
            mb = (ModuleBuilder)m_moduleBuilderList.get(i);
            if (mb.m_moduleData.m_strFileName != null &&
                mb.m_moduleData.m_strFileName.equalsIgnoreCase(strFileName))
                throw new ArgumentException(environment.GetResourceString("Argument_DuplicatedFileName"));
        }

        count = m_resWriterList.size();
        for (i = 0; i < count; i++)
        {
            rwd = (ResWriterData)m_resWriterList.get(i);
            if (rwd.m_strFileName != null &&
                rwd.m_strFileName.equalsIgnoreCase(strFileName))
                throw new ArgumentException(environment.GetResourceString("Argument_DuplicatedFileName"));
        }
    }

    /**
     * Returns the first module whose file name equals strFileName ignoring case, or null when none
     * matches or the list is empty.
     */
    public ModuleBuilder FindModuleWithFileName(String strFileName)
    {
        int count = m_moduleBuilderList.size();
        int i;
        ModuleBuilder mb;

        for (i = 0; i < count; i++)
        {
            mb = (ModuleBuilder)m_moduleBuilderList.get(i);
            if (mb.m_moduleData.m_strFileName != null &&
                mb.m_moduleData.m_strFileName.equalsIgnoreCase(strFileName))
                return mb;
        }

        return null;
    }

    /**
     * Same search as FindModuleWithFileName but on module names, again ignoring case and skipping
     * null names.
     */
    public ModuleBuilder FindModuleWithName(String strName)
    {
        int count = m_moduleBuilderList.size();
        int i;
        ModuleBuilder mb;

        for (i = 0; i < count; i++)
        {
            mb = (ModuleBuilder)m_moduleBuilderList.get(i);
            if (mb.m_moduleData.m_strModuleName != null &&
                mb.m_moduleData.m_strModuleName.equalsIgnoreCase(strName))
                return mb;
        }

        return null;
    }

    /**
     * Refused once m_isSaved is set; otherwise stores the type at the current count and advances
     * it.
     */
    public void AddPublicComType(Type type)
    {
        if (m_isSaved)
            throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_CannotAlterAssembly"));

        // Must run before the store, since it both allocates the array on first use and guarantees
        // a free slot at m_iPublicComTypeCount.
        EnsurePublicComTypeCapacity();

        m_publicComTypeList[m_iPublicComTypeCount++] = type;
    }

    /**
     * Replaces all three sets together, so passing null for one clears any earlier request of that
     * kind.
     */
    public void AddPermissionRequests(PermissionSet required, PermissionSet optional, PermissionSet refused)
    {
        if (m_isSaved)
            throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_CannotAlterAssembly"));

        m_RequiredPset = required;
        m_OptionalPset = optional;
        m_RefusedPset = refused;
    }

    /**
     * Allocates 16 slots lazily and doubles when full; a count of 16 yields a 32-slot array
     * holding the first 16 types.
     */
    public void EnsurePublicComTypeCapacity()
    {
        if (m_publicComTypeList == null)
            m_publicComTypeList = new Type[16];

        if (m_iPublicComTypeCount == m_publicComTypeList.length)
        {
            Type[] t = new Type[m_iPublicComTypeCount * 2];
            System.arraycopy(m_publicComTypeList,0,t,0,m_iPublicComTypeCount);
            m_publicComTypeList = t;

        }
    }
    
    /**
     * Enter and Exit must be paired and see the same m_isSynchronized value; changing the flag
     * between them would skip the lock or call Exit without a matching Enter.
     */
    public void Enter()
    {
        if (m_isSynchronized)
            Monitor.Enter(this);
    }

    public void Exit()
    {
        if (m_isSynchronized)
            Monitor.Exit(this);
    }
    




    
    public ModuleBuilder GetInMemoryAssemblyModule()
    {
        return m_InMemoryAssemblyModule;
    }

    public ModuleBuilder GetOnDiskAssemblyModule()
    {
        return m_OnDiskAssemblyModule;
    }

    public void SetOnDiskAssemblyModule(ModuleBuilder modBuilder)
    {
        m_OnDiskAssemblyModule = modBuilder;
    }

    /**
     * Leaves every field at its Java default apart from m_peFileKind, so the lists are null and
     * the Add, Check and Find methods throw NullPointerException until they are assigned.
     */
    public AssemblyBuilderData()
    {
    }




    /**
     * Untyped lists; entries are ModuleBuilder and ResWriterData respectively and are cast back on
     * each read.
     */
    public ArrayList m_moduleBuilderList;
    public ArrayList m_resWriterList;
    public String m_strAssemblyName;
    public AssemblyBuilderAccess m_access;
    public Assembly m_assembly;
    public Type[] m_publicComTypeList;
    /**
     * Number of used slots in m_publicComTypeList; slots past it are empty.
     */
    public int m_iPublicComTypeCount;
    public ModuleBuilder m_entryPointModule;
    public boolean m_isSaved;                 // once set, the assembly can no longer be altered
    public String m_strDir;                   // the directory of the dynamic assembly

    public PermissionSet m_RequiredPset;
    public PermissionSet m_OptionalPset;
    public PermissionSet m_RefusedPset;
    public boolean m_isSynchronized;   // set to true if the dynamic module should be thread-safe

    /**
     * Builder-form attributes; only the first m_iCABuilder entries are valid.
     */
    public CustomAttributeBuilder[] m_CABuilders;
    public int m_iCABuilder;

    // raw custom attribute blobs and their constructors
    public byte[][] m_CABytes;
    public ConstructorInfo[] m_CACons;
    public int m_iCAs;

    // the kind of PE file to generate - DLL (default) or Console or Windows
    public PEFileKinds m_peFileKind = new PEFileKinds();

    // in memory Assembly Module and on disk assembly module
    public ModuleBuilder m_InMemoryAssemblyModule;
    public ModuleBuilder m_OnDiskAssemblyModule;

    // entry point information
    public MethodInfo m_entryPointMethod;

    // ISymWriter wrapper assembly
    public Assembly m_ISymWrapperAssembly;

    // resource file stuffs
    public String m_strResourceFileName;
    public byte[] m_resourceBytes;
    public NativeVersionInfo m_nativeVersion;		// native version info
    public boolean m_hasUnmanagedVersionInfo;
    public boolean m_OverrideUnmanagedVersionInfo;
    
    /**
     * Attribute classes cached on first lookup by FillUnmanagedVersionInfo; being static, they are
     * shared by all instances.
     */
    static Class companyAttributeClass;
    static Class copyrightAttributeClass;
    static Class cultureAttributeClass;
    static Class descriptionAttributeClass;
    static Class fileVersionAttributeClass;
    static Class informationalVersionAttributeClass;
    static Class productAttributeClass;
    static Class titleAttributeClass;
    static Class trademarkAttributeClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lookups inside
	 * conditional expressions need no try block.
	 */
	static Class loadClass(String className) {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError( e.getMessage() );
    	}
    }
 }
