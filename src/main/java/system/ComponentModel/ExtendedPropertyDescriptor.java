package system.ComponentModel;

import system.Attribute;
import system.Collections.arrayList;
import system.Objectpeer;
import system.SR;
import system.Type;
import system.array;

//impdet

public final class ExtendedPropertyDescriptor extends PropertyDescriptor
{
    // Members:
	public static final String AN_iNET = "system";
    /**
     * Every value operation delegates to extenderInfo, with provider as the first argument.
     */
    private ReflectPropertyDescriptor extenderInfo;
    private IExtenderProvider provider;

    // Constructor:
    //
    
    public ExtendedPropertyDescriptor()
    {
      
    }
    
    
/**
   * Constructs an extended PropertyDescriptor
   * 
   * @param extInfo
   * The reflection object for the extended property
   * @param receiverType
   * The base type to extend from
   * @param prov
   * The provider of the extended property's value
   * @param Attributes
   * An array of original attributes to merge with the reflection attributes
   */
  public ExtendedPropertyDescriptor(ReflectPropertyDescriptor extInfo, Type receiverType, IExtenderProvider prov, Attribute[] Attributes) 
  {
    // The attribute array that the base sets here is then overwritten with extInfo's attributes
    // plus one or two appended entries.
    super(extInfo, Attributes);
    arrayList list=null;
    Attribute[] attrArray= null;
    list = new arrayList(new array((Object[])extInfo.get_AttributeArray()));
    // This records extInfo, receiverType and prov, so callers can recover the provider and
    // receiver from the attributes.
    list.Add(ExtenderProvidedPropertyAttribute.Create(extInfo, receiverType, prov));
    // Appended only when extInfo is read-only; get_IsReadOnly reads this attribute back.
    if (extInfo.get_IsReadOnly())
      list.Add(ReadOnlyAttribute.Yes);
    // The array is sized to the final count, which is extInfo's attribute count plus one or two.
    attrArray=new Attribute[list.get_Count()];
    list.CopyTo(new array((Object[])attrArray),0);
    set_AttributeArray(attrArray);
    extenderInfo = extInfo;
    provider = prov;
  }

  /**
   * Constructs an extended PropertyDescriptor
   * 
   * @param extInfo
   * The reflection object for the extended property
   * @param receiverType
   * The base type to extend from
   * @param prov
   * The provider of the extended property's value
   */
  public ExtendedPropertyDescriptor(ReflectPropertyDescriptor extInfo, Type receiverType, IExtenderProvider prov)
  {
    // No extra attributes are supplied.
    this(extInfo, receiverType, prov, null);
  }
    // Methods:
    //
    
    // override
    public boolean CanResetValue(Object comp) 
    {
      // comp must be an Objectpeer, or the cast throws ClassCastException.
      return extenderInfo.ExtenderCanResetValue(provider, (Objectpeer)comp);
    }
 
    /**
     * Gets the property value for the component.
     */
    
    // override
    public Object GetValue(Object comp) 
    {
      return extenderInfo.ExtenderGetValue(provider, comp);
    }

    /**
     * Forces the property value to be reset to the default, if there is any.
     */
     
     public void ResetValue(Object comp) 
     {
       extenderInfo.ExtenderResetValue(provider, comp, (PropertyDescriptor)this);
     }

    /**
     * Sets the property value for the component.
     */
    
    // override
    public void SetValue(Object component, Object value) 
    {
      extenderInfo.ExtenderSetValue(provider, component, value, (PropertyDescriptor)this);
    }

    /**
     * Indicates whether the value of this property needs to be persisted.
     */

    public boolean ShouldSerializeValue(Object comp) 
    {
      return extenderInfo.ExtenderShouldSerializeValue(provider, comp);
    }

 
    /**
     * Gets the component type that this property is bound to.
     * Returns null if this <code>PropertyDescriptor</code> is not bound
     * to a specific component type.
     */
    
    // override
    public Type get_ComponentType() 
    {
      return extenderInfo.get_ComponentType();
    }
   
    /**
     * Retrieves the friendly name of the property.
     */

    //OVERRIDE
    public String get_DisplayName() 
    {
      String name = null;
      ISite site = null;
      String siteName = null;
      Object[] objArray= null;
      name = get_Name();
      // With a non-empty site name, the name is formatted through the "MetaExtenderName" resource
      // with {name, siteName}. Otherwise the plain name is returned.
      site = GetSite(provider);
      if (site != null) 
      {
        siteName = site.get_Name_ISite();
        if (siteName != null && siteName.length() > 0) 
        {
          objArray = new Object[2];
          objArray[0] = name;
          objArray[1] = siteName;
          name =SR.GetString("MetaExtenderName", objArray);
        }
      }
      return name;
    }

    /**
     * Gets a value indicating whether this property is read-only
     */
    
    //OVERRIDE   
    public boolean get_IsReadOnly() 
    {
      return get_Attributes().get_Item(Type.GetType("System.ComponentModel.ReadOnlyAttribute,system",null)).Equals(ReadOnlyAttribute.Yes);
     
    }
    
    /**
     * Retrieves the type of the property.
     */
    
    //OVERRIDE
    public Type get_PropertyType()
    {
      // The type comes from the extender for this provider, not from the base descriptor.
      return extenderInfo.ExtenderGetType(provider);
    }
    
    //OVERRIDE
    // summary Returns a string representation of this member descriptor.
    // Returns  A string describing this member descriptor. This method should only be used for debugging purposes.
    public String toString()
    {
      // Named toString, so this overrides java.lang.Object.toString rather than ToString.
      return "System.ComponentModel.ExtendedPropertyDescriptor";
    }
    
}
