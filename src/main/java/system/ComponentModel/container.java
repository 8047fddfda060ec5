/*
 * Keeps an ordered, growable array of sites, one per added component, and acts as the container
 * each site points back to. Adding a component detaches it from any previous container, creates a
 * site through CreateSite and assigns it to the component; Remove clears that site and closes the
 * gap in the array. Disposal empties the array from the end, detaching and disposing each
 * component. A site answers a request for ISite with itself and passes every other request to the
 * container, which answers only IContainer.
 */
package system.ComponentModel;

import system.ArgumentException;
import system.GC;
import system.IDisposable;
import system.IServiceProvider;
import system.Objectpeer;
import system.OverflowException;
import system.SR;
import system.Type;
import system.math;
import system.string;

/*! <p>
 *  Contains the implementation for the container and site for components.
 *  </p>
 */
public class container 
	extends Objectpeer 
	implements IContainer, IDisposable 
{
//============================================================================<init>
	
	public container()
	{		
		
	}
//----------------------------------------------------------------------------<init>
	
//====================================================================Finalize()
	public void Finalize (  )  
	{
		try
		{
		try
		{
		// Finalization passes false, which skips component disposal entirely; Objectpeer.Finalize
		// still runs.
		this.Dispose(false);
		}
		finally
		{
		Objectpeer.Finalize(this);
		}
		}
		catch(Throwable exi)
		{
		throw rethrow(exi);
		}
	}
//--------------------------------------------------------------------Finalize() 

	//======================================================================Site	
	/*!
	 * <p>
	 * Represents a site of a component.
	 * </p>		
	 */
    public class Site 
		extends Objectpeer 
		implements ISite, IServiceProvider 
	{	
//=====================================================================Site
	
	public Site(IComponent comp, container cont, String objName)
	{
		super();
		this.component = comp;
		this.container = cont;
		this.name = objName;
		
	}
	
//---------------------------------------------------------------------Site
		
//===================================================================PDProperties
	
	public final IComponent get_Component()
	{
		 return this.component;
	}

	public final IComponent get_Component_ISite()
	{
		 return this.get_Component();
	}
	
	public final IContainer get_Container()
	{
		IContainer ret = null;
		{
		ret = (this.container);
		return ret;
		}
	}

	public final IContainer get_Container_ISite()
	{
		return this.get_Container();
	}
	
	public final Object GetService(Type service)
	{
		Object ret = null;
		boolean isSite  = false;		
		{
		// Compares the type objects by reference; any type other than ISite goes to the container,
		// which answers only IContainer.
		isSite = (service == Type.GetType("System.ComponentModel.ISite,system", null));
		ret = (isSite == false 
				? this.container.GetService(service) : this);
		return ret;
		}
		
	}

	public final Object GetService_IServiceProvider(Type service)
	{
		return this.GetService(service);
	}
	
	public final boolean get_DesignMode()
	{
		return false;
	}

	public final boolean get_DesignMode_ISite()
	{
		return this.get_DesignMode();
	}
	
	public final String get_Name()
	{
		return this.name;
	}

	public final String get_Name_ISite()
	{
		return this.get_Name();
	}
	
	public final void set_Name(String value)
	{
		boolean nameChanged = false;
		String tmp = null;
		{
		tmp = (value);
		// A null value or a null current name always counts as a change; otherwise the name is
		// replaced only when string.Equals sees a difference.
		nameChanged = ((tmp == null || this.name == null || string.Equals(tmp, this.name) == false));
		if(nameChanged == true)
		{
		this.name = (tmp);		
		}		
		}
	}

	public final void set_Name_ISite(String value)
	{
		this.set_Name(value);
	}
				
//-------------------------------------------------------------------PDProperties
	
//# Fields	
	private IComponent component;
	private container container;
	private String name;	
	
		public static final String AN_iNET="system";
		
	public String ToString()
	{
		return "System.ComponentModel.Container+Site";
	}
	}//<------------------------------------------------------------------END: Site
	
//# Fields
	private ISite[] sites;
	/**
	 * Number of filled slots at the front of sites; slots 0 to siteCount-1 hold sites in insertion
	 * order, later slots are null.
	 */
	private int siteCount;
	
		public static final String AN_iNET="system";


public void Add(IComponent component)
{
	this.Add(component, null);
}//<-------------------------------------------------------------------- Add(IComponent)

public void Add_IContainer(IComponent component)
{
	this.Add(component);
}

//============================================================================ Add
/*! <p>
 * 将指定的组件添加到容器和可选地，给它一个名字。 
 *  </p>*/
public void Add(IComponent component, String name)
{
	ISite site = null;
	ISite other = null;
	ISite[] sitArray = null;	
	String tmp = null;
	int i = 0;	
	
	// A null component is ignored, and a component already sited in this container is left as it
	// is.
	if(component == null)
	{
		return;
	}
	
	site = component.get_Site_IComponent();
	
	if(site != null && site.get_Container_ISite() == this )
    {
		 return;
	 }            
	
	if(this.sites == null )
	{		
		// The first add allocates four slots and skips the name check, since nothing can clash
		// yet.
		this.sites = new ISite[4];             
	}
	else
	{			
		if(name != null)
		{
			
			for(i = 0; i < math.Min(this.siteCount, this.sites.length); i++)
			{
			
				other = this.sites[i];
				if(other != null)
				{
					tmp = other.get_Name_ISite();
					// Names clash case-insensitively, e.g. adding "button1" when "Button1" exists
					// throws ArgumentException; a null name is never checked.
					if(tmp != null && tmp.equalsIgnoreCase(name) == true )
					{
						throw new ArgumentException(SR.GetString("DuplicateComponentName",
							new Object[]{name}));                            
					}
				}

			}			
		}
		
		// A full array doubles, e.g. four used of four grows to eight with the four sites copied
		// in order.
		if(this.sites.length == this.siteCount)
		{
			
			try
			{
				sitArray = new ISite[this.siteCount * 2];
			}
			catch(OverflowException e)
			//	溢出异常
			{
			}

			for( i = 0; i < this.siteCount; i++ )
			{
				sitArray[i]= this.sites[i];
			}
			
			this.sites = (sitArray);
		}		
	}

	 //通知以前的容器
    //在成功添加到这个容器
    if(site != null){        
        // Runs after the name check, so a duplicate name leaves the component in its old
        // container.
        site.get_Container_ISite().Remove_IContainer(component);
    }

    //创建一站点
    this.sites[this.siteCount] = this.CreateSite(component, name);

    //分配站点组件
    component.set_Site_IComponent(this.sites[this.siteCount]);

    // Incremented last, after the site is stored and assigned, so siteCount indexes the next free
    // slot.
    this.siteCount++;
	
}//<-------------------------------------------------------------------- Add(IComponent,String)

public void Add_IContainer(IComponent component, String name)
{
	this.Add(component, name);
}

//----------------------------------------------------------------------------- Add
	
//==========================================================================CreateSite
/*! <p>
 * 创建一个站点的组件内的容器，该地点添加到
 * 容器和分配一个名字。
 *  </p>*/
public ISite CreateSite(IComponent component, String name)
{    
    // Each site keeps the component, this container and the given name, which may be null.
    return new Site(component,this,name);
}
//--------------------------------------------------------------------------CreateSite
	
//================================================================================Dispose	
	/*! <p>
	 * 释放由这个容器的实例使用的所有资源。
	 *  </p>*/
	public void Dispose()
	{
		this.Dispose(true);
		GC.SuppressFinalize(this);
		
	}

	public void Dispose_IDisposable()
	{
		this.Dispose();
	}
	
	/*! <p>
	 * 释放这个容器中的组件所使用的资源。
	 *  </p>*/
	public void Dispose(boolean disposing)
	{	
		ISite site = null;		

		if(disposing)
		{
			// Sites are taken from the end and each component loses its site before Dispose, so a
			// component that calls Remove while disposing finds no site and changes nothing.
			while(this.siteCount > 0)
			{    
				this.siteCount--;
				site = this.sites[this.siteCount];
				
				//拆开容器
				site.get_Component_ISite().set_Site_IComponent(null);
				//处理
				site.get_Component_ISite().Dispose_IDisposable();
		   }

			// Dropping the array lets a later Add start again with four fresh slots.
			this.sites = null;
		}
	}
//---------------------------------------------------------------------------Dispose	
	
//====================================================================GetService
	
	public Object GetService(Type service)
	{			
		Object ret = null;
		boolean notContainer  = false;
		{
		notContainer = service != Type.GetType("System.ComponentModel.IContainer,system", null);
		// Only IContainer is answered, with this container; every other type gives null.
		ret = (notContainer == false ? this : null);
		return ret;
		}
		
	}
//--------------------------------------------------------------------GetService
		
	/*! <p>
	 * 获取此容器中的组件的集合。
	 *  </p>*/
	public ComponentCollection get_Components()
	{
		IComponent[] comp = null;		
		int count = 0;
		{     
		// Fills a new array in site order, so later Add or Remove calls do not change the returned
		// collection.
		comp = new IComponent[this.siteCount];		
		
		for(count = 0; count < this.siteCount; count++)
		{
			comp[count] = this.sites[count].get_Component_ISite();
		}
		return new ComponentCollection(comp);
		}
		
	}

	public ComponentCollection get_Components_IContainer()
	{
		return this.get_Components();
	}
	
//==========================================================================Remove

	/* <p>
	 * 删除该组件由这个容器。删除组件
	 * 会删除站点从组件。
	 * </p>*/
	public void Remove(IComponent component)
	{
		ISite site = null;
		
		if(component == null )
		{
			return;
		}
		
		// Only a component whose site belongs to this container is removed; others, and components
		// without a site, are ignored.
		site= component.get_Site_IComponent();

		//只有当站点属于这个容器时才删除组件。
		
		if(site != null && site.get_Container_ISite() == this)
		{			
			//去站点的组件
			component.set_Site_IComponent( null);

			//删除站点
			for(int count = 0; count < this.siteCount; count++)
			{
				if(this.sites[count] == site)
				{
					this.siteCount--;
					for(int i = 0; i < (this.siteCount - count); i++ )
					{						
						// Shifts later sites down one slot, e.g. removing B from [A, B, C] leaves
						// [A, C] with the freed third slot set to null next.
						sites[i+count] = sites[i + count + 1];
					}				
					
					this.sites[this.siteCount] = null;
				}
			}
		}		
		
	}

	public void Remove_IContainer(IComponent component)
	{
		this.Remove(component);
	}
	
//---------------------------------------------------------------------------END	
	public String ToString()
	{
		return "System.ComponentModel.Container";
	}

	// Throws any Throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
	
}//-----------------------------------------------------------<END>-container
