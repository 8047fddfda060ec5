/*
 * Walks the ancestor axis of a navigator. The first MoveNext can yield the start node itself, and
 * each later step moves the shared navigator up one parent and yields it if it passes the
 * inherited match test. position counts the nodes yielded.
 */
package system.Xml.XPath;

public class XPathAncestorIterator extends XPathAxisIterator 
{
    public static final String AN_iNET = "system.xml";

    public XPathAncestorIterator(XPathNavigator nav, XPathNodeType type, boolean matchSelf)
    {
		super( nav, type, matchSelf);
    }

    public XPathAncestorIterator( XPathNavigator nav, String name, String namespaceURI, boolean matchSelf) 
    {
        super( nav, name, namespaceURI, matchSelf);
    }

    public XPathAncestorIterator(XPathAncestorIterator it)
    {
        super( it);
    }

    public XPathNodeIterator Clone()
    {
        return new XPathAncestorIterator( this);
    }

    public boolean MoveNext()
    {
        // The self test runs only once; when matchSelf is false or the start node fails the test,
        // the walk begins at the parent.
        if (first)
        {
            first = false;
            if (matchSelf && get_Matches())
			{
                position = 1;
                return true;
			}
        }

        for (;;)
        {
            // Reaching the root ends the walk and leaves the navigator on the root.
            if ( ! nav.MoveToParent())
            {
                return false;
            }
            if (get_Matches())
            {
                position ++;
                return true;
            }
        }
    }
}
