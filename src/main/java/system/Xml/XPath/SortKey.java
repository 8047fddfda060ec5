/*
 * Holds one node for sorting, a fixed-size array of numKeys key values read and written by index,
 * and an integer position given at construction.
 */
package system.Xml.XPath;

import system.Objectpeer;

public class SortKey extends Objectpeer {

    public SortKey(int numKeys, int originalPosition, XPathNavigator node) {
        this.numKeys = numKeys;
        // An index outside 0 to numKeys - 1 makes get_Item and set_Item throw
        // ArrayIndexOutOfBoundsException.
        this.keys = new Object[numKeys];
        this.originalPosition = originalPosition;
        this.node = node;
    }

    public Object get_Item(int index) {
        return keys[index];
    }

    public void set_Item(int index, Object value) {
        keys[index] = value;
    }

    public int get_NumKeys() {
        return numKeys;
    }

    public int get_OriginalPosition() {
        return originalPosition;
    }

    public XPathNavigator get_Node() {
        return node;
    }

    public SortKey() {
    }

    public int numKeys;

    public int originalPosition;

    public XPathNavigator node;

    public Object keys[];

     public static final String AN_iNET = "system.xml";
}
