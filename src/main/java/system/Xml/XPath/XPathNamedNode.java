/*
 * Base class for nodes named by prefix, local name and namespace URI; the qualified name is built
 * on first request and cached in name.
 */
package system.Xml.XPath;

import system.string;

public abstract class XPathNamedNode extends XPathNode
{
   public static final String AN_iNET = "system.xml";
   public String prefix;
   public String localName;
   public String uri;
   public String name;
   
   public XPathNamedNode(String prefix, String localName, String uri, int docOrderIndex)
   {
      this.prefix = prefix;
      this.localName = localName;
      this.uri = uri;
      this.documentIndex = docOrderIndex;
   }
   
   public String get_Prefix()
   {
      return this.prefix;
   }
   
   public String get_LocalName()
   {
      return this.localName;
   }
   
   public String get_NamespaceURI()
   {
      return this.uri;
   }
   
   public String get_Name()
   {
      // prefix:local when the prefix is non-null and non-empty, otherwise just the local name; for
      // example, prefix x and local name a give x:a. The cache is never cleared, so later changes
      // to prefix or localName do not show.
      if(this.name != null)
      {
         return this.name;
      }
      else if(this.get_Prefix() != null && string.op_Inequality_Boolean(this.get_Prefix(), ""))
      {
         
         this.name = string.Concat(this.get_Prefix(), ":", this.get_LocalName());
         return this.name;
      }
      else
      {
         
         this.name = this.get_LocalName();
         return this.name;
      }
   }
}
