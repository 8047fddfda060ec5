/*
 * Attribute flag telling whether a component is visible at design time. The shared instances are
 * No and Yes, with Default equal to Yes. Equality compares the flag, and IsDefaultAttribute holds
 * when it is true.
 */
package system.ComponentModel;

import system.Attribute;

public final class DesignTimeVisibleAttribute extends Attribute
{
  public static final String AN_iNET = "system";
  public static final DesignTimeVisibleAttribute No = new DesignTimeVisibleAttribute(false);
  public static final DesignTimeVisibleAttribute Yes = new DesignTimeVisibleAttribute(true);
  /**
   * Yes must be declared before Default, because static fields initialize in textual order.
   */
  public static final DesignTimeVisibleAttribute Default = Yes;
  private boolean visible;

  /**
   * The flag keeps Java's false default, so an instance built here is not the default attribute.
   */
  public DesignTimeVisibleAttribute()
  {
  }

  public DesignTimeVisibleAttribute(boolean visi)
  {
    visible = visi;
  }

  public boolean Equals(Object obj)
  {
    DesignTimeVisibleAttribute desTimeVisAttr = null;
    // A non-matching type leaves desTimeVisAttr null, so the check below returns false.
    if(obj instanceof DesignTimeVisibleAttribute) {
      desTimeVisAttr = (DesignTimeVisibleAttribute)obj;
    }
    if(desTimeVisAttr != null && desTimeVisAttr.get_Visible() == visible) {
      return true;
    }
    return false;
  }

  public boolean IsDefaultAttribute()
  {
    // For example, new DesignTimeVisibleAttribute(true) is default, while the no-argument
    // constructor gives false and is not.
    if(get_Visible() == Default.get_Visible()) {
      return true;
    }
    return false;
  }

  public boolean get_Visible()
  {
    return visible;
  }

  public int GetHashCode()
  {
    return super.GetHashCode();
  }

	public String ToString() {
		return "System.ComponentModel.DesignTimeVisibleAttribute";
	}

}
