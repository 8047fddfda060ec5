/*
 * The contract that code groups call to decide whether evidence makes code a member. FileCodeGroup
 * and FirstMatchCodeGroup call Check_IMembershipCondition first in Resolve and
 * ResolveMatchingCodeGroups, and return null when it is false. Beyond the membership check, the
 * contract requires copying, equality and a string form. Every method carries an interface-name
 * suffix. HashMembershipCondition implements each one by forwarding to a plain-named method such
 * as Check, Copy or Equals, so the behavior lives in those methods.
 */
package system.Security.Policy;

import system.Security.ISecurityEncodable;
import system.Security.ISecurityPolicyEncodable;

/**
 * The interface {@code IMembershipCondition} decides whether or not an
 * assembly belongs to particular code group.
 * 
 * A code group can be associated with an {@code IMembershipCondition}
 * object, which an application uses to determine if a particular code should
 * belong to the code group.
 */
public interface IMembershipCondition extends ISecurityPolicyEncodable, ISecurityEncodable
{
	public final static String AN_iNET = "mscorlib";

	/**
	 * Determines whether an object belongs to a group.
	 * 
	 * A code group can be associated with an {@code IMembershipCondition}
     * object, which an application uses to determine if a particular code
     * should belong to the code group.
	 * @param evidence The {@code Security.Policy.Evidence} to evaluate for membership
     *                condition.
	 * @return {@code true} if the membership condition is valid; otherwise, it will be {@code false}.
	 */
	boolean Check_IMembershipCondition(Evidence evidence);
	
	/**
	 * Creates a copy of this membership condition.
	 * @return A {@code IMembershipCondition} with the same logic as the
     *          original but with a different reference instance.
	 */
	IMembershipCondition Copy_IMembershipCondition();
	
	/**
	 * Determines whether the specified object is equal to the current object.
	 * @param o The object to compare with the current object.
	 * @return {@code true} if the specified object is equal to the
     *           current object; otherwise, {@code false}.
	 */
	boolean Equals_IMembershipCondition(Object o);
	
	/**
	 * Creates and returns a string representation of the current membership condition.
	 * @return A representation of the current membership condition.
	 */
	String ToString_IMembershipCondition();

}
