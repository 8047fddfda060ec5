package system.Xml.XPath;

/// <summary>
/// This QueryType node represents the root Query.
/// </summary>
public class Root extends AstNode
{
    public QueryType get_TypeOfAst() {
        return QueryType.Root;
    }

    public XPathResultType get_ReturnType() {
        // Result type 3 is NodeSet in the XPathResultType numbering.
        return new XPathResultType(3L);
    }

    public Root() {
    }
    public static final String AN_iNET = "system.xml";
}
