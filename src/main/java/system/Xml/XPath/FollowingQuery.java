/*
 * Produces the nodes on the following axis of a context taken from the input query, keeping those
 * that pass the base name or type test. advance first fixes one context node in _eLast. It then
 * repeatedly moves that node to the next sibling, climbing to ancestors when there is none, and
 * iterates each such sibling with its descendants through _qy. _first marks that the next sibling
 * must be found before iterating.
 */
package system.Xml.XPath;

public class FollowingQuery extends BaseAxisQuery
{
    public static final String AN_iNET = "system.xml";

    public XPathNavigator _eLast;
    public XPathNodeIterator _qy;
    public boolean _first = true;

    public FollowingQuery (IQuery qyInput, String Name, String Prefix, String URN, XPathNodeType Type) {
		super(qyInput, Name, Prefix, URN, Type);
	}

    public void reset () {
		_eLast = null;
		_qy    = null;
		_first = true;
		super.reset ();
    }

    public void setContext (XPathNavigator e) {
		reset ();
		super.setContext (e);
    }

    public IQuery Clone () {
		if (m_qyInput == null) {
            return new FollowingQuery (null, m_Name, m_Prefix, m_URN, m_Type);
        }else{
            return new FollowingQuery (m_qyInput.Clone (), m_Name, m_Prefix, m_URN, m_Type);
        }
    }

    public XPathNavigator advance () {
		XPathNavigator ePrev = null;

		if (_eLast == null) {
            _eLast = m_qyInput.advance ();
            if (_eLast == null) {
                return null;
            }

            // skip input nodes that are descendants of the previous one
            while (_eLast != null) {
                _eLast = _eLast.Clone ();
                ePrev = _eLast;
                _eLast = m_qyInput.advance ();
			
                // Reading continues while each new node is a descendant of the previous one, so
                // _eLast ends as the last node of that chain; the node that breaks the chain is
                // read but not kept. The following axis of a descendant covers that of its
                // ancestors.
                if (!ePrev.IsDescendant (_eLast))
                    {
                        break;
                    }
            }
            _eLast = ePrev;
        } 
		
	while (true) {
            if (_first) {
                _first = false;
                // For attribute and namespace nodes the search covers the parent's descendants
                // instead of the following siblings.
                if (((system.Enum) _eLast.get_NodeType ()).value__ == XPathNodeType.Attribute.value__ || ((system.Enum) _eLast.get_NodeType ()).value__ == XPathNodeType.Namespace.value__) {
                    // The parent's descendants, excluding the parent itself, are selected; on the
                    // next pass _eLast is that element and moves on to its siblings.
                    _eLast.MoveToParent ();
                    if (_fMatchName) {
                        _qy = _eLast.SelectDescendants (m_Name, m_URN, false);
                    }else{
                        _qy = _eLast.SelectDescendants (m_Type, false);
                    }
                }else{
                    // E.g. context b in <r><a><b/></a><c/><d/></r>: b has no next sibling, so
                    // _eLast climbs to a and moves to c. c and its descendants are returned, then
                    // d; climbing past r then fails, and null ends the axis.
                    while (!_eLast.MoveToNext ()) {                 
                        if (!_eLast.MoveToParent ()) {
                            _first = true;
                            return null;
                        }
                    }
				
                    if (_fMatchName) {
                        // Here the sibling itself is included along with its descendants.
                        _qy = _eLast.SelectDescendants (m_Name, m_URN, true);
                    }else{
                        _qy = _eLast.SelectDescendants (m_Type, true);
                    }
                }
            }
	    
            if (_qy.MoveNext ()) {
                _position++;
                m_eNext = _qy.get_Current();
                return m_eNext;
            }
	    
            // Exhausted, so the next pass moves _eLast on to the following sibling.
            _first = true;
        }
    }//advance
}
