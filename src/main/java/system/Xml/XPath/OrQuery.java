/*
 * Merges two node streams into one without repeats. advance takes the heads of qy1 and qy2,
 * compares them with ComparePosition and returns the earlier one. The other head is held in _last
 * with its advance flag off, so it is offered again on the next call; equal heads are returned
 * once and both streams move on. Nodes from different documents are ordered by comparing their
 * roots' base URIs through the XsltContext, so that context must be set by SetXsltContext or
 * copied by Clone before such nodes meet. reset clears the flags and _last so both streams start
 * fresh.
 */
package system.Xml.XPath;

import system.Xml.XmlNodeOrder;
import system.Xml.Xsl.XsltContext;

public class OrQuery extends BaseAxisQuery {
    public OrQuery(IQuery query1, IQuery query2, boolean specialaxis) {
        qy1 = query1;
        qy2 = query2;
    }

    public void reset() {
        qy1.reset();
        qy2.reset();
        advance1 = true;
        advance2 = true;
        _last = null;
        super.reset();
    }

    public void setContext(XPathNavigator e) {
        reset();
        qy1.setContext(e.Clone());
        qy2.setContext(e.Clone());
    }

    public void SetXsltContext(XsltContext context) {
        reset();
        qy1.SetXsltContext(context);
        qy2.SetXsltContext(context);
        this.context = context;
    }

    public IQuery Clone() {
        OrQuery clone = null;
        clone = new OrQuery(qy1.Clone(), qy2.Clone(), false);
        clone.context = context;
        return clone;
    }

    public XPathNavigator ProcessSamePosition(XPathNavigator result) {
        advance1 = advance2 = true;
        m_eNext = result;
        return result;
    }

    public XPathNavigator ProcessBeforePosition(XPathNavigator res1, XPathNavigator res2) {
        _last = res2;
        advance2 = false;
        advance1 = true;
        m_eNext = res1;
        return res1;
    }

    public XPathNavigator ProcessAfterPosition(XPathNavigator res1, XPathNavigator res2) {
        _last = res1;
        advance1 = false;
        advance2 = true;
        m_eNext = res2;
        return res2;
    }

    /**
     * Example: qy1 gives A, C and qy2 gives B, C in document order. Call one returns A and holds
     * B. Call two compares C with the held B, returns B and holds C. Call three gets C from qy2,
     * finds it Same as the held C and returns it once. Call four finds both streams empty and
     * returns null.
     */
    public XPathNavigator advance() {
        XPathNavigator next1 = null;
        XPathNavigator next2 = null;
        XPathNavigator r1 = null;
        XPathNavigator r2 = null;
        XmlNodeOrder order = null;
        int docOrder = 0;
        
        order = XmlNodeOrder.Before;
        if (advance1) {
            next1 = qy1.advance();
        } else {
            next1 = _last;
        }
        if (advance2) {
            next2 = qy2.advance();
        } else {
            next2 = _last;
        }
        if (next1 != null && next2 != null) {
            // This means both queries are returning valid values. We use ComparePosition method to 
            // find out if they are at the same position. If YES we advance both queries. If no, 
            // advance the query which is before the other in the DocumentOrder.
            order = next1.ComparePosition(next2);
            if (order.value__ == XmlNodeOrder.Same.value__) {
                return ProcessSamePosition(next1);
            }
            if (order.value__ == XmlNodeOrder.Before.value__) {
                return ProcessBeforePosition(next1, next2);
            }
            if (order.value__ == XmlNodeOrder.After.value__) {
                return ProcessAfterPosition(next1, next2);
            }
            // ComparePosition gave none of Same, Before or After, so the documents are ordered by
            // their roots' base URIs; clones are moved to the root so next1 and next2 stay where
            // they are.
            r1 = next1.Clone();
            r1.MoveToRoot();
            r2 = next2.Clone();
            r2.MoveToRoot();
            docOrder = context.CompareDocument(r1.get_BaseURI(), r2.get_BaseURI());
            if (docOrder == 0) {
                return ProcessSamePosition(next1);
            }
            if (docOrder < 0) {
                return ProcessBeforePosition(next1, next2);
            }
            if (docOrder <= 0) {
                return null;
            }
            return ProcessAfterPosition(next1, next2);
        }
        // Once one stream is exhausted, the other is drained directly. With its flag off and _last
        // cleared, the finished side stays null without being advanced again.
        if (next2 == null) {
            advance1 = true;
            advance2 = false;
            m_eNext = next1;
            _last = null;
            return next1;
        }
        advance1 = false;
        advance2 = true;
        m_eNext = next2;
        _last = null;
        return next2;
    }

    /**
     * A node matches the union if either query matches it; qy1's result is preferred.
     */
    public XPathNavigator MatchNode(XPathNavigator context) {
        XPathNavigator result = null;

        if (context == null) {
            return null;
        }
        result = qy1.MatchNode(context);
        if (result != null) {
            return result;
        }
        return qy2.MatchNode(context);
    }

    public IQuery qy1, qy2;
    public boolean advance1 = true, advance2 = true;
    public XPathNavigator _last;
    public XsltContext context;
    public static final String AN_iNET = "system.xml";
}
