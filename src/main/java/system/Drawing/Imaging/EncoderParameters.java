package system.Drawing.Imaging;

import system.IDisposable;
import system.Objectpeer;

/**
 * A fixed-size holder of parameters. The no-argument constructor makes a single empty slot.
 */
public class EncoderParameters extends Objectpeer implements IDisposable {
	
	public static final String AN_iNET = "system.drawing";
	
  private  EncoderParameter[] param;
  
  public  EncoderParameters(int count) {
    this.param = new EncoderParameter[count];
  }
  
  public  EncoderParameters() {
    this.param = new EncoderParameter[1];
  }
  
  public EncoderParameter[] get_Param(){
  	return this.param;
  }
  
  public void set_Param(EncoderParameter[] value){
  	this.param = value;
  }
  
  /**
   * Dispose is called on each slot that holds a parameter; empty slots are skipped. A second
   * call finds param null.
   */
  public final void Dispose(){
    for (int i = 0; i < this.param.length; i++) {
      if (this.param[i] != null) {
        this.param[i].Dispose();
      }
    }
    this.param = null;
  }
  
  public final void Dispose_IDisposable(){
    this.Dispose();
  }
  

}
