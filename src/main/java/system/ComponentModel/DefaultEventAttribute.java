/*
 * Attribute naming a component's default event; the shared Default instance carries a null name,
 * and two instances are equal when their names are equal strings.
 */
package system.ComponentModel;

import system.Attribute;

public final class DefaultEventAttribute extends Attribute {
  public static final String AN_iNET = "system";
  public static final DefaultEventAttribute Default;
  private String name;
  static {
    // Default is built with a null name in the static initializer.
    Default = new DefaultEventAttribute(null);
  }
  public DefaultEventAttribute()
  {
  }
  public DefaultEventAttribute(String objName)
  {
    name = objName;
  }
  @Override
  public boolean Equals(Object obj)
  {
    // Only instances of this class can be equal; the other instance's name is the receiver of
    // equals, so its name must be non-null.
    if (obj instanceof DefaultEventAttribute){
      DefaultEventAttribute attr = (DefaultEventAttribute)obj;
      if (attr != null)
	return attr.get_Name().equals(name);
    }
    return false;
  }
  @Override
  public int GetHashCode()
  {
    return super.GetHashCode();
  }
  /**
   * @return The event name.
   */
  public String get_Name()
  {
    return name;
  }

	public String ToString() {
		return "System.ComponentModel.DefaultEventAttribute";
	}

}
