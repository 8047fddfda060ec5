/*
 * Holds one constant value; each constructor sets only its own field and leaves the others at zero
 * or null.
 */
package system.Runtime.Remoting.Emit;

public class constvalue {
	int i;
	String cp;
	double d;
	float f;
	long l;
	byte b;
	char c;	
	constvalue(String str){cp=str;};
	constvalue(int in){i=in;}
	constvalue(double db){d=db;}
	constvalue(float fl){f=fl;}
	constvalue(long lo){l=lo;}
	constvalue(byte by){b=by;}
	constvalue(char ch){c=ch;}
}
