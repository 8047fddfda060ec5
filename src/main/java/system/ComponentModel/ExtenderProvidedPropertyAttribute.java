/*
 * Records which property an extender provider supplies, for which receiver type, and from which
 * provider. Create fills these three values, the getters return them, and Equals and
 * IsDefaultAttribute are based on them.
 */
package system.ComponentModel;

import system.Attribute;
import system.Type;

//summary     Marks a property as having an extended provider.
//See Also IExtenderProvider

public final class ExtenderProvidedPropertyAttribute extends Attribute 
{  
  public static final String AN_iNET = "system";
  
  private PropertyDescriptor extenderProperty;
  private Type receiverType;
  private IExtenderProvider provider;
  
 
  /**
   * The three private fields are assigned only here, so an instance made with the no-argument
   * constructor keeps all of them null.
   */
  public static ExtenderProvidedPropertyAttribute Create(PropertyDescriptor ext, Type rec, IExtenderProvider prov)
    {
	  ExtenderProvidedPropertyAttribute e = new ExtenderProvidedPropertyAttribute();
	  e.extenderProperty = ext;
      e.receiverType = rec;
      e.provider = prov;
      return e;
    } 
 
  
    public boolean Equals(Object obj)
    {
      boolean result = false;
      ExtenderProvidedPropertyAttribute other = (obj != null && (obj instanceof ExtenderProvidedPropertyAttribute)) ? (ExtenderProvidedPropertyAttribute)obj : null;
      // Equal only when the other extender property is non-null and equal to this one, the
      // providers match through Java equals, and the receiver types match through Equals.
      if ((other != null) && (other.extenderProperty != null) && other.extenderProperty.Equals(this.extenderProperty) && other.provider.equals(this.provider)
      	  && other.receiverType.Equals(this.receiverType))
      {
        result = true;
      }
      return result;
    }
    
    //IMPDET
    public int GetHashCode()
    {
      return super.GetHashCode();
    }
    
    // override
    public boolean IsDefaultAttribute()
    {
      // A null receiver type, as on an instance not built through Create, counts as the default
      // attribute.
      if (this.receiverType == null) {
        return true;
      }
      return false;
    }
    
 

    
  public Type get_ReceiverType()
    {
      return this.receiverType;
    }
  
  // SUMMARY Gets the extender property
  //
  public PropertyDescriptor get_ExtenderProperty()
  {
      return this.extenderProperty;
  }
  
  public IExtenderProvider get_Provider()
  {
	  
    return this.provider;
  }
}
