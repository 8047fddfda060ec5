package system.Xml.XPath;

import system.BOolean;
import system.Convert;
import system.Xml.Xsl.XsltContext;

/// <summary>Evaluates the XPath or operation over two operands and
/// implements the <see cref="SetXsltContext"/> method.</summary>
/// <remarks>
/// The or operation needs to store the two operands in fields <c>_opnd1</c>
/// and <c>_opnd2</c>. The second operand is only evaluated when the first
/// one is false.
/// </remarks>
public class OrExpr extends IQuery {
    /**
     * Operands stay null here, so getValue, reset and SetXsltContext throw NullPointerException
     * until both fields are assigned.
     */
    public OrExpr() {
    }

    public OrExpr(IQuery opnd1, IQuery opnd2) {
        _opnd1 = new BooleanFunctions(opnd1);
        _opnd2 = new BooleanFunctions(opnd2);
    }

    public OrExpr(BooleanFunctions opnd1, BooleanFunctions opnd2) {
        _opnd1 = opnd1;
        _opnd2 = opnd2;
    }

    public void reset() {
        _opnd1.reset();
        _opnd2.reset();
    }

    /**
     * A false first operand returns the second operand's value unwrapped, so the result is not
     * always a new BOolean.
     */
    public Object getValue(IQuery e) {
        boolean opnd1Value = false;
        opnd1Value = Convert.ToBoolean(_opnd1.getValue(e));
        if (!opnd1Value) {
            return _opnd2.getValue(e);
        }
        return new BOolean(opnd1Value);
    }

    public Object getValue(XPathNavigator navigator, XPathNodeIterator iterator) {
        boolean opnd1Value = false;
        opnd1Value = Convert.ToBoolean(_opnd1.getValue(navigator, iterator));
        if (!opnd1Value) {
            return _opnd2.getValue(navigator, iterator);
        }
        return new BOolean(opnd1Value);
    }

    /**
     * Result type 2 is Boolean in the XPathResultType numbering.
     */
    public XPathResultType ReturnType() {
        return new XPathResultType(2L);
    }

    /**
     * The clone gets its own copies of both operands, so reset or SetXsltContext on one copy does
     * not reach the other.
     */
    public IQuery Clone() {
        return new OrExpr((BooleanFunctions) _opnd1.Clone(), (BooleanFunctions) _opnd2.Clone());
    }

    public void SetXsltContext(XsltContext context) {
        _opnd1.SetXsltContext(context);
        _opnd2.SetXsltContext(context);
    }

    public BooleanFunctions _opnd1;
    public BooleanFunctions _opnd2;
    public static final String AN_iNET = "system.xml";
}
