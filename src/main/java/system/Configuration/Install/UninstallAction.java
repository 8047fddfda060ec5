package system.Configuration.Install;

/**
 * <p>Title: system.Configuration.Install.UninstallAction</p>
 */

public class UninstallAction extends system.Enum
{

  public static final String AN_iNET = "system.configuration.install";
  /**
   * The value is stored as given. Remove is 0 and NoAction is 1.
   */
  public UninstallAction(int value)
  {
      this.value__ = value;
  }

  public int intValue()
  {
      return value__;
  }

  /// <summary>The resource is left in place.</summary>
  public static final UninstallAction NoAction = new UninstallAction(1);

  /// <summary>The resource is removed.</summary>
  public static final UninstallAction Remove = new UninstallAction(0);

  public int value__;
}
