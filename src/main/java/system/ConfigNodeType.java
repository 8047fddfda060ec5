/*
 * Declares twenty-eight named node-type constants as static instances of an Enum subclass, created
 * once when the class initializes. Both constructors set the inherited type field to 3, the long
 * one only after passing its argument to the Enum base, and every constant uses the no-arg
 * constructor.
 */
package system;

public class ConfigNodeType extends Enum
{

    public ConfigNodeType()
    {
        type = 3;
    }

    public ConfigNodeType(long l)
    {
        super(l);
        type = 3;
    }

    public static ConfigNodeType Element = new ConfigNodeType();
    public static ConfigNodeType Attribute = new ConfigNodeType();
    public static ConfigNodeType Pi = new ConfigNodeType();
    public static ConfigNodeType XmlDecl = new ConfigNodeType();
    public static ConfigNodeType DocType = new ConfigNodeType();
    public static ConfigNodeType DTDAttribute = new ConfigNodeType();
    public static ConfigNodeType EntityDecl = new ConfigNodeType();
    public static ConfigNodeType ElementDecl = new ConfigNodeType();
    public static ConfigNodeType AttlistDecl = new ConfigNodeType();
    public static ConfigNodeType Notation = new ConfigNodeType();
    public static ConfigNodeType Group = new ConfigNodeType();
    public static ConfigNodeType IncludeSect = new ConfigNodeType();
    public static ConfigNodeType PCData = new ConfigNodeType();
    public static ConfigNodeType CData = new ConfigNodeType();
    public static ConfigNodeType IgnoreSect = new ConfigNodeType();
    public static ConfigNodeType Comment = new ConfigNodeType();
    public static ConfigNodeType EntityRef = new ConfigNodeType();
    public static ConfigNodeType Whitespace = new ConfigNodeType();
    public static ConfigNodeType Name = new ConfigNodeType();
    public static ConfigNodeType NMToken = new ConfigNodeType();
    /**
     * This field named String obscures java.lang.String in expressions inside this class, so a
     * call such as String.valueOf written here would resolve to this constant and must use the
     * fully qualified name instead.
     */
    public static ConfigNodeType String = new ConfigNodeType();
    public static ConfigNodeType Peref = new ConfigNodeType();
    public static ConfigNodeType Model = new ConfigNodeType();
    public static ConfigNodeType ATTDef = new ConfigNodeType();
    public static ConfigNodeType ATTType = new ConfigNodeType();
    public static ConfigNodeType ATTPresence = new ConfigNodeType();
    public static ConfigNodeType DTDSubset = new ConfigNodeType();
    public static ConfigNodeType LastNodeType = new ConfigNodeType();
    public static final String AN_iNET = "mscorlib";

}
