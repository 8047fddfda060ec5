/*
 * Attribute holding one boolean, which the no-argument constructor sets to true by delegating.
 * Unlike most attributes here, all three hooks, Apply included, return false whatever is passed.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class MustRunInClientContextAttribute
  extends Attribute
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public MustRunInClientContextAttribute()
  {
    this(true);
  }
  
  public MustRunInClientContextAttribute(boolean val)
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
    return false;
  }
  
  public final boolean AfterSaveChanges(hashtable info)
  {
    return false;
  }
}
