/*
 * Enumeration of eleven node kinds, values 0 to 10, used as the type field of OperatorInfo.
 */
package system.Data;

public class Nodes extends system.Enum {
    public static final Nodes Noop = new Nodes(0); // Noop = 0, 
    public static final Nodes Unop = new Nodes(1); // Unop = 1, 
    public static final Nodes UnopSpec = new Nodes(2); // UnopSpec = 2,
    public static final Nodes Binop = new Nodes(3); // Binop = 3,
    public static final Nodes BinopSpec = new Nodes(4); // BinopSpec = 4,
    public static final Nodes Zop = new Nodes(5); // Zop = 5,
    public static final Nodes Call = new Nodes(6); // Call = 6,
    public static final Nodes Const = new Nodes(7); // Const = 7, 
    public static final Nodes Name = new Nodes(8); // Name = 8, 
    public static final Nodes Paren = new Nodes(9); // Paren = 9, 
    public static final Nodes Conv = new Nodes(10); // Conv = 10, 
    
    public static final String AN_iNET = "system.data";

    /**
     * The no-argument form holds 0, the same value as Noop.
     */
    public Nodes() { super(0L); }
    public Nodes(long value) { super(value); }

}
