/*
 * Attribute holding one boolean, which the no-argument constructor sets to true by delegating.
 * IsValidTarget and AfterSaveChanges return false and Apply returns true, whatever is passed.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class LoadBalancingSupportedAttribute
  extends Attribute
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public LoadBalancingSupportedAttribute()
  {
    this(true);
  }
  
  public LoadBalancingSupportedAttribute(boolean val)
  {
    this._Value = val;
  }
  
  /**
   * The initializer runs before the constructor body, so the constructor argument is the value
   * that remains.
   */
  public boolean _Value = true;
  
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
