/*
 * Wraps an already compiled query tree with its source text, and lets callers attach sort keys and
 * a namespace or XSLT context before the tree is evaluated. Sort keys can be strings or other
 * compiled expressions. They are compiled through a private QueryBuilder and added to a SortQuery,
 * which replaces the tree's root on the first AddSort call. SetContext pushes a context into the
 * whole tree and clears the unresolved-prefix flag; once sorting has been requested, it also
 * insists that the tree returns a node set. Until SetContext has run, an expression whose text
 * used an unresolved prefix refuses to hand out its tree.
 */
package system.Xml.XPath;

import system.Collections.IComparer;
import system.Globalization.CultureInfo;
import system.Threading.thread;
import system.Xml.NameTable;
import system.Xml.XmlNamespaceManager;
import system.Xml.Xsl.IXsltContextFunction;
import system.Xml.Xsl.IXsltContextVariable;
import system.Xml.Xsl.XsltContext;
import system.Xml.Xsl.XsltException;
import system.string;

import utils.ByrefPtr;

public class CompiledXpathExpr extends XPathExpression
{
    public static final String AN_iNET = "system.xml";

    /**
     * Root of the query tree; after the first AddSort it is the SortQuery that wraps the tree
     * passed to the constructor.
     */
    public IQuery _compiledQuery;
    /**
     * Null until the first AddSort; every later sort key goes into this same instance.
     */
    public SortQuery _sortQuery;
    public QueryBuilder _builder;
    public String _expr;
    /**
     * Set by any AddSort call; it makes SetContext reject trees whose result is not a node set.
     */
    public boolean _allowSort;
    /**
     * Raised when the text or a sort-key string uses a prefix that could not be resolved at build
     * time; cleared by SetContext.
     */
    public boolean _hasUnresolvedPrefix;

    public CompiledXpathExpr (IQuery input, String expression, boolean hasUnresolvedPrefix) {
	_compiledQuery = input;
	_expr = expression;
	_builder = new QueryBuilder ();
	_hasUnresolvedPrefix = hasUnresolvedPrefix;
    }

    public IQuery get_QueryTree () {
	// Throws Xp_NoContext while a prefix is still unresolved; SetContext clears the flag so the
	// tree becomes available.
	if (! _hasUnresolvedPrefix) {
	    return _compiledQuery;
	}else {
	    throw new XPathException ("Xp_NoContext");
	}
    }

    public String get_Expression () {
	return _expr;
    }

    public void AddSort (Object expr, IComparer comparer) {
	_allowSort = true;
	IQuery qyExpr = null;
	String query;
	CompiledXpathExpr compiledExpr;
	if ((query = expr instanceof String ? (String) expr : null) != null) {
	    // The flag goes into Build as 1 or 0 and is read back afterwards, so a sort key with an
	    // unresolved prefix marks the whole expression as needing a context.
	    ByrefPtr fAttr = new ByrefPtr (_hasUnresolvedPrefix ? 1 : 0);
	    qyExpr = _builder.Build (query, _hasUnresolvedPrefix, fAttr);
	    _hasUnresolvedPrefix = fAttr.value == 1;
	}else if ((compiledExpr = expr instanceof CompiledXpathExpr ? (CompiledXpathExpr) expr : null) != null) {
	    // Another compiled expression contributes its tree; this throws if that expression still
	    // has an unresolved prefix.
	    qyExpr = compiledExpr.get_QueryTree ();
	}else{
	    throw new XPathException ("Xp_BadQueryObject");
	}
	// The query is wrapped only once, so later keys join the existing SortQuery in call order
	// instead of nesting sorts.
	if (_sortQuery == null) {
	    _sortQuery = new SortQuery (_compiledQuery);
	    _compiledQuery = _sortQuery;
	}
	_sortQuery.AddSort (qyExpr, comparer);
    }

    public void AddSort (Object expr, XmlSortOrder order, XmlCaseOrder caseOrder, String lang, XmlDataType dataType) {
	CultureInfo ci = null;
	// A null or empty language falls back to the current thread's culture.
	if (lang == null || string.op_Equality_Boolean (lang, "")) {
	    ci = thread.get_CurrentThread ().get_CurrentCulture ();
	}else{
	    ci = new CultureInfo (lang);
	}
	// a descending sort also swaps the case order
	if (order.value__ == XmlSortOrder.Descending.value__) {
	    // Only LowerFirst and UpperFirst swap; any other value passes through unchanged.
	    if (caseOrder.value__ == XmlCaseOrder.LowerFirst.value__) {
		caseOrder = new XmlCaseOrder (1L);
	    }else if (caseOrder.value__ == XmlCaseOrder.UpperFirst.value__) {
		caseOrder = new XmlCaseOrder (2L);
	    }
	}
	// The comparer carries the order, the possibly swapped case order, the culture and the data
	// type into the object-based overload.
	AddSort (expr, new XPathComparerHelper (order, caseOrder, ci, dataType));
    }

    public XPathExpression Clone ()  {
	// The copy gets a cloned query tree, the same text and prefix flag, and a fresh QueryBuilder.
	return new CompiledXpathExpr (_compiledQuery.Clone (), _expr, _hasUnresolvedPrefix);
    }

    public void SetContext (XmlNamespaceManager nsm) {
	// Any manager that is not already an XsltContext, including null, is wrapped, so the tree
	// always receives an XsltContext.
	XsltContext context = nsm instanceof XsltContext ? (XsltContext) nsm : null;
	if (context == null) {
	    if (nsm == null) {
		nsm = new XmlNamespaceManager (new NameTable ());
	    }
	    context = new UndefinedXsltContext (nsm);
	}
	// The context is pushed before the return-type check, so it stays set on the tree even if the
	// check throws and leaves the prefix flag raised.
	_compiledQuery.SetXsltContext (context);
	if (_allowSort) {
	    // sorting needs a node-set result
	    if (_compiledQuery.ReturnType ().value__ != XPathResultType.NodeSet.value__) {
		throw new XPathException ("Xp_NodeSetExpected");
	    }
	}
	_hasUnresolvedPrefix = false;
    }

    public XPathResultType get_ReturnType () {
	return _compiledQuery.ReturnType ();
    }

    /**
     * Context used when the caller supplies only a namespace manager: it resolves prefixes through
     * that manager, reports no whitespace preservation, and throws for variables, functions and
     * document comparison.
     */
    public static class UndefinedXsltContext extends XsltContext
    {
        public static final String AN_iNET = "system.xml";
        
	public XmlNamespaceManager nsManager;

	public UndefinedXsltContext (XmlNamespaceManager nsm) {
	    nsManager = nsm;
	}

	public String get_DefaultNamespace () {
	    return "";
	}

	public String LookupNamespace (String prefix) {
	    String s = "";
	    // The empty prefix maps to the empty namespace without consulting the manager.
	    if (string.op_Equality_Boolean (prefix, "")) {
		return "";
	    }
	    // The prefix is fetched from the manager's name table before the namespace lookup; a null
	    // answer becomes an Xslt_InvalidPrefix error.
	    s = nsManager.LookupNamespace (nsManager.get_NameTable ().Get (prefix));
	    if (s != null) {
		return s;
	    }
	    else {
		throw new XsltException ("Xslt_InvalidPrefix", prefix);
	    }
	}

	public IXsltContextVariable ResolveVariable (String prefix, String name) {
	    throw new XPathException ("Xp_UndefinedXsltContext");
	}

	public IXsltContextFunction ResolveFunction (String prefix, String name, XPathResultType[] ArgTypes) {
	    throw new XPathException ("Xp_UndefinedXsltContext");
	}

	public int CompareDocument (String baseUri, String nextbaseUri) {
	    throw new XPathException ("Xp_UndefinedXsltContext");
	}

	public boolean PreserveWhitespace (XPathNavigator nav) {
	    return false;
	}

	public boolean get_Whitespace () {
	    return false;
	}
    }//end class UndefinedXsltContext
}
