/*
 * Compares two sort keys as text or as numbers, depending on the data type code. Sort order, case
 * order and culture are fixed by the constructor, and Compare_IComparer forwards to Compare.
 */
package system.Xml.XPath;

import system.ArgumentException;
import system.Collections.IComparer;
import system.Convert;
import system.DOuble;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Xml.XmlConvert;
import system.string;

public class XPathComparerHelper extends Objectpeer implements IComparer
{
    public static final String AN_iNET = "system.xml";
    public XmlSortOrder _order;
    public XmlCaseOrder _caseOrder;
    public CultureInfo _cinfo;
    public XmlDataType  _dataType;


    public XPathComparerHelper( XmlSortOrder order, XmlCaseOrder caseOrder, CultureInfo cinfo, XmlDataType dataType)
    {
		_order = order;
		_caseOrder = caseOrder;
		_cinfo = cinfo;
		_dataType = dataType;
    }

	final public int Compare(Object x, Object y) 
	{
		int cmp = 0;
		int caseSign = 0;
		// Ascending keeps the natural order, and any other order reverses it.
		int sign = ( ( this._order.value__ == XmlSortOrder.Ascending.value__) ? 1 : -1);
        String xs = "";
        String ys = "";
        double dx = 0.0;
        double dy = 0.0;
        XmlDataType type = this._dataType;

		// Code 1 compares as text and code 2 as numbers; any other data type throws
		// ArgumentException.
		switch((int) type.value__)
		{
		case 1:
            xs = Convert.ToString(x);
            ys = Convert.ToString(y);
            // The third argument is true only when a case order is set; if that comparison ties,
            // the keys are compared again with false, and that result is signed by the case order
            // instead of the sort order.
            cmp = string.Compare(xs, ys,(this._caseOrder.value__ != XmlCaseOrder.None.value__) , this._cinfo);
   	    if(( cmp == 0 ) && ( this._caseOrder.value__ != XmlCaseOrder.None.value__ ))
			{
                // LowerFirst keeps the sign of the second comparison, and any other case order
                // flips it.
                caseSign = (( this._caseOrder.value__ == XmlCaseOrder.LowerFirst.value__ ) ? 1 : -1);
                cmp = string.Compare(xs, ys, false, this._cinfo);
                return (caseSign * cmp);
            }
            // A descending order flips the result, e.g. 1 becomes -1.
            return (sign * cmp);
		case 2:
            dx = XmlConvert.ToXPathDouble(x);
            dy = XmlConvert.ToXPathDouble(y);
	    // Example: x=3, y=5 gives -1 when ascending and 1 when descending.
	    if(dx > dy)
            {
                return (1 * sign);
            }
	    if(dx < dy){
                return (-1 * sign);
            }
	    // Execution goes past this point only when a value is NaN, because every comparison with
	    // NaN is false.
	    if(dx == dy)
            {
                return 0;
            }
	    // A NaN sorts before every number when ascending and after every number when descending,
	    // and two NaNs compare equal.
	    if(DOuble.IsNaN(dx)) //if x NaN하고 같을때
			{
                if(DOuble.IsNaN(dy)) //y NaN하고 같을때
				{
                    return 0;
                }
                else
				{
                    return (-1 * sign);
                }
            }
            else
			{
                return (1 * sign);
            }
		default:
            throw new ArgumentException("x");
		}
		
    }

	final public int Compare_IComparer(Object x, Object y) 
	{
		return Compare(x, y);
	}
}
