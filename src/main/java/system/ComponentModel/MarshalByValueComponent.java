/*
 * Base component that can sit in a site and raise a Disposed event. Handlers are kept in a lazily
 * created EventHandlerList under a private key object. Dispose() runs Dispose(true), which invokes
 * the handlers, and then suppresses finalization, while the finalizer calls Dispose(false), which
 * raises nothing here. Container, service lookup and design mode all come from the site, and fall
 * back to null or false when there is none.
 */
package system.ComponentModel;

import system.EventArgs;
import system.GC;
import system.IDisposable;
import system.IServiceProvider;
import system.Objectpeer;
import system.Type;
import system.eventHandler;

public class MarshalByValueComponent
    extends Objectpeer
    implements IComponent, IDisposable, IServiceProvider
{
    public static final String AN_iNET = "system";

    /**
     * Static key shared by all instances. Handlers are stored and found under this identity, each
     * in the component's own list.
     */
    private static Object EventDisposed = new Object();
    private ISite site;
    private EventHandlerList events;

    public void Finalize()
    {
        try
        {
            Dispose(false);
        }
        finally
        {
            super.Finalize();
        }
    }

    public final void add_Disposed(eventHandler value)
    {
        get_Events().AddHandler(EventDisposed, value);
    }

    public final void add_Disposed_IComponent(eventHandler value)
    {
        add_Disposed(value);
    }

    public final void remove_Disposed(eventHandler value)
    {
        get_Events().RemoveHandler(EventDisposed, value);
    }

    public final void remove_Disposed_IComponent(eventHandler value)
    {
        remove_Disposed(value);
    }

    /**
     * The list is created on first use, so adding or removing a handler, or disposing, builds it
     * if needed.
     */
    public EventHandlerList get_Events()
    {
        if (events == null)
            events = new EventHandlerList();
        return events;
    }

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
        // Suppressing finalization keeps the finalizer from calling Dispose(false) later for a
        // component already disposed.
        GC.SuppressFinalize(this);
    }

    public void Dispose_IDisposable()
    {
        Dispose();
    }

    public void Dispose(boolean disposing)
    {
        // Only the disposing path reads the handler list and raises Disposed with EventArgs.Empty.
        if (disposing)
        {
            MarshalByValueComponent component = this;
            eventHandler handler = (eventHandler)get_Events().get_Item(EventDisposed);
            if (handler != null)
                handler.Invoke(this, EventArgs.Empty);
        }
    }

    public IContainer get_Container()
    {
        MarshalByValueComponent component = this;
        IContainer containerValue ;
        if (site != null)
            containerValue = site.get_Container_ISite();
        else
            containerValue = null;
        IContainer container = containerValue;
        return container;
    }

    /**
     * Without a site there is nothing to ask, so every service lookup returns null.
     */
    public Object GetService(Type service)
    {
        if (site != null)
            return site.GetService_IServiceProvider(service);
        else
            return null;
    }

    public Object GetService_IServiceProvider(Type service)
    {
        return GetService(service);
    }

    /**
     * A component without a site always reports false.
     */
    public boolean get_DesignMode()
    {
        MarshalByValueComponent component = this;
        boolean designModeValue;
        if (site != null)
            designModeValue = site.get_DesignMode_ISite();
        else
            designModeValue = false;
        boolean result =  designModeValue;
        return result;
    }
}
