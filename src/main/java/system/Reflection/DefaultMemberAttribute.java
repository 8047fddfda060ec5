/*
 * Attribute holding one member name, stored by the string constructor and returned by
 * get_MemberName; the no-argument constructor leaves it null.
 */
package system.Reflection;

import system.Attribute;

public final class DefaultMemberAttribute extends Attribute{
	public static final String AN_iNET="mscorlib";
	public String membName;
	public DefaultMemberAttribute(){
	}
	public DefaultMemberAttribute(String memberName){
		membName=memberName;
	}
	public String get_MemberName(){
		return membName;
	}
}
