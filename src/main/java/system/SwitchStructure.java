/*
 * Value type pairing a name with an integer. ToString joins them without a separator, so "case"
 * and 3 give "case3".
 */
package system;

public final class SwitchStructure extends ValueType
{
    public final static String AN_iNET="mscorlib";

    protected String name = "";
    protected int value = 0;
    
    public SwitchStructure() {}
    
    SwitchStructure(String n, int v) { name = n; value=v; }
    
    public String ToString() { return name.concat(String.valueOf(value)); }
}
