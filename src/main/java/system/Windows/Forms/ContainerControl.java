/*
 * Tracks which child control is active in a container and keeps a binding context for it. Setting
 * the active control moves Swing keyboard focus to the child's component when that component is a
 * JComponent, and the IContainerControl methods forward to the same logic. The binding context is
 * created on first read if the base class has none, and it is stored both here and in the base
 * class. Most of the other overrides simply forward to ScrollableControl.
 */
package system.Windows.Forms;

import java.awt.Component;

import javax.swing.JComponent;

import system.Runtime.Remoting.Proxies.TransparentProxy;

import utils.ByrefPtr;

/**
 * Provides focus management functionality for controls that can function as a
 * container for other controls.
 */
public class ContainerControl extends ScrollableControl implements IContainerControl
{
    public final static String AN_iNET = "system.windows.forms";

    // Represents the current active control on the container
    private Control m_ActiveControl = null;

    /**
     * Package-visible copy of the base class's binding context, refreshed on every
     * get_BindingContext call.
     */
    BindingContext m_BindingContext = null;

    public ContainerControl()
    {}

    public ContainerControl(TransparentProxy rp)
    {
        super(rp);
    }

    public Control get_ActiveControl()
    {
        return m_ActiveControl;
    }

    public Control get_ActiveControl_IContainerControl()
    {
        return get_ActiveControl();
    }

    public void set_ActiveControl(Control ctrl)
    {
        // A null control or the already active control changes nothing; Equals decides whether it
        // is the same control.
        if (ctrl != null && !ctrl.Equals(m_ActiveControl))
        {
            Component comp = ctrl.getControl();
            if (comp instanceof JComponent)
            {
                ((JComponent)comp).grabFocus();
            }
            // The control is recorded as active even when its component is not a JComponent and no
            // focus is requested.
            m_ActiveControl = ctrl;
        }
    }

    public void set_ActiveControl_IContainerControl(Control ctrl)
    {
        set_ActiveControl(ctrl);
    }

    /**
     * Returns true only after requesting focus on a JComponent. Unlike set_ActiveControl, it does
     * not record the control, so get_ActiveControl does not change.
     */
    public boolean ActivateControl_IContainerControl(Control ctrl)
    {
        if (ctrl != null && !ctrl.Equals(m_ActiveControl))
        {
            Component comp = ctrl.getControl();

            if (comp instanceof JComponent)
            {
                ((JComponent)comp).grabFocus();
                // Activate only if focus is grabbed
                return true;
            }

            return false;
        }

        return false;
    }

    public BindingContext get_BindingContext()
    {
        // The base value is read on every call, so a context set directly on the base class is
        // picked up here.
        m_BindingContext = super.get_BindingContext();

        if (m_BindingContext == null)
        {
            m_BindingContext = new BindingContext();
            // Storing the new context in the base class makes later reads return this same
            // instance instead of creating another.
            super.set_BindingContext(m_BindingContext);
        }

        return m_BindingContext;
    }

    public void set_BindingContext(BindingContext bindingContext)
    {
        // A null argument is ignored, so the context cannot be cleared through this method.
        if (bindingContext != null && !bindingContext.Equals(m_BindingContext))
        {
            m_BindingContext = bindingContext;
            super.set_BindingContext(bindingContext);
        }
    }

    protected CreateParams get_CreateParams()
    {
        return super.get_CreateParams();
    }

    public Form get_ParentForm()
    {
        // A form is its own parent form; any other container looks its form up through FindForm.
        if (this instanceof Form)
        {
            return (Form)this;
        }
        else
        {
            return FindForm();
        }

    }

    protected void AdjustFormScrollbars(boolean displayScrollbars)
    {
        super.AdjustFormScrollbars(displayScrollbars);
    }

    protected void Dispose(boolean disposing)
    {
        super.Dispose(disposing);
    }

    //Raised when a child control is removed from the container.
    protected void OnControlRemoved(ControlEventArgs e)
    {
        super.OnControlRemoved(e);
    }

    protected void OnCreateControl()
    {
        super.OnCreateControl();
    }

    //Processes a dialog character.
    protected boolean ProcessDialogChar(char charCode)
    {
        return super.ProcessDialogChar(charCode);
    }

    //Processes a dialog key.
    protected boolean ProcessDialogKey(Keys keyData)
    {
        return super.ProcessDialogKey(keyData);
    }
    
    protected boolean ProcessMnemonic(char charCode)
    {
        return super.ProcessMnemonic(charCode);
    }

    protected void Select(boolean directed, boolean forward)
    {
        super.Select(directed, forward);
    }

    /**
     * Handles no message and does not call the base class.
     */
    protected void WndProc(Message m, ByrefPtr refPtr)
    {
    }
    
    
    protected boolean ProcessTabKey(boolean forward)
    {
        // not yet implemented.
        return false;
    }
    
    /**
     * Returns true without checking any child control.
     */
    public boolean Validate()
    {
        // not yet implemented.
        return true;
    }

    protected void UpdateDefaultButton()
    {
    }

}
