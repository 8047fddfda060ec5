/*
 * Produces the distinct parents of the input query's nodes that pass matches, in document order.
 * The first advance drains the input through populatestack, which moves a clone of each node to
 * its parent and passes it to Process to build _stack; later calls pop from _top. reset empties
 * the stack and sets _fillstack, so the next advance rebuilds it.
 */
package system.Xml.XPath;

import system.Collections.arrayList;
import system.Xml.XmlNodeOrder;

public class ParentQuery extends BaseAxisQuery {

    public ParentQuery(IQuery qyInput, String Name, String Prefix, String URN, XPathNodeType Type) {
        super(qyInput, Name, Prefix, URN, Type);
    }

    public void reset() {
        _fillstack = true;
        _top = 0;
        _stack.Clear();
        super.reset();
    }

    public XPathNavigator advance() {
        XPathNavigator e;

        if (_fillstack) {
            _fillstack = false;
            populatestack();
        }
        if (_top <= 0) {
            return null;
        }

        // _position is 1 for every node returned.
        _position = 1;

        // _stack runs from last to first in document order, so popping from the top yields
        // document order: parents P1 before P2 are stored as [P2, P1] and returned P1, then P2.
        e = (XPathNavigator) _stack.get_Item(--_top);
        m_eNext = e;
        return m_eNext;
    }

    public void populatestack() {
        XPathNavigator _eLast = null;

        _fillstack = false;
        while ((_eLast = m_qyInput.advance()) != null) {
            _eLast = _eLast.Clone();
            // A node with no parent, such as a root, contributes nothing.
            if (_eLast.MoveToParent()) {
                if (matches(_eLast)) {
                    Process(_eLast);
                }
            }
        }
        _top = _stack.get_Count();
    }

    // Keeps the stack free of duplicates, ordered from the last node in document order to the first
    public void Process(XPathNavigator current) {
        XmlNodeOrder order = null;
        int i = 0;
        XPathNavigator navigator = null;
        
        for (i = 0; i < _stack.get_Count(); i++) {
            navigator = (_stack.get_Item(i) instanceof XPathNavigator) ? (XPathNavigator) _stack
                    .get_Item(i) : null;
            order = navigator.ComparePosition(current);
            // A Same order drops a duplicate parent. A Before order puts current ahead of the
            // first entry that precedes it.
            if (order.value__ == XmlNodeOrder.Same.value__) {
                return;
            } else if (order.value__ == XmlNodeOrder.Before.value__) {
                _stack.Insert(i, current.Clone());
                return;
            }
        }
        _stack.Add(current.Clone());
    }

    public IQuery Clone() {
        if (m_qyInput == null)
            return new ParentQuery(null, m_Name, m_Prefix, m_URN, m_Type);

        return new ParentQuery(m_qyInput.Clone(), m_Name, m_Prefix, m_URN, m_Type);
    }

    public arrayList _stack = new arrayList();
    public int _top;
    public boolean _fillstack = true;
    public static final String AN_iNET = "system.xml";
}
