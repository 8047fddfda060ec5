/*
 * Attribute holding one Type, set by the one-argument constructor and read back through
 * get_RequiredContract.
 */
package system.Runtime.CompilerServices;

import system.Attribute;
import system.Type;

public class RequiredAttributeAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";
	public Type requiredContract = null;

	public RequiredAttributeAttribute(Type requiredContract)
	{
		this.requiredContract = requiredContract;
	}

	public Type get_RequiredContract()
	{
		return requiredContract;
	}

	/**
	 * Leaves requiredContract null, so callers of the getter must allow for that.
	 */
	public RequiredAttributeAttribute()
	{
	}

}
