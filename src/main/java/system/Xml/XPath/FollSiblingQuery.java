/*
 * Produces the following siblings of the input query's nodes that pass the base node test. Only
 * the first input node seen under each parent is used; the others are skipped through NotVisited.
 * When the next input node is a descendant of the current one, the current one is pushed on
 * _ElementStk and the nested one is walked first. The outer one is popped and resumed when the
 * nested sibling run ends. _NextInput holds one look-ahead input node.
 */
package system.Xml.XPath;

import system.Collections.Stack;
import system.Collections.arrayList;

public class FollSiblingQuery extends BaseAxisQuery
{
    public static final String AN_iNET = "system.xml";

    public int   _count    = 0;
    public Stack _ElementStk = new Stack ();
    public arrayList  _ParentStk = new arrayList ();
    public XPathNavigator _NextInput  = null;

    public FollSiblingQuery (IQuery qyInput, String Name, String Prefix, String URN, XPathNodeType Type) {
		super (qyInput, Name, Prefix, URN, Type);
    }

    public void reset () {
		_count = 0;
		_ElementStk.Clear ();
		_ParentStk.Clear ();
	
		m_eNext    = null;
		_NextInput = null;
	
		super.reset ();
    }

    // true if no node with the same parent was seen before
    public boolean NotVisited (XPathNavigator nav) {
		// Records the parent as a side effect, so a second call for the same node, or for any
		// sibling of it, returns false. The scan is linear in the parents seen since the last
		// reset.
		XPathNavigator parent = null;

		int i;
	
		parent = nav.Clone ();
		parent.MoveToParent ();
	
		for (i = 0; i < _ParentStk.get_Count (); i++) {
		    if (parent.IsSamePosition ((XPathNavigator)_ParentStk.get_Item (i)))
				{
					return false;
				}
		}
	
		_ParentStk.Add (parent);
	
		return true;
    }

    public XPathNavigator advance(){
		while(true)
		{
			if(m_eNext == null)
			{
				if(_ElementStk.get_Count() == 0)
				{
					if(_NextInput == null)
					{
						m_eNext = m_qyInput.advance();
						while(m_eNext != null && !NotVisited(m_eNext))
							m_eNext = m_qyInput.advance();
						if (m_eNext == null)
							return null;

						// Cloned because the navigator is then moved along its siblings and
						// returned to callers.
						m_eNext = m_eNext.Clone();
					}
					else
					{
						m_eNext = _NextInput;
						_NextInput = null;
					}					
				}
				else
				{
					Object top = _ElementStk.Pop();
					m_eNext = top instanceof XPathNavigator ? (XPathNavigator) top : null;
				}
			}
			
			if(_NextInput == null)
			{
					_NextInput = m_qyInput.advance();
					while(_NextInput != null && !NotVisited(_NextInput))
						_NextInput = m_qyInput.advance();

					if (_NextInput != null)
						_NextInput = _NextInput.Clone();
			}
			
			if(_NextInput != null)
			{
				// Descend while the look-ahead node lies under the current one, saving each outer
				// node to resume later.
				while(m_eNext.IsDescendant(_NextInput))
				{
					_ElementStk.Push(m_eNext);
					m_eNext = _NextInput;
					_NextInput = m_qyInput.advance();
					while(_NextInput != null && !NotVisited(_NextInput))
						_NextInput = m_qyInput.advance();
					if (_NextInput != null)
						_NextInput = _NextInput.Clone();
				}							
			}
			
			// The same navigator is moved in place and returned; the next call moves it on from
			// there.
			while (m_eNext.MoveToNext()) {
			    if (matches (m_eNext)) {
					_position++;
					return m_eNext;
			    }
			}
			m_eNext = null;
			//move to next context
		}
	}

    public IQuery Clone () {
		if (m_qyInput == null) {
            return new FollSiblingQuery (null, m_Name, m_Prefix, m_URN, m_Type);
        }else{
            return new FollSiblingQuery (m_qyInput.Clone (), m_Name, m_Prefix, m_URN, m_Type);
        }
    }
}
