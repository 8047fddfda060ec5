/*
 * Base for format extension elements: holds flags for whether the extension was handled and
 * whether it is required, plus an owner object that can be set only through the package-private
 * SetParent.
 */
package system.Web.Services.Description;

import system.Objectpeer;

public class ServiceDescriptionFormatExtension extends Objectpeer
{
    public static final String AN_iNET = "system.web.services";
    public boolean handled;
    public Object parent;
    public boolean required;
    public boolean get_Handled()
    {
        return handled;
    }

    public void set_Handled(boolean handledvalue)
    {
        handled = handledvalue;
    }
    
    public Object get_Parent()
    {
        return parent;
    }

    public boolean get_Required()
    {
        return required;
    }    
    public void set_Required(boolean requiredvalue)
    {
        required = requiredvalue;
    }

    void SetParent(Object parentvalue)
    {
        parent = parentvalue;
    }
}
