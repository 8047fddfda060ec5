/*
 * Enum-style class with three shared instances, Code (0), Expression (1) and DataBinding (2), each
 * passing its long value to the system.Enum base.
 */
package system.Web.UI;

public class CodeBlockType extends system.Enum  {
     public static final String AN_iNET="system.web";
     public static CodeBlockType Code = new CodeBlockType(0L);
     public static CodeBlockType Expression = new CodeBlockType(1L);
     public static CodeBlockType DataBinding = new CodeBlockType(2L);

    public CodeBlockType(){}
    public CodeBlockType(long l){super(l);}
    public String toString(){return "system.Web.UI.CodeBlockType";}
}
