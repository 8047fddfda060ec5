/*
 * Attribute carrying a free-text description. Default holds an empty string, and GetDescription,
 * get_Description and get_DescriptionValue all read the same field. The setter replaces the text
 * in place, on any instance including Default.
 */
package system.ComponentModel;

import system.Attribute;

/**
 * Specifies a description for a property or event.
 */
public class DescriptionAttribute extends Attribute
{
  public static final String AN_iNET = "system";
  public static final DescriptionAttribute Default = new DescriptionAttribute();
  private String description;

  public DescriptionAttribute(String descr)
  {
    this.description = descr;
  }

  public DescriptionAttribute()
  {
    this("");
  }

  public boolean Equals(Object obj)
  {
    // This instance's description is the receiver of equals, so it must be non-null. Two instances
    // with the same text are equal.
    if(obj instanceof DescriptionAttribute) {
      DescriptionAttribute attr = (DescriptionAttribute)obj;
      if(attr != null && get_Description().equals(attr.get_Description())) {
        return true;
      }
    }
    return false;
  }

  public int GetHashCode()
  {
    return super.GetHashCode();
  }

  public String GetDescription()
  {
    return get_DescriptionValue();
  }

  public String get_DescriptionValue()
  {
    return description;
  }

  /**
   * Changes the text that all three getters return.
   */
  public void set_DescriptionValue(String value)
  {
    description = value;
  }

  /**
   * @return The text of the description.
   */
  public String get_Description()
  {
    return get_DescriptionValue();
  }

	public String ToString() {
		return "System.ComponentModel.DescriptionAttribute";
	}

}
