/*
 * Adapts a Swing accessibility context (javax.accessibility.AccessibleContext) to the
 * accessible-object API that forms controls use. Each query checks the wrapped context in the
 * protected field accessible, reads the matching Swing property, and converts it. Roles and states
 * pass through ordered if-chains into accessibleRole and AccessibleStates constants, and the
 * parent is rewrapped in a new instance. Instances built with the no-argument or proxy
 * constructors have no context, so the guarded getters return null or None. Bounds, help,
 * children, navigation and all IAccessible and IReflect members return null, 0 or -1, or do
 * nothing, without reading the context.
 */
package system.Windows.Forms;

import system.Drawing.rectangle;
import system.MarshalByRefObject;
import system.Runtime.Remoting.ObjRef;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;

public  class accessibleObject extends MarshalByRefObject implements system.Reflection.IReflect, Accessibility.IAccessible
{
	/**
	 * Leaves accessible null, so Name, Description, DefaultAction and Parent return null, Role and
	 * State return None, and set_Name does nothing.
	 */
	public accessibleObject(){}
	public static final String AN_iNET="system.windows.forms";

	/**
	 * Passes the proxy to the remoting base class; no context is set, so the getters behave as
	 * they do after the no-argument constructor.
	 */
	public accessibleObject(TransparentProxy rp) 
	{
		super(rp); 
	}

	private boolean systemWrapper = false;	
	/**
	 * The wrapped Swing context; null means no backing component, and every guarded member checks
	 * it first. Subclasses may assign it, since it is protected.
	 */
	protected javax.accessibility.AccessibleContext accessible = null; 
	/**
	 * Wraps an existing context; get_Parent uses this constructor to build a wrapper for the
	 * parent's context.
	 */
	protected accessibleObject(javax.accessibility.AccessibleContext context){accessible = context;}
	
	/**
	 * Returns null for every instance; no size or location is read from the context.
	 */
	public rectangle get_Bounds(){return null;}
		
	/**
	 * Returns the description of action index 0 of the context's AccessibleAction, or null when
	 * there is no context or no action object; no other action index is reported.
	 */
	public String get_DefaultAction()
	{
		if(null == accessible)
			return null;
		if(null == accessible.getAccessibleAction())
			return null;
		return accessible.getAccessibleAction().getAccessibleActionDescription(0);
	}	

	public String get_Description()
	{
		if(null == accessible)
			return null;
		return accessible.getAccessibleDescription();
	}
	
	public String get_Help(){return null;}
    
	public String get_KeyboardShortcut(){return null; /*No equivalent */} 

	/**
	 * Writes the name into the Swing context; without a context the call is ignored rather than
	 * failing.
	 */
	public void set_Name(String value)
	{
		if(null == accessible)
			return;
		accessible.setAccessibleName(value);
	}

	public String get_Name()
	{
		if(null == accessible)
			return null;
		 return accessible.getAccessibleName();
	}

	/**
	 * Builds a fresh wrapper around the parent's context on each call, so two calls for the same
	 * parent return different objects; returns null when there is no context or no parent.
	 */
	public accessibleObject get_Parent()
	{
		if(null == accessible)
			return null;		
		if(null == accessible.getAccessibleParent())
			return null;
		return new accessibleObject(accessible.getAccessibleParent().getAccessibleContext());
	}

	/**
	 * Checks the cases in order and returns the first match. The first four compare the role's
	 * display string with fixed text, and the rest compare the AccessibleRole with Swing role
	 * constants by equals. For example, DESKTOP_PANE gives Pane and SPIN_BOX gives SpinButton. A
	 * null context, UNKNOWN and any role not listed give None.
	 */
	public accessibleRole get_Role()
	{
		if(null == accessible)
			return accessibleRole.None;
		else if(accessible.getAccessibleRole().toDisplayString().equals("ALERT"))
			return accessibleRole.Alert;
		else if (accessible.getAccessibleRole().toDisplayString().equals("COMBO_BOX"))
			return accessibleRole.ComboBox;
		else if (accessible.getAccessibleRole().toDisplayString().equals("DIALOG"))
			return accessibleRole.Dialog;
		else if (accessible.getAccessibleRole().toDisplayString().equals("FRAME"))		
			return accessibleRole.Window;
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.GROUP_BOX))		
			return accessibleRole.Grouping;		
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.HYPERLINK))		
			return accessibleRole.Link;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.LIST_ITEM))		
			return accessibleRole.ListItem;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.LIST))		
			return accessibleRole.ListItem;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.MENU_BAR))		
			return accessibleRole.MenuBar;
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.MENU_ITEM))		
			return accessibleRole.MenuItem;
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.POPUP_MENU))		
			return accessibleRole.MenuPopup;
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.PAGE_TAB))		
			return accessibleRole.PageTab;
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.PAGE_TAB_LIST))		
			return accessibleRole.PageTabList;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.PROGRESS_BAR))		
			return accessibleRole.ProgressBar;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.PUSH_BUTTON))		
			return accessibleRole.PushButton;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.RADIO_BUTTON))		
			return accessibleRole.RadioButton;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.ROW_HEADER))		
			return accessibleRole.RowHeader;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.SCROLL_BAR))		
			return accessibleRole.ScrollBar;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.SEPARATOR))		
			return accessibleRole.Separator;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.SLIDER))		
			return accessibleRole.Slider;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.SPIN_BOX))		
			return accessibleRole.SpinButton;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.LABEL))		
			return accessibleRole.StaticText;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.STATUS_BAR))		
			return accessibleRole.StatusBar;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.TABLE))		
			return accessibleRole.Table;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.TEXT))		
			return accessibleRole.Text;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.TOOL_BAR))		
			return accessibleRole.ToolBar;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.TOOL_TIP))		
			return accessibleRole.ToolTip;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.UNKNOWN))		
			return accessibleRole.None;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.DESKTOP_PANE))		
			return accessibleRole.Pane;	
		else if(accessible.getAccessibleRole().equals(javax.accessibility.AccessibleRole.COLUMN_HEADER))		
			return accessibleRole.ColumnHeader;				
		else 
			return accessibleRole.None;
	}

	/**
	 * Reports one state even when several Swing states are set, and the first hit wins in this
	 * order: Busy, Checked, Collapsed, Expanded, Focusable, Focused, Invisible when VISIBLE is
	 * absent, Selectable, Selected, Sizeable. For example, a visible component that is focusable
	 * and focused reports Focusable, and a visible one with none of the listed states reports
	 * None.
	 */
	public AccessibleStates get_State()
	{
		if(null == accessible)
			return AccessibleStates.None;
		else if(accessible.getAccessibleStateSet().contains(javax.accessibility.AccessibleState.BUSY))
			return AccessibleStates.Busy;
		else if(accessible.getAccessibleStateSet().contains(javax.accessibility.AccessibleState.CHECKED))
			return AccessibleStates.Checked;
		else if (accessible.getAccessibleStateSet().contains(javax.accessibility.AccessibleState.COLLAPSED))		
			return AccessibleStates.Collapsed;
		else if (accessible.getAccessibleStateSet().contains(javax.accessibility.AccessibleState.EXPANDED))		
			return AccessibleStates.Expanded;		
		else if(accessible.getAccessibleStateSet().contains(javax.accessibility.AccessibleState.FOCUSABLE))		
			return AccessibleStates.Focusable;
		else if(accessible.getAccessibleStateSet().contains(javax.accessibility.AccessibleState.FOCUSED))		
			return AccessibleStates.Focused;	
		else if(accessible.getAccessibleStateSet().contains(javax.accessibility.AccessibleState.FOCUSED))		
			return AccessibleStates.Focused;	
		else if(!accessible.getAccessibleStateSet().contains(javax.accessibility.AccessibleState.VISIBLE))		
			return AccessibleStates.Invisible;
		else if(accessible.getAccessibleStateSet().contains(javax.accessibility.AccessibleState.SELECTABLE))		
			return AccessibleStates.Selectable;
		else if(accessible.getAccessibleStateSet().contains(javax.accessibility.AccessibleState.SELECTED))		
			return AccessibleStates.Selected;
		else if(accessible.getAccessibleStateSet().contains(javax.accessibility.AccessibleState.RESIZABLE))		
			return AccessibleStates.Sizeable;	
		else if(accessible.getAccessibleStateSet().contains(javax.accessibility.AccessibleState.RESIZABLE))		
			return AccessibleStates.Sizeable;					
		else
			return AccessibleStates.None;
	}

	/**
	 * Parses the text as an Integer before storing it, so value must be decimal integer text such
	 * as "42"; other text makes the Integer constructor throw NumberFormatException. Requires a
	 * context that has an AccessibleValue.
	 */
	public void set_Value(String value)
	{
		accessible.getAccessibleValue().setCurrentAccessibleValue(new Integer(value));
	}

	/**
	 * Prefers the selected text when the context has AccessibleText with a non-null selection.
	 * Otherwise it returns the current accessible value as a string, which needs an
	 * AccessibleValue with a non-null current value.
	 */
	public String get_Value()
	{
		if(null != accessible.getAccessibleText() && null != accessible.getAccessibleText().getSelectedText())
			return accessible.getAccessibleText().getSelectedText();
		else
			return accessible.getAccessibleValue().getCurrentAccessibleValue().toString();
	}	
	/**
	 * The remoting hooks return null; CreateObjRef produces no object reference and no lifetime
	 * service object is supplied.
	 */
	public ObjRef CreateObjRef(Type requestedType){return null;}
	public void DoDefaultAction(){}
    public accessibleObject GetChild(int index){return null;}
	/**
	 * Reports -1 children whatever the context holds, and GetChild returns null for any index,
	 * while get_accChildCount_IAccessible reports 0 instead.
	 */
	public int GetChildCount(){return -1;}
	public accessibleObject GetFocused(){return null;}
	public Object  GetLifetimeService(){return null;}
	public accessibleObject GetSelected(){return null;}
	public accessibleObject HitTest(int x, int y){return null;}
	public Object InitializeLifetimeService(){return null;}
	public accessibleObject Navigate(AccessibleNavigation navdir){return null;}
	public void Select(AccessibleSelection flags){}
	public void UseStdAccessibleObjects(system.IntPtr handle){}
	/**
	 * The IAccessible members ignore their arguments and the wrapped context: getters return null
	 * or 0, and setters, selection and default-action calls do nothing.
	 */
	public final Object get_accParent_IAccessible(){return null;}
	public final int get_accChildCount_IAccessible(){return 0;}
	public final Object get_accChild_IAccessible(Object varChild){return null;}
	public final String get_accName_IAccessible(Object varChild){return null;}
	public final String get_accValue_IAccessible(Object varChild){return null;}
	public final String get_accDescription_IAccessible(Object varChild){return null;}
	public final Object get_accRole_IAccessible(Object varChild){return null;}
	public final Object get_accState_IAccessible(Object varChild){return null;}
	public final String get_accHelp_IAccessible(Object varChild){return null;}
	public final int get_accHelpTopic_IAccessible(String pszHelpFile, utils.ByrefPtr pidTopicRef , Object varChild){return 0;}
	public final String get_accKeyboardShortcut_IAccessible(Object varChild){return null;}
	public final Object get_accFocus_IAccessible(){return null;}
	public final Object get_accSelection_IAccessible(){return null;}
	public final String get_accDefaultAction_IAccessible(Object varChild){return null;}
	public final void accSelect_IAccessible(int flagsSelect, Object varChild){}
	/**
	 * Leaves the four ByrefPtr out-arguments untouched, so callers receive no location values.
	 */
	public final void accLocation_IAccessible(int pxLeft, utils.ByrefPtr pxLeftRef, int pyTop, utils.ByrefPtr pyTopRef, int pcxWidth, utils.ByrefPtr pcxWidthRef, int pcyHeight, utils.ByrefPtr pcyHeightRef , Object varChild){ }
	public final Object accNavigate_IAccessible(int navDir, Object varStart){return null;}
	public final Object accHitTest_IAccessible(int xLeft, int yTop){return null;}
	public final void accDoDefaultAction_IAccessible(Object varChild){} 
	public final void set_accName_IAccessible(Object varChild, String pszName){}
	public final void set_accValue_IAccessible(Object varChild, String pszValue){}
	/**
	 * Every IReflect member returns null, so lookups through this interface find no fields,
	 * methods, properties or members, and InvokeMember yields null.
	 */
	public system.Type get_UnderlyingSystemType_IReflect(){return null;}
	public system.Reflection.FieldInfo GetField_IReflect(String name, system.Reflection.BindingFlags bindingAttr){return null;}
	public system.Reflection.FieldInfo []GetFields_IReflect(system.Reflection.BindingFlags bindingAttr){return null;}
	public system.Reflection.MemberInfo []GetMember_IReflect(String name, system.Reflection.BindingFlags bindingAttr){return null;}			
	public system.Reflection.MemberInfo []GetMembers_IReflect(system.Reflection.BindingFlags bindingAttr){return null;}
	public system.Reflection.MethodInfo GetMethod_IReflect(String name, system.Reflection.BindingFlags bindingAttr){return null;}
	public system.Reflection.MethodInfo GetMethod_IReflect(String name, system.Reflection.BindingFlags bindingAttr, system.Reflection.Binder binder, system.Type []types, system.Reflection.ParameterModifier []modifiers){return null;}
	public system.Reflection.MethodInfo []GetMethods_IReflect(system.Reflection.BindingFlags bindingAttr){return null;}  				
	public system.Reflection.PropertyInfo []GetProperties_IReflect(system.Reflection.BindingFlags bindingAttr){return null;}								
	public system.Reflection.PropertyInfo GetProperty_IReflect(String name, system.Reflection.BindingFlags bindingAttr){return null;}
	public system.Reflection.PropertyInfo GetProperty_IReflect(String name, system.Reflection.BindingFlags bindingAttr, system.Reflection.Binder binder, system.Type returnType, system.Type []types, system.Reflection.ParameterModifier []modifiers){return null;}					
	public Object InvokeMember_IReflect(String name, system.Reflection.BindingFlags invokeAttr, system.Reflection.Binder binder, Object target, Object []args, system.Reflection.ParameterModifier []modifiers, system.Globalization.CultureInfo culture, String []namedParameters){return null;}
}
