/*
 * Enumeration-style type with nine shared instances, Constant through None, each built on the base
 * Enum with a value from 1 to 9; the public no-arg constructor makes an instance that is none of
 * them.
 */
package system.Xml.XPath;

public class Querytype extends system.Enum
{
    public static Querytype Constant = new Querytype(1);

    public static Querytype Child = new Querytype(2);

    public static Querytype Attribute = new Querytype(3);

    public static Querytype Root = new Querytype(4);

    public static Querytype Self = new Querytype(5);

    public static Querytype Descendant = new Querytype(6);

    public static Querytype Ancestor = new Querytype(7);

    public static Querytype Sort = new Querytype(8);

    public static Querytype None = new Querytype(9);

    public Querytype() {}

    public Querytype(long value) {
        super(value);
    }
    public static final String AN_iNET = "system.xml";
}
