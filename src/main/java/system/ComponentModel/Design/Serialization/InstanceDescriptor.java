/*
 * Holds the member and its arguments as public fields with no checks; a null for either is stored
 * as given, and the collection is kept by reference.
 */
package system.ComponentModel.Design.Serialization;

import system.Objectpeer;
import system.Collections.ICollection;
import system.Reflection.MemberInfo;

/**
 * How to make an instance again: the member (constructor, method, field or property) to call and
 * its arguments.
 */
public final class InstanceDescriptor extends Objectpeer
{
	public static final String AN_iNET = "system";

	public MemberInfo member;
	public ICollection arguments;

	public InstanceDescriptor(MemberInfo member, ICollection arguments)
	{
		this.member = member;
		this.arguments = arguments;
	}
}
