/*
 * Enumerates token kinds as system.Enum instances with fixed long codes 0 through 18 in
 * declaration order. Name and the constant kinds take codes 1 to 7, then come separators and
 * parentheses (8 to 10), the three operator kinds (11 to 13), Child, Parent and Dot (14 to 16),
 * and finally Unknown and EOS. Each static field is a separate instance built by the value
 * constructor.
 */
package system.Data;

public class Tokens extends system.Enum
{
    public static Tokens None = new Tokens(0L);
    public static Tokens Name = new Tokens(1L);
    public static Tokens Numeric = new Tokens(2L);
    public static Tokens Decimal = new Tokens(3L);
    public static Tokens Float = new Tokens(4L);
    public static Tokens BinaryConst = new Tokens(5L);
    public static Tokens StringConst = new Tokens(6L);
    public static Tokens Date = new Tokens(7L);
    public static Tokens ListSeparator = new Tokens(8L);
    public static Tokens LeftParen = new Tokens(9L);
    public static Tokens RightParen = new Tokens(10L);
    public static Tokens ZeroOp = new Tokens(11L);
    public static Tokens UnaryOp = new Tokens(12L);
    public static Tokens BinaryOp = new Tokens(13L);
    public static Tokens Child = new Tokens(14L);
    public static Tokens Parent = new Tokens(15L);
    public static Tokens Dot = new Tokens(16L);
    public static Tokens Unknown = new Tokens(17L);
    public static Tokens EOS = new Tokens(18L);

    public static final String AN_iNET = "system.data";

    public Tokens() {
    }

    public Tokens(long value) {
        super(value);
    }
}
