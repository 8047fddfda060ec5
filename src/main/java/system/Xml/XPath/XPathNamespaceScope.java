/*
 * Enum-style scopes for the navigator's namespace moves: All accepts any node, ExcludeXml refuses
 * parentless nodes, and Local keeps only the element's own declarations.
 */
package system.Xml.XPath;

public class XPathNamespaceScope extends system.Enum
{
   public static final String AN_iNET = "system.xml";
   public static XPathNamespaceScope All = new XPathNamespaceScope(0L);
   public static XPathNamespaceScope ExcludeXml = new XPathNamespaceScope(1L);
   public static XPathNamespaceScope Local = new XPathNamespaceScope(2L);
   
   public XPathNamespaceScope() {}
   
   public XPathNamespaceScope(long v)
   {
      super(v);
   }
}
