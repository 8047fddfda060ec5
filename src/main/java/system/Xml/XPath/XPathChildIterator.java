/*
 * Iterates the child axis. The first step moves the shared navigator to its first child and later
 * steps move to the next sibling, skipping nodes that fail get_Matches. When no child or sibling
 * is left it returns false, leaving the navigator on the last node it reached. matchSelf is always
 * false here.
 */
package system.Xml.XPath;

public class XPathChildIterator extends XPathAxisIterator
{
    public static final String AN_iNET = "system.xml";

    public XPathChildIterator(XPathNavigator nav, XPathNodeType type)
    {
	super( nav, type, false);
    }

    public XPathChildIterator(XPathNavigator nav, String name, String namespaceURI)
    {
	super( nav, name, namespaceURI, false);
    }

    public XPathChildIterator(XPathChildIterator it)
    {
	super( it);
    }

    public XPathNodeIterator Clone()
    {
	return new XPathChildIterator( this);
    }

    public boolean MoveNext()
    {
		boolean moved = false;
		boolean hasNode =false;
	for (;;)
	{
    	if (!first)
		{
			moved = nav.MoveToNext();
    	}
    	else
		{
			moved = nav.MoveToFirstChild();
		}
	
		hasNode = moved;
		first = false;
		if (hasNode == false )
		{
			return false;
		}
		
		if (get_Matches())
		{
			break;
		}
	}
       
	// position counts matched children only; e.g. for children text, element, element under an
	// element test, the elements get positions 1 and 2.
	position++;
	return true;
    }
}
