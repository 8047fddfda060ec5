/*
 * Static tables describing operator codes. Looks gives the display text for each code, and
 * priority gives one number per code. The helper methods classify codes and look them up, falling
 * back when a code lies past the end of a table.
 */
package system.Data;

import system.Objectpeer;

public class Operators extends Objectpeer {

    public static final String AN_iNET = "system.data";

    public static int Noop, Negative, UnaryPlus,
     Not, BetweenAnd, In, Between, EqualTo,
     GreaterThen, LessThen, GreaterOrEqual,
     LessOrEqual, NotEqual,
     Is, Like,
     Plus, Minus, Multiply,
     Divide, Modulo,
     BitwiseAnd, BitwiseOr,
     BitwiseXor, BitwiseNot,
     And,
     Or, Proc, Iff,
     Qual, Dot, Null,
     True, False, Date,
     GenUniqueId, GenGUID,
     GUID, IsNot;

    public static int priStart,
     priSubstr, priParen, priLow, priImp, priEqv, priXor, priOr,
     priAnd, priNot, priIs, priBetweenInLike, priBetweenAnd,
     priRelOp, priConcat, priContains, priPlusMinus, priMod,
     priIDiv, priMulDiv, priNeg, priExp, priProc,
     priDot, priMax;
// Priority table
    public static int priority[] = {
        0,
        772742914,
        270467605,
        520228910,
        34287121,
        103682591,
        -32235774,
        143380,
        143379,
        27,
        143380,
        773463810,
        455016980,
        419565358,
        520227630,
        33959437,
        33433375,
        2758442,
        143379,
        15,
        0,
        154141213,
        -32760062,
        33428994,
        2758186,
        143379,
        21,
        0,
        147226114,
        1770914816,
        404685617,
        147226154,
        -1811807232,
        42,
        143379,
        28,
        285212717,
        147291650,
        1770914816,
        -948041168,
        33816584,
        103484058,
        8888690,
        705038960,
    };
// Operator look strings
    public static String Looks[] = {
// unary
        "", "-", "+", "Not",
// duplex
        "BetweenAnd", "In", "Between",
        "=", ">", "<", ">=", "<=", "<>", "Is", "Like",
// duplex
        "+", "-", "*", "/", "\\", "Mod", "**",
        "&", "|", "^", "~",
        "And", "Or", "Proc", "Iff",
        ".", ".", "Null", "True", "False", "Date", "GenUniqueId()", "GenGuid()", "Guid {..}", "Is Not"
    };

    /**
     * True for codes 15, 16, 17, 18 and 20, whose Looks entries are +, -, *, / and Mod.
     */
    public static boolean IsArithmetical(int op) { return (op == 15 || op == 16 || op == 17 || op == 18 || op == 20); }
    /**
     * True for the codes whose Looks entries are And, Or, Not, Is and Is Not.
     */
    public static boolean IsLogical(int op) { return (op == 26 || op == 27 || op == 3 || op == 13 || op == 39); }
    /**
     * True for the inclusive range 7 to 12, the entries = through <>; e.g. 9 gives true and 13
     * gives false.
     */
    public static boolean IsRelational(int op) { return !(7 > op) && !(op > 12); }
    /**
     * Expects a non-negative code; codes at or past the end of the priority table fall back to 24.
     */
    public static int Priority(int op) { return (op < priority.length)?priority[op]:24; }
    /**
     * Looks has 40 entries, so 39 gives Is Not while 40 or higher gives Unknown op.
     */
    public static String ToString(int op) { String result = ""; if (op < Looks.length) { result = Looks[op]; } else { result = "Unknown op"; } return result; }
}
