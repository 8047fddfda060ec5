/*
 * Defines 28 named constants of an Enum subclass, each holding a distinct long code from 0 to 27
 * in the inherited value__ field; the Pop names take codes 0 through 17 and the Push and Var names
 * take 18 through 27.
 */
package system.Reflection.Emit;

public class StackBehaviour extends system.Enum
{
    public static final String AN_iNET = "mscorlib";

    /**
     * The no-argument constructor sets nothing here, so only the long constructor gives an
     * instance one of the codes listed below.
     */
    public StackBehaviour() {}
    /**
     * Stores the given code with no range check, so a value outside 0 to 27 makes an instance that
     * matches none of the constants.
     */
    public StackBehaviour(long value)
    {
        value__ = value;
    }

    /**
     * Each code is written as a literal instead of coming from declaration order, so reordering
     * these lines leaves every name's code unchanged.
     */
    public static final StackBehaviour Pop0 = new StackBehaviour(0);
    public static final StackBehaviour Pop1 = new StackBehaviour(1);
    public static final StackBehaviour Pop1_pop1 = new StackBehaviour(2);
    public static final StackBehaviour Popi = new StackBehaviour(3);
    public static final StackBehaviour Popi_pop1 = new StackBehaviour(4);
    public static final StackBehaviour Popi_popi = new StackBehaviour(5);
    public static final StackBehaviour Popi_popi8 = new StackBehaviour(6);
    public static final StackBehaviour Popi_popi_popi = new StackBehaviour(7);
    public static final StackBehaviour Popi_popr4 = new StackBehaviour(8);
    public static final StackBehaviour Popi_popr8 = new StackBehaviour(9);
    public static final StackBehaviour Popref = new StackBehaviour(10);
    public static final StackBehaviour Popref_pop1 = new StackBehaviour(11);
    public static final StackBehaviour Popref_popi = new StackBehaviour(12);
    public static final StackBehaviour Popref_popi_popi = new StackBehaviour(13);
    public static final StackBehaviour Popref_popi_popi8 = new StackBehaviour(14);
    public static final StackBehaviour Popref_popi_popr4 = new StackBehaviour(15);
    public static final StackBehaviour Popref_popi_popr8 = new StackBehaviour(16);
    public static final StackBehaviour Popref_popi_popref = new StackBehaviour(17);
    public static final StackBehaviour Push0 = new StackBehaviour(18);
    public static final StackBehaviour Push1 = new StackBehaviour(19);
    public static final StackBehaviour Push1_push1 = new StackBehaviour(20);
    public static final StackBehaviour Pushi = new StackBehaviour(21);
    public static final StackBehaviour Pushi8 = new StackBehaviour(22);
    public static final StackBehaviour Pushr4 = new StackBehaviour(23);
    public static final StackBehaviour Pushr8 = new StackBehaviour(24);
    public static final StackBehaviour Pushref = new StackBehaviour(25);
    public static final StackBehaviour Varpop = new StackBehaviour(26);
    public static final StackBehaviour Varpush = new StackBehaviour(27);
}
