/*
 * Two layout values, Table as 0 and Flow as 1, each created once in the static initializer;
 * RepeatInfo builds a Table wrapper for 0.
 */
package system.Web.UI.WebControls;

public class RepeatLayout extends system.Enum
{
	public static RepeatLayout Table;
	public static RepeatLayout Flow;
    public static final String AN_iNET="system.web";

    static
	{
	    Table = new RepeatLayout(0);
	    Flow = new RepeatLayout(1);
	}
	public RepeatLayout(){}
	public RepeatLayout(long val){super(val);}


        public String toString()
        {
            return "system.Web.UI.WebControls.RepeatLayout";
        }
}
