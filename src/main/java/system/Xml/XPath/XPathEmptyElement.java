/*
 * A subclass of XPathElement that adds nothing but its type: the navigator reports IsEmptyElement
 * as true only for instances of it.
 */
package system.Xml.XPath;

public class XPathEmptyElement extends XPathElement
{
   public static final String AN_iNET = "system.xml";
   
   public XPathEmptyElement(String prefix, String localName, String uri, int lineNumber, int linePosition, XPathNamespace topNamespace, int docOrderIndex)
   {
      super(prefix, localName, uri, lineNumber, linePosition, topNamespace, docOrderIndex);
   }
}
