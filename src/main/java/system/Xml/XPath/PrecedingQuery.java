/*
 * Produces the nodes that come before the input's context node in document order, excluding its
 * ancestors, for nodes that pass matches. The first advance keeps only the last node the input
 * yields, records its ancestors and then itself in _AncestorStk, and starts a descendant walk from
 * the root in _qy; each later call continues that walk. Once the walk reaches the context node,
 * proceed is false and advance returns null until reset.
 */
package system.Xml.XPath;

import system.Collections.arrayList;
import system.Console;

public class PrecedingQuery extends BaseAxisQuery {
    public PrecedingQuery(IQuery qyInput, String Name, String Prefix, String URN, XPathNodeType Type) {
        super(qyInput, Name, Prefix, URN, Type);
    }

    public void reset() {
        proceed = true;
        temp = null;
        _qy = null;
        _AncestorStk.Clear();
        super.reset();
    }

    public void NotVisited(XPathNavigator temp) {
        while (temp.MoveToParent()) {
            _AncestorStk.Add(temp.Clone());
        }
    }

    public IQuery Clone() {
        if (m_qyInput == null)
            return new PrecedingQuery(null, m_Name, m_Prefix, m_URN, m_Type);
        return new PrecedingQuery(m_qyInput.Clone(), m_Name, m_Prefix, m_URN, m_Type);
    }

    /**
     * Returns 1 when temp is not in the stack, 0 when it is an ancestor, and 2 when it is the last
     * entry, the context node. A found entry is removed, so each ancestor is matched only once.
     */
    public int InStk(XPathNavigator temp) {
        int result = 0;
        int i = 0;
        
        result = 0;
        for (i = 0; i < _AncestorStk.get_Count(); i++) {
            if (temp.IsSamePosition((XPathNavigator) _AncestorStk.get_Item(i))) {
                if (i == _AncestorStk.get_Count() - 1)
                    result = 2;
                _AncestorStk.RemoveAt(i);
                return result;
            }
        }
        return 1;
    }

    public void PrintStk() {
        int i = 0;
        XPathNavigator nav = null;
        
        for (i = 0; i < _AncestorStk.get_Count(); i++) {
            nav = (XPathNavigator) _AncestorStk.get_Item(i);
            Console.WriteLine("{0} value {1}", nav.get_Name(), nav.get_Value());
        }
    }

    public XPathNavigator advance() {
        XPathNavigator nav = null;
        int result = 0;
        
        if (proceed == false)
            return null;
        if (temp == null) {
            while ((nav = m_qyInput.advance()) != null)
                temp = nav.Clone();
            // A Root node has nothing preceding it. Attribute and Namespace nodes are replaced by
            // their parent.
            if (temp != null && temp.get_NodeType().value__ != XPathNodeType.Root.value__) {
                if (temp.get_NodeType().value__ == XPathNodeType.Attribute.value__ || temp.get_NodeType().value__ == XPathNodeType.Namespace.value__)
                    temp.MoveToParent();
                NotVisited(temp.Clone());
                // _AncestorStk now runs parent, grandparent and so on up to the root, then the
                // context node last. Removing ancestors as the walk meets them keeps the context
                // node as the last entry.
                _AncestorStk.Add(temp.Clone());
                temp.MoveToRoot();
                _qy = temp.SelectDescendants(new XPathNodeType(9L), false);
            } else {
                return null;
            }
        }
        while (_qy.MoveNext()) {
            m_eNext = _qy.get_Current();
            if (matches(m_eNext)) {
                // Example: with context c under parent p under the root, the stack is [p, root,
                // c]. The walk skips p, returns a sibling s that comes before c, and stops at c.
                result = InStk(m_eNext);
                if (result == 1) {
                    _position++;
                    return m_eNext;
                }
                if (result == 2) {
                    proceed = false;
                    m_eNext = null;
                    return null;
                }
                continue;
            }
            // Nodes that fail matches are still checked against the context node, so the walk ends
            // there either way.
            if (m_eNext.IsSamePosition((XPathNavigator) _AncestorStk.get_Item(_AncestorStk.get_Count() - 1))) {
                proceed = false;
                m_eNext = null;
                return null;
            }
        }
        return null;
    }

    public XPathNodeIterator _qy;
    public XPathNavigator temp;
    public boolean proceed = true;
    public arrayList _AncestorStk = new arrayList();
    public static final String AN_iNET = "system.xml";
}
