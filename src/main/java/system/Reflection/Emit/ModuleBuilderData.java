package system.Reflection.Emit;

import system.ArgumentException;
import system.IO.Path;
import system.Objectpeer;

public class ModuleBuilderData extends Objectpeer {

	/**
	 * Resets every field, so Init can re-initialise a reused instance. A null file name makes the
	 * module transient and reuses the module name as the file name.
	 */
	public void Init(ModuleBuilder module, String strModuleName, String strFileName) {
		m_fGlobalBeenCreated = false;
		m_fHasGlobal = false;
		m_globalTypeBuilder = new TypeBuilder(module);
		m_module = module;
		m_strModuleName = strModuleName;
		m_tkFile = 0;
		m_isSaved = false;
		m_embeddedRes = null;
		m_strResourceFileName = null;
		m_resourceBytes = null;
		m_fHasExplicitUnmanagedResource = false;

		if (strFileName == null) {
			// We will not be able to save
			m_strFileName = strModuleName;
			m_isTransient = true;
		} else {
			String strExtension = Path.GetExtension(strFileName);
			
			// A file name needs an extension: "mod" is rejected, "mod.dll" is accepted.
			if (strExtension == null || strExtension.length() == 0)
				throw new ArgumentException(
					"Argument_NoModuleFileExtension:" + strFileName);
			m_strFileName = strFileName;
			m_isTransient = false;
		}
		// This runs last so the module sees the fully initialised name.
		m_module.InternalSetModuleProps(m_strModuleName);
	}

	public ModuleBuilderData() {
	}

	public ModuleBuilderData(ModuleBuilder module, String strModuleName,
					  String strFileName) {
		Init(module, strModuleName, strFileName);
	}

    /** @internal */     
    public boolean IsTransient() {return m_isTransient;}
                              
	public String m_strModuleName; // name of the module

	public String m_strFileName; // file name of the module, if transient, it is the
						  // same as module name
	public boolean m_isTransient; // is transient file or not
	public ModuleBuilder m_module;
	public boolean m_isSaved; // is the file saved already?
	public boolean m_fHasGlobal; // does this module have global type builder initiated?
	public TypeBuilder m_globalTypeBuilder; // type builder holding global members
	public boolean m_fGlobalBeenCreated; // have we generated  the global methods?
	public ResWriterData m_embeddedRes; // Resource
	public boolean m_fHasExplicitUnmanagedResource;
	public String m_strResourceFileName;
	public byte[] m_resourceBytes;
	public int m_tkFile;

	public static final String AN_iNET = "mscorlib";

}
