/*
 * Attribute wrapping a DesignerSerializationVisibility value. The shared Content, Hidden and
 * Visible instances each wrap the matching enum constant, and Default is Visible. Equality and
 * hashing use the enum's underlying number, so IsDefaultAttribute holds for any instance whose
 * value is 1.
 */
package system.ComponentModel;

import system.Attribute;

public final class DesignerSerializationVisibilityAttribute
    extends Attribute
{
  public static final String AN_iNET = "system";
  public static final DesignerSerializationVisibilityAttribute Content;
  public static final DesignerSerializationVisibilityAttribute Hidden;
  public static final DesignerSerializationVisibilityAttribute Visible;
  public static final DesignerSerializationVisibilityAttribute Default;
  private DesignerSerializationVisibility visibility;

  static
  {
    // The enum's own static initializer runs when its fields are first read here, so the constants
    // are already set.
    Content = new DesignerSerializationVisibilityAttribute(DesignerSerializationVisibility.Content);
    Hidden = new DesignerSerializationVisibilityAttribute(DesignerSerializationVisibility.Hidden);
    Visible = new DesignerSerializationVisibilityAttribute(DesignerSerializationVisibility.Visible);
    Default = Visible;
  }

  /**
   * Both this constructor and the int one leave visibility null.
   */
  public DesignerSerializationVisibilityAttribute()
  {
  }

  public DesignerSerializationVisibilityAttribute(DesignerSerializationVisibility
      visib)
  {
    visibility = visib;
  }

  public DesignerSerializationVisibilityAttribute(int visib)
  {
  }

  public DesignerSerializationVisibility get_Visibility()
  {
    return visibility;
  }

  public boolean Equals(Object obj)
  {
    DesignerSerializationVisibilityAttribute attr = obj instanceof
        DesignerSerializationVisibilityAttribute ?
        (DesignerSerializationVisibilityAttribute) obj : null;
    if(attr!= null) {
      // Comparing value__ numbers makes two distinct enum objects with the same number equal.
      return ((system.Enum)attr.get_Visibility()).value__ ==
          ((system.Enum)visibility).value__;
    }
    return false;
  }

  public int GetHashCode()
  {
    // The hash is the enum number itself, for example 2 for Content.
    return (int)(((system.Enum)visibility).value__);
  }

  public boolean IsDefaultAttribute()
  {
    return Equals(Default);
  }

	public String ToString() {
		return "System.ComponentModel.DesignerSerializationVisibilityAttribute";
	}

}
