/*
 * Provides a base designer for one component: it keeps the component, answers service requests
 * through that component's site, and filters the attribute and event dictionaries passed in
 * according to the component's inheritance state. The inheritance attribute is looked up once
 * through the inheritance service and cached, and the PostFilter methods read it, so the component
 * and its site must be in place before the first read. The interface-suffixed methods forward to
 * the plain ones, so overriding a plain method also changes what interface callers get. The nested
 * ShadowPropertyCollection stores per-property override values, falling back to the component's
 * live values through cached descriptors.
 */
package system.ComponentModel.Design;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Attribute;
import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.ComponentModel.BrowsableAttribute;
import system.ComponentModel.EventDescriptor;
import system.ComponentModel.IComponent;
import system.ComponentModel.ISite;
import system.ComponentModel.InheritanceAttribute;
import system.ComponentModel.MemberDescriptor;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.ReadOnlyAttribute;
import system.ComponentModel.TypeDescriptor;
import system.GC;
import system.NotSupportedException;
import system.Objectpeer;
import system.RuntimeTypeHandle;
import system.SR;
import system.Type;
import system.array;
import system.math;
import system.string;

import utils.sysinfo;

public class ComponentDesigner extends Objectpeer implements IDesigner, IDesignerFilter
{
//  // Fields	
	public IComponent component;
	/**
	 * Filled on the first get_InheritanceAttribute call and never cleared, so a service that
	 * appears later is not consulted.
	 */
	public InheritanceAttribute inheritanceAttribute;
	public hashtable inheritedProps;
	public DesignerVerbCollection verbs;	
	/**
	 * Built lazily by get_ShadowProperties and bound to this designer.
	 */
	public ShadowPropertyCollection shadowProperties; 	
	
	public static final String AN_iNET="system.design";	
    
//============================================================================<init>
	
	public ComponentDesigner ()  
	{
		
	}

//-----------------------------------------------------------------------------<init>	

	public IComponent get_Component_IDesigner()
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		// Dispatches to the overridable get_Component, so a subclass override is what IDesigner
		// callers see.
		return this.get_Component();
	}

	public DesignerVerbCollection get_Verbs_IDesigner()
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		return this.get_Verbs();
	}

	public void DoDefaultAction_IDesigner()
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		this.DoDefaultAction();
	}

	public void Initialize_IDesigner(IComponent component)
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		this.Initialize(component);
	}

	public void Dispose_IDisposable()
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		// Goes through the public Dispose, so finalization is suppressed the same way.
		this.Dispose();
	}

/*! <p>
	 * Gets the component that this designer is associated with. 
	 *  </p>*/
	public IComponent get_Component()
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
	
		
		
		return this.component;
	}
/*! <p>
	 * Gets the design-time verbs supported by the designer.
	 *  </p>*/	
	public DesignerVerbCollection get_Verbs()
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
	
		if(this.verbs != null){
			return this.verbs;
		}
		
		this.verbs = null;

		return this.verbs;
		
	}//<----------------------------------------------------------------verbs GETTER
	
	// Methods	
	
	/*! <p>
	 * Handles any initialization needed for the designer.
	 * </p>*/
	
	public void Initialize(IComponent component)
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		
		
	}
	/*! <p>
	 * When implemented in a derived class, performs the default action
	 * for this designer.
	 * </p>*/	
	public void DoDefaultAction ()   
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		
	}
	// ------------------------------------------------------------dict
	
	public ICollection get_AssociatedComponents ()  
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
	

		// Wraps a zero-length component array, so callers get an empty collection rather than
		// null.
		return new array(new IComponent[]{});
		
	}
	// ------------------------------------------------------------dict

	
	public boolean get_Inherited() 
	{


		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
		// Any attribute that does not equal NotInherited counts as inherited; the call triggers
		// the lookup and caching in get_InheritanceAttribute.
		return !this.get_InheritanceAttribute().Equals(InheritanceAttribute.NotInherited);

	}
	// ------------------------------------------------------------dict	
	public InheritanceAttribute InvokeGetInheritanceAttribute (ComponentDesigner toInvoke) 
	{

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
		
		// Reads another designer's attribute through that designer's own cache and service lookup.
		return toInvoke.get_InheritanceAttribute();
		
	}
	// ------------------------------------------------------------dict
	public InheritanceAttribute get_InheritanceAttribute () 
	{

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
		IInheritanceService iis=null;
		
		// Once either branch below has set the field, it is returned and the service is never
		// asked again.
		if(this.inheritanceAttribute != null){
			return this.inheritanceAttribute;
		}

		// Resolves the service type by name and asks through GetService, which yields null when
		// the component or its site is missing.
		iis = (IInheritanceService)this.GetService(Type.GetType("System.ComponentModel.Design.IInheritanceService,system", null));

		if(iis != null)
		{
			this.inheritanceAttribute = iis.GetInheritanceAttribute_IInheritanceService(this.get_Component());
			return this.inheritanceAttribute;
		}
		
		// With no inheritance service the designer uses InheritanceAttribute.Default, and that
		// fallback is cached as well.
		this.inheritanceAttribute = InheritanceAttribute.Default;


		return this.inheritanceAttribute;
		
		
	}
	// ------------------------------------------------------------dict
	public ShadowPropertyCollection get_ShadowProperties () 
	{

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		if(this.shadowProperties != null){
			return this.shadowProperties;
		}else{
			// Created on first access only; later calls return the same collection, and Dispose
			// does not clear it.
			this.shadowProperties = new ShadowPropertyCollection(this);
		}

		return this.shadowProperties;
		
		
	}
	
//=====================================================================< IDISPOSABLE	
	
	// ------------------------------------------------------------dict
	public void Dispose() 
	{

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
		// Runs the managed cleanup first, then tells the collector the finalizer need not run.
		this.Dispose(true);
		GC.SuppressFinalize(this);
		
	}

//----------------------------------------------------------------------------<< IDISPOSABLE
	
	// ------------------------------------------------------------dict
	 public void Finalize() 
	{
		 try{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		try
	    {
		// Finalization passes false, so Dispose(boolean) leaves the component alone;
		// Objectpeer.Finalize still runs in the finally block even if that call throws.
		this.Dispose(false);
	    }finally{
	    	Objectpeer.Finalize(this);
	    }
		 }
		 catch(Throwable thrown)
		 {
			 // Any throwable, checked or not, propagates unchanged through the rethrow helper.
			 throw rethrow(thrown);
		 }

	}
	// ------------------------------------------------------------dict	
	public void Dispose (boolean disposing) 
	{

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
	
		// Only explicit disposal drops the component; afterwards get_Component returns null and
		// GetService answers null for every type.
		if(disposing == false )return;

		this.component = null;
		
	}

	// ------------------------------------------------------------dict
	public void InitializeInheritedProperties(boolean rootComponent)
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
	}

	// ------------------------------------------------------------dict
	public void InitializeNonDefault()
	{
	}
	
	// ------------------------------------------------------------dict
	public Object GetService (Type serviceType) 
	{

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
	
		
		ISite site ;
		// No component or no site means no provider, so null is returned rather than failing;
		// get_InheritanceAttribute relies on this to fall back.
		if(this.component == null){
			return null;
		}

		site = this.component.get_Site_IComponent();
		if(site == null){
			return null;
		}


		return site.GetService_IServiceProvider(serviceType);
	}
	// ------------------------------------------------------------dict	
	public Attribute[] NonBrowsableAttributes (EventDescriptor e)  
	{

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
		
		// Copies the event's attributes into an array sized by the count passed through
		// math.checkUInt32 and masked to 32 bits.
		Attribute[] attrs = new Attribute[(int)(math.checkUInt32(e.get_Attributes().get_Count()) & 0xffffffffL)];
		e.get_Attributes().CopyTo(new array(attrs), 0);
		int i;
		for(i = 0; i < attrs.length; i++){
			// The first BrowsableAttribute that says browsable is replaced in place by
			// BrowsableAttribute.No, and the copy is returned with its length unchanged.
			if(attrs[i] != null && Type.GetTypeFromHandle(new RuntimeTypeHandle("system.ComponentModel.BrowsableAttribute")).IsInstanceOfType(attrs[i])
					&& ((BrowsableAttribute)attrs[i]).get_Browsable()){
				attrs[i] = BrowsableAttribute.No;
				return attrs;
			}
		}
		// Otherwise the result is one slot longer with No appended, e.g. two attributes give three
		// with No at index 2; a BrowsableAttribute already set to false stays and No is still
		// added.
		Attribute[] newArray = new Attribute[(int)(math.checkUInt32((attrs.length + 1)) & 0xffffffffL)];
		array.Copy(new array(attrs),0,new array(newArray),0,attrs.length);
		newArray[attrs.length] = BrowsableAttribute.No;
		return newArray;
	
	
	}
	// ------------------------------------------------------------dict	
	public void OnSetComponentDefaults()  
	{

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
		
		ISite site ;
		IComponent comp;
		PropertyDescriptor prop;
		String name = "";
		// Dereferences the component directly, so it must be set before this is called.
		site = this.get_Component().get_Site_IComponent();
		if(site != null){
			comp = this.get_Component();
			prop = TypeDescriptor.GetDefaultProperty(comp);
			// Only a default property of the string type is filled in; a missing or non-string
			// default property leaves the component untouched.
			if(prop != null && prop.get_PropertyType().Equals(Type.GetTypeFromHandle(new RuntimeTypeHandle("system.string")))){
				name = (String)prop.GetValue(comp);
				// A non-empty current value is kept; only a null or empty one is replaced by the
				// site's name.
				if(((name != null) && string.get_Length(name) != 0)){
					return;
				}
				prop.SetValue(comp, site.get_Name_ISite());
				
			}
		}
	}
	// ------------------------------------------------------------dict	
	public void PostFilterAttributes(IDictionary attributes)  
	{

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
		// A component that is not inherited keeps its attribute dictionary as given.
		if(this.get_InheritanceAttribute().Equals(InheritanceAttribute.NotInherited)){
			return ;
		}
		// Stores the cached attribute under the InheritanceAttribute type key, replacing any entry
		// already there.
		attributes.set_Item_IDictionary(Type.GetTypeFromHandle(new RuntimeTypeHandle("system.ComponentModel.InheritanceAttribute")),this.get_InheritanceAttribute());
		
	}
	// ------------------------------------------------------------dict	
	public void PostFilterEvents(IDictionary events)  
	{

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
		EventDescriptor[] array;
		int i;
		EventDescriptor ev;
		// Only read-only inherited components have their events changed; every other state returns
		// at once.
		if(!this.get_InheritanceAttribute().Equals(InheritanceAttribute.InheritedReadOnly))
			return;

		array = new EventDescriptor[(int)(math.checkUInt32(events.get_Values_IDictionary().get_Count_ICollection()) & 0xffffffffL)];

		// Snapshots the values first, because the loop writes back into the same dictionary.
		events.get_Values_IDictionary().CopyTo_ICollection(new array(array),0);

		for(i = 0; i < array.length; i++){
			ev = array[i];
			// Each event is replaced under its own name by a copy of its descriptor that adds
			// ReadOnlyAttribute.Yes.
			events.set_Item_IDictionary(ev.get_Name(),TypeDescriptor.CreateEvent(ev.get_ComponentType(),ev,new Attribute[]{ReadOnlyAttribute.Yes}));
		}
	}
	// ------------------------------------------------------------dict
	public void PostFilterProperties(IDictionary properties)  
	{
		
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
	}
	// ------------------------------------------------------------dict
	public void PreFilterAttributes(IDictionary attributes) 
	{
		{
		}
	}
	// ------------------------------------------------------------dict
	public void PreFilterEvents(IDictionary events)  
	{
		{
		}
	}
	// ------------------------------------------------------------dict
	public void PreFilterProperties(IDictionary properties)  
	{
		{
		}
	}
	// ------------------------------------------------------------dict
	public void RaiseComponentChanged(MemberDescriptor member, 
									  Object oldValue, 
									  Object newValue)  
	{
		
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
	}
	// ------------------------------------------------------------dict
	public void RaiseComponentChanging(MemberDescriptor member) 
	{


		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
				
	}

	// ------------------------------------------------------------dict
	public void PostFilterAttributes_IDesignerFilter(IDictionary attributes)
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		// The IDesignerFilter bridges forward to the overridable filter methods; the three Pre
		// methods here are empty and PostFilterProperties only performs the UNSUPPORT check.
		this.PostFilterAttributes(attributes);
	}

	public void PostFilterEvents_IDesignerFilter(IDictionary events)
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		this.PostFilterEvents(events);
	}

	public void PostFilterProperties_IDesignerFilter(IDictionary properties)
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		this.PostFilterProperties(properties);
	}

	public void PreFilterAttributes_IDesignerFilter(IDictionary attributes)
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		this.PreFilterAttributes(attributes);
	}

	public void PreFilterEvents_IDesignerFilter(IDictionary events)
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		this.PreFilterEvents(events);
	}

	public void PreFilterProperties_IDesignerFilter(IDictionary properties)
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

		this.PreFilterProperties(properties);
	}

	// Throws any Throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked, so the original throwable leaves as it is; the
		// RuntimeException return type lets callers write throw rethrow(x).
		throw (T) thrown;
	}
	

/*! <p>
 * 保存设计器为组件属性设置的影子值；
 * 未设置影子值的属性从组件本身读取。
 *  </p>*/
public static class ShadowPropertyCollection 
	extends Objectpeer
{	
	
	public ShadowPropertyCollection(){
	}
	
	public ShadowPropertyCollection(ComponentDesigner designer) 
	{
		// The designer supplies the component whose live values back every property without a
		// shadow value.
		this.designer = designer;
		
	}
	
//===================================================================PROPERTIES
	
	 public Object get_Item (String propertyName)  
	 {
		 
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();

			PropertyDescriptor pd = null;
			if(propertyName == null){
				 throw new ArgumentNullException("propertyName");
			}
			// A stored shadow value wins; only names never written through set_Item fall through
			// to the component.
			if(this.properties != null && this.properties.ContainsKey(propertyName)){
				return this.properties.get_Item(propertyName);
			}
			pd = this.GetShadowedPropertyDescriptor(propertyName);
			// GetShadowedPropertyDescriptor throws ArgumentException when the component's type has
			// no such property.
			return pd.GetValue(this.designer.get_Component());		 
		 
	 }
	 
	 public void set_Item (String propertyName, Object value)  
	 {

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
	
		
		if(this.properties == null){
			// Created on the first write, so Contains and get_Item treat a never-written
			// collection as empty.
			this.properties = new hashtable();
		}
		this.properties.set_Item(propertyName,value);
		 
	 }
	
//--------------------------------------------------------------------PROPERTIES
	
	// ------------------------------------------------------------dict
	public boolean Contains (String propertyName) 
	{

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
		
	if(this.properties == null)
	{
		return false;
	}
	// Reports only names stored with set_Item, not every property the component has.
	return this.properties.ContainsKey(propertyName);
	
		
	}
	
	// ------------------------------------------------------------dict
	public PropertyDescriptor GetShadowedPropertyDescriptor(String propertyName)  
	{

		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
		
		PropertyDescriptor pd ;
		// Descriptors are cached per name; a name that is not found is not cached, so each later
		// call repeats the lookup and throws again.
		if(this.descriptors == null){
			this.descriptors = new hashtable();
		}
		pd = (PropertyDescriptor)this.descriptors.get_Item(propertyName);
		if(pd != null){
			return pd;
		}
		// Looks the property up by the component's runtime type rather than by the instance.
		pd = TypeDescriptor.GetProperties(Objectpeer.GetType(this.designer.get_Component())).get_Item(propertyName);
		if(pd == null){
			throw new ArgumentException(SR.GetString("DesignerPropNotFound",new Object[]{propertyName,Objectpeer.GetType(this.designer.get_Component()).get_FullName()}));
		}
		this.descriptors.set_Item(propertyName,pd);
		return pd;	
		
	}
	
	// ------------------------------------------------------------dict
	public boolean ShouldSerializeValue (String propertyName, 
										 Object defaultValue)  
{

		if(sysinfo.UNSUPPORT == true )
	throw new NotSupportedException();
	
	boolean equal;
	if(propertyName == null){
	throw new ArgumentNullException("propertyName");
	}
	if(!this.Contains(propertyName)){
	// Without a shadow value the answer is the descriptor's own ShouldSerializeValue for the
	// component.
	return this.GetShadowedPropertyDescriptor(propertyName).ShouldSerializeValue(this.designer.get_Component());
	}
	equal = Objectpeer.Equals(this.get_Item(propertyName),defaultValue);
	// With a shadow value it serializes exactly when that value differs from defaultValue, e.g.
	// shadow "abc" against default "" gives true.
	return !equal;
	
}
	
  // Fields	
	public ComponentDesigner designer;
	/**
	 * Shadow values keyed by property name; null until the first set_Item.
	 */
	public hashtable properties;
	/**
	 * Property descriptors keyed by name; null until the first descriptor lookup.
	 */
	public hashtable descriptors;
	
		public static final String AN_iNET="system.design";

}
//-----------------------------------------------------------<END>-ShadowPropertyCollection
}//-----------------------------------------------------------<END>-ComponentDesigner
