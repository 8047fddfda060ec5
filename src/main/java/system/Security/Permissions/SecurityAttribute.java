/*
 * Abstract base for security attributes. It stores a SecurityAction, given at construction or
 * through set_Action, along with an unrestricted flag, and leaves CreatePermission for subclasses
 * to build a permission from these settings.
 */
package system.Security.Permissions;

import system.Attribute;
import system.Security.IPermission;

public abstract  class SecurityAttribute extends Attribute
{
  public static final String AN_iNET = "mscorlib";
  private boolean s_unrestricted;
  protected SecurityAction s_action;

  /**
   * With this constructor, s_action stays null until set_Action is called.
   */
  public SecurityAttribute()
{
  }

  public SecurityAttribute(SecurityAction action)
{
    s_action = action;
  }

  public SecurityAction get_Action()
{
    return s_action;
  }

  public void set_Action(SecurityAction value)
{
    s_action = value;
  }

  abstract public IPermission CreatePermission();

  public boolean get_Unrestricted()
{
    return s_unrestricted;
  }

  public void set_Unrestricted(boolean value)
{
    s_unrestricted = value;
  }
}
