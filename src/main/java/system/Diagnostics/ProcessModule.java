/*
 * Component subclass that describes one module of a process through read-only getters for its
 * name, file, addresses, memory size and version info. One constructor passes a TransparentProxy
 * to the component base; the other uses the base's default construction.
 */
package system.Diagnostics;

import system.ComponentModel.component;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class ProcessModule extends component
{

	public static final String AN_iNET = "system";
	private FileVersionInfo fileVersionInfo;

    public ProcessModule()
    {
        super();
    }
    
	public ProcessModule(TransparentProxy rp) {
		super(rp);
	}

	public void EnsureNtProcessInfo()
	{
	}


	public String get_ModuleName()
	{
		return null;
	}
	public String get_FileName()
	{
		return null;
	}

	public int get_BaseAddress()
	{
		return 0;
	}


    public int get_ModuleMemorySize()
    {
       return 0;
    }

    public int get_EntryPointAddress()
    {
        return 0;
    }

    public FileVersionInfo get_FileVersionInfo()
    {
        return null;
    }

    /**
     * Overrides component's ToString with this type's own text form.
     */
    @Override
	public String ToString()
    {
        return null;
    }
    

}
