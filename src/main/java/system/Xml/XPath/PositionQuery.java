/*
 * Caches every node of the input query so callers can ask how many there are; advance is not
 * overridden here. FillStk drains the input into _Stk as clones and clears _fillStk. reset empties
 * the cache and the counters, so the next fill starts over. ReturnType and MatchNode pass straight
 * through to the input query.
 */
package system.Xml.XPath;

import system.Collections.arrayList;
import system.Xml.Xsl.XsltContext;

public class PositionQuery extends BaseAxisQuery {
    public PositionQuery() {
    }

    public PositionQuery(IQuery qyParent) {
        m_qyInput = qyParent;
    }

    public void reset() {
        _Stk.Clear();
        _count = 0;
        NonWSCount = 0;
        _fillStk = true;
        super.reset();
    }

    public void FillStk() {
        while ((m_eNext = m_qyInput.advance()) != null) {
            _Stk.Add(m_eNext.Clone());
        }
        _fillStk = false;
    }

    public int getCount() {
        return _Stk.get_Count();
    }

    /**
     * The count is computed once and reused while nonzero. Whitespace nodes the context does not
     * preserve are left out, so four cached nodes with one unpreserved whitespace node give 3.
     */
    public int getNonWSCount(XsltContext context) {
        int i = 0;
        XPathNavigator nav = null;
        
        if (NonWSCount != 0)
            return NonWSCount;
        for (i = 0; i < _Stk.get_Count(); i++) {
            nav = (_Stk.get_Item(i) instanceof XPathNavigator) ? (XPathNavigator) _Stk.get_Item(i)
                    : null;
            // Whitespace nodes count only where the context preserves whitespace for them.
            if (nav.get_NodeType().value__ != XPathNodeType.Whitespace.value__ || context.PreserveWhitespace(nav)) {
                NonWSCount++;
            }
        }
        return NonWSCount;
    }

    public XPathResultType ReturnType() {
        return m_qyInput.ReturnType();
    }

    public XPathNavigator MatchNode(XPathNavigator context) {
        if (context != null && m_qyInput != null) {
            return m_qyInput.MatchNode(context);
        }
        return null;
    }

    public IQuery Clone() {
        return new PositionQuery(m_qyInput.Clone());
    }

    public boolean get_Merge() {
        return true;
    }

    public arrayList _Stk = new arrayList();
    public int _count = 0, NonWSCount = 0;
    public boolean _fillStk = true;
    public static final String AN_iNET = "system.xml";
}
