/*
 * Enumeration of the four image layouts whose value__ the PictureBox and PictureboxBase switches
 * read: 0 Normal, 1 StretchImage, 2 AutoSize, 3 CenterImage. Both constructors set type to 3.
 */
package system.Windows.Forms;

public class PictureBoxSizeMode extends system.Enum {
  public static final String AN_iNET="system.windows.forms";
	public PictureBoxSizeMode(){
    		//enum constructor
    		type = 3;
    	}
    	
    	public PictureBoxSizeMode(long value){
    		super(value);
    		type = 3;
    
    	}
    	
    	public static PictureBoxSizeMode Normal = new PictureBoxSizeMode(0);
    	public static PictureBoxSizeMode StretchImage = new PictureBoxSizeMode(1);
    	public static PictureBoxSizeMode AutoSize = new PictureBoxSizeMode(2);
    	public static PictureBoxSizeMode CenterImage = new PictureBoxSizeMode(3);
}
