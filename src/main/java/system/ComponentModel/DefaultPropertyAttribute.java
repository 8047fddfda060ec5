/*
 * Attribute naming a component's default property; the shared Default instance has a null name,
 * and equality compares the two names as strings.
 */
package system.ComponentModel;

import system.Attribute;

public final class DefaultPropertyAttribute extends Attribute
{
  public static final String AN_iNET = "system";
  public static final DefaultPropertyAttribute Default;
  private String name;

  static {
    // Default is built in the static initializer with a null name.
    Default = new DefaultPropertyAttribute(null);
  }

  public DefaultPropertyAttribute()
  {
  }

  public DefaultPropertyAttribute(String objName)
  {
    name = objName;
  }

  @Override
  public boolean Equals(Object obj)
  {
    // Non-attribute objects return false. Otherwise the other instance's name receives the equals
    // call, so it must be non-null for the comparison to run.
    if(obj instanceof DefaultPropertyAttribute) {
      DefaultPropertyAttribute attr = (DefaultPropertyAttribute)obj;
      if(attr != null) {
        return attr.get_Name().equals(name);
      }
    }
    return false;
  }
  @Override
  public int GetHashCode()
  {
    return super.GetHashCode();
  }

  /**
   * @return The property name.
   */
  public String get_Name()
  {
    return name;
  }

	public String ToString() {
		return "System.ComponentModel.DefaultPropertyAttribute";
	}

}
