/*
 * Applies a predicate to the nodes of an input query. advance pulls input nodes and keeps those
 * that matches accepts, deciding by the operand's result type: a number must equal the input's
 * current position, a node set must be non-empty, a boolean is converted, and a string must be
 * non-empty. MatchNode answers the reverse question for a given node. It first asks the input
 * query for a matching context, then tests the predicate. For constant positions on child or
 * attribute steps it counts siblings; otherwise it re-runs the filter from that context and looks
 * for the node.
 */
package system.Xml.XPath;

import system.BOolean;
import system.Convert;
import system.Objectpeer;
import system.Xml.XmlConvert;
import system.Xml.Xsl.XsltContext;
import system.string;

import utils.sysinfo;

public class FilterQuery extends BaseAxisQuery
{
    public static final String AN_iNET = "system.xml";

    /**
     * Predicate query; a null operand makes matches reject every node.
     */
    public IQuery _opnd;
    /**
     * When set, MatchNode tests a boolean predicate directly on the node instead of re-running the
     * whole filter.
     */
    public boolean noPosition;

    public FilterQuery () {
    }

    public FilterQuery (IQuery qyInput, IQuery opnd) {
		m_qyInput = qyInput;
		_opnd = opnd;
    }

    public FilterQuery (IQuery qyInput, IQuery opnd, boolean noPosition) {
		this (qyInput, opnd);
		this.noPosition  = noPosition;
    }

    public void reset () {
		// The predicate is reset too, before the base state.
		_opnd.reset ();
		super.reset ();
    }

    public void setContext (XPathNavigator e) {
		reset ();
		// Only the input receives the context; the predicate gets each candidate node inside
		// matches.
		m_qyInput.setContext (e);
    }

    /**
     * Both inputs get the context.
     */
    public void SetXsltContext (XsltContext context) {
		m_qyInput.SetXsltContext (context);
		_opnd.SetXsltContext (context);
    }

    public XPathNavigator advance () {
		boolean fMatches;
	
		while (true) {
		    m_eNext = m_qyInput.advance ();
	
		    if (m_eNext == null) {
				return null;
		    }
		    
		    fMatches = matches (m_qyInput, m_eNext);
		    
		    if (fMatches) {
				break;
		    }
		}
	
		// _position counts accepted nodes only, not every input node.
		_position++;
		return m_eNext;
    }

    public boolean matches (IQuery e, XPathNavigator context) {
		XPathResultType resultType;
		
		if (_opnd == null) {
		    return false;
		}
	
		resultType = _opnd.ReturnType ();
		// The position compared is the input query's, so [2] accepts the second node the input
		// produced, not the second accepted one.
		if (resultType.value__ == XPathResultType.Number.value__) {
		    double index = XmlConvert.ToXPathDouble (_opnd.getValue (e));
		    if (index == e.get_Position ()) {
		    	return true;
			}
		    return false;
		}

		if (resultType.value__ == XPathResultType.NodeSet.value__) {
		    // The predicate is re-rooted at the candidate node, and a single result is enough.
		    _opnd.setContext (context);
		    XPathNavigator r = _opnd.advance ();
		    if (r != null) {
		    	return true;
			}
		    return false;
		}
	
		if (resultType.value__ == XPathResultType.Boolean.value__) {
		    return Convert.ToBoolean (_opnd.getValue (e));
		}
	
		if (resultType.value__ == XPathResultType.String.value__) {
		    // Unlike the numeric and boolean cases, the string value is computed against the node
		    // itself, not the query.
		    String strVal = Objectpeer.ToString (_opnd.getValue (context, null));
		    if (string.get_Length (strVal) > 0) {
		    	return true;
			}
		    return false;
		}
	
		return false;
    }

    public XPathResultType ReturnType () {
		// Filtering does not change the kind of result, so the input's type is reported.
		return m_qyInput.ReturnType ();
    }
    
    public IQuery Clone () {
		return new FilterQuery (m_qyInput.Clone (), _opnd.Clone (), noPosition);
    }

    public XPathNavigator MatchNode (XPathNavigator current) {
		return MatchNode (current, m_qyInput);
    }

    public XPathNavigator MatchNode (XPathNavigator current, IQuery query) {
		if (current == null) {
		    return null;
		}
	
		XPathNavigator r;
		// The input query must accept the node first; its result is the context returned on
		// success.
		XPathNavigator context = query.MatchNode (current);
		
		if (context != null) {
		    if (_opnd.ReturnType ().value__ == XPathResultType.Number.value__) {
		    	long axis = ((system.Enum) query.getName ()).value__;
		    	// A constant position on a child or attribute step is checked by counting instead
		    	// of by re-evaluating the filter.
		    	if (((system.Enum) _opnd.getName ()).value__ == Querytype.Constant.value__ && (axis == Querytype.Child.value__ || axis == Querytype.Attribute.value__)) {
					//
					//position predicate: count the matching nodes along the query's axis.
					//
					XPathNavigator result = current.Clone ();
					int pos = 0;
					// Starting at the first child, each child the query's test accepts is counted;
					// when the walk reaches current, success needs that count to equal the
					// constant. E.g. for [3], current must be the third accepted child.
					if (((system.Enum) query.getName ()).value__ == Querytype.Child.value__) {
						result.MoveToParent ();
						result.MoveToFirstChild ();
						do{
							if (((ChildrenQuery)query).matches (result)) {
								pos++;
								if (current.IsSamePosition (result)) {
									if (XmlConvert.ToXPathDouble (_opnd.getValue (current, null)) == pos) {
										return context;
									}else{
										return null;
									}
								}
							}
						} while (result.MoveToNext ());
						return null;
					} else 
					if (((system.Enum) query.getName ()).value__ == Querytype.Attribute.value__) {
						result.MoveToParent ();
						result.MoveToFirstAttribute ();
						do{
							if (((AttributeQuery)query).matches (result)) {
								pos++;
							}
							// Here the sameness check also runs for attributes the test rejects,
							// using pos as counted so far.
							if (current.IsSamePosition (result)) {
								if (XmlConvert.ToXPathDouble (_opnd.getValue (current, null)) == pos) {
									return context;
								}else{
									return null;
								}
							}
						} while (result.MoveToNextAttribute ());
						return null;
					}
		    	} else {
					// General case: re-run the filter from a copy of the context, and succeed only
					// if current appears among its results; this also resets the filter's own
					// position.
					setContext (context.Clone ());
					r = advance ();
					while (r != null) {
					    if (r.IsSamePosition (current)) {
					    	return context;
						}
					    r = advance ();
					}
					return null;
		    	}
		    }else
		    if (_opnd.ReturnType ().value__ == XPathResultType.NodeSet.value__) {
		    	// A node-set predicate is evaluated from current, not from the context.
		    	_opnd.setContext (current);
		    	r = _opnd.advance ();
		    	if (r != null) {
		    		return context;
				}
		    	return null;
		    }else
		    if (_opnd.ReturnType ().value__ == XPathResultType.Boolean.value__) {
				if (noPosition) {
				    if (((BOolean) sysinfo.unbox ("System.Boolean", _opnd.getValue (current, null))).value) {
						return context;
				    }else{
				    	return null;
					}
				} else {
					// Without noPosition, the boolean predicate goes through the same full
					// re-evaluation as the numeric case.
					setContext (context.Clone ());
					r = advance ();
					while (r != null) {
					    if (r.IsSamePosition (current)) {
					    	return context;
						}
					    r = advance ();
					}
					return null;
				}
		    }else
		    if (_opnd.ReturnType ().value__ == XPathResultType.String.value__) {
		    	// The string predicate is evaluated against the context returned by the input, not
		    	// against current.
		    	String strVal = Objectpeer.ToString (_opnd.getValue (context, null));
				if (string.get_Length (strVal) > 0) {
				    return context;
				}
				return null;
		    }
		}
		return null;
    }

    public boolean get_Merge () {
		return this.m_qyInput.get_Merge ();
    }
}
