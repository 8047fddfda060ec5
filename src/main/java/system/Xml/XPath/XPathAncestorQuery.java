/*
 * Collects the ancestor (or ancestor-or-self) nodes of every node the input query yields, with no
 * duplicates. On the first advance, populatestack drains the input and climbs from each input node
 * to the root. It passes each matching node to NotVisited, which keeps _stack ordered by
 * ComparePosition and skips repeats. advance then pops entries from the end of _stack, counting
 * _top and _position down. reset, which setContext also calls, clears the lists and the filled
 * flag, so the next advance rebuilds them.
 */
package system.Xml.XPath;

import system.Collections.arrayList;
import system.Xml.XmlNodeOrder;

public class XPathAncestorQuery extends BaseAxisQuery {
  public static final String AN_iNET = "system.xml";
  /**
   * Matching ancestors gathered by populatestack in ComparePosition order; advance reads them from
   * the end.
   */
  public arrayList _stack = new arrayList();
  public arrayList _pathstack= new arrayList();
  /**
   * Number of stacked nodes that advance has not yet returned.
   */
  public int _top;
  /**
   * Set once populatestack has run; only reset clears it.
   */
  public boolean filledstack;
  public XPathNavigator _eLast;
  public boolean _fMatchSelf;
  /**
   * Makes sure the current input node itself is tested only once before the climb; it is cleared
   * when the next input node is taken.
   */
  public boolean _fSelfCheckedBefore;

  public XPathAncestorQuery( IQuery qyInput, boolean matchSelf, String Name, String Prefix, String URN, XPathNodeType Type)
  {
    super( qyInput, Name, Prefix, URN, Type);

    _fMatchSelf = matchSelf;
  }

  public void reset()
  {
    _eLast = null;
    _fSelfCheckedBefore = false;
    _stack.Clear();
    _pathstack.Clear();
    filledstack = false;
    super.reset();
  }

  public void setContext( XPathNavigator e)
  {
    reset();
    super.setContext( e);
  }



  public XPathNavigator advancefordescendant()
  {   
    XPathNavigator result = null;//Advance the child navigators and check for descendant
    arrayList list = null;
    int index = 0;
    result = null;
    list = new arrayList();
    index=0;
    _eLast = m_qyInput.advance();
    while (_eLast!=null)
    {
      for(index=0; index<list.get_Count();index++)
      {
        if (((XPathNavigator)list.get_Item(index)).IsDescendant( _eLast))
        {
          break;
        }
      }
      if (index == _pathstack.get_Count())
        break;
      else
        _eLast =m_qyInput.advance();
    }

    if (_eLast == null)
      return null;

    // Climbs from the input node to the root and moves result onto each matching node on the way,
    // so it ends on the matching node nearest the root, or stays on the input node if none match.
    result = _eLast.Clone();
    while(true)
    {
      if (_fMatchSelf && matches( _eLast))
      {
        result.MoveTo( _eLast);
      }
      if( ! _eLast.MoveToParent())
      {
        list.Add(result);
        return result;
				
      }
      else
      {
        if (matches(_eLast))
        {
          result.MoveTo(_eLast);
        }
      }
    }
  }

  public XPathNavigator advanceforancestor()
  {
    // Skips input nodes that fail the match test and returns the first one that passes, or null
    // when the input runs out.
    do
    {
      _eLast = m_qyInput.advance();

      if( _eLast == null)
      {
        return null;
      }

      if (_fMatchSelf && matches( _eLast))
      {
        return _eLast;
      }
    }
    while( ! matches( _eLast));

    return _eLast;
  }

  public Querytype getName()
  {
    return Querytype.Ancestor;
  }

  public XPathNavigator advance()
  {
    XPathNavigator result = null;

    if (!filledstack)
      populatestack();
    if (_top <= 0)
      return null;

    // Positions count down as nodes are popped.
    _position--;
    _top--;
    result = (XPathNavigator ) _stack.get_Item(_top);
    m_eNext = result;
    return result;
  }
  
  public void populatestack()
  {
    // The flag is set first, so an empty input also counts as filled and is not drained again.
    filledstack = true;
    _eLast = m_qyInput.advance();

    if( _eLast != null)
    {
      // The loop climbs this node with MoveToParent, so it works on a clone of what the input
      // returned.
      _eLast = _eLast.Clone();
    }

    while( _eLast != null)
    {
      if( _fMatchSelf && ! _fSelfCheckedBefore)
      {
        _fSelfCheckedBefore = true;
        if (matches( _eLast))
        {
          //check if we have visited this node
          NotVisited(_eLast);
        }
      }
        
      // At the root, move on to the next input node and re-arm the self test for it.
      if( ! _eLast.MoveToParent())
      {
        _eLast = m_qyInput.advance();
        _fSelfCheckedBefore = false;
        if( _eLast != null)
        {
          _eLast = _eLast.Clone();
        }
        continue;
      }

      if( matches( _eLast))
      {
        //check if we have visited this node
        NotVisited( _eLast);
      }
    }
    _top = _stack.get_Count();
    // _position starts one above the count, so with 3 stored nodes advance reports positions 3, 2
    // and 1.
    _position = _top + 1;
  }

  public void NotVisited( XPathNavigator current)
  {
    XmlNodeOrder order = null;
    int i = 0;
	    XPathNavigator node = null;
		// Example: with _stack holding A, if A.ComparePosition(current C) returns Before, a clone
		// of C is inserted at index 0, giving C, A; if it returns Same, nothing is added.
		for( i=0;i<_stack.get_Count(); i++)
		{
		 node = _stack.get_Item(i) instanceof XPathNavigator ? (XPathNavigator )_stack.get_Item(i):null;	 
			order = node.ComparePosition( current);
			if( order.value__ == XmlNodeOrder.Same.value__)
			{
				return;
			}

			if( order.value__ == XmlNodeOrder.Before.value__)
			{
				_stack.Insert( i, current.Clone());
				return;
			}
		}
		// A node that compares neither Same nor Before against any stored node is added at the
		// end.
		_stack.Add( current.Clone());
  }

  public IQuery Clone()
  {
    if( m_qyInput == null)
    {
        return new XPathAncestorQuery( null, _fMatchSelf, m_Name, m_Prefix, m_URN, m_Type);
    }
    else
    {
        return new XPathAncestorQuery( m_qyInput.Clone(), _fMatchSelf, m_Name, m_Prefix, m_URN, m_Type);
    }
  }
}
