/*
 * Enumeration of property tab scopes whose four constants carry values 0 to 3;
 * PropertyTabAttribute accepts only the two highest, Document and Component.
 */
package system.ComponentModel;

public final class PropertyTabScope extends system.Enum
{
    public final static String AN_iNET = "system";

    public static PropertyTabScope Static = new PropertyTabScope(0);
    public static PropertyTabScope Global = new PropertyTabScope(1);
    public static PropertyTabScope Document = new PropertyTabScope(2);
    public static PropertyTabScope Component = new PropertyTabScope(3);

    public PropertyTabScope()
    {}

    public PropertyTabScope(long value)
    {
        super(value);
    }
}
