/*
 * Walks the descendants of each input node in document order and returns those that pass matches.
 * It does not descend into a node it has returned, so a match's own descendants are skipped.
 * _first marks when the next input node must be taken. _level tracks depth below the input node's
 * children, so the walk climbs back no higher than those children. When the subtree is exhausted,
 * _first is set and the loop moves on to the next input node.
 */
package system.Xml.XPath;

public class SmartXPathDescendantQuery extends XPathDescendantQuery {
    public SmartXPathDescendantQuery() {
    }

    public SmartXPathDescendantQuery(IQuery qyParent, boolean matchSelf, String Name, String Prefix, String URN, XPathNodeType Type) {
        super(qyParent, matchSelf, Name, Prefix, URN, Type);
    }

    public SmartXPathDescendantQuery(IQuery qyParent, boolean matchSelf, String Name, String Prefix, String URN, XPathNodeType Type, boolean abbrAxis) {
        super(qyParent, matchSelf, Name, Prefix, URN, Type, abbrAxis);
    }

    public XPathNavigator advance() {
        boolean moved = false;
        int startLevel = 0;
        
        moved = false;
        while (true) {
            if (_first) {
                m_eNext = m_qyInput.advance();
                _level = 0;
                _position = 0;

                if (m_eNext == null)
                    return null;

                m_eNext = m_eNext.Clone();
                _first = false;
                // If the input node itself matches, it is returned and _first stays set, so its
                // subtree is not walked.
                if (_fMatchSelf && matches(m_eNext)) {
                    _position++;
                    _first = true;
                    return m_eNext;
                }
                moved = m_eNext.MoveToFirstChild();
            }

            if (!moved) {
                moved = m_eNext.MoveToNext();
            }

            while (!moved) {
                _level--;
                // startLevel is 0. At level 0 the cursor is among the input node's children, and
                // running out of siblings there ends this input node.
                if (_level >= startLevel) {
                    if (m_eNext.MoveToParent() == false) {
                        _first = true;
                        break;
                    }
                } else {
                    _first = true;
                    break;

                }
                moved = m_eNext.MoveToNext();
            }

            if (moved) {
                if (matches(m_eNext)) {
                    _position++;
                    return m_eNext;
                }
                moved = m_eNext.MoveToFirstChild();
                if (moved)
                    _level++;
            }
        }

    }

    public IQuery Clone() {
        if (m_qyInput == null)
            return new SmartXPathDescendantQuery(null, _fMatchSelf, m_Name, m_Prefix, m_URN,
                    m_Type);
        return new SmartXPathDescendantQuery(m_qyInput.Clone(), _fMatchSelf, m_Name, m_Prefix, m_URN, m_Type);
    }

    public int _level = 0;

     public static final String AN_iNET = "system.xml";
}
