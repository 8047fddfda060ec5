/*
 * Builds and runs a tree of server-side controls. Each control holds its children, parent, page
 * and naming container, and the tree is walked recursively for init, view-state load, load,
 * pre-render, render, save and unload. AddedControl brings a newly attached child up to the stage
 * its parent has reached, so InitRecursive, LoadViewStateRecursive, LoadRecursive and
 * PreRenderRecursiveInternal are expected to run in that order. Naming containers (flag 128) scope
 * IDs: children get automatic "_ctl" IDs from the container's counter, unique IDs join container
 * prefixes with ':', and FindControl resolves colon-separated paths through a name table built on
 * demand and dropped whenever IDs change. View state is saved as nested Triplets of own state,
 * child indices and child states, and event handlers live in an EventHandlerList created on first
 * use and keyed by static sentinel objects.
 */
package system.Web.UI;

import java.util.Hashtable;
import java.util.Vector;

import system.ArgumentNullException;
import system.BOolean;
import system.Collections.IDictionary;
import system.Collections.IEnumerator;
import system.Collections.Specialized.HybridDictionary;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.ComponentModel.EventHandlerList;
import system.ComponentModel.IComponent;
import system.ComponentModel.IContainer;
import system.ComponentModel.ISite;
import system.EventArgs;
import system.IDisposable;
import system.Objectpeer;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpException;
import system.Web.HttpResponse;
import system.Web.HttpRuntime;
import system.Web.TraceContext;
import system.Web.UI.HtmlControls.HtmlInputCheckBox;
import system.Web.UI.HtmlControls.HtmlInputRadioButton;
import system.Web.UI.WebControls.RadioButton;
import system.Web.Util.SimpleBitVector32;
import system.Web.Util.UrlPath;
import system.eventHandler;
import system.exception;

public class Control extends Objectpeer
    implements IComponent, IParserAccessor, IDisposable, IDataBindingsAccessor
{
    HttpResponse httpResponse = null;
    TraceContext traceContext = null;
    /**
     * RenderControl reads the context through page.context for tracing, while get_Context asks the
     * page or falls back to the current request.
     */
    HttpContext context;
    /**
     * Shared down the tree: AddedControl and InitRecursive copy it to children, and get_Page fills
     * it from the parent when it is missing.
     */
    public Page page;
    public static final String AN_iNET = "system.web";
    private String id;
    /**
     * Stored result of get_UniqueID. ClearCachedUniqueIDRecursive clears it for the whole subtree
     * when the ID changes or the control is removed.
     */
    private String cachedUniqueID;
    /**
     * Child view state keyed by child index. LoadViewStateRecursive parks it here when the child
     * does not exist yet, and AddedControl consumes and removes it.
     */
    private IDictionary controlsViewState;
    /**
     * Used on naming containers only, as an ID-to-control map for FindControl. DirtyNameTable sets
     * it to null, and EnsureNamedControlsTable rebuilds it when needed.
     */
    private IDictionary namedControls;
    /**
     * Lifecycle stage reached so far. AddedControl compares its numeric value against 1 to 4 to
     * decide how many of init, view-state load, load and pre-render a new child must run.
     */
    private ControlState _controlState;
    private ControlCollection controls;
    private DataBindingCollection dataBindings;
    private EventHandlerList events;
    /**
     * When set, RenderChildren calls this delegate instead of rendering the child collection.
     */
    private RenderMethod renderMethod;
    private ISite site;
    private StateBag viewState;
    /**
     * Nearest ancestor flagged 128. It is assigned on add or init, or computed by
     * get_NamingContainer when still missing.
     */
    private Control namingContainer;
    private Control parent;
    /**
     * On a naming container, this counts up for the next automatic ID and is the size hint for the
     * name table; ClearNamingContainer resets it to 0.
     */
    private int namedControlsID;
    /**
     * These objects are compared by identity only and serve as keys into the EventHandlerList; the
     * static block below creates each one once.
     */
    private static Object EventDataBinding;
    private static Object EventDisposed;
    private static Object EventInit;
    private static Object EventLoad;
    private static Object EventPreRender;
    private static Object EventUnload;
    // Bits: 1 id set, 2 tracking view state, 4 view state disabled, 8 child controls created,
    // 16 invisible, 32 visibility changed, 64 no automatic id, 128 naming container,
    // 256 creating child controls, 512 non-binding container
    private SimpleBitVector32 flags;
    Hashtable HashValueRequiredToValidate;
    
    static 
    {
    	EventDataBinding = new Object();
    	EventInit = new Object();
    	EventLoad = new Object();
    	EventUnload = new Object();
    	EventPreRender = new Object();
    	EventDisposed = new Object();
    }

    /**
     * Initialises the flags. A control implementing INamingContainer marks itself with flag 128 so
     * that it scopes the IDs of its descendants.
     */
    public Control()
    {
        HashValueRequiredToValidate = new Hashtable();
        if(flags == null)
        flags = new SimpleBitVector32(0);
        if(this instanceof INamingContainer)
            flags.set_Item(128, true);
    }

    /**
     * Parser hook: only Control instances become children, and any other parsed object is dropped.
     */
    public void AddParsedSubObject(Object obj)
    {
        if(obj instanceof Control)
            get_Controls().Add((Control)obj);
    }

    public void AddParsedSubObject_IParserAccessor(Object obj)
    {
        AddParsedSubObject(obj);
    }

    /**
     * Attaches control as the child at index: it is detached from any former parent, shares this
     * page, gets a naming container and is advanced to this control's lifecycle stage.
     */
    protected void AddedControl(Control control, int index)
    {
        // A control has a single parent, so it is first taken out of the old parent's collection.
        if(control.parent != null)
            control.parent.get_Controls().Remove(control);
        control.parent = this;
        control.page = page;
        Control ctl;
        // A naming container scopes its own children; otherwise the child shares this control's
        // naming container, which may still be null.
        if(flags.get_Item(128))
            ctl = this;
        else  
		  ctl = namingContainer;
		{
        if(ctl != null)
        {
            control.namingContainer = ctl;
            // A child with no ID and no PreventAutoID gets an automatic one, which dirties the
            // container's table. A child that already has an ID, or has children that may carry
            // IDs, dirties the table directly.
            if(control.id == null && !control.flags.get_Item(64))
                control.GenerateAutomaticID();
            else
            if(control.id != null || control.controls != null)
                ctl.DirtyNameTable();
        }
        // Bring the new control up to this control's current lifecycle stage
        if(_controlState != null && _controlState.value__ >= 1)
        {
            // ctl becomes the naming container for the child's own children, and InitRecursive
            // replaces it if the child is a naming container itself.
            control.InitRecursive(ctl);
            if(_controlState.value__ >= 2)
            {
                Object childState = null;
                if(controlsViewState != null)
                {
                    // State parked by LoadViewStateRecursive under this child's index is handed
                    // over and then removed, so it is applied only once.
                    childState = controlsViewState.get_Item_IDictionary(new Integer(index));
                    controlsViewState.Remove_IDictionary(new Integer(index));
                }
                control.LoadViewStateRecursive(childState);
                if(_controlState.value__ >= 3)
                {
                    control.LoadRecursive();
                    if(_controlState.value__ >= 4)
                        control.PreRenderRecursiveInternal();
                }
            }
        }
    }
    }

    /**
     * Reports this control and its subtree to the page trace with unique ID, parent ID, type name
     * and estimated view-state size. calcViewState ends up true only when requested and view state
     * is enabled here (flag 4 clear). Because that value is passed down, every descendant of a
     * disabled control reports size 0.
     */
    protected void BuildProfileTree(String parentId, boolean calcViewState)
    {
        int i = 0;
        if(calcViewState)
            if(flags.get_Item(4))
                calcViewState = false;
            else
            calcViewState = true;
        else
            calcViewState = false;
        if(calcViewState)
            i = LosFormatter.EstimateSize(SaveViewState());
        else
            i = 0;
        get_Page().get_Trace().AddNewControl(get_UniqueID(), parentId, GetType().get_FullName(), i);
        
        if(controls != null)
        {
            int intTotalCtrl = controls.get_Count();
            for(int count = 0; count < intTotalCtrl; count++)
                controls.get_Item(count).BuildProfileTree(get_UniqueID(), calcViewState);

        }
    }

    /**
     * Descendants' cached IDs may embed this control's ID as a prefix, so the whole subtree is
     * cleared.
     */
    public void ClearCachedUniqueIDRecursive()
    {
        cachedUniqueID = null;
        if(controls != null)
        {
            int conCount = controls.get_Count();
            for(int count = 0; count < conCount; count++)
                controls.get_Item(count).ClearCachedUniqueIDRecursive();
        }
    }

    /**
     * Drops only the state parked for children not yet added; state already applied to children is
     * unaffected.
     */
    protected void ClearChildViewState()
    {
        controlsViewState = null;
    }

    /**
     * Restarts automatic numbering at _ctl0 and forces the name table to be rebuilt; existing
     * children keep their IDs.
     */
    public void ClearNamingContainer()
    {
        namedControlsID = 0;
        DirtyNameTable();
    }

    /**
     * Subclasses override this to build children. EnsureChildControls calls it once, and calls it
     * again only after ChildControlsCreated is reset to false.
     */
    protected void CreateChildControls()
    {
    }

    /**
     * get_Controls calls this factory when no collection exists yet; subclasses can return a
     * specialised collection.
     */
    public ControlCollection CreateControlCollection()
    {
        return new ControlCollection(this);
    }

    /**
     * Raises DataBinding on this control before its children, so a parent's handlers run first.
     */
    public void DataBind()
    {
        OnDataBinding(EventArgs.Empty);
        if(controls != null)
        {
        	int intCtrl = controls.get_Count();
            for(int i = 0; i < intCtrl; i++)
                controls.get_Item(i).DataBind();
        }
    }

    /**
     * Only discards the table; the next FindControl on this container rebuilds it.
     */
    public void DirtyNameTable()
    {
    	namedControls = null;
    	return;
    }

    /**
     * Acts only when the control is sited and the site provides a container. In that case it
     * removes this control from the container and then raises Disposed, and an exception from a
     * handler ends the method without propagating. A control without a site or container raises no
     * Disposed event.
     */
    public void Dispose()
    {
    	IContainer iCon = null;
        if(site != null)
        {
            iCon = (IContainer)site.GetService_IServiceProvider(Type.GetType("System.ComponentModel.IContainer,system", null));
            if(iCon != null)
            {
                iCon.Remove_IContainer(this);
                try
                {
                	eventHandler eHandler = (eventHandler)get_Events().get_Item(EventDisposed);
                	if(eHandler != null)
                		eHandler.Invoke(this, EventArgs.Empty);
                }
                catch(Exception e) {
                	return;
                }
            }
        }
    }

    public void Dispose_IDisposable()
    {
    	Dispose();
    }

    /**
     * Flag 256 prevents re-entry while CreateChildControls runs, for example through FindControl.
     * The finally block marks the children as created even if creation throws, so a failed build
     * is not retried.
     */
    public void EnsureChildControls()
    {
        if(!get_ChildControlsCreated() && !flags.get_Item(256))
        {
            flags.set_Item(256, true);
            try
            {
                CreateChildControls();
            }
            finally
            {
                flags.set_Item(256, false);
                set_ChildControlsCreated(true);
            }
        }
        return;
    }

    /**
     * Callers check HasControls first, because FillNamedControlsTable reads controls without a
     * null check. namedControlsID serves as the initial size hint.
     */
    private void EnsureNamedControlsTable()
    {
        namedControls = new HybridDictionary(namedControlsID, true);
        FillNamedControlsTable(this, controls);
    }

    /**
     * Walks descendants down to nested naming containers but not into them: a nested container is
     * entered by its own ID, and its children belong to its own table. For duplicate IDs the first
     * control found wins, because Contains is checked before Add. An exception from the dictionary
     * is reported as a duplicate-ID HttpException.
     */
    private void FillNamedControlsTable(Control namingContainer, ControlCollection controls)
    {
        int intCtrCount = controls.get_Count();
        for(int count = 0; count < intCtrCount; count++)
        {
            Control con = controls.get_Item(count);
            if(con.id != null)
                try
                {
                    if(!namingContainer.namedControls.Contains_IDictionary(con.id))
                        namingContainer.namedControls.Add_IDictionary(con.id, con);
                }
                catch(exception ex)
                {
                	throw new HttpException(HttpRuntime.FormatResourceString("Duplicate_id_used", con.id, "FindControl"));
                }
            if(con.HasControls() && !con.flags.get_Item(128))
                FillNamedControlsTable(namingContainer, con.get_Controls());
        }
    }

    /**
     * Searches the whole path, starting at offset 0.
     */
    public Control FindControl(String id)
    {
        return FindControl(id, 0);
    }

    /**
     * Resolves a colon-separated path relative to this control's naming scope. A non-container
     * hands the search to its naming container. A container looks up the segment starting at
     * pathOffset and recurses into the matching control with the offset moved past the colon.
     */
    public Control FindControl(String id, int pathOffset)
    {
    	EnsureChildControls();
        if(flags.get_Item(128))
        {
            if(namedControls == null && HasControls())
                EnsureNamedControlsTable();
            if(namedControls == null)
                return null;
            // Example: for "grid:_ctl2:name" at offset 0 the colon is at 4, so "grid" is looked up
            // and searched with offset 5. There the colon is at 10, "_ctl2" is looked up, and the
            // final segment "name" is found from offset 11.
            int intIndex = id.indexOf(':', pathOffset);
            if(intIndex == -1)
            {
                String strCtrlId = id.substring(pathOffset);
                Object obj = namedControls.get_Item_IDictionary(strCtrlId);
                if(obj instanceof Control)
                    return (Control)obj;
                // Fall back to the radio button whose group name and posted value match
                String strValue = get_Context().get_Request().get_Params().get_Item(strCtrlId);
                Control ctrlObj = null;
                IEnumerator ie = namedControls.get_Keys_IDictionary().GetEnumerator_IEnumerable();
                while(ie.MoveNext_IEnumerator())
			    
                    if(namedControls.get_Item_IDictionary(ie.get_Current_IEnumerator()) instanceof HtmlInputRadioButton)
                        if(strValue != null && strCtrlId.equalsIgnoreCase(((HtmlInputRadioButton)namedControls.get_Item_IDictionary(ie.get_Current_IEnumerator())).get_Name()) && strValue.equalsIgnoreCase(((HtmlInputRadioButton)namedControls.get_Item_IDictionary(ie.get_Current_IEnumerator())).get_Value()))
                        {
                            ctrlObj = (Control)namedControls.get_Item_IDictionary(ie.get_Current_IEnumerator());
                            break;
                        }

                if(ctrlObj != null)
                    return  ctrlObj;
                return null;
            }
            String strCtrlId = id.substring(pathOffset, intIndex);
            Object obj = namedControls.get_Item_IDictionary(strCtrlId);
            Control ctrl;
            if(obj instanceof Control)
                ctrl = (Control)obj;
            else
                ctrl = null;
            if(ctrl == null)
                return null;
            return ctrl.FindControl(id, intIndex + 1);
        } else
        {
            // A non-container searches in its naming container's scope at the same offset, and
            // returns null when it has none.
            Control container = get_NamingContainer();
            if(container != null)
                return container.FindControl(id, pathOffset);
            else
                return null;
        }
       
    }

    /**
     * Takes the container's counter and then increments it: with namedControlsID 3 the control
     * becomes "_ctl3" and the counter becomes 4. namingContainer must be non-null here.
     */
    private void GenerateAutomaticID()
    {
        int intCtrlID = namingContainer.namedControlsID;
        namingContainer.namedControlsID = intCtrlID + 1;
        int intIndex = intCtrlID;
        id = "_ctl".concat(String.valueOf(String.valueOf(intIndex)));
        namingContainer.DirtyNameTable();
       
    }

    /**
     * For unique ID "form1:grid" this returns "form1:grid:". A null or empty unique ID gives "",
     * which get_UniqueID treats as having no prefix.
     */
    public String GetUniqueIDPrefix()
    {
        String strUniqueID = get_UniqueID();
        if(strUniqueID != null && strUniqueID.length() > 0)
            return String.valueOf(String.valueOf(strUniqueID)).concat(String.valueOf(String.valueOf(':')));
        return "";
    }

    public boolean HasControls()
    {
        if(controls != null && controls.get_Count() > 0)
            return true;
        else
            return false;
    }

    /**
     * Each child's naming container, automatic ID and page are set before it recurses, but OnInit
     * runs bottom-up, so children initialise before their parent. View-state tracking starts only
     * after this control's OnInit.
     */
    public void InitRecursive(Control namingContainer)
    {
        if(controls != null)
        {
            if(flags.get_Item(128))
                namingContainer = this;
            int controlCount = controls.get_Count();
            for(int count = 0; count < controlCount; count++)
            {
                Control con = controls.get_Item(count);
                // namingContainer may be null for a tree that is not under any container, and then
                // no automatic ID is generated here.
                con.namingContainer = namingContainer;
                if(namingContainer != null && con.id == null && !con.flags.get_Item(64))
                    con.GenerateAutomaticID();
                con.page = page;
                con.InitRecursive(namingContainer);
            }

        }
        _controlState = ControlState.Initialized;
        OnInit(EventArgs.Empty);
        TrackViewState();
    }

    /**
     * Walks parent links upward and includes this control itself; the test uses equals.
     */
    public boolean IsDescendentOf(Control ancestor)
    {
        if(equals(ancestor))
            return true;
        if(parent == null)
            return false;
        else
            return parent.IsDescendentOf(ancestor);
    }

    /**
     * True only when the single child is a LiteralControl.
     */
    protected boolean IsLiteralContent()
    {
        if(controls != null && controls.get_Count() == 1 && (controls.get_Item(0) instanceof LiteralControl))
            return true;
        else
            return false;
    }

    /**
     * OnLoad runs on the parent before its children, unlike OnInit in InitRecursive.
     */
    public void LoadRecursive()
    {
        OnLoad(EventArgs.Empty);
        if(controls != null)
        {
        	int intControl = controls.get_Count();
            for(int i = 0; i < intControl; i++)
                controls.get_Item(i).LoadRecursive();

        }
        _controlState = ControlState.Loaded;
    }

    /**
     * Restores the StateBag, then applies any saved Visible entry to flag 16 (invisible). Flag 32
     * is set so the value is saved again: a saved false sets flag 16 to true.
     */
    public void LoadViewState(Object savedState)
    {
        if(savedState != null)
        {
            get_ViewState().LoadViewState(savedState);
            Object obj = get_ViewState().get_Item("Visible");
            if(obj != null)
            {
                boolean setflag = !((BOolean)obj).value;
                flags.set_Item(16, setflag);
                flags.set_Item(32, true);
            }
        }
    }

    /**
     * Expects the Triplet from SaveViewStateRecursive: own state, indices of the children that
     * have state, and those states in the same order. Own state is applied only on postback, while
     * child state is always handed out. Example: Second [0, 3] with two children loads child 0 and
     * parks the state for index 3.
     */
    public void LoadViewStateRecursive(Object savedState)
    {
        if(savedState == null)
            return;
        if(flags.get_Item(4))
            return;
        Triplet triplet = (Triplet)savedState;
        if(get_Page() != null && get_Page().get_IsPostBack())
            LoadViewState(triplet.First);
        if(triplet.Second != null)
        {
            arrayList childIndices = (arrayList)triplet.Second;
            arrayList childStates = (arrayList)triplet.Third;
            ControlCollection ctrlcollection = get_Controls();
            int intTotalCtrl = ctrlcollection.get_Count();
            int arrLstTotal = childIndices.get_Count();
            for(int i = 0; i < arrLstTotal; i++)
            {
                int intValue = ((Integer)childIndices.get_Item(i)).intValue();
                if(intValue < intTotalCtrl)
                    ctrlcollection.get_Item(intValue).LoadViewStateRecursive(childStates.get_Item(i));
                else
                {
                    // Keep state for children not yet added; AddedControl picks it up
                    if(controlsViewState == null)
                        controlsViewState = new hashtable();
                    controlsViewState.set_Item_IDictionary(new Integer(intValue), childStates.get_Item(i));
                }
            }

        }
        _controlState = ControlState.ViewStateLoaded;
    }

    /**
     * Combines virtualPath with the template directory and maps it through the current request, so
     * a context with a request is required.
     */
    public String MapPathSecure(String virtualPath)
    {
		String url = UrlPath.Combine(get_TemplateSourceDirectory(), virtualPath); 
        return get_Context().get_Request().MapPath(url);
    }

    /**
     * Returning false lets RaiseBubbleEvent keep climbing, while an override returning true stops
     * the event at that control.
     */
    protected boolean OnBubbleEvent(Object source, EventArgs args)
    {
        return false;
    }

    /**
     * When events is null no handler was ever added, so nothing runs. Only a stored eventHandler
     * is invoked.
     */
    protected void OnDataBinding(EventArgs e)
    {
        eventHandler ehandler = null;
         
        if(events != null)
        {
            Object obj = events.get_Item(EventDataBinding);
            if(obj instanceof eventHandler)
                ehandler = (eventHandler)obj;
            if(ehandler != null)
            {
	       		ehandler.Invoke(this, e);
            }
           
        }
    }

    /**
     * InitRecursive raises this after all children have been initialised and before view-state
     * tracking starts.
     */
    protected void OnInit(EventArgs e)
    {
        eventHandler ehandler = null;
        if(events != null)
        {
            Object obj = events.get_Item(EventInit);
            if(obj instanceof eventHandler)
                ehandler = (eventHandler)obj;
            if(ehandler != null)
            {
	       		ehandler.Invoke(this, e);
            }
         }
    }

    /**
     * LoadRecursive raises this before any child loads.
     */
    protected void OnLoad(EventArgs e)
    {
        eventHandler ehandler = null;
        if(events != null)
        {
            Object obj = events.get_Item(EventLoad);
            if(obj instanceof eventHandler)
                ehandler = (eventHandler)obj;
            if(ehandler != null)
            {
	       		ehandler.Invoke(this, e);
            }
           
        }
    }

    /**
     * PreRenderRecursiveInternal raises this only for visible controls, after child controls are
     * ensured.
     */
    protected void OnPreRender(EventArgs e)
    {
        eventHandler ehandler = null;
        if(events != null)
        {
            Object obj = events.get_Item(EventPreRender);
            if(obj instanceof eventHandler)
                ehandler = (eventHandler)obj;
            if(ehandler != null)
            {
	       		ehandler.Invoke(this, e);
            }
           
        }
    }

    /**
     * UnloadRecursive raises this after all children have unloaded.
     */
    protected void OnUnload(EventArgs e)
    {
        eventHandler ehandler = null;
        if(events != null)
        {
            Object obj = events.get_Item(EventUnload);
            if(obj instanceof eventHandler)
                ehandler = (eventHandler)obj;
            if(ehandler != null)
			{
	       		ehandler.Invoke(this, e);
			}
        }
    }

    /**
     * An invisible control skips child creation, its own PreRender and its whole subtree. It still
     * records PreRendered, so AddedControl treats it as past that stage.
     */
    public void PreRenderRecursiveInternal()
    {
        if(!flags.get_Item(16))
        {
            EnsureChildControls();
            OnPreRender(EventArgs.Empty);
            if(controls != null)
            {
                int intCtrs = controls.get_Count();
                for(int i = 0; i < intCtrs; i++)
                    controls.get_Item(i).PreRenderRecursiveInternal();
 
            }
        }
        _controlState = ControlState.PreRendered;
    }

    /**
     * Has no effect on naming containers. Otherwise flag 64 stops AddedControl and InitRecursive
     * from generating an ID, although get_UniqueID still generates one if the ID is null when it
     * is asked.
     */
    public void PreventAutoID()
    {
        if(!flags.get_Item(128))
            flags.set_Item(64, true);
    }

    /**
     * Starts at the parent, not at this control. Each ancestor's OnBubbleEvent is asked in turn
     * until one returns true or the root has been passed.
     */
    protected void RaiseBubbleEvent(Object source, EventArgs args)
    {
        for(Control cont = parent; cont != null; cont = cont.get_Parent())
            if(cont.OnBubbleEvent(source, args))
                return;

    }

    /**
     * Unloads the subtree without disposing it, then clears the links so the control can be
     * attached elsewhere. Cached unique IDs are cleared because they embed the old container's
     * prefix.
     */
    public void RemovedControl(Control control)
    {
        if(namingContainer != null && control.id != null)
            namingContainer.DirtyNameTable();
        control.UnloadRecursive(false);
        control.parent = null;
        control.page = null;
        control.namingContainer = null;
        control.ClearCachedUniqueIDRecursive();
    }

    /**
     * Writes only the children; subclasses override this to add their own markup around
     * RenderChildren.
     */
    public void Render(HtmlTextWriter writer)
    {
        RenderChildren(writer);
    }

    /**
     * A delegate set by SetRenderMethodDelegate takes over rendering entirely and is given this
     * control to render from.
     */
    protected void RenderChildren(HtmlTextWriter writer)
    {
        if(renderMethod != null)
            renderMethod.Invoke(writer, this);
        else
        if(controls != null)
        {
            int intCtrlCount = controls.get_Count();
            for(int count = 0; count < intCtrlCount; count++)
                controls.get_Item(count).RenderControl(writer);

        }
    }

    /**
     * Invisible controls write nothing. With tracing on, the size recorded for this control is the
     * growth of the response buffer during Render, children included: 1200 bytes before and 1450
     * after records 250.
     */
    public void RenderControl(HtmlTextWriter writer)
    {
        if(flags.get_Item(16))
            return;
        HttpContext httpCon;
        if(page != null)
            httpCon = page.context;
        else
            httpCon = null;
        if(httpCon != null && httpCon.get_Trace().get_IsEnabled())
		{
            int bufLenBefore = httpCon.get_Response().GetBufferedLength();
            Render(writer);
            int bufLenAfter = httpCon.get_Response().GetBufferedLength();
            httpCon.get_Trace().AddControlSize(get_UniqueID(), bufLenAfter - bufLenBefore);
           
        }
        else
        {
            Render(writer);
        }
    }

    /**
     * Null throws. An empty or non-relative URL is returned unchanged, and so is any URL when the
     * template directory is empty, as the base class returns at the root. Otherwise the URL is
     * combined with the directory.
     */
    public String ResolveUrl(String relativeUrl)
    {
    	if(relativeUrl == null)
            throw new ArgumentNullException("relativeUrl");
        if(relativeUrl.length() == 0 || !UrlPath.IsRelativeUrl(relativeUrl))
            return relativeUrl;
        String strDirectory = get_TemplateSourceDirectory();
        if(strDirectory.length() == 0)
            return relativeUrl;
        return UrlPath.Combine(strDirectory, relativeUrl);
    }

    /**
     * Writes Visible into the bag only when visibility changed while tracking (flag 32), which can
     * create a bag just for that entry. Returns null when no StateBag exists.
     */
    public Object SaveViewState()
    {
        if(flags.get_Item(32))
        {
            boolean blnVisible;
            if(flags.get_Item(16))
                blnVisible = false;
            else
                blnVisible = true;
            get_ViewState().set_Item("Visible", new Boolean(blnVisible));
        }
        if(viewState != null)
            return viewState.SaveViewState();
        else
            return null;
    }

    /**
     * Disabled view state drops the whole subtree. Children whose subtree saved nothing are left
     * out, so the indices are sparse: if only child 1 of children 0..2 returns state, the result
     * is Triplet(own, [1], [state1]). A subtree with nothing to save yields null.
     */
    public Object SaveViewStateRecursive()
    {
        arrayList childIndices = null;
        arrayList childStates = null;
        if(flags.get_Item(4))
            return null;
        Object ownState = SaveViewState();
        if(controls != null)
        {
        	int intCtrlCount = controls.get_Count();
            for(int i = 0; i < intCtrlCount; i++)
            {
            	Control con = controls.get_Item(i);
                Object childState = con.SaveViewStateRecursive();
                if(childState != null)
                {
                    if(childIndices == null)
                    {
                        childIndices = new arrayList();
                        childStates = new arrayList();
                    }
                    childIndices.Add(new Integer(i));
                    childStates.Add(childState);
                }
            }

        }
        if(ownState == null && childIndices == null)
        {
            return null;
        } else
        {
            return new Triplet(ownState, childIndices, childStates);
        }
    }

    /**
     * Once the delegate takes over rendering, the child collection is set read-only with the given
     * resource key.
     */
    public void SetRenderMethodDelegate(RenderMethod renderMethod)
    {
        this.renderMethod = renderMethod;
        get_Controls().SetCollectionReadOnly("Collection_readonly_Codeblocks");
    }

    /**
     * Created on first access, so reading the bindings always allocates a collection.
     */
    public final DataBindingCollection get_DataBindings_IDataBindingsAccessor()
    {
        if(dataBindings == null)
            dataBindings = new DataBindingCollection();
        return dataBindings;
    }

    /**
     * Unlike the getter, this never creates the collection.
     */
    public final boolean get_HasDataBindings_IDataBindingsAccessor()
    {
        if(dataBindings != null)
            if(dataBindings.get_Count() == 0)
                return false;
            else
                return true;
        else
            return false;
    }

    /**
     * Sets flag 2 even when no StateBag exists yet; get_ViewState checks that flag so a bag
     * created later starts tracking too.
     */
    public void TrackViewState()
    {
        if(viewState != null)
            viewState.TrackViewState();
        flags.set_Item(2, true);
    }

    /**
     * Children unload before their parent. With dispose true, each control is disposed right after
     * its own OnUnload.
     */
    public void UnloadRecursive(boolean dispose)
    {
        if(controls != null)
        {
            int controlsCount = controls.get_Count();
            for(int i = 0; i < controlsCount; i++)
                controls.get_Item(i).UnloadRecursive(dispose);

        }
        OnUnload(EventArgs.Empty);
        if(dispose)
            Dispose();
    }

    /**
     * get_Events creates the list, so adding a handler always works, while the On methods skip the
     * lookup when the list is null.
     */
    public void add_DataBinding(eventHandler value)
    {
        get_Events().AddHandler(EventDataBinding, value);
    }

    public final void add_Disposed(eventHandler value)
    {
        get_Events().AddHandler(EventDisposed, value);
    }

    public final void add_Disposed_IComponent(eventHandler value)
    {
        add_Disposed(value);
    }

    public void add_Init(eventHandler value)
    {
        get_Events().AddHandler(EventInit, value);
    }

    public void add_Load(eventHandler value)
    {
        get_Events().AddHandler(EventLoad, value);
    }

    public void add_PreRender(eventHandler value)
    {
        get_Events().AddHandler(EventPreRender, value);
    }

    public void add_Unload(eventHandler value)
    {
        get_Events().AddHandler(EventUnload, value);
    }

    /**
     * Flag 8, set by EnsureChildControls or set_ChildControlsCreated.
     */
    public boolean get_ChildControlsCreated()
    {
        return flags.get_Item(8);
    }

    /**
     * Replaces every ':' with '_': "form1:grid" becomes "form1_grid". An ID whose first colon is
     * at position 0 is returned as is.
     */
    public String get_ClientID()
    {
        String strId = get_UniqueID();
        if(strId != null && strId.indexOf(':') > 0)
            return strId.replace(':', '_');
        else
            return strId;
    }

    /**
     * Without a page this falls back to the context of the current request.
     */
    public HttpContext get_Context()
    {
        if(page != null)
            return page.get_Context();
        else
            return HttpContext.get_Current();
    }

    /**
     * Created on first access through CreateControlCollection, which subclasses may override.
     */
    public ControlCollection get_Controls()
    {
        if(controls == null)
            controls = CreateControlCollection();
        return controls;
    }

    public boolean get_EnableViewState()
    {
        if(!flags.get_Item(4))
            return true;
        else
            return false;
    }

    public EventHandlerList get_Events()
    {
        if(events == null)
            events = new EventHandlerList();
        return events;
    }

    /**
     * True only while state is parked for children that have not been added yet.
     */
    public boolean get_HasChildViewState()
    {
        if(controlsViewState != null)
            return controlsViewState.get_Count_ICollection() > 0;
        else
            return false;
    }

    public String get_ID()
    {
        return id;
    }

    public boolean get_IsTrackingViewState()
    {
        return flags.get_Item(2);
    }

    /**
     * Climbs parents to the first one flagged 128 and caches it. A null result is not cached, so
     * it is computed again on every call.
     */
    public Control get_NamingContainer()
    {
        if(namingContainer == null && parent != null)
        {
            if(parent.flags.get_Item(128))
                namingContainer = parent;
            else
                namingContainer = parent.get_NamingContainer();
        }
        return namingContainer;
    }

    /**
     * Inherited from the parent on first access and cached, so a control must be attached before
     * this is useful.
     */
    public Page get_Page()
    {
        if(page == null && parent != null)
            page = parent.get_Page();
        return page;
    }

    public Control get_Parent()
    {
        return parent;
    }

    public ISite get_Site()
    {
        return site;
    }

    public ISite get_Site_IComponent()
    {
        return get_Site();
    }

    /**
     * The base class returns "" at the root and otherwise asks the parent. An override changes
     * where ResolveUrl and MapPathSecure resolve paths.
     */
    public String get_TemplateSourceDirectory()
    {
        if(parent == null)
        {
            return "";
        } else
        {
            return parent.get_TemplateSourceDirectory();
        }
    }

    /**
     * With a naming container, a missing ID is generated first. A control whose container is the
     * page uses its bare ID; others get the container's prefix, so container "form1" and id
     * "_ctl0" give "form1:_ctl0". An empty prefix returns the bare id without caching it, and
     * without a container the raw id, possibly null, is returned.
     */
    public String get_UniqueID()
    {
        if(cachedUniqueID != null)
            return cachedUniqueID;
        if(get_NamingContainer() != null)
        {
            if(id == null)
                GenerateAutomaticID();
            if(page == get_NamingContainer())
            {
                cachedUniqueID = id;
            } else
            {
                String strIdPrefix = namingContainer.GetUniqueIDPrefix();
                if(strIdPrefix.length() == 0)
                    return id;
                cachedUniqueID = String.valueOf(String.valueOf(namingContainer.GetUniqueIDPrefix())).concat(String.valueOf(String.valueOf(id)));
            }
        	
            return cachedUniqueID;
        } else
        {
            return id;
        }
    }

    /**
     * Creates the bag on first use, with case handling taken from get_ViewStateIgnoresCase, and
     * starts tracking at once if tracking is already on.
     */
    public StateBag get_ViewState()
    {
        if(viewState != null) {
            return viewState;
        }
        viewState = new StateBag(get_ViewStateIgnoresCase());
        if(get_IsTrackingViewState())
            viewState.TrackViewState();
        return viewState;
    }

    /**
     * Read only when the bag is created, so an override must be in place before first access.
     */
    public boolean get_ViewStateIgnoresCase()
    {
        return false;
    }

    /**
     * Effective visibility: false if this control or any ancestor has flag 16 set.
     */
    public boolean get_Visible()
    {
        if(flags.get_Item(16))
            return false;
        if(parent != null)
        {
            Control cont = parent;
            return cont.get_Visible();
        } else
        {
            return true;
        }
    }

    public void remove_DataBinding(eventHandler value)
    {
        get_Events().RemoveHandler(EventDataBinding, value);
    }

    public final void remove_Disposed(eventHandler value)
    {
        get_Events().RemoveHandler(EventDisposed, value);
    }

    public final void remove_Disposed_IComponent(eventHandler value)
    {
        remove_Disposed(value);
    }

    public void remove_Init(eventHandler value)
    {
        get_Events().RemoveHandler(EventInit, value);
    }

    public void remove_Load(eventHandler value)
    {
        get_Events().RemoveHandler(EventLoad, value);
    }

    public void remove_PreRender(eventHandler value)
    {
        get_Events().RemoveHandler(EventPreRender, value);
    }

    public void remove_Unload(eventHandler value)
    {
        get_Events().RemoveHandler(EventUnload, value);
    }

    /**
     * Changing from true to false clears the children so the next EnsureChildControls rebuilds
     * them through CreateChildControls.
     */
    public void set_ChildControlsCreated(boolean value)
    {
        if(!value && flags.get_Item(8))
            get_Controls().Clear();
        flags.set_Item(8, value);
    }

    /**
     * Flag 4 stores the inverse, meaning view state is disabled.
     */
    public void set_EnableViewState(boolean value)
    {
        flags.set_Item(4, !value);
    }

    /**
     * Stores the new ID, clears cached unique IDs in the subtree because descendants embed it, and
     * sets flag 1. The container's name table is dropped only when the new ID is non-null.
     */
    public void set_ID(String value)
    {
    	id = value;
    	if (value != null && value.length() < 0)
    		value = null; 
        String strId = id;
        ClearCachedUniqueIDRecursive();
        flags.set_Item(1, true);
        if(namingContainer != null && strId != null)
            namingContainer.DirtyNameTable();
    }

    public void set_Page(Page value)
    {
        page = value;
    }

    public final void set_Site(ISite value)
    {
        site = value;
    }

    public final void set_Site_IComponent(ISite value)
    {
        set_Site(value);
    }

    /**
     * Only an actual change flips flag 16. Flag 32 is set only while tracking, so a change made
     * before TrackViewState is not written by SaveViewState.
     */
    public void set_Visible(boolean value)
    {
        boolean blnValue = !flags.get_Item(16);
        if(blnValue != value)
        {
            flags.set_Item(16, !value);
            if(flags.get_Item(2))
                flags.set_Item(32, true);
        }
    }

    /**
     * Appends every HtmlInputRadioButton, HtmlInputCheckBox and RadioButton in the subtree to
     * contVector, depth-first in child order, with each parent before its descendants. It builds
     * this control's name table when missing, and get_Controls creates a collection on each
     * control it visits.
     */
    public void get_HtmlInputRadioButtonControls(Vector contVector)
    {
    	if(namedControls == null && HasControls())
            EnsureNamedControlsTable();
        ControlCollection ctrlcollection = get_Controls();
        if(ctrlcollection == null) {
            return;
        }
	       	for(int i = 0; i < ctrlcollection.get_Count(); i++)
	       	{
	       		Control con = ctrlcollection.get_Item(i); 
	            if(con instanceof HtmlInputRadioButton)
	            	contVector.addElement(con);
	            else
	            if(con instanceof HtmlInputCheckBox)
	            	contVector.addElement(con);
	            else
	            if(con instanceof RadioButton)
	                contVector.addElement(con);
	        	if(con.get_Controls() != null)
	              con.get_HtmlInputRadioButtonControls(contVector);    	
	        }
        
       
    }

    /**
     * Climbs naming containers past every one marked by SetNonBindingContainer (flag 512). A
     * naming container must exist at each step.
     */
    public Control get_BindingContainer()
    {
        Control ctl = get_NamingContainer();
        if(ctl.flags.get_Item(512))
            ctl = ctl.get_BindingContainer();
        return ctl;
    }

    /**
     * Makes get_BindingContainer skip this control and look further up.
     */
    public void SetNonBindingContainer()
    {
        flags.set_Item(512, true);
    }

    /**
     * Null until InitRecursive runs, after which the recursive lifecycle methods advance it.
     */
    public ControlState get_ControlState()
    {
        return _controlState;
    }
}
