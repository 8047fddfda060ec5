/*
 * Holds one operator's Nodes kind, operator code and priority.
 */
package system.Data;

import system.Objectpeer;

public class OperatorInfo extends Objectpeer {

    /**
     * Starts as Noop until the constructor replaces it.
     */
    public Nodes type = new Nodes(Nodes.Noop.value__);
    public int op = 0, priority = 0;

    public static final String AN_iNET = "system.data";

    public OperatorInfo(Nodes type, int op, int pri) { 
        super();
        this.type = (Nodes)type.MemberwiseClone();
        this.op = op; this.priority = pri;
    }
}
