/*
 * Defines mouse-button values as system.Enum constants with distinct single-bit values, except
 * None at 0.
 */
package system.Windows.Forms;

public final class MouseButtons 
        extends system.Enum {
	public static final String AN_iNET = "system.windows.forms";
		public static MouseButtons Left       = new MouseButtons(0x100000);
		public static MouseButtons None       = new MouseButtons(0);
		public static MouseButtons Right      = new MouseButtons(0x200000);
		public static MouseButtons Middle     = new MouseButtons(0x400000);
		public static MouseButtons XButton1   = new MouseButtons(0x800000);
		public static MouseButtons XButton2   = new MouseButtons(0x1000000);
		/**
		 * Both constructors set type to 3 after the base constructor runs, so every MouseButtons
		 * instance carries that tag.
		 */
		public MouseButtons(){
                super();
                this.type=3;
		}
		public MouseButtons(long v){
                super(v);
                this.type=3;
		}

        
}
