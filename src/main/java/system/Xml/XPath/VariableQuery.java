/*
 * Stands in for an XPath variable reference. SetXsltContext resolves the variable through the
 * given context and caches it, evaluates it, and wraps the result in an inner query kept in
 * _VarQuery. Every other query operation then passes through to that inner query. Until
 * SetXsltContext has run, advance, getValue(IQuery), ReturnType and peekElement throw an
 * undefined-context error, getValue with a navigator returns null, getName reports None, and reset
 * does nothing. Clone copies the name and prefix and clones the inner query when there is one, but
 * does not copy the resolved variable.
 */
package system.Xml.XPath;

import system.BOolean;
import system.DOuble;
import system.Int32;
import system.NotSupportedException;
import system.Objectpeer;
import system.Xml.Res;
import system.Xml.XmlConvert;
import system.Xml.XmlIteratorQuery;
import system.Xml.Xsl.IXsltContextVariable;
import system.Xml.Xsl.XsltContext;

public class VariableQuery extends IQuery
{
    public static final String AN_iNET = "system.xml";
    public String Name;
	public String Prefix;
    /**
     * Inner query built from the variable's evaluated value; it stays null until SetXsltContext or
     * the three-argument constructor sets it.
     */
    public IQuery _VarQuery;	
	/**
	 * Resolved variable, cached so later SetXsltContext calls evaluate it again without resolving
	 * it again.
	 */
	public IXsltContextVariable xsltContextVariable;

    public VariableQuery( String name, String prefix)
    {
		Name = name;
		Prefix = prefix;
    }

    public VariableQuery( String name, String prefix, IQuery varQuery)
    {

		Name = name;
		Prefix = prefix;
		_VarQuery = varQuery;
    }

    public void SetXsltContext( XsltContext context)
    {   
		Object value = null;
	ResetableIterator iter = null;
	Object[] parms;
		if( context == null )
		{
			throw new XPathException( "Xp_UndefinedXsltContext", Prefix, Name);
		}

		// Resolution happens only on the first call; a later call with another context evaluates
		// the cached variable against that context.
		if (xsltContextVariable == null)
		{
			xsltContextVariable = context.ResolveVariable(Prefix, Name);
		}

		// The value's runtime type picks the wrapper: numbers, strings and booleans become
		// constant operands, a navigator becomes a single-node query, and a resettable iterator
		// becomes an iterator query.
		value = xsltContextVariable.Evaluate_IXsltContextVariable( context);
		if( value instanceof DOuble)
		{
			_VarQuery = new OperandQuery( value, new XPathResultType(0L));//XPathResultType.Number);
		}
		else if( value instanceof String )
		{
			_VarQuery = new OperandQuery( value, new XPathResultType(1L));//XPathResultType.String);
		}
		else if( value instanceof BOolean)
		{
			_VarQuery = new OperandQuery( value, new XPathResultType(2L));//XPathResultType.Boolean);
		}
		else if( value instanceof XPathNavigator)
		{
			_VarQuery = new NavigatorQuery( (XPathNavigator)value);

		}
		else if( value instanceof ResetableIterator)
		{
			iter = (ResetableIterator )value;
			// The iterator query is given a clone of the returned iterator rather than the
			// iterator itself.
			_VarQuery = new XmlIteratorQuery((ResetableIterator )iter.Clone());
		}
		else if( value instanceof XPathNodeIterator)
		{
			parms = new Object[1];
			parms[0] = Objectpeer.GetType(value).get_FullName();
			throw new NotSupportedException( Res.GetString( "XmlUnsupportedType", parms));
		}
		else if( value instanceof Int32)
		{
			// An Int32 is converted to an XPath double so it is treated as a Number, e.g. 5
			// becomes 5.0.
			_VarQuery = new OperandQuery( new DOuble( XmlConvert.ToXPathDouble(value)), new XPathResultType(0L));//XPathResultType.Number);
		}
		else if( value != null)
		{
			parms = new Object[1];
			parms[0] = Objectpeer.GetType(value).get_FullName();
			throw new NotSupportedException( Res.GetString( "XmlUnsupportedType", parms));
		}
		else
		{
			// A null value is reported as an invalid variable under its name.
			throw new XPathException( "Xslt_InvalidVariable", Name);
		}
    }

    public XPathNavigator advance()
    {
		if( _VarQuery == null)
		{
			throw new XPathException( "Xp_UndefinedXsltContext", Prefix, Name);
		}
	return _VarQuery.advance();
    }

    public Object getValue(IQuery qy)
    {
		if( _VarQuery == null)
		{
			throw new XPathException( "Xp_UndefinedXsltContext", Prefix, Name);
		}
	return _VarQuery.getValue(qy);
    }

public Object getValue(XPathNavigator qy, XPathNodeIterator iterator)
    {
		// Unlike the other pass-through methods, this one returns null instead of throwing when
		// the variable is not yet bound.
		if( _VarQuery == null)
		{
			return null;
		}
	return _VarQuery.getValue( qy, iterator);
    }

    /**
     * The clone keeps the bound or unbound state: a bound original gives a clone with a cloned
     * inner query, and an unbound clone needs its own SetXsltContext call.
     */
    public IQuery Clone()
    {
	if( _VarQuery != null)
	{
	    return new VariableQuery( Name, Prefix, _VarQuery.Clone());
	}
	else
	{
	    return new VariableQuery( Name, Prefix);
	}
    }

    public XPathResultType ReturnType()
    {
		if( _VarQuery == null)
		{
			throw new XPathException("Xp_UndefinedXsltContext", Prefix, Name);
		}
	return _VarQuery.ReturnType();
    }

    public Querytype getName()
    {
		if( _VarQuery == null)
		{
			return Querytype.None;
		}
	return _VarQuery.getName();
    }

    public void reset()
    {
		if( _VarQuery == null)
		{
			return;
		}
		_VarQuery.reset();
    }

    public XPathNavigator peekElement()
    {
		if( _VarQuery == null)
		{
			throw new XPathException("Xp_UndefinedXsltContext", Prefix, Name);
		}
	return _VarQuery.peekElement();
    }

    /**
     * Requires _VarQuery to have been set first.
     */
    public int get_Position()
    {
	return _VarQuery.get_Position();
    }
}
