/*
 * The constructor rejects a null name, then creates the AssemblyBuilderData that every other
 * method reads. DefineDynamicModule validates the name, runs the conflict checks, initializes a
 * ModuleBuilder and registers it. Save walks the registered modules in the order they were
 * defined, picks each target file, calls PreSave then Save, and finally marks the assembly saved.
 */
package system.Reflection.Emit;

import system.ArgumentException;
import system.ArgumentNullException;
import system.IO.Path;
import system.NotSupportedException;
import system.Reflection.Assembly;
import system.environment;

/**
 * A dynamic assembly: it holds its modules in m_assemblyData; Save writes each module's types as
 * class files and its metadata as a .md file in the assembly's directory.
 */
public class AssemblyBuilder extends Assembly
{
	public static final String AN_iNET = "mscorlib";

	public AssemblyBuilderData m_assemblyData;

	public AssemblyBuilder(String name, AssemblyBuilderAccess access, String dir)
	{
		if (name == null)
			throw new ArgumentNullException("name");
		set_Name(name);
		m_assemblyData = new AssemblyBuilderData(this, name, access, dir);
	}

	/** Run-only assemblies (access Run) cannot be saved. */
	public boolean IsPersistable()
	{
		// Tests the bit with value 2, which is set for Save (2) and RunAndSave (3) but not for Run
		// (1).
		return (m_assemblyData.m_access.value__ & 2) != 0;
	}

	public ModuleBuilder DefineDynamicModule(String name, String fileName)
	{
		if (name == null)
			throw new ArgumentNullException("name");
		if (name.length() == 0)
			throw new ArgumentException(environment.GetResourceString("Argument_EmptyName"), "name");
		m_assemblyData.CheckNameConflict(name);
		if (fileName != null)
			m_assemblyData.CheckFileNameConflict(fileName);
		ModuleBuilder mb = new ModuleBuilder(this);
		mb.Init(name, fileName, null);
		m_assemblyData.AddModule(mb);
		return mb;
	}

	/**
	 * Saves every module; a transient module is saved under assemblyFileName.
	 */
	public void Save(String assemblyFileName)
	{
		if (assemblyFileName == null)
			throw new ArgumentNullException("assemblyFileName");
		// m_isSaved is set only after every module is written, so a second Save throws, and so
		// does any Save on a Run-only assembly.
		if (!IsPersistable() || m_assemblyData.m_isSaved)
			throw new NotSupportedException(environment.GetResourceString("NotSupported_CannotSaveModuleIndividually"));
		for (int i = 0; i < m_assemblyData.m_moduleBuilderList.size(); i++)
		{
			ModuleBuilder mb = (ModuleBuilder) m_assemblyData.m_moduleBuilderList.get(i);
			String file = mb.IsTransient() ? assemblyFileName : mb.m_moduleData.m_strFileName;
			// Compared, ignoring case, before the directory is added; a transient module always
			// counts as the manifest because its file is assemblyFileName.
			boolean isManifest = file.equalsIgnoreCase(assemblyFileName);
			if (m_assemblyData.m_strDir != null)
				file = Path.Combine(m_assemblyData.m_strDir, file);
			// If a module throws here, m_isSaved stays false while earlier modules have already
			// been written.
			mb.PreSave(file);
			mb.Save(file, isManifest);
		}
		m_assemblyData.m_isSaved = true;
	}
}
