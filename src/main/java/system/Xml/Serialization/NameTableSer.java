package system.Xml.Serialization;

import system.Collections.ICollection;
import system.Collections.hashtable;
import system.Objectpeer;
import system.Type;
import system.array;

// System.Xml.Serialization.NameTable
public class NameTableSer extends Objectpeer {

    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public hashtable table = new hashtable();

    // Dot Net API Definition - Public Method
    public void Add(String name, String ns, Object value) {
        // Keys are (name, namespace) pairs compared by value, so a fresh NameKey finds an entry
        // that was added earlier.
        table.Add(new NameKey(name, ns), value);
        } // Add(String, String, Object)

    public Object get_Item(String name, String ns) {
        return table.get_Item(new NameKey(name, ns));
        } // get_Item(String, String)

    public void set_Item(String name, String ns, Object value) {
        table.set_Item(new NameKey(name, ns), value);
        } // set_Item(String, String, Object)

    public ICollection get_Values() {return table.get_Values();}

    /**
     * Creates an array of the given element type, sized to the entry count. It is filled with the
     * values in the table's enumeration order, not in insertion order.
     */
    public array ToArray(Type type) {
        array result = array.CreateInstance(type, table.get_Count());
        table.get_Values().CopyTo_ICollection(result, 0);
        return result;
        } // array ToArray(Type)
    } // class NameTableSer
