package system.Runtime.CompilerServices;

import system.Attribute;
import system.Decimal;

/**
 * Attribute that builds a Decimal once, when it is constructed, from raw constructor parts.
 */
public final class DecimalConstantAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";
	private Decimal value;

	public DecimalConstantAttribute(byte scale, byte sign, int hi, int mid, int low)
	{
		// Any non-zero sign byte marks the value negative; only 0 gives a
		// non-negative value.
		boolean sig = sign != 0;
		// Decimal takes the parts low-first, the reverse of this constructor's hi, mid, low order,
		// so keep the swap when editing either side.
		value = new Decimal(low,mid,hi,sig,scale);
        	return;
	}

	public Decimal get_Value()
	{
		return value;
	}
}
