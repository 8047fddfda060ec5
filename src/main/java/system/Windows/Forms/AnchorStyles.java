/*
 * Defines anchor edges as system.Enum constants with single-bit values, so edges combine with OR;
 * Top | Left is 1 | 4 = 5, and None is 0.
 */
package system.Windows.Forms;

public final class AnchorStyles extends system.Enum 
{
		public static final String AN_iNET = "system.windows.forms";     
		public AnchorStyles() { type=3; }  
        public AnchorStyles(long val)
    	{
    		value__=val;
    		type=3;
    	}
		public static AnchorStyles None= new AnchorStyles(0L);
		public static AnchorStyles Top=new AnchorStyles(1L);
		public static AnchorStyles Bottom=new AnchorStyles(2L);
		public static AnchorStyles Left=new AnchorStyles(4L);
		public static AnchorStyles Right=new AnchorStyles(8L);
}
