/*
 * Holds the constant-pool index that clazz returns for an int, long, float or double constant, so
 * that emit(byte, JconstpoolToken) can write it as an ldc-style operand.
 */
package system.Runtime.Remoting.Emit;

public class JconstpoolToken {
	  public short index=-1;

      public JconstpoolToken(jclass clazz,int n){
      index=clazz.enter_constpool_int(n);}

	  public JconstpoolToken(jclass clazz,long l){
      index=clazz.enter_constpool_long(l);}
 
	  public JconstpoolToken(jclass clazz,float f){
      index=clazz.enter_constpool_float(f);}
 
	  public JconstpoolToken(jclass clazz,double d){
      index=clazz.enter_constpool_double(d);}
   
	  public short getIndex(){
		  return index;}

	
	
}
