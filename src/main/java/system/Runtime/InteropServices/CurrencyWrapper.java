/*
 * Wraps one Decimal, readable through get_WrappedObject, and the Object constructor checks the
 * type first.
 */
package system.Runtime.InteropServices;

import system.ArgumentException;
import system.Decimal;
import system.Objectpeer;
import system.environment;

public class CurrencyWrapper extends Objectpeer
{
        public static final String AN_iNET = "mscorlib";
	protected Decimal m_WrappedObject;

	public CurrencyWrapper(Decimal obj)
	{
		m_WrappedObject = obj;
		return;
	}

	/**
	 * Anything that is not a Decimal raises ArgumentException naming "obj", including null, since
	 * instanceof fails on null; a Decimal-typed argument binds to the other constructor instead.
	 */
	public CurrencyWrapper(Object obj)
	{
		if ((obj instanceof Decimal ? (Decimal)obj : null) == null)
		{
			throw new ArgumentException(environment.GetResourceString("Arg_MustBeDecimal"), "obj");
		} else
		{
			m_WrappedObject = (Decimal)obj;
			return;
		}
	}

	public Decimal get_WrappedObject()
	{
		return m_WrappedObject;
	}

}
