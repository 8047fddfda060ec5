/*
 * A namespace query that yields nothing: advance always returns null, and Clone builds a new
 * instance because there is no state to copy.
 */
package system.Xml.XPath;

public class EmptyNamespaceQuery extends NamespaceQuery
{
    public static final String AN_iNET = "system.xml";

    public EmptyNamespaceQuery () {
		super (null, "", "", "", new XPathNodeType(9L));
    }

    public XPathNavigator advance () {
    	    return null;
    }
 
    public IQuery Clone () {
		return new EmptyNamespaceQuery ();
    }
}
