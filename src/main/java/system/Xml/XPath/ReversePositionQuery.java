/*
 * Returns the cached input nodes in their input order while _position counts down to 1. The cache
 * is filled on the first advance.
 */
package system.Xml.XPath;

public class ReversePositionQuery extends PositionQuery {
    public ReversePositionQuery() {
    }

    public ReversePositionQuery(IQuery qyParent) {
        super(qyParent);
    }

    public XPathNavigator advance() {
        XPathNavigator e;
        
        if (_fillStk) {
            FillStk();
            _position = _Stk.get_Count() + 1;
        }

        if (_position <= 1) {
            return null;
        }

        _position--;
        // With three nodes, _position starts at 4. Items 0, 1 and 2 come out at positions 3, 2 and
        // 1, and then advance returns null.
        e = (XPathNavigator) _Stk.get_Item(_count++);
        m_eNext = e;
        return m_eNext;
    }

    public IQuery Clone()
    {
        return new ReversePositionQuery(m_qyInput.Clone());
    }
    public static final String AN_iNET = "system.xml";
}
