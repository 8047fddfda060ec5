/*
 * Attribute describing object pooling: an enabled switch, true by default, plus minimum size,
 * maximum size and creation timeout, each -1 until assigned. The four constructors set different
 * subsets of these. For example, new ObjectPoolingAttribute(2, 10) gives sizes 2 and 10 but leaves
 * Enabled true and CreationTimeout -1. IsValidTarget and AfterSaveChanges return false and Apply
 * returns true, regardless of argument.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class ObjectPoolingAttribute
  extends Attribute
{
  public static final String AN_iNET = "system.enterpriseservices";
  public boolean _Enabled = true;
  
  public ObjectPoolingAttribute() {}
  
  /**
   * Does not check that minPoolSize is at most maxPoolSize or that either is non-negative.
   */
  public ObjectPoolingAttribute(int minPoolSize, int maxPoolSize)
  {
    this._MinPoolSize = minPoolSize;
    this._MaxPoolSize = maxPoolSize;
  }
  
  public ObjectPoolingAttribute(boolean enable)
  {
    this._Enabled = enable;
  }
  
  public ObjectPoolingAttribute(boolean enable, int minPoolSize, int maxPoolSize)
  {
    this._Enabled = enable;
    this._MinPoolSize = minPoolSize;
    this._MaxPoolSize = maxPoolSize;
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
   * -1 here means no constructor or setter has assigned a maximum.
   */
  public int _MaxPoolSize = -1;
  
  public int get_MaxPoolSize()
  {
    return this._MaxPoolSize;
  }
  
  public void set_MaxPoolSize(int val)
  {
    this._MaxPoolSize = val;
  }
  
  public int _MinPoolSize = -1;
  
  public int get_MinPoolSize()
  {
    return this._MinPoolSize;
  }
  
  public void set_MinPoolSize(int val)
  {
    this._MinPoolSize = val;
  }
  
  /**
   * No constructor takes a timeout, so only set_CreationTimeout changes it from -1.
   */
  public int _CreationTimeout = -1;
  
  public int get_CreationTimeout()
  {
    return this._CreationTimeout;
  }
  
  public void set_CreationTimeout(int val)
  {
    this._CreationTimeout = val;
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
