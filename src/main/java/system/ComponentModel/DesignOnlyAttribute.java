/*
 * Attribute flag marking a member as exposed only at design time. The shared No and Yes instances
 * cover both values, and Default is No, so IsDefaultAttribute holds exactly when the flag is
 * false. Equality and hashing both use the flag alone.
 */
package system.ComponentModel;

import system.Attribute;
import system.BOolean;

public class DesignOnlyAttribute extends Attribute
{
  public static final String AN_iNET = "system";
  public static final DesignOnlyAttribute No = new DesignOnlyAttribute(false);
  public static final DesignOnlyAttribute Yes = new DesignOnlyAttribute(true);
  /**
   * No must be declared before Default; static fields initialize in textual order, so a Default
   * declared earlier would copy null.
   */
  public static final DesignOnlyAttribute Default = No;
  private boolean isDesignOnly;

  /**
   * The flag keeps Java's false default, so this instance counts as the default.
   */
  public DesignOnlyAttribute()
  {
  }

  public DesignOnlyAttribute(boolean isDesiOnly)
  {
    isDesignOnly = false;
    isDesignOnly = isDesiOnly;
  }

  public boolean Equals(Object obj)
  {
    // Equality compares only the flags, so any two instances holding false are equal to No.
    if(obj instanceof DesignOnlyAttribute) {
      DesignOnlyAttribute attr = (DesignOnlyAttribute)obj;
      if(this.isDesignOnly == attr.isDesignOnly) {
        return true;
      } else {
        return false;
      }
    }
    DesignOnlyAttribute attr = null;
    return false;
  }

  public int GetHashCode()
  {
    // The hash comes from wrapping the flag in BOolean, so equal flags give equal hashes.
    return new BOolean(isDesignOnly).GetHashCode();
  }

  public boolean IsDefaultAttribute()
  {
    if(get_IsDesignOnly() == Default.get_IsDesignOnly()) {
      return true;
    }
    return false;
  }

  /**
   * @return Value representing whether the property this attribute is bound to
   * should only be exposed at design time.
   */
  public boolean get_IsDesignOnly()
  {
    return isDesignOnly;
  }

	public String ToString() {
		return "System.ComponentModel.DesignOnlyAttribute";
	}

}
