/*
 * Enumeration of menu-merge behaviors (Add, Replace, MergeItems, Remove), numbered 0 to 3 and
 * tagged with type 3.
 */
package system.Windows.Forms;

public class MenuMerge extends system.Enum
{
  public MenuMerge()
  {
    type = 3;
  }
     public MenuMerge(long value)
   {
       super(value);
       type = 3;
   }

   public static final String AN_iNET = "system.windows.forms";
     public static MenuMerge Add = new MenuMerge(0L);
     public static MenuMerge MergeItems = new MenuMerge(2L);
     public static MenuMerge Remove = new MenuMerge(3L);
     public static MenuMerge Replace = new MenuMerge(1L);
}
