/*
 * Sort mode for trace rows: SortByTime (0) sorts by From_First, SortByCategory (1) by Category,
 * and Default (2) defers to the runtime profile.
 */
package system.Web;

public final class TraceMode extends system.Enum
{

  public static final String AN_iNET = "system.web";
  public static TraceMode Default;
  public static TraceMode SortByCategory;
  public static TraceMode SortByTime;

  public TraceMode(long value)
  {
    super(value);
  }

  static
  {
    Default = new TraceMode(2);
    SortByCategory = new TraceMode(1);
    SortByTime = new TraceMode(0);
  }

  public TraceMode()
  {
  }

  public String toString()
  {
    return "system.Web.TraceMode";
  }

}
