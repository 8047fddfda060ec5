/*
 * AWT text field placed at the origin with a fixed 100 by 15 size.
 */
package system.Windows.Forms;

import java.awt.TextField;

public class HalcTextBox extends TextField  {
 public HalcTextBox(){
 	this.setLocation(0 , 0);
 	this.setSize(100 ,15 );
 }
}
