/*
 * Base component that can be placed in a container through its site. The site supplies the
 * container, design-mode flag, services and display name; with no site these fall back to null,
 * false, null and the type name. Disposing removes the component from its site's container and
 * then invokes any Disposed handlers. Those handlers are kept in an EventHandlerList, keyed by one
 * static object.
 */
package system.ComponentModel;

import system.EventArgs;
import system.GC;
import system.IDisposable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.eventHandler;

/*
	Base implementation of IComponent. A component enters a container 
	context through its Site property.
*/

public class component extends MarshalByRefObject implements IComponent, IDisposable
{
	public static final String AN_iNET = "system";

    /**
     * One key object for the whole class, so each instance stores its Disposed handlers under the
     * same key in its own list.
     */
    private static Object EventDisposed = new Object();
	private EventHandlerList events = new EventHandlerList();

    private ISite site;


	public component()
	{
	}


	public component(TransparentProxy rp)
	{
		super(rp);
	}


    //
    //  Called when the component is about to get disposed.
    //
    protected void Dispose(boolean disposing)
    {
        // Only the public Dispose passes true. The finalizer passes false, and then this method
        // does nothing.
        if (disposing) 
        {
            if ((site != null) && (site.get_Container_ISite() != null))
            {
                // The component leaves its container before the Disposed handlers run.
                site.get_Container_ISite().Remove_IContainer(this);
            }

	        if (events != null) 
            {
	            eventHandler handler = (eventHandler) events.get_Item(component.EventDisposed);
	            // A null handler means no one subscribed to Disposed, so nothing is invoked.
	            if (handler != null)
	            {
                    handler.Invoke(this, EventArgs.Empty);
                }            
            }        
	    }
	}
    
    //
    //  The site associated with this object.
    //
	public ISite get_Site()
	{
		return site;
	}


	public ISite get_Site_IComponent()
	{
		return get_Site();
	}

	public void set_Site(ISite value)
	{
		site = value;
	}

	public void set_Site_IComponent(ISite value)
	{
		set_Site(value);
	}


   	public void Dispose()
	{
		Dispose(true);
		// After disposing, finalization is suppressed so the finalizer does not run Dispose(false)
		// later.
		GC.SuppressFinalize(this);
	}

	public void Dispose_IDisposable()
	{
		Dispose();
	}


	public void Finalize()
	{
		// The finally block makes sure the base finalizer runs even if Dispose(false) throws.
		try 
        {
    		 Dispose(false);
		} 
        finally
		{
            	super.Finalize(); 
		}
	}


	//
	//This is where we actually ask the site for a service.
	//
	public Object GetService(Type service)
	{
        ISite    iSite = null;
        iSite = site;

		// Without a site no service is available, and null is returned.
		if (iSite != null) 
        {
			return iSite.GetService_IServiceProvider(service);
		}
		
        return null;
	}

    //
    //    Event raised when this object is disposed.
    //
    public final void add_Disposed(eventHandler value)
    {
        // Handlers go through get_Events, so a list cleared with set_Events(null) is recreated
        // before use.
        get_Events().AddHandler(component.EventDisposed, value);
    }

    public final void add_Disposed_IComponent(eventHandler value)
    {
        add_Disposed(value);
    }

    public final void remove_Disposed(eventHandler value)
    {
        get_Events().RemoveHandler(component.EventDisposed, value);
    }

    public final void remove_Disposed_IComponent(eventHandler value)
    {
        remove_Disposed(value);
    }

    //
    //    Return the container for this component.
    //
    public IContainer get_Container()
    {
        ISite iSite = null;

        iSite = site;
        if (iSite != null)
        {
		        return iSite.get_Container_ISite();
        }

        return null;
    }

    //
    //  Returns true when the component is in design mode.
    //
    protected boolean get_DesignMode()
    {
        ISite iSite = null;

        iSite = site;
        if (iSite != null)
        {
            return iSite.get_DesignMode_ISite();
        }

        return false;
    }

    //
    //  Provides the list of event handlers for this component. 
    //
    protected EventHandlerList get_Events()
    {
        // Recreates the list after set_Events(null), so callers never receive null.
        if (events == null)
        {
			events = new EventHandlerList();
        }
        return events;
    }

	protected void set_Events(EventHandlerList list)
	{
		events = list;
	}

	public String ToString()
	{
        ISite iSite = null;

        iSite = site;
        // With a site named button1 this gives button1 [full type name]. An unnamed site gives a
        // leading space before the bracket, and no site gives just the full type name.
        if (iSite != null)
        {
			if (iSite.get_Name_ISite() == null)
				return (" [" + GetType().get_FullName() + "]");

			return iSite.get_Name_ISite() + " [" + GetType().get_FullName() + "]";
		}
		return GetType().get_FullName();
	}
}
