/*
 * Attribute holding one boolean that has no setter. The no-argument constructor delegates with
 * true. IsValidTarget and AfterSaveChanges return false and Apply returns true, whatever is
 * passed.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class JustInTimeActivationAttribute
  extends Attribute
{
  public static final String AN_iNET = "system.enterpriseservices";
  /**
   * Only the constructors write this field.
   */
  public boolean _Value;
  
  public JustInTimeActivationAttribute()
  {
    this(true);
  }
  
  public JustInTimeActivationAttribute(boolean val)
  {
    this._Value = val;
  }
  
  public boolean get_Value()
  {
    return this._Value;
  }
  
  public final boolean IsValidTarget(String target)
  {
    return false;
  }
  
  public final boolean Apply(hashtable info)
  {
    return true;
  }
  
  public final boolean AfterSaveChanges(hashtable info)
  {
    return false;
  }
}
