/*
 * Declares a disposable component that holds a settable ISite and lets eventHandler callbacks be
 * attached to and detached from its Disposed notification.
 */
package system.ComponentModel;

import system.IDisposable;
import system.eventHandler;

public interface IComponent extends IDisposable
{
static final String AN_iNET = "system";

    public ISite get_Site_IComponent();
    public void set_Site_IComponent(ISite value);

    public void add_Disposed_IComponent (eventHandler value);
    public void remove_Disposed_IComponent (eventHandler value);
}
