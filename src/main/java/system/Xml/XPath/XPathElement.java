/*
 * Element node of the XPath tree, holding its source line and position, a doubly linked attribute
 * list, and the head of its namespace chain in topNamespace. AppendAttribute adds attributes in
 * order, and lookups scan the list by local name and URI. AppendNamespaces rebuilds the chain so
 * the element's own declarations come first, then copies of the inherited ones they do not
 * override, then an inherited tail shared with ancestors.
 */
package system.Xml.XPath;

import system.Objectpeer;
import system.string;

public class XPathElement extends XPathContainer
{
   public static final String AN_iNET = "system.xml";
   public int lineNumber;
   public int linePosition;
   public XPathAttribute firstAttribute;
   public XPathAttribute lastAttribute;
   
   public XPathElement(String prefix, String localName, String uri, int lineNumber, int linePosition, XPathNamespace topNamespace, int docOrderIndex)
   {
      super(prefix, localName, uri, docOrderIndex);
      this.lineNumber = lineNumber;
      this.linePosition = linePosition;
      // At construction this is the inherited chain; AppendNamespaces later puts the element's own
      // declarations in front of it.
      this.topNamespace = topNamespace;
   }
   
   public XPathNodeType get_NodeType()
   {
      return new XPathNodeType(1L);
   }
   
   public int get_LineNumber()
   {
      return this.lineNumber;
   }
   
   public int get_LinePosition()
   {
      return this.linePosition;
   }
   
   public boolean IsElement(String localName, String namespaceUri)
   {
      // An empty localName matches any local name; the URI check is then applied in every case.
      if(!this.localName.equals(localName) && string.get_Length(localName) != 0)
      {
         return false;
      }
      else
      {
         
         return this.uri == namespaceUri;
      }
   }
   
   public XPathNode get_FirstAttributeNode()
   {
      return this.firstAttribute;
   }
   
   public XPathNode get_NextAttributeNode()
   {
      // An element is not part of an attribute chain, so it has no next attribute.
      return null;
   }
   
   public boolean get_HasAttributes()
   {
      return this.firstAttribute == null ? false : true;
   }
   
   public void AppendAttribute(XPathAttribute attr)
   {
      // Appends at the tail through lastAttribute, keeping document order and both links.
      if(this.lastAttribute != null)
      {
         attr.previous = this.lastAttribute;
         this.lastAttribute.next = attr;
         this.lastAttribute = attr;
      }
      else
      {
         
         this.firstAttribute = this.lastAttribute = attr;
      }
      attr.parent = this;
   }
   
   public XPathAttribute GetAttribute(String localName, String ns)
   {
      XPathAttribute attr = null;
      attr = this.firstAttribute;
      // Both the local name and the URI must match; null if no attribute does.
      while (attr != null)
      {
         if(string.op_Equality_Boolean(attr.localName, localName))
         {
            if(string.op_Equality_Boolean(attr.uri, ns))
            {
               break;
            }
            else
            {
               
               attr = (XPathAttribute)attr.next;
            }
         }
         else
         {
            
            attr = (XPathAttribute)attr.next;
         }
         
      }
      return attr;
   }
   
   public XPathNamespace GetNamespace(String localName)
   {
      XPathNamespace ns = null;
      ns = this.topNamespace;
      // The first match wins, and the element's own declarations come first, so they hide
      // inherited ones with the same prefix.
      while (ns != null)
      {
         if(string.op_Equality_Boolean(ns.localName, localName))
         {
            break;
         }
         ns = (XPathNamespace)ns.next;
      }
      return ns;
   }
   
   public static XPathNamespace FindByName(XPathNamespace list, String name)
   {
      while (list != null)
      {
         if(string.op_Inequality_Boolean(list.get_Name(), name))
         {
            list = (XPathNamespace)list.next;
         }
         else
         {
            
            break;
         }
         
      }
      return list;
   }
   
   public static boolean CheckDuplicates(XPathNamespace list)
   {
      // True when no name appears twice. Each node is checked against all later nodes, so a→b→a
      // gives false.
      while (list != null)
      {
         if(FindByName((XPathNamespace)list.next, list.get_Name()) != null)
         {
            return false;
         }
         list = (XPathNamespace)list.next;
      }
      return true;
   }
   
   /**
    * firstNew must be non-null, since lastNew is dereferenced at the end.
    */
   public void AppendNamespaces(XPathNamespace firstNew)
   {
      XPathNamespace lastNew = null;
      XPathNamespace stop = null;
      XPathNamespace newNs = null;
      XPathNamespace found = null;
      XPathNamespace head = null;
      XPathNamespace old = null;
      XPathNamespace copy = null;
      lastNew = null;
      stop = this.topNamespace;
      newNs = firstNew;
      while (newNs != null)
      {
         // Moves stop past each inherited node that a new declaration overrides. Inherited nodes
         // before stop are copied rather than unlinked, which leaves ancestors' shared chains
         // unchanged.
         found = FindByName(stop, newNs.get_Name());
         if(found != null)
         {
            stop = (XPathNamespace)found.next;
         }
         newNs.parent = this;
         lastNew = newNs;
         newNs = (XPathNamespace)newNs.next;
      }
      head = stop;
      old = this.topNamespace;
      while (!Objectpeer.Equals(old, stop))
      {
         if(FindByName(firstNew, old.get_Name()) == null)
         {
            // Each copy keeps the declaring parent of the original and is pushed onto the front,
            // so the copies end up in reverse order.
            copy = new XPathNamespace(old.get_Name(), old.get_Value(), old.get_DocumentIndex());
            copy.parent = old.parent;
            copy.next = head;
            head = copy;
         }
         old = (XPathNamespace)old.next;
      }
      // For example, inherited a→b→c with new b′ gives stop = c, a copy a′, and the chain b′→a′→c.
      lastNew.next = head;
      this.topNamespace = firstNew;
   }
   
   public XPathNode get_FirstNamespaceNode()
   {
      return this.topNamespace;
   }
   
   public XPathNode get_NextNamespaceNode()
   {
      return null;
   }
}
