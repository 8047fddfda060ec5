/*
 * Iterates a list of navigators with a 1-based index: 0 means before the first item, each MoveNext
 * raises it by one up to the list count, and get_Current reads the item at index - 1. Copies share
 * the same list; the copy constructor keeps the position, while MakeNewCopy starts again at zero.
 */
package system.Xml.XPath;

import system.Collections.arrayList;

public class XPathArrayIterator extends ResetableIterator
{
    public static final String AN_iNET = "system.xml";
    public arrayList array;
    public int index;

    public XPathArrayIterator( arrayList array)
    {
		this.array = array;
    }

    public ResetableIterator MakeNewCopy()
    {
		return new XPathArrayIterator( array);
    }

    public XPathArrayIterator(XPathArrayIterator it)
    {
		array = it.array;
		index = it.index;
    }

    public XPathNodeIterator Clone()
    {
		return new XPathArrayIterator( this);
    }

    public XPathNavigator get_Current()
    {   
	// Valid only after a successful MoveNext; at index 0 it would read index -1.
	return (XPathNavigator) array.get_Item( index - 1);
    }

    public int get_CurrentPosition()
    {
	return index;
    }

    public int get_Count()
    {
	return array.get_Count();
    }


    public boolean MoveNext()
    {
	// With 2 items, MoveNext succeeds twice (index 1, then 2) and then returns false without
	// moving.
	if( index == array.get_Count())
	{
        return false;
	}
	index++;
	return true;
    }

    public void Reset()
    {
	index = 0;
    }
}
