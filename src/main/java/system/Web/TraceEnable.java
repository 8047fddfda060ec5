/*
 * Three-valued enable setting; TraceContext treats only Enable (1) as on, and only a null setting,
 * not Default (0), defers to the runtime profile.
 */
package system.Web;

public final class TraceEnable extends system.Enum
{

  public static TraceEnable Default;
  public static final String AN_iNET = "system.web";
  public static TraceEnable Disable;
  public static TraceEnable Enable;

  public TraceEnable(long value)
  {
    super(value);
  }

  static
  {
    Default = new TraceEnable(0);
    Disable = new TraceEnable(2);
    Enable = new TraceEnable(1);
  }

  public TraceEnable()
  {
  }

  public String toString()
  {
    return "system.Web.TraceEnable";
  }

}
