/*
 * Converts between type libraries and assemblies through a set of entry points, each with a
 * forwarding twin that carries an _ITypeLibConverter suffix. The boolean-flag overload of
 * ConvertTypeLibToAssembly_U4 turns its unsafeInterfaces switch into a TypeLibImporterFlags and
 * hands off to the namespace-and-version overload. ConvertAssemblyToTypeLib passes a clone of its
 * flags to the static nConvertAssemblyToTypeLib. The nested TypeResolveHandler wraps a caller's
 * importer notify sink: it forwards event reports to that sink and records each assembly the sink
 * resolves in its own list.
 */
package system.Runtime.InteropServices;

import system.Collections.arrayList;
import system.Guid;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Reflection.AssemblyName;
import system.Reflection.Emit.AssemblyBuilder;
import system.Reflection.Emit.ModuleBuilder;
import system.Reflection.Module;
import system.Reflection.StrongNameKeyPair;
import system.ResolveEventArgs;
import system.Version;
import system.object;

import utils.ByrefPtr;

public class TypeLibConverter extends Objectpeer implements ITypeLibConverter {

	public static final String AN_iNET = "mscorlib";
	public static String s_strTypeLibAssemblyTitlePrefix;
	public static String s_strTypeLibAssemblyDescPrefix;
	/**
	 * No initializer, so this is 0 until something assigns it.
	 */
	public static int MAX_NAMESPACE_LENGTH;
	
	// methods
	public final AssemblyBuilder ConvertTypeLibToAssembly_U4(Object typeLib, String asmFileName, int flags, ITypeLibImporterNotifySink notifySink, byte[] publicKey, StrongNameKeyPair keyPair, boolean unsafeInterfaces) {
		// Only two import flag values come out of this branch: unsafeInterfaces true gives 2,
		// false gives 0.
		int importFlags = 0;
		if(!unsafeInterfaces)
			importFlags = 0;
		else
			importFlags = 2;
		// Namespace and version are passed as null, so the only import option carried into the
		// eight-argument overload is the one built above.
		return this.ConvertTypeLibToAssembly_U4(typeLib, asmFileName, new TypeLibImporterFlags(importFlags), notifySink, publicKey, keyPair, null, null);
	}
	
	public final AssemblyBuilder ConvertTypeLibToAssembly_ITypeLibConverter_U4(Object typeLib, String asmFileName, int flags, ITypeLibImporterNotifySink notifySink, byte[] publicKey, StrongNameKeyPair keyPair, boolean unsafeInterfaces) {
		// Passes every argument on unchanged, so both names behave the same.
		return this.ConvertTypeLibToAssembly_U4(typeLib, asmFileName, flags, notifySink, publicKey, keyPair, unsafeInterfaces);
	}
	
	public final AssemblyBuilder ConvertTypeLibToAssembly_U4(Object typeLib, String asmFileName, TypeLibImporterFlags flags, ITypeLibImporterNotifySink notifySink, byte[] pubKey, StrongNameKeyPair keyPair, String asmNamespace, Version asmVersion) {
		return null;
	}
	
	public final AssemblyBuilder ConvertTypeLibToAssembly_ITypeLibConverter_U4(Object typeLib, String asmFileName, TypeLibImporterFlags flags, ITypeLibImporterNotifySink notifySink, byte[] publicKey, StrongNameKeyPair keyPair, String asmNamespace, Version asmVersion) {
		// Passes every argument on unchanged to the unsuffixed overload.
		return ConvertTypeLibToAssembly_U4(typeLib, asmFileName, flags, notifySink, publicKey, keyPair, asmNamespace, asmVersion);
	}
	
	public final Object  ConvertAssemblyToTypeLib(Assembly assembly, String strTypeLibName, TypeLibExporterFlags flags, ITypeLibExporterNotifySink notifySink) {
		// The exporter receives a MemberwiseClone of flags rather than the caller's own instance.
		return nConvertAssemblyToTypeLib(assembly, strTypeLibName, (TypeLibExporterFlags)flags.MemberwiseClone(), notifySink); 
	}
	
	public final Object ConvertAssemblyToTypeLib_ITypeLibConverter(Assembly assembly, String strTypeLibName, TypeLibExporterFlags  flags, ITypeLibExporterNotifySink  notifySink) {
		// Passes every argument on unchanged.
		return ConvertAssemblyToTypeLib(assembly, strTypeLibName, flags, notifySink);
	}
	
	public final boolean GetPrimaryInteropAssembly(Guid g, int major, int minor, int lcid, String asmName, ByrefPtr asmRef, String asmCodeBase, ByrefPtr codeBaseRef) {
		// Returns true exactly when asmName is non-null. No other argument affects the result.
		return (asmName == null) == false;
	}
	
	public final boolean GetPrimaryInteropAssembly_ITypeLibConverter(Guid g, int major, int minor, int lcid, String asmName, ByrefPtr asmRef, String asmCodeBase, ByrefPtr codeBaseRef) {
		// Passes every argument on unchanged.
		return this.GetPrimaryInteropAssembly(g, major, minor, lcid, asmName, asmRef, asmCodeBase, codeBaseRef);
	}
	
	public static AssemblyBuilder CreateAssemblyForTypeLib(Object typeLib, String asmFileName, AssemblyName asmName, boolean bPrimaryInteropAssembly) {
		return null;
	}
	
	public static AssemblyName GetAssemblyNameFromTypelib_U2(Object typeLib, String asmFileName, byte[] publicKey, StrongNameKeyPair keyPair, Version asmVersion) {
		return null;
	}
	
	public static void UpdateComTypesInAssembly(AssemblyBuilder asmBldr, ModuleBuilder modBldr) {
		// Empty implementation
	}
	
	public static void SetGuidAttributeOnAssembly(AssemblyBuilder asmBldr, Object typeLib) {
		// Empty implementation
	}
	
	public static void SetImportedFromTypeLibAttrOnAssembly(AssemblyBuilder asmBldr, Object typeLib) {
		// Empty implementation
	}
	
	public static void SetVersionInformation(AssemblyBuilder asmBldr, Object typeLib, AssemblyName asmName) {
		// Empty implementation
	}
	
	public static void SetPIAAttributeOnAssembly(AssemblyBuilder asmBldr, Object typeLib) {
		// Empty implementation
	}
	
	public static void nConvertTypeLibToMetadata(object typeLib, AssemblyBuilder asmBldr, ModuleBuilder modBldr, String nameSpace, TypeLibImporterFlags flags, ITypeLibImporterNotifySink notifySink, arrayList eventItfInfoList, ByrefPtr metadataRef) {
		// Empty implementation
	}
	
	public static Object nConvertAssemblyToTypeLib(Assembly assembly, String strTypeLibName, TypeLibExporterFlags flags, ITypeLibExporterNotifySink notifySink) {
		return null;
	}

	// inner classes
	public static class TypeResolveHandler extends Objectpeer implements ITypeLibImporterNotifySink {

		public static final String AN_iNET = "mscorlib";
		public Module m_Module;
		/**
		 * Receives every event report and reference resolution. It must be non-null before
		 * ReportEvent or ResolveRef is called, or those calls throw NullPointerException.
		 */
		public ITypeLibImporterNotifySink m_UserSink;
		/**
		 * Starts empty for each handler and grows by one entry per ResolveRef call, in call order.
		 * Nothing checks for null or duplicate assemblies before they are added.
		 */
		public arrayList m_AsmList = new arrayList();
		
		// constructors
		public TypeResolveHandler(Module mod, ITypeLibImporterNotifySink userSink) {
			this.m_Module = mod;
			this.m_UserSink = userSink;
		}
		
		// methods		
		public final  void ReportEvent(ImporterEventKind eventKind, int eventCode, String eventMsg) {
			// The sink receives a MemberwiseClone of eventKind, not the caller's instance.
			m_UserSink.ReportEvent_ITypeLibImporterNotifySink((ImporterEventKind)eventKind.MemberwiseClone(), eventCode, eventMsg);
		}
		
		public final void ReportEvent_ITypeLibImporterNotifySink( ImporterEventKind eventKind, int eventCode, String eventMsg) {
			// Forwards to ReportEvent, so both names reach the user sink the same way.
			ReportEvent(eventKind, eventCode, eventMsg);
		}
		
		public final Assembly ResolveRef(Object typeLib) {
			Assembly assembly = null;
			// The user sink resolves the reference first. Its result is then recorded below and
			// returned unchanged.
			assembly = m_UserSink.ResolveRef_ITypeLibImporterNotifySink(typeLib);
			this.m_AsmList.Add(assembly);
			return assembly;
		}
		
		public final Assembly ResolveRef_ITypeLibImporterNotifySink(Object typeLib) {
			// Forwards to ResolveRef, so calls under either name are recorded in m_AsmList.
			return this.ResolveRef(typeLib);
		}
							
		public Assembly ResolveEvent(Object sender, ResolveEventArgs args) {
			return null;
		}
		
		public Assembly ResolveAsmEvent(Object sender, ResolveEventArgs args) {
			return null;
		}
		

	}
}
