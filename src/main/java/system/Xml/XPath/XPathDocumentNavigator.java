/*
 * Implements an XPath cursor over an XPathDocument tree. A navigator holds the document, the
 * current node and, while it sits on a namespace node reached by a namespace move, the element it
 * came from in parentOfNs. Most move methods ask the current XPathNode for a neighbour (sibling,
 * child, parent, attribute or namespace) and change position only when one exists; otherwise they
 * return false and stay put. MoveToParent, MoveToRoot and MoveToId clear parentOfNs. Selection
 * methods pass a clone to the iterator classes, so iterating never moves this navigator.
 * ComparePosition orders nodes by document index.
 */
package system.Xml.XPath;

import system.Objectpeer;
import system.Xml.IXmlLineInfo;
import system.Xml.XmlNameTable;
import system.Xml.XmlNodeOrder;
import system.string;

public class XPathDocumentNavigator extends XPathNavigator implements IXmlLineInfo
{
   public static final String AN_iNET = "system.xml";
   /**
    * Owning tree: supplies the root, the base-URI map, the name table and ID lookup, and must
    * match in ComparePosition.
    */
   public XPathDocument doc;
   public XPathNode node;
   /**
    * Non-null only after a namespace move. It records the element whose namespace chain is being
    * walked. A namespace node's own parent field can name an ancestor, because chains share an
    * inherited tail, so that field cannot be used to return.
    */
   public XPathNode parentOfNs;
   public static String lang;
   
   /**
    * parentOfNs starts null, so the navigator begins as if it had not made a namespace move.
    */
   public XPathDocumentNavigator(XPathDocument doc, XPathNode posn)
   {
      this.doc = doc;
      this.node = posn;
   }
   
   /**
    * The copy shares the same document and node objects, so both navigators start at an identical
    * position.
    */
   public XPathDocumentNavigator(XPathDocumentNavigator other)
   {
      this.doc = other.doc;
      this.node = other.node;
      this.parentOfNs = other.parentOfNs;
   }
   
   public XPathNavigator Clone()
   {
      return new XPathDocumentNavigator(this);
   }
   
   public XPathNodeType get_NodeType()
   {
      return this.node.get_NodeType();
   }
   
   public String get_LocalName()
   {
      return this.node.get_LocalName();
   }
   
   public String get_NamespaceURI()
   {
      return this.node.get_NamespaceURI();
   }
   
   public String get_Name()
   {
      return this.node.get_Name();
   }
   
   public String get_Prefix()
   {
      return this.node.get_Prefix();
   }
   
   public String get_Value()
   {
      return this.node.get_Value();
   }
   
   /**
    * Without a per-element map, every node reports the document's base URI.
    */
   public String get_BaseURI()
   {
      if(this.doc.elementBaseUriMap == null)
      {
         return this.doc.baseURI;
      }
      else
      {
         
         // walk up to the root, looking up base URIs of elements
         for(XPathNode current = this.node; ((system.Enum) current.get_NodeType()).value__ != XPathNodeType.Root.value__; current = current.get_ParentNode())
         {
            if(((system.Enum) current.get_NodeType()).value__ == XPathNodeType.Element.value__)
            {
               // The nearest element with an entry wins. For example, if element E has no entry
               // and its parent P maps to "a/b", the result is "a/b".
               String s = (String)this.doc.elementBaseUriMap.get_Item(current);
               if(s != null)
               {
                  return s;
               }
            }
         }
      }
      // Reached when no element on the way up has an entry.
      return this.doc.baseURI;
   }
   
   public final int get_LineNumber_IXmlLineInfo()
   {
      return this.node.get_LineNumber();
   }
   
   public final int get_LinePosition_IXmlLineInfo()
   {
      return this.node.get_LinePosition();
   }
   
   /**
    * Always claims line info; the numbers come straight from the current node.
    */
   public final boolean HasLineInfo_IXmlLineInfo()
   {
      return true;
   }
   
   public String get_XmlLang()
   {
      // Checks the current node, then each ancestor, for an attribute named lang in the XML
      // namespace. The nearest one wins, and "" is returned when none is found up to the top.
      XPathNode current = this.node;
      do
      {
         XPathAttribute att = current.GetAttribute("lang", "http://www.w3.org/XML/1998/namespace");
         if(att != null)
         {
            return att.get_Value();
         }
         current = current.get_ParentNode();
      }
      while(current != null);
      return "";
   }
   
   public boolean get_IsEmptyElement()
   {
      // A type test, not a child count: an ordinary XPathElement with no children still reports
      // false.
      XPathEmptyElement empty = this.node instanceof XPathEmptyElement ? (XPathEmptyElement) this.node : null;
      return empty != null;
   }
   
   public XmlNameTable get_NameTable()
   {
      return this.doc.nt;
   }
   
   public boolean get_HasAttributes()
   {
      return this.node.get_HasAttributes();
   }
   
   public String GetAttribute(String localName, String namespaceURI)
   {
      XPathAttribute attr = null;
      attr = this.node.GetAttribute(localName, namespaceURI);
      if(attr == null)
      {
         // An absent attribute and an attribute with an empty value give the same result.
         return "";
      }
      else
      {
         
         return attr.get_Value();
      }
   }
   
   public boolean MoveToAttribute(String localName, String namespaceURI)
   {
      // On failure the navigator keeps its position.
      XPathNode target = this.node.GetAttribute(localName, namespaceURI);
      if(target == null)
      {
         return false;
      }
      else
      {
         
         this.node = target;
         return true;
      }
   }
   
   public boolean MoveToFirstAttribute()
   {
      XPathNode target = this.node.get_FirstAttributeNode();
      if(target == null)
      {
         return false;
      }
      else
      {
         
         this.node = target;
         return true;
      }
   }
   
   public boolean MoveToNextAttribute()
   {
      // Meant to be called while on an attribute. An XPathElement returns null here, so calling
      // this from an element fails.
      XPathNode target = this.node.get_NextAttributeNode();
      if(target == null)
      {
         return false;
      }
      else
      {
         
         this.node = target;
         return true;
      }
   }
   
   public String GetNamespace(String name)
   {
      // A declaration in scope takes priority. The fixed xml and xmlns URIs are used only when no
      // node in the chain declares those prefixes, and any other unknown prefix gives "".
      XPathNamespace ns = this.node.GetNamespace(name);
      if(ns != null)
      {
         return ns.get_Value();
      }
      else if(string.op_Equality_Boolean(name, "xml"))
      {
         return "http://www.w3.org/XML/1998/namespace";
      }
      else if(string.op_Equality_Boolean(name, "xmlns"))
      {
         return "http://www.w3.org/2000/xmlns/";
      }
      else
      {
         
         return "";
      }
   }
   
   public boolean MoveToNamespace(String name)
   {
      XPathNamespace ns = this.node.GetNamespace(name);
      if(ns == null)
      {
         return false;
      }
      else
      {
         
         // Remembers the element so MoveToParent can return to it.
         this.parentOfNs = this.node;
         this.node = ns;
         return true;
      }
   }
   
   public boolean MoveToFirstNamespace(XPathNamespaceScope namespaceScope)
   {
      // Only the head of the chain is tested; if the head does not fit the scope, the call fails
      // instead of skipping ahead.
      XPathNode firstNs = this.node.get_FirstNamespaceNode();
      if(firstNs == null)
      {
         return false;
      }
      else
      {
         
         XPathNode parent = firstNs.parent;
         
         // Under ExcludeXml a namespace node with no parent is refused.
         if(parent != null || namespaceScope.value__ != XPathNamespaceScope.ExcludeXml.value__)
         {
            // Under Local the head must belong to this element itself. For example, if element E
            // declares nothing and its first node is inherited from its parent P, Local returns
            // false while All moves.
            if(Objectpeer.Equals(parent, this.node) || namespaceScope.value__ != XPathNamespaceScope.Local.value__)
            {
               this.parentOfNs = this.node;
               this.node = firstNs;
               return true;
            }
            else
            {
               
               return false;
            }
         }
         else
         {
            
            return false;
         }
      }
   }
   
   public boolean MoveToNextNamespace(XPathNamespaceScope namespaceScope)
   {
      // The tests match MoveToFirstNamespace, but the owner is compared with parentOfNs because
      // the current node is now a namespace node. The element's own declarations sit at the front
      // of the chain, so under Local the walk stops at the first inherited node.
      XPathNode nextNamespaceNode = this.node.get_NextNamespaceNode();
      if(nextNamespaceNode == null)
      {
         return false;
      }
      else
      {
         
         XPathNode nodeParent = nextNamespaceNode.parent;
         
         if(nodeParent != null || namespaceScope.value__ != XPathNamespaceScope.ExcludeXml.value__)
         {
            if(Objectpeer.Equals(nodeParent, this.parentOfNs) || namespaceScope.value__ != XPathNamespaceScope.Local.value__)
            {
               // parentOfNs stays unchanged, so the owner is kept through the whole walk.
               this.node = nextNamespaceNode;
               return true;
            }
            else
            {
               
               return false;
            }
         }
         else
         {
            
            return false;
         }
      }
   }
   
   public boolean get_HasChildren()
   {
      return this.node.get_FirstChildNode() == null ? false : true;
   }
   
   public boolean MoveToNext()
   {
      XPathNode sibling = null;
      // Namespace nodes report no siblings, so this fails there.
      sibling = this.node.get_NextSiblingNode();
      if(sibling == null)
      {
         return false;
      }
      else
      {
         
         this.node = sibling;
         return true;
      }
   }
   
   public boolean MoveToPrevious()
   {
      XPathNode sibling = null;
      sibling = this.node.get_PreviousSiblingNode();
      if(sibling == null)
      {
         return false;
      }
      else
      {
         
         this.node = sibling;
         return true;
      }
   }
   
   public boolean MoveToFirst()
   {
      XPathNode first = null;
      // Succeeds even when already on the first sibling, as long as the node reports one.
      first = this.node.get_FirstSiblingNode();
      if(first == null)
      {
         return false;
      }
      else
      {
         
         this.node = first;
         return true;
      }
   }
   
   public boolean MoveToFirstChild()
   {
      XPathNode child = null;
      child = this.node.get_FirstChildNode();
      if(child == null)
      {
         return false;
      }
      else
      {
         
         this.node = child;
         return true;
      }
   }
   
   public boolean MoveToParent()
   {
      XPathNode parentNode = null;
      // On a namespace node this returns to the recorded owner rather than to the node's own
      // parent, and clears the record so the next call climbs normally.
      if(this.parentOfNs != null)
      {
         this.node = this.parentOfNs;
         this.parentOfNs = null;
         return true;
      }
      else
      {
         
         parentNode = this.node.get_ParentNode();
         if(parentNode == null)
         {
            // False at the top of the tree, leaving the position unchanged.
            return false;
         }
         else
         {
            
            this.node = parentNode;
            return true;
         }
      }
   }
   
   public void MoveToRoot()
   {
      // Cleared so a later MoveToParent does not jump back to an old namespace owner.
      this.parentOfNs = null;
      this.node = this.doc.root;
   }
   
   public boolean MoveTo(XPathNavigator other)
   {
      // Only another XPathDocumentNavigator can be copied. It may belong to a different document,
      // since doc is copied too.
      XPathDocumentNavigator otherNav = other instanceof XPathDocumentNavigator ? (XPathDocumentNavigator) other : null;
      if(otherNav == null)
      {
         return false;
      }
      else
      {
         
         this.doc = otherNav.doc;
         this.node = otherNav.node;
         this.parentOfNs = otherNav.parentOfNs;
         return true;
      }
   }
   
   public boolean MoveToId(String id)
   {
      XPathNode target = this.doc.GetElementFromId(id);
      if(target == null)
      {
         return false;
      }
      else
      {
         
         // An ID lookup always lands on a node reached without a namespace move.
         this.parentOfNs = null;
         this.node = target;
         return true;
      }
   }
   
   public boolean IsSamePosition(XPathNavigator other)
   {
      XPathDocumentNavigator otherNav = other instanceof XPathDocumentNavigator ? (XPathDocumentNavigator) other : null;
      if(otherNav == null)
      {
         return false;
      }
      else
      {
         
         if(Objectpeer.Equals(otherNav.node, this.node))
         {
            // Owners are compared by reference, so one shared namespace node reached from two
            // different elements counts as two positions.
            return otherNav.parentOfNs == this.parentOfNs;
         }
         else
         {
            
            return false;
         }
      }
   }
   
   public XPathNodeIterator SelectDescendants(String localName, String namespaceURI, boolean self)
   {
      // The self flag decides whether the start node can be among the results.
      if(!self)
      {
         return new XPathDocumentDescendantIterator((XPathDocumentNavigator)this.Clone(), localName, namespaceURI);
      }
      else
      {
         
         return new XPathDocumentDescendantOrSelfIterator((XPathDocumentNavigator)this.Clone(), localName, namespaceURI);
      }
   }
   
   public XPathNodeIterator SelectChildren(String localName, String namespaceURI)
   {
      return new XPathDocumentChildIterator((XPathDocumentNavigator)this.Clone(), localName, namespaceURI);
   }
   
   /**
    * Only All gets the specialised iterator; every other type goes to the base class.
    */
   public XPathNodeIterator SelectChildren(XPathNodeType type)
   {
      if(type.value__ != XPathNodeType.All.value__)
      {
         return super.SelectChildren(type);
      }
      else
      {
         
         return new XPathDocumentEveryChildIterator((XPathDocumentNavigator)this.Clone());
      }
   }
   
   /**
    * Unknown for a navigator of another class or another document. Otherwise nodes are ordered by
    * document index, and a namespace node is placed by its owner element first.
    */
   public XmlNodeOrder ComparePosition(XPathNavigator other)
   {
      XPathDocumentNavigator otherNav = other instanceof XPathDocumentNavigator ? (XPathDocumentNavigator) other : null;
      if(otherNav != null && Objectpeer.Equals(this.doc, otherNav.doc))
      {
         XPathNode thisNode = this.node;
         XPathNode otherNode = otherNav.node;
         boolean thisIsNamespace = ((system.Enum) thisNode.get_NodeType()).value__ == XPathNodeType.Namespace.value__;
         boolean otherIsNamespace = ((system.Enum) otherNode.get_NodeType()).value__ == XPathNodeType.Namespace.value__;
         // The sign of the difference decides the order. For example, indexes 7 and 4 give 3,
         // which means After.
         int nodeIndexDiff = thisNode.get_DocumentIndex() - otherNode.get_DocumentIndex();
         if(!thisIsNamespace && !otherIsNamespace)
         {
            if(nodeIndexDiff >= 0)
            {
               // Both tests passing means the difference is exactly 0.
               if(nodeIndexDiff <= 0)
               {
                  return XmlNodeOrder.Same;
               }
               else
               {
                  
                  return XmlNodeOrder.After;
               }
            }
            else
            {
               
               return XmlNodeOrder.Before;
            }
         }
         else if(thisIsNamespace && otherIsNamespace)
         {
            // Two namespace nodes are ordered by owner element first and by their own index only
            // when the owners are equal. For example, owners 10 and 10 with nodes 12 and 15 give
            // Before.
            XPathNode thisOwner = this.parentOfNs;
            XPathNode otherOwner = otherNav.parentOfNs;
            int ownerIndexDiff = thisOwner.get_DocumentIndex() - otherOwner.get_DocumentIndex();
            if(ownerIndexDiff >= 0)
            {
               if(ownerIndexDiff <= 0)
               {
                  if(nodeIndexDiff >= 0)
                  {
                     if(nodeIndexDiff <= 0)
                     {
                        return XmlNodeOrder.Same;
                     }
                     else
                     {
                        
                        return XmlNodeOrder.After;
                     }
                  }
                  else
                  {
                     
                     return XmlNodeOrder.Before;
                  }
               }
               else
               {
                  
                  return XmlNodeOrder.After;
               }
            }
            else
            {
               
               return XmlNodeOrder.Before;
            }
         }
         else if(thisIsNamespace)
         {
            XPathNode owner = this.parentOfNs;
            // A namespace node sorts after its own element. For example, with owner 5 it is After
            // an element at 5 and Before a node at 6.
            int index = owner.get_DocumentIndex() - otherNode.get_DocumentIndex();
            if(index >= 0)
            {
               return XmlNodeOrder.After;
            }
            else
            {
               
               return XmlNodeOrder.Before;
            }
         }
         else
         {
            
            XPathNode owner = otherNav.parentOfNs;
            // Mirror of the case above: equal indexes mean this node is the owner element, which
            // comes before its namespace nodes.
            int index = thisNode.get_DocumentIndex() - owner.get_DocumentIndex();
            if(index <= 0)
            {
               return XmlNodeOrder.Before;
            }
            else
            {
               
               return XmlNodeOrder.After;
            }
         }
      }
      else
      {
         
         // Navigators of another class or another document cannot be compared.
         return XmlNodeOrder.Unknown;
      }
   }
}
