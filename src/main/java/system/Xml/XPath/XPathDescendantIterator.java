/*
 * Walks the descendant axis in document order with the shared navigator: it tries the first child,
 * then the next sibling, then climbs parents to find a next sibling. level counts the depth below
 * the start node, so the walk stops before it leaves that subtree. When matchSelf is set, the
 * first call can yield the start node itself, and position counts the nodes yielded.
 */
package system.Xml.XPath;

public class XPathDescendantIterator extends XPathAxisIterator
{
    public static final String AN_iNET = "system.xml";
    public int level = 0;

    public XPathDescendantIterator(XPathNavigator nav, XPathNodeType type, boolean matchSelf)
	{
		super( nav, type, matchSelf);
	}

    public XPathDescendantIterator(XPathNavigator nav, String name, String namespaceURI, boolean matchSelf)
    {
	super( nav, name, namespaceURI, matchSelf);
    }

    public XPathDescendantIterator(XPathDescendantIterator it)
    {
	super( it);
    }

    public XPathNodeIterator Clone()
    {
	return new XPathDescendantIterator( this);
    }

    public boolean MoveNext()
    {
		boolean moved = false;

	if (first)
	{
            first = false;
            if (matchSelf && get_Matches())
	    {
                position = 1;
                return true;
	    }
        }

        for(;;)
	{
            moved = nav.MoveToFirstChild();
	    if ( ! moved)
	    {
		// At level 0 the start node has no children, so nothing lies below it and its own siblings
		// must not be visited.
		if (level == 0)
		{
                    return false;
		}
                moved = nav.MoveToNext();
	    }
	    else
	    {
		level++;
	    }

            while ( ! moved)
	    {
                level --;
		// Climbing back to level 0 means the start node's subtree is finished; e.g. start S with a
		// single child C: the first step reaches C at level 1, and the next step finds no child or
		// sibling, drops to level 0 and returns false.
		if((level == 0) || ( ! nav.MoveToParent()))
		{
                    return false;
		}
		
                moved = nav.MoveToNext();
	    }
            // Non-matching nodes are skipped but still descended into on the next pass of the
            // loop.
            if (moved && get_Matches())
	    {
		break;
	    }
        }
        position ++;
        return true;
    }
}
