/*
 * Evaluates XPath "and" over two operands that are held as BooleanFunctions, so each side is first
 * turned into a boolean. Both getValue forms test the first operand and return false at once when
 * it is false; otherwise the second operand's boolean is the result. reset, Clone and
 * SetXsltContext pass straight through to both operands.
 */
package system.Xml.XPath;

import system.BOolean;
import system.Convert;
import system.Xml.Xsl.XsltContext;

/** Evaluates the XPath and operation over two operands; the second is only evaluated when the first is true. */
public class AndExpr extends IQuery {
    /**
     * Wrapping lets any operand, such as a node-set or a number, be read as a boolean.
     */
    public AndExpr(IQuery opnd1, IQuery opnd2) {
        _opnd1 = new BooleanFunctions(opnd1);
        _opnd2 = new BooleanFunctions(opnd2);
    }

    public AndExpr(BooleanFunctions opnd1, BooleanFunctions opnd2) {
        _opnd1 = opnd1;
        _opnd2 = opnd2;
    }

    public void reset() {
        _opnd1.reset();
        _opnd2.reset();
    }

    public Object getValue(IQuery e) {
        // For a false first operand the second operand is never asked for its value.
        if (!Convert.ToBoolean(_opnd1.getValue(e))) {
            return new BOolean(false);
        }
        return _opnd2.getValue(e);
    }

    public Object getValue(XPathNavigator navigator, XPathNodeIterator iterator) {
        if (!Convert.ToBoolean(_opnd1.getValue(navigator, iterator))) {
            return new BOolean(false);
        }
        return _opnd2.getValue(navigator, iterator);
    }

    public XPathResultType ReturnType() {
        return XPathResultType.Boolean;
    }

    public IQuery Clone() {
        // BooleanFunctions.Clone always builds a BooleanFunctions, so these casts hold.
        return new AndExpr((BooleanFunctions) _opnd1.Clone(), (BooleanFunctions) _opnd2.Clone());
    }

    public void SetXsltContext(XsltContext context) {
        _opnd1.SetXsltContext(context);
        _opnd2.SetXsltContext(context);
    }

    public BooleanFunctions _opnd1;
    public BooleanFunctions _opnd2;
    public static final String AN_iNET = "system.xml";
}
