/*
 * Namespace node whose local name is the prefix and whose value is the URI. Nodes link through
 * next into the in-scope chain that XPathElement.AppendNamespaces builds, and walking that chain
 * is the only way between them.
 */
package system.Xml.XPath;

public class XPathNamespace extends XPathNode
{
   public static final String AN_iNET = "system.xml";
   public String localName;
   public String value;
   
   public XPathNamespace(String localName, String value, int docOrderIndex)
   {
      this.localName = localName;
      this.value = value;
      this.documentIndex = docOrderIndex;
   }
   
   public String get_LocalName()
   {
      return this.localName;
   }
   
   public String get_Name()
   {
      return this.localName;
   }
   
   public XPathNodeType get_NodeType()
   {
      return new XPathNodeType(3L);
   }
   
   public String get_Value()
   {
      return this.value;
   }
   
   public XPathNode get_NextNamespaceNode()
   {
      // The chain link doubles as the next in-scope namespace.
      return this.next;
   }
   
   public XPathNode get_NextSiblingNode()
   {
      // Namespace nodes have no siblings, so the navigator's sibling moves fail on them.
      return null;
   }
   
   public XPathNode get_PreviousSiblingNode()
   {
      return null;
   }
   
   public XPathNode get_FirstSiblingNode()
   {
      return null;
   }
   
   public XPathNode get_LastSiblingNode()
   {
      return null;
   }
}
