/*
 * Produces the preceding siblings of the input query's nodes that pass matches, each once and in
 * document order. The first advance caches the input in _InputStk and gathers siblings with
 * GetPreviousSiblings into _ResultStk. Later calls return entries from the end of _ResultStk
 * toward its start. _ParentStk records parents already handled, and reset clears all three lists
 * and sets _first, so the next advance gathers again.
 */
package system.Xml.XPath;

import system.Collections.arrayList;
import system.Xml.XmlNodeOrder;

public class PreSiblingQuery extends BaseAxisQuery {
    public PreSiblingQuery(IQuery qyInput, String name, String prefix, String urn, XPathNodeType type) {
        super(qyInput, name, prefix, urn, type);
    }

    public void reset() {
        _count = 0;
        _first = true;
        _InputStk.Clear();
        _ParentStk.Clear();
        _ResultStk.Clear();
    }

    public void setContext(XPathNavigator e) {
        reset();
        super.setContext(e);
    }

    public XPathNavigator advance() {
        if (_first) {
            _first = false;
            cacheinput();
            GetPreviousSiblings();
            DocOrderSort();
        }
        if (_count <= 0) {
            return null;
        }
        // _position counts down with each node: with three results it starts at 4 and the nodes
        // come out at positions 3, 2 and 1.
        _position--;
        _count--;
        m_eNext = (XPathNavigator) _ResultStk.get_Item(_count);
        return m_eNext;
    }

    public void DocOrderSort() {
    }

    /**
     * Duplicates are skipped, and current goes before the first entry that precedes it, so
     * _ResultStk runs from last to first in document order. current is stored as given, so callers
     * pass a clone.
     */
    public void AddResult(XPathNavigator current) {
        int i = 0;
        XPathNavigator navigator = null;
        XmlNodeOrder order = null;
        
        for (i = 0; i < _ResultStk.get_Count(); i++) {
            navigator = (_ResultStk.get_Item(i) instanceof XPathNavigator) ? (XPathNavigator) _ResultStk.get_Item(i) : null;
            order = navigator.ComparePosition(current);
            if (order.value__ == XmlNodeOrder.Same.value__)
                return;
            else if (order.value__ == XmlNodeOrder.Before.value__) {
                _ResultStk.Insert(i, current);
                return;
            }
        }
        _ResultStk.Add(current);
    }

    public void cacheinput() {
        while ((m_eNext = m_qyInput.advance()) != null) {
            _InputStk.Add(m_eNext.Clone());
        }
    }

    public boolean NotVisited(XPathNavigator nav) {
        XPathNavigator parent = null;
        int i = 0;
        
        parent = nav.Clone();
        parent.MoveToParent();

        for (i = 0; i < _ParentStk.get_Count(); i++) {
            if (parent.IsSamePosition((XPathNavigator) _ParentStk.get_Item(i))) {
                return false;
            }
        }

        _ParentStk.Add(parent);
        return true;
    }

    public void GetPreviousSiblings() {
        int i = 0;
        
        // Input is walked from its last node back, and only one node per parent is expanded. When
        // the input is in document order that node is the latest child, so its previous siblings
        // cover those of the earlier ones. MoveToPrevious moves the cached navigator itself.
        for (i = _InputStk.get_Count() - 1; i >= 0; i--) {
            m_eNext = (XPathNavigator) _InputStk.get_Item(i);
            if (NotVisited(m_eNext)) {
                while (m_eNext.MoveToPrevious()) {
                    if (matches(m_eNext)) {
                        AddResult(m_eNext.Clone());
                    }
                }
            }
        }
        _count = _ResultStk.get_Count();
        _position = _count + 1;
    }

    public IQuery Clone() {
        if (m_qyInput == null)
            return new PreSiblingQuery(null, m_Name, m_Prefix, m_URN, m_Type);

        return new PreSiblingQuery(m_qyInput.Clone(), m_Name, m_Prefix, m_URN, m_Type);
    }

    public int _count = 0;
    public boolean _first = true;
    public arrayList _InputStk = new arrayList();
    public arrayList _ParentStk = new arrayList();
    public arrayList _ResultStk = new arrayList();

    public static final String AN_iNET = "system.xml";
}
