/*
 * Holds one attribute name and its value. No member changes them after construction, and the copy
 * constructor takes the other pair's two references.
 */
package system.Security;

import system.Objectpeer;

public final class SecurityStringPair extends Objectpeer {
	public static final String AN_iNET="mscorlib";
	
	private String _attrName;
	private String _attrValue;
	
	protected SecurityStringPair(){
		_attrName=null;
		_attrValue=null;
	}
	
	protected SecurityStringPair(final String name,final String value){
		_attrName=name;
		_attrValue=value;
	}
	
	protected SecurityStringPair(SecurityStringPair spair){
		_attrName=spair._attrName;
		_attrValue=spair._attrValue;
	}
	
	protected String get_Name(){
		return _attrName;
	}
	
	protected String get_Value(){
		return _attrValue;
	}
	
	
	
	
	
}
