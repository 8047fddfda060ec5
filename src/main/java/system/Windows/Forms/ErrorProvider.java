/*
 * Attaches a small error icon beside form controls, shows each control's error text as its
 * tooltip, and can make the icon blink. The provider lazily keeps one ControlItem per control and
 * one ErrorWindow per parent container. Each ErrorWindow places its items' icon labels inside that
 * container. Error text goes from SetError into a ControlItem, which joins or leaves its parent's
 * window and may start that window's blink timer. The timer repeatedly calls Update to reposition
 * icons, toggle their visibility and count blink phases down. The provider can also be bound to a
 * data source through a CurrencyManager taken from the container control's BindingContext, and it
 * reacts to that manager's current-item, item and binding-collection events.
 */
package system.Windows.Forms;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.ComponentModel.CollectionChangeEventArgs;
import system.ComponentModel.CollectionChangeEventHandler;
import system.ComponentModel.IDataErrorInfo;
import system.ComponentModel.ISite;
import system.ComponentModel.InvalidEnumArgumentException;
import system.ComponentModel.component;
import system.Delegate;
import system.Drawing.Size;
import system.Drawing.icon;
import system.Drawing.rectangle;
import system.EventArgs;
import system.IO.MemoryStream;
import system.IntPtr;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.eventHandler;

/**
 * The base class is component; the provider state below is reached by the nested item and window
 * classes through their provider reference.
 */
public class ErrorProvider extends component
{

    /**
     * Per-control state: error text, alignment, padding and blink phase. It also holds the label
     * that shows the icon and the window the label lives in, which is null until the control has a
     * parent and a non-empty error. The error_icon field is not set here: EnsureControlItem
     * assigns it right after construction, and set_Error needs it before it is used.
     */
    protected class ControlItem
    {

        /**
         * Builds event handlers by reflection, so each named method must exist with an (Object,
         * EventArgs) signature, or the lookup will not find it. Location and size changes share
         * OnBoundsChanged. Visibility and parent changes share OnParentVisibleChanged.
         */
        public ControlItem(ErrorProvider provider, Control control, IntPtr id)
        {
            iconAlignment = ErrorIconAlignment.MiddleRight;
            error = "";
            this.id = id;
            this.control = control;
            this.provider = provider;
            // Each Class object is loaded once and cached in the outer class's static fields, then
            // reused on later calls.
            Class args[] = {
                objectClass == null ? (objectClass = ErrorProvider.loadClass("java.lang.Object")) : objectClass, eventArgsClass == null ? (eventArgsClass = ErrorProvider.loadClass("system.EventArgs")) : eventArgsClass
            };
            eventHandler h = new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "OnCreateHandle", args));
            control.add_HandleCreated(h);
            h = new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "OnDestroyHandle", args));
            control.add_HandleDestroyed(h);
            h = new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "OnBoundsChanged", args));
            control.add_LocationChanged(h);
            h = new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "OnBoundsChanged", args));
            control.add_SizeChanged(h);
            h = new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "OnParentVisibleChanged", args));
            control.add_VisibleChanged(h);
            h = new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "OnParentVisibleChanged", args));
            control.add_ParentChanged(h);
        }

        public void OnCreateHandle(Object sender, EventArgs e)
        {
            AddToWindow();
        }

        public void OnDestroyHandle(Object sender, EventArgs e)
        {
            RemoveFromWindow();
        }

        public void OnBoundsChanged(Object sender, EventArgs e)
        {
            UpdateWindow();
        }

        /**
         * Rejoins from scratch so that after a reparent the icon moves to the ErrorWindow of the
         * new parent container. The blink phase is reset so that no leftover blinking carries
         * over.
         */
        public void OnParentVisibleChanged(Object sender, EventArgs e)
        {
            set_BlinkPhase(0);
            RemoveFromWindow();
            AddToWindow();
        }

        /**
         * Joins only when not already in a window and the underlying AWT component has a parent.
         * An item whose control has no parent stays out of every window until a later event
         * re-runs this.
         */
        private void AddToWindow()
        {
            if(window == null && control.getControl().getParent() != null)
            {
                window = provider.EnsureErrorWindow(control.getControl().getParent());
                window.Add(this);
            }
        }

        /**
         * Clearing window lets a later AddToWindow join again, possibly into a different parent's
         * window.
         */
        private void RemoveFromWindow()
        {
            if(window != null)
            {
                window.Remove(this);
                window = null;
            }
        }

        /**
         * Starting phase 10 gives ten timer ticks of blinking. Update shows the icon on even
         * phases and hides it on odd ones while counting down. At the default 250 ms rate that is
         * about 2.5 seconds.
         */
        private void StartBlinking()
        {
            if(window != null)
            {
                set_BlinkPhase(10);
                window.StartBlinking();
            }
        }

        private void UpdateWindow()
        {
            if(window != null)
                window.Update();
        }

        /**
         * Computes the icon rectangle in the parent's coordinates from the control's bounds, the
         * icon size and iconPadding. Example: a control at (100,40) sized 50x20, a 16x16 icon and
         * padding 3 give x=153 on the odd cases and x=81 on the even ones. The y value is 40 for
         * cases 0/1, 42 for 2/3 and 44 for 4/5. Case 6 and unknown values leave that coordinate at
         * 0.
         */
        private rectangle GetIconBounds(Size size)
        {
            int x = 0, y = 0;
            Component compo = control.getControl();
            ErrorIconAlignment align = get_IconAlignment();
            int iAlign = align.ToInt32_IConvertible(null);
            int cx = compo.getX();
            int cy = compo.getY();
            int cwidth = compo.getWidth();
            int cheight = compo.getHeight();
            // Even alignment values put the icon left of the control; odd values put it right of
            // the control.
            switch(iAlign)
            {
            case 0:
            case 2:
            case 4:
                x = compo.getX() - size.get_Width() - iconPadding;
                break;

            case 1:
            case 3:
            case 5:
                x = compo.getX() + compo.getWidth() + iconPadding;
                break;

            case 6:
            default:
                break;
            }
            // Values 0/1 align the icon's top with the control, 2/3 centre it vertically, and 4/5
            // align its bottom with the control's bottom.
            switch(iAlign)
            {
            case 0:
            case 1:
                y = compo.getY();
                break;

            case 2:
            case 3:
                y = (compo.getY() + compo.getHeight() / 2) - size.get_Height() / 2;
                break;

            case 4:
            case 5:
                y = (compo.getY() + compo.getHeight()) - size.get_Height();
                break;

            case 6:
            default:
                break;
            }
            return new rectangle(x, y, size.get_Width(), size.get_Height());
        }

        public String get_Error()
        {
            return error;
        }

        /**
         * Null is treated as an empty string, so clearing an error with null or "" behaves the
         * same.
         */
        public void set_Error(String value)
        {
            if(value == null)
                value = "";

            int blinkstyle = provider.get_BlinkStyle().ToInt32_IConvertible(null);
            // Setting the same text again does nothing, except under blink style 1, where it still
            // goes on and may restart blinking.
            if(value.equals(error) && blinkstyle != 1)
                return;
            // Records whether the control had no error before, which decides whether the icon must
            // first be added to a window.
            boolean initNoErr = "".equals(error);
            error = value;
            // An empty error removes the icon entirely; its tooltip is left unchanged because the
            // label is no longer shown.
            if(value.length() == 0)
            {
                RemoveFromWindow();
                return;
            }
            error_icon.setToolTipText(error);
            // For a first error, the item joins the window and blinks under styles 0 and 1. For a
            // changed error, it blinks under any style except 2, which set_BlinkStyle forces
            // whenever the blink rate is 0.
            if(initNoErr)
            {
                AddToWindow();
                if(blinkstyle == 1 || blinkstyle == 0)
                    StartBlinking();
            } else
            if(blinkstyle != 2)
                StartBlinking();
        }

        public int get_BlinkPhase()
        {
            return blinkPhase;
        }

        /**
         * Update counts this value down once per tick, and the parent window's OnTimer sums it
         * over all items to decide when to stop the timer.
         */
        public void set_BlinkPhase(int value)
        {
            blinkPhase = value;
        }

        public Control get_Control()
        {
            return control;
        }

        public ErrorIconAlignment get_IconAlignment()
        {
            return iconAlignment;
        }

        /**
         * Changing to an equal value skips validation and redraw. A new value must be a defined
         * ErrorIconAlignment, or InvalidEnumArgumentException is thrown, and the icons are then
         * repositioned.
         */
        public void set_IconAlignment(ErrorIconAlignment value)
        {
            if(!iconAlignment.Equals(value))
            {
                if(!system.Enum.IsDefined(Type.GetType("System.Windows.Forms.ErrorIconAlignment,system.windows.forms", null), value))
                    throw new InvalidEnumArgumentException("value", value.ToInt32_IConvertible(null), Type.GetType("System.Windows.Forms.ErrorIconAlignment,system.windows.forms", null));
                iconAlignment = value;
                UpdateWindow();
            }
        }

        public int get_IconPadding()
        {
            return iconPadding;
        }

        /**
         * Padding is applied in GetIconBounds on the next Update. It is not range-checked, so a
         * negative value pulls the icon toward or over the control.
         */
        public void set_IconPadding(int value)
        {
            if(iconPadding != value)
            {
                iconPadding = value;
                UpdateWindow();
            }
        }

        public IntPtr get_Id()
        {
            return id;
        }
        public static final String AN_iNET = "system.windows.forms";
        protected ErrorProvider provider;
        protected Control control;
        protected IntPtr id;
        protected int startingBlinkPhase = 10;
        protected int blinkPhase;
        protected ErrorIconAlignment iconAlignment;
        protected int iconPadding;
        protected String error;
        protected ErrorWindow window;
        /**
         * Package-private; EnsureControlItem assigns it and ErrorWindow reads it for sizing and
         * placement.
         */
        ErrorIcon error_icon;

    }

    /**
     * Groups every item whose control shares one parent container and owns that group's blink
     * timer. The methods are synchronized on the window because the timer thread calls OnTimer
     * while other callers add, remove or update items.
     */
    protected class ErrorWindow
    {

        synchronized void StopBlinking()
        {
            if(timer != null)
                timer.cancel();
            timer = null;
        }

        /**
         * Repositions every icon from its stored image size. An icon is visible only when its
         * blink phase is even and the provider's shared showIcon flag is true. Each call then
         * moves a positive phase one step toward zero.
         */
        public synchronized void Update()
        {
            int count = items.size();
            for(int i = 0; i < count; i++)
            {
                ControlItem citem = (ControlItem)items.get(i);
                ImageIcon img = citem.error_icon.imageIcon;
                Size sz = new Size(img.getIconWidth(), img.getIconHeight());
                rectangle rect = citem.GetIconBounds(sz);
                citem.error_icon.setBounds(rect.x, rect.y, rect.width, rect.height);
                if((citem.get_BlinkPhase() & 1) == 0 && provider.showIcon)
                    citem.error_icon.setVisible(true);
                else
                    citem.error_icon.setVisible(false);
                int phase = citem.get_BlinkPhase();
                if(phase > 0)
                    citem.set_BlinkPhase(phase - 1);
                // Under blink style 1 the shared showIcon flag flips inside the item loop, once
                // for each item, and the flag is shared by every window of this provider.
                if(provider.get_BlinkStyle().ToInt32_IConvertible(null) == 1)
                    provider.showIcon = !provider.showIcon;
            }
        }

        /**
         * Creates a timer only if none is running, so repeated calls do not stack timers. The task
         * fires immediately and then every get_BlinkRate() milliseconds, and the rate is read once
         * at start.
         */
        synchronized void StartBlinking()
        {
            if(timer == null)
            {
                timer = new Timer();
                timer.schedule(new TimerTask() {

                    public void run()
                    {
                        OnTimer(null, null);
                    }

                }, 0L, provider.get_BlinkRate());
            }
        }

        /**
         * A window starts empty and becomes visible only through the labels that Add inserts into
         * parent.
         */
        public ErrorWindow(ErrorProvider provider, Container parent)
        {
            items = new ArrayList();
            windowBounds = rectangle.Empty;
            this.provider = provider;
            this.parent = parent;
        }

        public synchronized void Add(ControlItem item)
        {
            // Inserting the label at index 0 puts it first in the container's child order, which
            // Swing paints on top of the other children.
            parent.add(item.error_icon, 0);
            items.add(item);
            Update();
        }

        /**
         * The sum is taken before Update decrements the phases, so the tick that finds every phase
         * at zero still runs one last Update. The timer then stops unless the style is 1, which
         * keeps blinking indefinitely.
         */
        final synchronized void OnTimer(Object sender, EventArgs e)
        {
            int phase = 0;
            for(int i = 0; i < items.size(); i++)
                phase += ((ControlItem)items.get(i)).get_BlinkPhase();

            if(phase == 0 && provider.get_BlinkStyle().ToInt32_IConvertible(null) != 1 && timer != null)
            {
                timer.cancel();
                timer = null;
            }
            Update();
        }

        /**
         * The repaint clears the area the removed label occupied; the remaining icons are then
         * laid out again.
         */
        public synchronized void Remove(ControlItem item)
        {
            parent.remove(item.error_icon);
            parent.repaint();
            items.remove(item);
            Update();
        }
        public static final String AN_iNET = "system.windows.forms";
        ErrorProvider provider;
        NativeWindow tipWindow;
        Container parent;
        ArrayList items;
        rectangle windowBounds;
        Timer timer;

    }

    /**
     * A text-less JLabel whose icon is the error image. The image is kept in imageIcon because
     * Update reads its width and height to size the label.
     */
    protected class ErrorIcon extends JLabel
    {

        public ErrorIcon(Image value)
        {
            this(new ImageIcon(value));
        }

        /**
         * A null image is rejected here, so imageIcon is non-null for every constructed label.
         */
        public ErrorIcon(ImageIcon value)
        {
            if(value == null)
            {
                throw new NullPointerException("null");
            } else
            {
                imageIcon = value;
                super.setIconTextGap(0);
                super.setText("");
                super.setIcon(value);
                return;
            }
        }

        public void setImageIcon(ImageIcon value)
        {
            super.setIcon(value);
        }

        public ImageIcon getImageIcon()
        {
            return imageIcon;
        }

        ImageIcon imageIcon;
    }


    /**
     * Starts with the icon shown, a 250 ms blink rate and the default icon. It builds the handlers
     * that later subscribe to a currency manager and to a container's BindingContextChanged event.
     * It subscribes to nothing itself.
     */
    public ErrorProvider()
    {
        items = new Hashtable();
        windows = new Hashtable();
        showIcon = true;
        inSetErrorManager = false;
        dataSource = null;
        dataMember = null;
        Class args[] = {
            objectClass == null ? (objectClass = ErrorProvider.loadClass("java.lang.Object")) : objectClass, eventArgsClass == null ? (eventArgsClass = ErrorProvider.loadClass("system.EventArgs")) : eventArgsClass
        };
        icon = get_DefaultIcon();
        blinkRate = 250;
        blinkStyle = ErrorBlinkStyle.BlinkIfDifferentError;
        // These handlers are resolved by method name through reflection, so renaming
        // ErrorManager_CurrentChanged or ParentControl_BindingContextChanged would break the
        // lookup.
        currentChanged = new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "ErrorManager_CurrentChanged", args));
        propChangedEvent = new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "ParentControl_BindingContextChanged", args));
    }

    /**
     * Subscribes the rebind handler to the given container's BindingContextChanged event, so a
     * binding-context change triggers a forced rebind.
     */
    public ErrorProvider(ContainerControl parentControl)
    {
        this();
        Class args[] = {
            objectClass == null ? (objectClass = ErrorProvider.loadClass("java.lang.Object")) : objectClass, eventArgsClass == null ? (eventArgsClass = ErrorProvider.loadClass("system.EventArgs")) : eventArgsClass
        };
        propChangedEvent = new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "ParentControl_BindingContextChanged", args));
        parentControl.add_BindingContextChanged(propChangedEvent);
    }

    public void BindToDataAndErrors(Object newds, String newdm)
    {
        Set_ErrorManager(newds, newdm, false);
    }

    /**
     * True for controls other than forms and toolbars; any non-Control object gives false.
     */
    public boolean CanExtend(Object extendee)
    {
        return ((extendee instanceof Control) && !(extendee instanceof Form) && !(extendee instanceof ToolBar));
    }

    /**
     * Like the other per-control getters and setters here, this creates the control's item on
     * first use and throws ArgumentNullException for a null control.
     */
    public String GetError(Control c)
    {
        return EnsureControlItem(c).get_Error();
    }

    public ErrorIconAlignment GetIconAlignment(Control control)
    {
        return EnsureControlItem(control).get_IconAlignment();
    }

    public int GetIconPadding(Control control)
    {
        return EnsureControlItem(control).get_IconPadding();
    }

    public void SetError(Control control, String value)
    {
        EnsureControlItem(control).set_Error(value);
    }

    public void SetIconAlignment(Control control, ErrorIconAlignment value)
    {
        EnsureControlItem(control).set_IconAlignment(value);
    }

    public void SetIconPadding(Control control, int padding)
    {
        EnsureControlItem(control).set_IconPadding(padding);
    }

    /**
     * Re-reads errors from the current manager. It is called after each successful rebind in
     * Set_ErrorManager.
     */
    public void UpdateBinding()
    {
        ErrorManager_CurrentChanged(errorManager, EventArgs.Empty);
    }

    /**
     * When disposing, it forgets every item and window. Icon labels already added to containers
     * are not removed here.
     */
    protected void Dispose(boolean disposing)
    {
        if(disposing)
        {
            windows.clear();
            items.clear();
        }
        super.Dispose(disposing);
    }

    public void ParentControl_BindingContextChanged(Object sender, EventArgs e)
    {
        Set_ErrorManager(get_DataSource(), get_DataMember(), true);
    }

    /**
     * Rebinds to a data source and member. It is called from the DataSource, DataMember and
     * ContainerControl setters and on binding-context changes.
     */
    private void Set_ErrorManager(Object newDataSource, String newDataMember, boolean force)
    {
        // A re-entrancy guard. Unwiring, wiring or UpdateBinding can raise events that lead back
        // here, and such nested calls are ignored.
        if(inSetErrorManager)
            return;
        inSetErrorManager = true;
        // The data source is compared by identity, while the member is compared with equals.
        // Changing null to "" counts as a change, which matters because set_DataMember turns null
        // into "".
        boolean isNewDs = get_DataSource() != newDataSource;
        boolean isNewDm;
        if(dataMember == null)
            isNewDm = newDataMember != null;
        else
            isNewDm = !dataMember.equals(newDataMember);
        // Nothing changed and no rebind was forced, so the guard is released and the current
        // manager stays as it is.
        if(!isNewDs && !isNewDm && !force)
        {
            inSetErrorManager = false;
            return;
        }
        dataSource = newDataSource;
        dataMember = newDataMember;
        try
        {
            // The old manager's handlers are removed before the manager is replaced, so no events
            // arrive from a list that is no longer bound.
            if(errorManager != null)
            {
                UnwireEvents(errorManager);
            }
            // A manager exists only when a container, a data source and that container's
            // BindingContext are all present; otherwise errorManager becomes null and no events
            // are wired.
            if(parentControl != null && dataSource != null && parentControl.get_BindingContext() != null)
            {
                errorManager = (CurrencyManager)parentControl.get_BindingContext().get_Item(dataSource, dataMember);
            } else
            {
                errorManager = null;
            }
            if(errorManager != null)
            {
                WireEvents(errorManager);
                UpdateBinding();
            }
        }
        finally
        {
            inSetErrorManager = false;
        }
    }

    /**
     * Removes the three handlers that WireEvents adds. The item-change and binding-change handlers
     * are built fresh in the same way, so their removal relies on the delegate types treating
     * equal target and method as the same handler.
     */
    private void UnwireEvents(CurrencyManager listManager)
    {
        Delegate handler = null;
        Class args[] = new Class[2];
        listManager.remove_CurrentChanged(currentChanged);
        args[0] = objectClass == null ? (objectClass = ErrorProvider.loadClass("java.lang.Object")) : objectClass;
        args[1] = itemChangedEventArgsClass == null ? (itemChangedEventArgsClass = ErrorProvider.loadClass("system.Windows.Forms.ItemChangedEventArgs")) : itemChangedEventArgsClass;
        handler = new ItemChangedEventHandler(this, MethodInfo.GetMethodInfo(getClass(), "ErrorManager_ItemChanged", args));
        listManager.remove_ItemChanged((ItemChangedEventHandler)handler);
        args[1] = collectionChangeEventArgsClass == null ? (collectionChangeEventArgsClass = ErrorProvider.loadClass("system.ComponentModel.CollectionChangeEventArgs")) : collectionChangeEventArgsClass;
        handler = new CollectionChangeEventHandler(this, MethodInfo.GetMethodInfo(getClass(), "ErrorManager_BindingsChanged", args));
        listManager.get_Bindings().remove_CollectionChanged((CollectionChangeEventHandler)handler);
    }

    /**
     * Subscribes to current-item changes, item changes and changes in the manager's Bindings
     * collection. The last two are reflective handlers whose parameter types must match the Class
     * array.
     */
    private void WireEvents(CurrencyManager listManager)
    {
        Delegate handler = null;
        Class args[] = new Class[2];
        listManager.add_CurrentChanged(currentChanged);
        args[0] = objectClass == null ? (objectClass = ErrorProvider.loadClass("java.lang.Object")) : objectClass;
        args[1] = itemChangedEventArgsClass == null ? (itemChangedEventArgsClass = ErrorProvider.loadClass("system.Windows.Forms.ItemChangedEventArgs")) : itemChangedEventArgsClass;
        handler = new ItemChangedEventHandler(this, MethodInfo.GetMethodInfo(getClass(), "ErrorManager_ItemChanged", args));
        listManager.add_ItemChanged((ItemChangedEventHandler)handler);
        args[1] = collectionChangeEventArgsClass == null ? (collectionChangeEventArgsClass = ErrorProvider.loadClass("system.ComponentModel.CollectionChangeEventArgs")) : collectionChangeEventArgsClass;
        handler = new CollectionChangeEventHandler(this, MethodInfo.GetMethodInfo(getClass(), "ErrorManager_BindingsChanged", args));
        listManager.get_Bindings().add_CollectionChanged((CollectionChangeEventHandler)handler);
    }

    /**
     * Each control gets one item, created on first use with a label holding the provider's current
     * icon. Later icon changes do not replace that label's image.
     */
    private ControlItem EnsureControlItem(Control control)
    {
        if(control == null)
            throw new ArgumentNullException("control");
        ControlItem citem = (ControlItem)items.get(control);
        if(citem == null)
        {
            ErrorIcon errIcon = new ErrorIcon(get_Icon().getValue());
            // The counter is pre-incremented, so ids start at 1 and are never reused while the
            // provider lives.
            itemIdCounter++;
            citem = new ControlItem(this, control, IntPtr.op_Explicit_IntPtr(itemIdCounter));
            citem.error_icon = errIcon;
            items.put(control, citem);
        }
        return citem;
    }

    /**
     * Windows are keyed by the parent container, so sibling controls share one window and one
     * blink timer.
     */
    private ErrorWindow EnsureErrorWindow(Container parent)
    {
        ErrorWindow wnd = (ErrorWindow)windows.get(parent);
        if(wnd == null)
        {
            wnd = new ErrorWindow(this, parent);
            windows.put(parent, wnd);
        }
        return wnd;
    }

    /**
     * Index -1 with an empty list means the list was emptied, so every bound control's error is
     * cleared; any other change is handled as a current-item change.
     */
    public void ErrorManager_ItemChanged(Object sender, ItemChangedEventArgs e)
    {
        BindingsCollection bindings = errorManager.get_Bindings();
        int bdCount = bindings.get_Count();
        if(e.get_Index() == -1 && errorManager.get_Count() == 0)
        {
            for(int i = 0; i < bdCount; i++)
                SetError(bindings.get_Item(i).get_Control(), "");

        } else
        {
            ErrorManager_CurrentChanged(sender, e);
        }
    }

    /**
     * Returns early if the list is empty or the current row does not implement IDataErrorInfo.
     * Otherwise the blink phase of every item is reset to zero.
     */
    public void ErrorManager_CurrentChanged(Object sender, EventArgs e)
    {
        if(errorManager.get_Count() == 0)
            return;
        Object errinfo = errorManager.get_Current();
        if(!(errinfo instanceof IDataErrorInfo))
            return;
        BindingsCollection bindings = errorManager.get_Bindings();
        int bdCount = bindings.get_Count();
        for(Enumeration enumeration = items.elements(); enumeration.hasMoreElements();)
        {
            Object obj = enumeration.nextElement();
            if(obj instanceof ControlItem)
                ((ControlItem)obj).set_BlinkPhase(0);
        }

        Hashtable<Object, String> errors = new Hashtable<Object,String>(bdCount);
    }

    public void ErrorManager_BindingsChanged(Object sender, CollectionChangeEventArgs e)
    {
        ErrorManager_CurrentChanged(errorManager, e);
    }

    public int get_BlinkRate()
    {
        return blinkRate;
    }

    /**
     * A negative rate throws, and zero also forces the style to NeverBlink. Example:
     * set_BlinkRate(0) makes get_BlinkStyle report NeverBlink whatever style is stored.
     */
    public void set_BlinkRate(int value)
    {
        if(value < 0)
            throw new ArgumentOutOfRangeException("value", new Integer(value), "BlinkRateMustBeZeroOrMore");
        blinkRate = value;
        if(blinkRate == 0)
            set_BlinkStyle(ErrorBlinkStyle.NeverBlink);
    }

    /**
     * A zero rate overrides the stored style, so callers see NeverBlink even if another style was
     * set earlier.
     */
    public ErrorBlinkStyle get_BlinkStyle()
    {
        if(blinkRate == 0)
            return ErrorBlinkStyle.NeverBlink;
        else
            return blinkStyle;
    }

    /**
     * Accepts only values 0 to 2. A zero blink rate forces value 2, and setting the current value
     * again returns early.
     */
    public void set_BlinkStyle(ErrorBlinkStyle value)
    {
        if(value == null || value.ToInt32_IConvertible(null) < 0 || value.ToInt32_IConvertible(null) > 2)
            throw new InvalidEnumArgumentException("value", -1, Type.GetType("System.Windows.Forms.ErrorBlinkStyle,system.windows.forms", null));
        int iValue = value.ToInt32_IConvertible(null);
        int iStyle = blinkStyle.ToInt32_IConvertible(null);
        if(blinkRate == 0)
            iValue = 2;
        if(iStyle == iValue)
            return;
        // Entering style 1 hides the shared icon flag and starts every window's timer, so the
        // icons toggle on each tick.
        if(iValue == 1)
        {
            showIcon = false;
            try
            {
                Enumeration e = windows.elements();
                while(e.hasMoreElements()) 
                {
                    ErrorWindow wnd = (ErrorWindow)e.nextElement();
                    wnd.StartBlinking();
                }
            }
            finally
            {
                
            }
        }
        // Leaving style 1 shows the icons again and starts the timers, so each window refreshes.
        // Each timer then stops in OnTimer once all its phases are zero.
        if(iStyle == 1)
        {
            showIcon = true;
            try
            {
                Enumeration e = windows.elements();
                while(e.hasMoreElements()) 
                {
                    ErrorWindow wnd = (ErrorWindow)e.nextElement();
                    wnd.StartBlinking();
                }
            }
            finally
            {
            }
        }
        blinkStyle = value;
    }

    public ContainerControl get_ContainerControl()
    {
        return parentControl;
    }

    /**
     * Moves the BindingContextChanged subscription from the old container to the new one, then
     * forces a rebind even though the source and member are unchanged.
     */
    public void set_ContainerControl(ContainerControl value)
    {
        if(parentControl != value)
        {
            if(parentControl != null)
                parentControl.remove_BindingContextChanged(propChangedEvent);
            parentControl = value;
            if(parentControl != null)
                parentControl.add_BindingContextChanged(propChangedEvent);
            Set_ErrorManager(dataSource, dataMember, true);
        }
    }

    public String get_DataMember()
    {
        return dataMember;
    }

    /**
     * A null member is stored as "", so get_DataMember returns "" rather than null after this
     * setter runs.
     */
    public void set_DataMember(String member)
    {
        if(member == null)
            member = "";
        Set_ErrorManager(dataSource, member, false);
    }

    public Object get_DataSource()
    {
        return dataSource;
    }

    public void set_DataSource(Object value)
    {
        Set_ErrorManager(value, dataMember, false);
    }

    public icon get_Icon()
    {
        return icon;
    }

    /**
     * A null icon is rejected. The windows are then updated, but their labels keep the images they
     * were created with; only items created later use the new icon.
     */
    public void set_Icon(icon value)
    {
        if(value == null) {
            throw new ArgumentNullException("value");
        } else {
            icon = value;
            Enumeration e = windows.elements();
            while(e.hasMoreElements()) 
            {
                ErrorWindow wnd = (ErrorWindow)e.nextElement();
                wnd.Update();
            }
            return;
        }
    }

    public void set_Site(ISite value)
    {
        super.set_Site(value);
    }

    private static icon get_DefaultIcon()
    {
        return defaultIcon;
    }

    public ErrorProvider(TransparentProxy rp)
    {
        super(rp);
    }

    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
     * Class caches can be filled inside field initializers and expressions.
     */
    static Class loadClass(String className)
    {
        try {
          return Class.forName(className);
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static final String AN_iNET = "system.windows.forms";
    protected ContainerControl parentControl;
    /**
     * Maps each Control to its ControlItem; EnsureControlItem is the only place that adds entries.
     */
    protected Hashtable items;
    /**
     * Maps each parent Container to its ErrorWindow; entries are created by EnsureErrorWindow and
     * never removed except by Dispose.
     */
    protected Hashtable windows;
    /**
     * A visibility flag shared by all items and windows, which Update combines with each item's
     * phase parity.
     */
    protected boolean showIcon;
    /**
     * True only while Set_ErrorManager runs; the finally block resets it even if binding throws.
     */
    protected boolean inSetErrorManager;
    protected Object dataSource;
    protected String dataMember;
    protected CurrencyManager errorManager;
    protected icon icon;
    protected int blinkRate;
    protected ErrorBlinkStyle blinkStyle;
    protected eventHandler currentChanged;
    protected eventHandler propChangedEvent;
    protected int itemIdCounter;
    protected static int defaultBlinkRate = 250;
    protected static ErrorBlinkStyle defaultBlinkStyle = ErrorBlinkStyle.BlinkIfDifferentError;
    protected static ErrorIconAlignment defaultIconAlignment = ErrorIconAlignment.MiddleRight;
    protected static icon defaultIcon;

    /**
     * Encoded image bytes that the static initializer reads through a MemoryStream to build the
     * default icon.
     */
    static byte err_ico_dat[] = { 71, 73, 70, 56, 57, 97, 12, 0,
        12, 0, -128, -1, 0, -64, -64, -64,
        -1, 1, 3, 33, -7, 4, 1, 0,
        0, 0, 0, 44, 0, 0, 0, 0,
        12, 0, 12, 0, 64, 2, 25, -124,
        17, 25, 103, -70, -88, 96, -108, -119,
        -74, -24, -14, -44, -11, -16, 103, 89,
        -39, -11, 113, -95, -61, -124, 70, 1,
        0, 59, 1, -43, -47, -58, -43, -48,
        -54, -44, -46, -58, -44, -47, -56, -44,
        -48, -57, -44, -49, -53, -44, -49, -55,
        -45, -48, -55, -45, -48, -57, -46, -46,
        -54, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 44, 0, 0,
        0, 0, 12, 0, 12, 0, 64, 5,
        41, -32, 36, -119, 67, 57, -116, -29,
        101, 14, 0, -80, 74, 43, -21, -66,
        107, 75, -57, -8, -120, -105, 83, 15,
        -17, -87, -38, -84, -92, 18, -18, -114,
        68, -93, -23, 34, -111, 48, 95, 76,
        73, 8, 0, 59 };

    static Class objectClass;
    static Class collectionChangeEventArgsClass;
    static Class eventArgsClass;
    static Class itemChangedEventArgsClass;

    /**
     * Runs once when the class loads, so every provider shares the same default icon instance.
     */
    static 
    {
        MemoryStream ims = new MemoryStream(err_ico_dat);
        icon ico = new icon(ims);
        defaultIcon = ico;
    }
}
