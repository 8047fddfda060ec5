package system.Runtime.Remoting.Emit;

public
class tagconstref
{
	short constindex;
	tagconstref next;

	/**
	 * creates a list node holding a constant pool index.
	 * @param conidx constant pool index
	 */
	tagconstref(short conidx)
	{
		constindex = conidx;
		// next starts null, so a new node ends its list.
		next = null;
	}

}
