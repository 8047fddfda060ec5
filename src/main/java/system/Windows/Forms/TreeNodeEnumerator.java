/*
 * Walks a TreeNodeCollection by index, reading the collection live instead of from a copy.
 * _curindex starts at -1, so MoveNext must be called before the current item is read, and Reset
 * returns to that start.
 */
package system.Windows.Forms;

import system.Collections.IEnumerator;
import system.InvalidOperationException;
import system.Objectpeer;

class TreeNodeEnumerator extends Objectpeer implements IEnumerator {

	static public final String AN_iNET = "system.windows.forms";

	int _curindex = -1;
	TreeNodeCollection _rcc;


	TreeNodeEnumerator(TreeNodeCollection rcc)
	{
		_rcc = rcc;
	}


	public treeNode get_TreeNode()
	{
		if (_curindex >= 0 && _curindex < _rcc.get_Count())
		{
			return _rcc.get_Item(_curindex);
		}
		throw new InvalidOperationException();
    }


	public Object get_Current()
	{
		return _rcc.get_Item_IList(_curindex);
	}

	public Object get_Current_IEnumerator()
	{
		return get_Current();
	}


	public boolean MoveNext()
	{
		int count = _rcc.get_Count();
		// Stops advancing once past the end. With 2 items, successive calls return true, true,
		// false, then false without moving further.
		if (_curindex >= count)
			return false;
		else
			_curindex++;

		return (_curindex < count);
	}

	public boolean MoveNext_IEnumerator()
	{
		return MoveNext();
	}


	public void Reset()
	{
		_curindex = -1;
	}

	public void Reset_IEnumerator()
	{
		Reset();
	}

}
