/*
 * Collects the assembly locations that generated source will reference and holds the writer that
 * receives that source. AddImport works through a type's base types and interfaces before it
 * records the type's own assembly. Each assembly is a key whose value is its file location, and
 * get_Imports returns those locations as an array. A type from a dynamically built module, or from
 * an assembly with an empty location, raises InvalidOperationException.
 */
package system.Xml.Serialization;

import system.Collections.hashtable;
import system.IO.StringWriter;
import system.IO.TextWriter;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Reflection.Emit.ModuleBuilder;
import system.Reflection.Module;
import system.Security.Permissions.FileIOPermission;
import system.Security.Permissions.PermissionState;
import system.Type;
import system.Xml.Res;
import system.array;
import system.math;
import system.string;

public class Compiler extends Objectpeer
{
	public static final String AN_iNET = "system.xml";
	public hashtable imports=new hashtable();
	public FileIOPermission fileIOPermission;
	public StringWriter writer=new StringWriter();

	public Compiler()
	{
	}

	public String[] get_Imports()
	{
		String[] result=null;
		long check1=0;
		// The value count goes through math.checkUInt32, and its low 32 bits become the array
		// length.
		check1=math.checkUInt32(imports.get_Values().get_Count_ICollection());
		result=new String[(int)((check1) & 0xFFFFFFFFL)];
		imports.get_Values().CopyTo_ICollection(new array(result),0);
		return result;
	}

	public void AddImport(Type type)
	{
		Type baseType=null;
		Type interfaceType=null;
		Module module=null;
		Assembly assembly=null;
		Type[] interfaces=null;
		int i=0;
		Object[] messageArgs=null;
		// The base-type chain and the interfaces are recorded first, and recursion stops when
		// there is no base type; this walk runs even when the type's own assembly is already
		// imported.
		baseType=type.get_BaseType();
		if(baseType!=null)
			AddImport(baseType);
		interfaces=type.GetInterfaces();
		for(i=0;i<interfaces.length;i++)
		{
			interfaceType=interfaces[i];
			AddImport(interfaceType);
		}
		// The cached permission is asserted before the module and assembly location are read.
		this.get_FileIOPermission().Assert();
		module=type.get_Module();
		assembly=module.get_Assembly();
		if(!(module instanceof ModuleBuilder)&&
		                	(string.get_Length(assembly.get_Location())!=0))
		{
			// An assembly that is already a key returns early, so Add never receives a duplicate
			// key.
			if(imports.get_Item(assembly)!=null)
				return;
			imports.Add(assembly,assembly.get_Location());
		}
		else
		{
			messageArgs=new Object[2];
			messageArgs[0]=type.get_FullName();
			messageArgs[1]=module.get_Name();
			throw new InvalidOperationException(Res.GetString("XmlCompilerDynModule",messageArgs));
		}
	}

	/**
	 * Created on the first call and cached in the field, so later calls return the same instance.
	 */
	public FileIOPermission get_FileIOPermission()
	{
		if(fileIOPermission!=null)
			return fileIOPermission;
		// 1 = unrestricted permission state
		fileIOPermission=new FileIOPermission(new PermissionState(1L));
		return fileIOPermission;
	}

	public TextWriter get_Source()
	{
		return writer;
	}

	public void Close()
	{
	}

	public Assembly Compile()
	{
		return null;
	}

}
