/*
 * Declares what an implementer supplies for forward-only matching: a current depth, moving to a
 * start element or attribute by local name and namespace URI, and an end-element notice; it
 * defines no behaviour itself.
 */
package system.Xml.XPath;

public interface ForwardOnlyXpathExpr
{
    static final String AN_iNET = "system.xml";

    int get_CurrentDepth_ForwardOnlyXpathExpr ();

    boolean MoveToStartElement_ForwardOnlyXpathExpr (String localName, String namespaceURI);

    boolean MoveToAttribute_ForwardOnlyXpathExpr (String localName, String namespaceURI);

    void EndElement_ForwardOnlyXpathExpr (String localName, String namespaceURI);
}
