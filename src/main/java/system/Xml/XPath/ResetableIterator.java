/*
 * Node iterator that can be reset and copied. MoveToPosition resets, then calls MoveNext until pos
 * is reached, and returns false if the iterator ends first.
 */
package system.Xml.XPath;

public abstract class ResetableIterator extends XPathNodeIterator {

    public abstract void Reset();

    public boolean MoveToPosition(int pos) {
        int i = 0;
        
        Reset();
        for (i = get_CurrentPosition(); i < pos; i++) {
            if (!MoveNext())
                return false;
        }
        return true;
    }

    public abstract ResetableIterator MakeNewCopy();
    public static final String AN_iNET = "system.xml";
}
