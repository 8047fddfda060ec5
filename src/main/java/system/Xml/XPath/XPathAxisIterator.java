/*
 * Base for axis iterators that all walk one navigator: subclasses move nav in MoveNext, and
 * get_Current returns nav itself, so callers see wherever it currently stands. The node test is
 * either a node type or a name plus namespace, depending on which constructor ran, and get_Matches
 * applies it. first marks the first step, and position counts the nodes yielded.
 */
package system.Xml.XPath;

public abstract class XPathAxisIterator extends XPathNodeIterator
{
    public static final String AN_iNET = "system.xml";
    public XPathNavigator nav;
    /**
     * Default type used when the name constructor runs; get_Matches ignores it whenever name is
     * set.
     */
    public XPathNodeType type = new XPathNodeType();
    public String name;
    public String uri;
    public int position;
    public boolean matchSelf;
    public boolean first = true;

    public XPathAxisIterator( XPathNavigator nav, boolean matchSelf)
    {

		this.nav = nav;
		this.matchSelf = matchSelf;
    }

    public XPathAxisIterator( XPathNavigator nav, XPathNodeType type, boolean matchSelf)
    {
	this( nav, matchSelf);
		this.type = type;
    }

    public XPathAxisIterator( XPathNavigator nav, String name, String namespaceURI, boolean matchSelf)
    {
	this( nav, matchSelf);
		// The name and URI are passed through the navigator's name table, and the strings it
		// returns are the ones stored.
		this.name = nav.get_NameTable().Add( name);
		this.uri = nav.get_NameTable().Add( namespaceURI);
    }

    public XPathAxisIterator(XPathAxisIterator it)
    {
		// The copy gets a clone of the navigator, while the node test, position and flags are
		// carried over from the source.
		this.nav = it.nav.Clone();
		this.type = it.type;
		this.name = it.name;
		this.uri = it.uri;
		this.position = it.position;
		this.matchSelf = it.matchSelf;
		this.first = it.first;
    }

    public XPathNavigator get_Current()
    {
	return nav;
    }

    public int get_CurrentPosition()
    {
	return position;
    }

    public boolean get_Matches()
    {
	// Type test: a node matches its exact type, any node matches All, and a Text test also accepts
	// Whitespace and SignificantWhitespace nodes.
	if( this.name == null)
	{
        return (nav.get_NodeType().value__ == type.value__) || (type.value__ == XPathNodeType.All.value__) ||
	        (type.value__ == XPathNodeType.Text.value__) &&
		((nav.get_NodeType().value__ == XPathNodeType.Whitespace.value__) ||
		 (nav.get_NodeType().value__== XPathNodeType.SignificantWhitespace.value__));
	}
	else
	{
	// Name test: only element nodes match; an empty name matches any local name, but the namespace
	// URI must still be equal.
	return (nav.get_NodeType().value__ == XPathNodeType.Element.value__) &&
	    ((this.name.equals(  nav.get_LocalName())) || this.name.length() == 0 ) && 
			this.uri.equals( nav.get_NamespaceURI());
	}
    }
}
