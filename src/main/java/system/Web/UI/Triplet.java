/*
 * Holder for three untyped public values, First, Second and Third; the two-argument constructor
 * leaves Third null.
 */
package system.Web.UI;

import system.Objectpeer;

public class Triplet extends Objectpeer{

	
	public Object First;
	
	public static final String AN_iNET = "system.web";
	
	public Object Second;	
	
	public Object Third;
	
	public Triplet(Object x, Object y){
		First = x;
		Second = y;
	}
	
	public Triplet(Object x, Object y, Object z){
		First = x;
		Second = y;
		Third = z;
	}
	
	public Triplet(){
	}
	
	public String toString(){
		return "system.Web.UI.Triplet";
	}
}
