/*
 * Attribute carrying an enabled switch, true by default, and an optional interface name, each with
 * a getter and setter. Its registration hooks ignore their arguments: IsValidTarget returns false,
 * Apply true and AfterSaveChanges false. Both static type lookups return null and
 * StashModification does nothing, so a caller gets no resolved type from them.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;
import system.Type;

public class InterfaceQueuingAttribute
  extends Attribute
{
  public static final String AN_iNET = "system.enterpriseservices";
  public boolean _Enabled = true;
  
  public InterfaceQueuingAttribute() {}
  
  /**
   * Sets only the enabled switch, so the interface name stays null.
   */
  public InterfaceQueuingAttribute(boolean val)
  {
    this._Enabled = val;
  }
  
  public boolean get_Enabled()
  {
    return this._Enabled;
  }
  
  public void set_Enabled(boolean val)
  {
    this._Enabled = val;
  }
  
  /**
   * No constructor assigns this field, so it stays null until set_Interface is called.
   */
  public String _Interface = null;
  
  public String get_Interface()
  {
    return this._Interface;
  }
  
  public void set_Interface(String val)
  {
    this._Interface = val;
  }
  
  public final boolean IsValidTarget(String target)
  {
    return false;
  }
  
  public final boolean Apply(hashtable info)
  {
    return true;
  }
  
  public static Type ResolveTypeRelativeTo(String typeName, Type serverType)
  {
    return null;
  }
  
  public static Type FindInterfaceByName(String name, Type component)
  {
    return null;
  }
  
  public void StashModification(hashtable cache, Type component, Type iface) {}
  
  public final boolean AfterSaveChanges(hashtable info)
  {
    return false;
  }
}
