/*
 * Orders controls by ascending TabIndex for use through the IComparer interface.
 */
package system.Windows.Forms;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IComparer;
import system.Objectpeer;

class TabindexComparer extends Objectpeer implements IComparer
{
	public static final String AN_iNET="system.windows.forms";

    /**
     * Indexes 3 and 5 give -1; equal indexes give 0. A null or non-Control argument fails the
     * instanceof test and throws ArgumentException.
     */
    public int Compare(Object x, Object y)
    {
		// check if of correct Class
		if(x instanceof Control && y instanceof Control)
		{
			if(x!=null && y!=null)
			{
				Control conX=(Control)x;
				Control conY=(Control)y;
				if( conX.get_TabIndex() > conY.get_TabIndex() ) return 1;
				if( conX.get_TabIndex() < conY.get_TabIndex() ) return -1;
				return 0;
			}
			else throw new ArgumentNullException("The parameter can't be null!");

		}
		else throw new ArgumentException("The parameter must be control ! ");

    }

	/**
	 * The interface entry point, passed straight to Compare.
	 */
	public int Compare_IComparer(Object x, Object y)
	{ return Compare(x,y) ; }

}
