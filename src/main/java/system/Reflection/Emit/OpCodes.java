/*
 * Builds a fixed table of OpCode descriptors as public static final fields. Java runs these
 * initializers once, in textual order, when the class first initializes, and every caller then
 * shares the same instances. Each entry hands the OpCode constructor a mnemonic, pop and push
 * StackBehaviour values, an OperandType, an OpCodeType, a size of 1 or 2, two byte values, a
 * FlowControl kind, a boolean, and either one or three trailing ints. Within each size group,
 * entries run in rising order of the number written inside the second byte cast.
 * TakesSingleByteArgument reads an opcode's operand-type value back and classifies it, and Equals
 * answers false for any argument.
 */
package system.Reflection.Emit;

import system.Objectpeer;

//
// Definition of all IL opcodes.
//
public class OpCodes extends Objectpeer implements Constants
{

    public final static String AN_iNET = "mscorlib";

    /**
     * The first entry shows the layout every later row follows. The mnemonic string comes first,
     * then pop and push behaviour, operand type, opcode type, size 1, first byte (byte)-1, second
     * byte (byte)0, flow kind, a boolean, and the trailing ints 0,0,1. If the OpCode constructor
     * throws for any row, class initialization fails with ExceptionInInitializerError, and no
     * field of this class can be read afterwards.
     */
    public final static OpCode Nop = new OpCode("nop", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)0,FlowControl.Next, false,0,0,1);
    /**
     * Break is the only row that passes FlowControl.Break. Its middle trailing int is written in
     * hex: 0xca is 202 in decimal. Rows further down also mix hex and decimal, so compare numbers
     * by value, not by how they are written.
     */
    public final static OpCode Break = new OpCode("break", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(1),FlowControl.Break, false,0,0xca,1);
    /**
     * Ldarg_0 through Ldarg_3 take consecutive second bytes 2 to 5, and their middle trailing int
     * runs 0 to 3 in step with the name suffix. All four end in 3, the same last int that Ldarg_S
     * and the two-byte Ldarg pass.
     */
    public final static OpCode Ldarg_0 = new OpCode("ldarg.0", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(2),FlowControl.Next, false,1,0,3);
    public final static OpCode Ldarg_1 = new OpCode("ldarg.1", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(3),FlowControl.Next, false,1,1,3);
    public final static OpCode Ldarg_2 = new OpCode("ldarg.2", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(4),FlowControl.Next, false,1,2,3);
    public final static OpCode Ldarg_3 = new OpCode("ldarg.3", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(5),FlowControl.Next, false,1,3,3);
    /**
     * Ldloc_0 through Ldloc_3 repeat the pattern of the Ldarg_n rows with second bytes 6 to 9.
     * Their middle trailing int is again 0 to 3, and the last int 5 is also used by Ldloc_S and
     * Ldloc.
     */
    public final static OpCode Ldloc_0 = new OpCode("ldloc.0", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(6),FlowControl.Next, false,1,0,5);
    public final static OpCode Ldloc_1 = new OpCode("ldloc.1", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(7),FlowControl.Next, false,1,1,5);
    public final static OpCode Ldloc_2 = new OpCode("ldloc.2", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(8),FlowControl.Next, false,1,2,5);
    public final static OpCode Ldloc_3 = new OpCode("ldloc.3", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(9),FlowControl.Next, false,1,3,5);
    /**
     * The four Stloc_n rows use Pop1/Push0 instead of Pop0/Push1, so their first trailing int is
     * -1 rather than 1. They share the last int 6 with Stloc_S and Stloc, and their second bytes
     * continue the run at 10 to 13.
     */
    public final static OpCode Stloc_0 = new OpCode("stloc.0", StackBehaviour.Pop1, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(10),FlowControl.Next, false,-1,0,6);
    public final static OpCode Stloc_1 = new OpCode("stloc.1", StackBehaviour.Pop1, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(11),FlowControl.Next, false,-1,1,6);
    public final static OpCode Stloc_2 = new OpCode("stloc.2", StackBehaviour.Pop1, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(12),FlowControl.Next, false,-1,2,6);
    public final static OpCode Stloc_3 = new OpCode("stloc.3", StackBehaviour.Pop1, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(13),FlowControl.Next, false,-1,3,6);
    /**
     * The six ShortInlineVar rows, Ldarg_S through Stloc_S, are all Macro, size 1, second bytes 14
     * to 19. Each passes exactly the same trailing triple as its two-byte InlineVar counterpart
     * further down: Ldarg 1,0,3; Ldarga 1,0,16; Starg -1,0,4; Ldloc 1,0,5; Ldloca 1,0,17; Stloc
     * -1,0,6. Edit each pair together so the two stay identical.
     */
    public final static OpCode Ldarg_S = new OpCode("ldarg.s", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.ShortInlineVar, OpCodeType.Macro, 1, (byte)-1, (byte)(14),FlowControl.Next, false,1,0,3);
    /**
     * Ldarga_S and Ldloca_S push Pushi rather than Push1. Their last ints, 16 and 17, are not used
     * by any value-loading row.
     */
    public final static OpCode Ldarga_S = new OpCode("ldarga.s", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.ShortInlineVar, OpCodeType.Macro, 1, (byte)-1, (byte)(15),FlowControl.Next, false,1,0,16);
    public final static OpCode Starg_S = new OpCode("starg.s", StackBehaviour.Pop1, StackBehaviour.Push0, OperandType.ShortInlineVar, OpCodeType.Macro, 1, (byte)-1, (byte)(16),FlowControl.Next, false,-1,0,4);
    public final static OpCode Ldloc_S = new OpCode("ldloc.s", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.ShortInlineVar, OpCodeType.Macro, 1, (byte)-1, (byte)(17),FlowControl.Next, false,1,0,5);
    public final static OpCode Ldloca_S = new OpCode("ldloca.s", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.ShortInlineVar, OpCodeType.Macro, 1, (byte)-1, (byte)(18),FlowControl.Next, false,1,0,17);
    public final static OpCode Stloc_S = new OpCode("stloc.s", StackBehaviour.Pop1, StackBehaviour.Push0, OperandType.ShortInlineVar, OpCodeType.Macro, 1, (byte)-1, (byte)(19),FlowControl.Next, false,-1,0,6);
    /**
     * Ldnull is Primitive, pushes Pushref, and takes no operand. Its trailing triple is 1,1,1.
     */
    public final static OpCode Ldnull = new OpCode("ldnull", StackBehaviour.Pop0, StackBehaviour.Pushref, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(20),FlowControl.Next, false,1,1,1);
    /**
     * Ldc_I4_M1 through Ldc_I4_8 are nine Macro, InlineNone, Pushi rows with second bytes 21 to
     * 30. For M1 through 5 the middle trailing int climbs from 2 to 8 with last int 1. For 6, 7
     * and 8 it restarts at 6, 7, 8 and the last int becomes 15, so the middle value alone does not
     * tell these rows apart.
     */
    public final static OpCode Ldc_I4_M1 = new OpCode("ldc.i4.m1", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(21),FlowControl.Next, false,1,2,1);
    public final static OpCode Ldc_I4_0 = new OpCode("ldc.i4.0", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(22),FlowControl.Next, false,1,3,1);
    public final static OpCode Ldc_I4_1 = new OpCode("ldc.i4.1", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(23),FlowControl.Next, false,1,4,1);
    public final static OpCode Ldc_I4_2 = new OpCode("ldc.i4.2", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(24),FlowControl.Next, false,1,5,1);
    public final static OpCode Ldc_I4_3 = new OpCode("ldc.i4.3", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(25),FlowControl.Next, false,1,6,1);
    public final static OpCode Ldc_I4_4 = new OpCode("ldc.i4.4", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(26),FlowControl.Next, false,1,7,1);
    public final static OpCode Ldc_I4_5 = new OpCode("ldc.i4.5", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(27),FlowControl.Next, false,1,8,1);
    public final static OpCode Ldc_I4_6 = new OpCode("ldc.i4.6", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(28),FlowControl.Next, false,1,6,15);
    public final static OpCode Ldc_I4_7 = new OpCode("ldc.i4.7", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(29),FlowControl.Next, false,1,7,15);
    public final static OpCode Ldc_I4_8 = new OpCode("ldc.i4.8", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Macro, 1, (byte)-1, (byte)(30),FlowControl.Next, false,1,8,15);
    /**
     * Ldc_I4_S is the only constant-load row that carries an inline operand (ShortInlineI) and is
     * still Macro. The following four, Ldc_I4, Ldc_I8, Ldc_R4 and Ldc_R8, are Primitive. All five
     * end in 10. Their middle ints 4, 6, 7, 2, 3 line up with the widths named: the same 6, 7, 2,
     * 3 reappear for the i4, i8, r4 and r8 forms of the Stind and Conv rows.
     */
    public final static OpCode Ldc_I4_S = new OpCode("ldc.i4.s", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.ShortInlineI, OpCodeType.Macro, 1, (byte)-1, (byte)(31),FlowControl.Next, false,1,4,10);
    public final static OpCode Ldc_I4 = new OpCode("ldc.i4", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineI, OpCodeType.Primitive, 1, (byte)-1, (byte)(32),FlowControl.Next, false,1,6,10);
    /**
     * Ldc_I8, Ldc_R4 and Ldc_R8 pick their push behaviour by width: Pushi8, Pushr4 and Pushr8.
     * Their operand types are InlineI8, ShortInlineR and InlineR.
     */
    public final static OpCode Ldc_I8 = new OpCode("ldc.i8", StackBehaviour.Pop0, StackBehaviour.Pushi8, OperandType.InlineI8, OpCodeType.Primitive, 1, (byte)-1, (byte)(33),FlowControl.Next, false,1,7,10);
    public final static OpCode Ldc_R4 = new OpCode("ldc.r4", StackBehaviour.Pop0, StackBehaviour.Pushr4, OperandType.ShortInlineR, OpCodeType.Primitive, 1, (byte)-1, (byte)(34),FlowControl.Next, false,1,2,10);
    public final static OpCode Ldc_R8 = new OpCode("ldc.r8", StackBehaviour.Pop0, StackBehaviour.Pushr8, OperandType.InlineR, OpCodeType.Primitive, 1, (byte)-1, (byte)(35),FlowControl.Next, false,1,3,10);
    /**
     * The second byte jumps from 35 to 37 here, and no field in this class is built with 36. Dup
     * pops one slot and pushes two (Push1_push1), with trailing ints 1,8,2.
     */
    public final static OpCode Dup = new OpCode("dup", StackBehaviour.Pop1, StackBehaviour.Push1_push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(37),FlowControl.Next, false,1,8,2);
    /**
     * Pop carries first trailing int -1 and middle 9, with last int 2, the same last int used by
     * the arithmetic rows below.
     */
    public final static OpCode Pop = new OpCode("pop", StackBehaviour.Pop1, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(38),FlowControl.Next, false,-1,9,2);
    /**
     * Jmp uses the short argument list: one int, 0, after the boolean instead of three. Other
     * short-list rows are Calli, Ldind_I, Cpobj, Ldobj, Conv_R_Un, the pointer-width conversions,
     * Ldelema, Stelem_I, the refany rows, Ldtoken, Stind_I, the prefixes and most two-byte rows.
     * Jmp is one of the ten rows whose boolean is true.
     */
    public final static OpCode Jmp = new OpCode("jmp", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineMethod, OpCodeType.Primitive, 1, (byte)-1, (byte)(39),FlowControl.Call, true,0);
    /**
     * Call, Calli, Callvirt and Newobj are the four FlowControl.Call rows apart from Jmp, and all
     * four pass false. Call, Calli and Callvirt use Varpop/Varpush, so their stack effect is not
     * fixed by the table. Newobj pairs Varpop with Pushref.
     */
    public final static OpCode Call = new OpCode("call", StackBehaviour.Varpop, StackBehaviour.Varpush, OperandType.InlineMethod, OpCodeType.Primitive, 1, (byte)-1, (byte)(40),FlowControl.Call, false,0,0,0);
    public final static OpCode Calli = new OpCode("calli", StackBehaviour.Varpop, StackBehaviour.Varpush, OperandType.InlineSig, OpCodeType.Primitive, 1, (byte)-1, (byte)(41),FlowControl.Call, false,0);
    /**
     * Ret pops Varpop, pushes nothing, and is FlowControl.Return with boolean true. Its trailing
     * ints are -1,10,2.
     */
    public final static OpCode Ret = new OpCode("ret", StackBehaviour.Varpop, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(42),FlowControl.Return, true,-1,10,2);
    /**
     * Br_S is a Macro, ShortInlineBrTarget, FlowControl.Branch row with boolean true. Its trailing
     * triple 0,167,1 is shared exactly with Br, Leave and Leave_S, the other three Branch rows.
     */
    public final static OpCode Br_S = new OpCode("br.s", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(43),FlowControl.Branch, true,0,167,1);
    /**
     * Brfalse_S and Brtrue_S pop one integer (Popi) and pass -1 with middle ints 23 and 25 and
     * last int 12. Their long forms Brfalse and Brtrue reuse the same triples, so any change to
     * one should follow to the other.
     */
    public final static OpCode Brfalse_S = new OpCode("brfalse.s", StackBehaviour.Popi, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(44),FlowControl.Cond_Branch, false,-1,23,12);
    public final static OpCode Brtrue_S = new OpCode("brtrue.s", StackBehaviour.Popi, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(45),FlowControl.Cond_Branch, false,-1,25,12);
    /**
     * The signed compare-and-branch short forms Beq_S, Bge_S, Bgt_S, Ble_S and Blt_S pop two
     * values (-2), with middle ints 27, 29, 31, 33, 35 stepping by two and last int 12. Bne_Un_S
     * continues the step with 37 but keeps last int 12.
     */
    public final static OpCode Beq_S = new OpCode("beq.s", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(46),FlowControl.Cond_Branch, false,-2,27,12);
    public final static OpCode Bge_S = new OpCode("bge.s", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(47),FlowControl.Cond_Branch, false,-2,29,12);
    public final static OpCode Bgt_S = new OpCode("bgt.s", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(48),FlowControl.Cond_Branch, false,-2,31,12);
    public final static OpCode Ble_S = new OpCode("ble.s", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(49),FlowControl.Cond_Branch, false,-2,33,12);
    public final static OpCode Blt_S = new OpCode("blt.s", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(50),FlowControl.Cond_Branch, false,-2,35,12);
    public final static OpCode Bne_Un_S = new OpCode("bne.un.s", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(51),FlowControl.Cond_Branch, false,-2,37,12);
    /**
     * Bge_Un_S through Blt_Un_S reuse the middle int of the signed row with the same comparison:
     * 29, 31, 33, 35. They differ from it only in the last int, 18 instead of 12.
     */
    public final static OpCode Bge_Un_S = new OpCode("bge.un.s", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(52),FlowControl.Cond_Branch, false,-2,29,18);
    public final static OpCode Bgt_Un_S = new OpCode("bgt.un.s", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(53),FlowControl.Cond_Branch, false,-2,31,18);
    public final static OpCode Ble_Un_S = new OpCode("ble.un.s", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(54),FlowControl.Cond_Branch, false,-2,33,18);
    public final static OpCode Blt_Un_S = new OpCode("blt.un.s", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(55),FlowControl.Cond_Branch, false,-2,35,18);
    /**
     * The long branch forms repeat the short-form rows with InlineBrTarget and second bytes 56 to
     * 68, keeping every trailing triple unchanged. Br, Brfalse and Brtrue are Primitive, while Beq
     * through Blt_Un stay Macro like their short versions.
     */
    public final static OpCode Br = new OpCode("br", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Primitive, 1, (byte)-1, (byte)(56),FlowControl.Branch, true,0,167,1);
    public final static OpCode Brfalse = new OpCode("brfalse", StackBehaviour.Popi, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Primitive, 1, (byte)-1, (byte)(57),FlowControl.Cond_Branch, false,-1,23,12);
    public final static OpCode Brtrue = new OpCode("brtrue", StackBehaviour.Popi, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Primitive, 1, (byte)-1, (byte)(58),FlowControl.Cond_Branch, false,-1,25,12);
    public final static OpCode Beq = new OpCode("beq", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(59),FlowControl.Cond_Branch, false,-2,27,12);
    public final static OpCode Bge = new OpCode("bge", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(60),FlowControl.Cond_Branch, false,-2,29,12);
    public final static OpCode Bgt = new OpCode("bgt", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(61),FlowControl.Cond_Branch, false,-2,31,12);
    public final static OpCode Ble = new OpCode("ble", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(62),FlowControl.Cond_Branch, false,-2,33,12);
    public final static OpCode Blt = new OpCode("blt", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(63),FlowControl.Cond_Branch, false,-2,35,12);
    public final static OpCode Bne_Un = new OpCode("bne.un", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(64),FlowControl.Cond_Branch, false,-2,37,12);
    public final static OpCode Bge_Un = new OpCode("bge.un", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(65),FlowControl.Cond_Branch, false,-2,29,18);
    public final static OpCode Bgt_Un = new OpCode("bgt.un", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(66),FlowControl.Cond_Branch, false,-2,31,18);
    public final static OpCode Ble_Un = new OpCode("ble.un", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(67),FlowControl.Cond_Branch, false,-2,33,18);
    public final static OpCode Blt_Un = new OpCode("blt.un", StackBehaviour.Pop1_pop1, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Macro, 1, (byte)-1, (byte)(68),FlowControl.Cond_Branch, false,-2,35,18);
    /**
     * Switch is a Cond_Branch row with its own InlineSwitch operand. It pops one integer and
     * passes -1,0,0, so it shares no triple with the other conditional branches.
     */
    public final static OpCode Switch = new OpCode("switch", StackBehaviour.Popi, StackBehaviour.Push0, OperandType.InlineSwitch, OpCodeType.Primitive, 1, (byte)-1, (byte)(69),FlowControl.Cond_Branch, false,-1,0,0);
    /**
     * The Ldind rows all pop one address (Popi), pass first trailing int 0 and last int 14, and
     * choose a push behaviour by width: Pushi, Pushi8, Pushr4, Pushr8 or Pushref. The middle int
     * is 0 for most of them, but 4 and 5 for the unsigned U1 and U2, and 9 for Ldind_Ref.
     */
    public final static OpCode Ldind_I1 = new OpCode("ldind.i1", StackBehaviour.Popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(70),FlowControl.Next, false,0,0,14);
    public final static OpCode Ldind_U1 = new OpCode("ldind.u1", StackBehaviour.Popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(71),FlowControl.Next, false,0,4,14);
    public final static OpCode Ldind_I2 = new OpCode("ldind.i2", StackBehaviour.Popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(72),FlowControl.Next, false,0,0,14);
    public final static OpCode Ldind_U2 = new OpCode("ldind.u2", StackBehaviour.Popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(73),FlowControl.Next, false,0,5,14);
    public final static OpCode Ldind_I4 = new OpCode("ldind.i4", StackBehaviour.Popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(74),FlowControl.Next, false,0,0,14);
    public final static OpCode Ldind_U4 = new OpCode("ldind.u4", StackBehaviour.Popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(75),FlowControl.Next, false,0,0,14);
    public final static OpCode Ldind_I8 = new OpCode("ldind.i8", StackBehaviour.Popi, StackBehaviour.Pushi8, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(76),FlowControl.Next, false,0,0,14);
    /**
     * Ldind_I uses the short argument list, with the single int 0, so it has no middle or last int
     * to match its neighbours.
     */
    public final static OpCode Ldind_I = new OpCode("ldind.i", StackBehaviour.Popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(77),FlowControl.Next, false,0);
    public final static OpCode Ldind_R4 = new OpCode("ldind.r4", StackBehaviour.Popi, StackBehaviour.Pushr4, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(78),FlowControl.Next, false,0,0,14);
    public final static OpCode Ldind_R8 = new OpCode("ldind.r8", StackBehaviour.Popi, StackBehaviour.Pushr8, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(79),FlowControl.Next, false,0,0,14);
    public final static OpCode Ldind_Ref = new OpCode("ldind.ref", StackBehaviour.Popi, StackBehaviour.Pushref, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(80),FlowControl.Next, false,0,9,14);
    /**
     * Stind_Ref begins the indirect stores, which pop two slots and pass -2 with last int 11. The
     * pop behaviour follows the value type: Popi_popi, Popi_popi8, Popi_popr4 or Popi_popr8. The
     * middle ints 9, 4, 5, 6, 7, 2, 3 match Ldind_Ref's 9 and the middle ints of Conv_I1, Conv_I2,
     * Conv_I4, Conv_I8, Conv_R4 and Conv_R8 respectively.
     */
    public final static OpCode Stind_Ref = new OpCode("stind.ref", StackBehaviour.Popi_popi, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(81),FlowControl.Next, false,-2,9,11);
    public final static OpCode Stind_I1 = new OpCode("stind.i1", StackBehaviour.Popi_popi, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(82),FlowControl.Next, false,-2,4,11);
    public final static OpCode Stind_I2 = new OpCode("stind.i2", StackBehaviour.Popi_popi, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(83),FlowControl.Next, false,-2,5,11);
    public final static OpCode Stind_I4 = new OpCode("stind.i4", StackBehaviour.Popi_popi, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(84),FlowControl.Next, false,-2,6,11);
    public final static OpCode Stind_I8 = new OpCode("stind.i8", StackBehaviour.Popi_popi8, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(85),FlowControl.Next, false,-2,7,11);
    public final static OpCode Stind_R4 = new OpCode("stind.r4", StackBehaviour.Popi_popr4, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(86),FlowControl.Next, false,-2,2,11);
    public final static OpCode Stind_R8 = new OpCode("stind.r8", StackBehaviour.Popi_popr8, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(87),FlowControl.Next, false,-2,3,11);
    /**
     * The binary arithmetic and bitwise rows Add through Shr_Un all use Pop1_pop1/Push1, first
     * trailing int -1 and last int 2. The middle int climbs from 11 to 21, except that Div and
     * Div_Un share 14 and Rem and Rem_Un share 15, so signed and unsigned pairs are not
     * distinguished there.
     */
    public final static OpCode Add = new OpCode("add", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(88),FlowControl.Next, false,-1,11,2);
    public final static OpCode Sub = new OpCode("sub", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(89),FlowControl.Next, false,-1,12,2);
    public final static OpCode Mul = new OpCode("mul", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(90),FlowControl.Next, false,-1,13,2);
    public final static OpCode Div = new OpCode("div", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(91),FlowControl.Next, false,-1,14,2);
    public final static OpCode Div_Un = new OpCode("div.un", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(92),FlowControl.Next, false,-1,14,2);
    public final static OpCode Rem = new OpCode("rem", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(93),FlowControl.Next, false,-1,15,2);
    public final static OpCode Rem_Un = new OpCode("rem.un", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(94),FlowControl.Next, false,-1,15,2);
    public final static OpCode And = new OpCode("and", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(95),FlowControl.Next, false,-1,16,2);
    public final static OpCode Or = new OpCode("or", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(96),FlowControl.Next, false,-1,17,2);
    public final static OpCode Xor = new OpCode("xor", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(97),FlowControl.Next, false,-1,18,2);
    public final static OpCode Shl = new OpCode("shl", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(98),FlowControl.Next, false,-1,19,2);
    public final static OpCode Shr = new OpCode("shr", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(99),FlowControl.Next, false,-1,20,2);
    public final static OpCode Shr_Un = new OpCode("shr.un", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(100),FlowControl.Next, false,-1,21,2);
    /**
     * Neg and Not are the unary Pop1/Push1 rows with first trailing int 0. Neg carries middle 22
     * and last 2, while Not passes 0,0,0.
     */
    public final static OpCode Neg = new OpCode("neg", StackBehaviour.Pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(101),FlowControl.Next, false,0,22,2);
    public final static OpCode Not = new OpCode("not", StackBehaviour.Pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(102),FlowControl.Next, false,0,0,0);
    /**
     * The plain conversions pop one value, pass 0 first and 7 last, and push Pushi, Pushi8, Pushr4
     * or Pushr8 by target. The middle int encodes the target consistently across every Conv row: 4
     * for i1, 5 for i2, 6 for i4, 7 for i8, 2 for r4, 3 for r8, -4 for u1, -3 for u2, -2 for u4
     * and -1 for u8.
     */
    public final static OpCode Conv_I1 = new OpCode("conv.i1", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(103),FlowControl.Next, false,0,4,7);
    public final static OpCode Conv_I2 = new OpCode("conv.i2", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(104),FlowControl.Next, false,0,5,7);
    public final static OpCode Conv_I4 = new OpCode("conv.i4", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(105),FlowControl.Next, false,0,6,7);
    public final static OpCode Conv_I8 = new OpCode("conv.i8", StackBehaviour.Pop1, StackBehaviour.Pushi8, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(106),FlowControl.Next, false,0,7,7);
    public final static OpCode Conv_R4 = new OpCode("conv.r4", StackBehaviour.Pop1, StackBehaviour.Pushr4, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(107),FlowControl.Next, false,0,2,7);
    public final static OpCode Conv_R8 = new OpCode("conv.r8", StackBehaviour.Pop1, StackBehaviour.Pushr8, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(108),FlowControl.Next, false,0,3,7);
    public final static OpCode Conv_U4 = new OpCode("conv.u4", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(109),FlowControl.Next, false,0,-2,7);
    public final static OpCode Conv_U8 = new OpCode("conv.u8", StackBehaviour.Pop1, StackBehaviour.Pushi8, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(110),FlowControl.Next, false,0,-1,7);
    /**
     * Callvirt is the only call row typed Objmodel rather than Primitive. Its other arguments
     * match Call except the second byte, 111.
     */
    public final static OpCode Callvirt = new OpCode("callvirt", StackBehaviour.Varpop, StackBehaviour.Varpush, OperandType.InlineMethod, OpCodeType.Objmodel, 1, (byte)-1, (byte)(111),FlowControl.Call, false,0,0,0);
    /**
     * Cpobj and Ldobj take a type operand and use the short argument list, with -2 and 0
     * respectively.
     */
    public final static OpCode Cpobj = new OpCode("cpobj", StackBehaviour.Popi_popi, StackBehaviour.Push0, OperandType.InlineType, OpCodeType.Objmodel, 1, (byte)-1, (byte)(112),FlowControl.Next, false,-2);
    public final static OpCode Ldobj = new OpCode("ldobj", StackBehaviour.Popi, StackBehaviour.Push1, OperandType.InlineType, OpCodeType.Objmodel, 1, (byte)-1, (byte)(113),FlowControl.Next, false,0);
    /**
     * Ldstr is the only InlineString row. It pushes a reference and passes 1,0,0.
     */
    public final static OpCode Ldstr = new OpCode("ldstr", StackBehaviour.Pop0, StackBehaviour.Pushref, OperandType.InlineString, OpCodeType.Objmodel, 1, (byte)-1, (byte)(114),FlowControl.Next, false,1,0,0);
    /**
     * Newobj is typed Objmodel and FlowControl.Call, pops Varpop, pushes Pushref, and passes
     * 1,0,0.
     */
    public final static OpCode Newobj = new OpCode("newobj", StackBehaviour.Varpop, StackBehaviour.Pushref, OperandType.InlineMethod, OpCodeType.Objmodel, 1, (byte)-1, (byte)(115),FlowControl.Call, false,1,0,0);
    /**
     * Castclass and Isinst both pop a reference and take a type operand. Castclass pushes Pushref
     * with trailing 0,192,1, while Isinst pushes Pushi with 0,0,0.
     */
    public final static OpCode Castclass = new OpCode("castclass", StackBehaviour.Popref, StackBehaviour.Pushref, OperandType.InlineType, OpCodeType.Objmodel, 1, (byte)-1, (byte)(116),FlowControl.Next, false,0,192,1);
    public final static OpCode Isinst = new OpCode("isinst", StackBehaviour.Popref, StackBehaviour.Pushi, OperandType.InlineType, OpCodeType.Objmodel, 1, (byte)-1, (byte)(117),FlowControl.Next, false,0,0,0);
    /**
     * Conv_R_Un pushes Pushr8 like Conv_R8 but uses the short argument list. The second byte then
     * skips 119 and 120 before Unbox at 121.
     */
    public final static OpCode Conv_R_Un = new OpCode("conv.r.un", StackBehaviour.Pop1, StackBehaviour.Pushr8, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(118),FlowControl.Next, false,0);
    public final static OpCode Unbox = new OpCode("unbox", StackBehaviour.Popref, StackBehaviour.Pushi, OperandType.InlineType, OpCodeType.Primitive, 1, (byte)-1, (byte)(121),FlowControl.Next, false,0,0,0);
    /**
     * Throw is FlowControl.Throw with boolean true, and its trailing triple 0,191,1 is shared
     * exactly with the two-byte Rethrow row.
     */
    public final static OpCode Throw = new OpCode("throw", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(122),FlowControl.Throw, true,0,191,1);
    /**
     * The field rows pair a middle int per access kind with a last int per result kind. Ldfld and
     * Ldflda use 180, Stfld 181, Ldsfld and Ldsflda 178, and Stsfld 179. The last int is 8 for the
     * value forms and 9 for the two address forms. The instance forms pop a reference first
     * (Popref or Popref_pop1), while the static forms pop nothing or one value.
     */
    public final static OpCode Ldfld = new OpCode("ldfld", StackBehaviour.Popref, StackBehaviour.Push1, OperandType.InlineField, OpCodeType.Objmodel, 1, (byte)-1, (byte)(123),FlowControl.Next, false,0,180,8);
    public final static OpCode Ldflda = new OpCode("ldflda", StackBehaviour.Popref, StackBehaviour.Pushi, OperandType.InlineField, OpCodeType.Objmodel, 1, (byte)-1, (byte)(124),FlowControl.Next, false,0,180,9);
    public final static OpCode Stfld = new OpCode("stfld", StackBehaviour.Popref_pop1, StackBehaviour.Push0, OperandType.InlineField, OpCodeType.Objmodel, 1, (byte)-1, (byte)(125),FlowControl.Next, false,-2,181,8);
    public final static OpCode Ldsfld = new OpCode("ldsfld", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.InlineField, OpCodeType.Objmodel, 1, (byte)-1, (byte)(126),FlowControl.Next, false,1,178,8);
    public final static OpCode Ldsflda = new OpCode("ldsflda", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineField, OpCodeType.Objmodel, 1, (byte)-1, (byte)(127),FlowControl.Next, false,1,178,9);
    public final static OpCode Stsfld = new OpCode("stsfld", StackBehaviour.Pop1, StackBehaviour.Push0, OperandType.InlineField, OpCodeType.Objmodel, 1, (byte)-1, (byte)(128),FlowControl.Next, false,-1,179,8);
    /**
     * Stobj is typed Primitive even though Ldobj and Cpobj above are Objmodel. It pops an address
     * and a value (Popi_pop1) and passes -2,10,11, sharing the last int 11 with the Stind rows.
     */
    public final static OpCode Stobj = new OpCode("stobj", StackBehaviour.Popi_pop1, StackBehaviour.Push0, OperandType.InlineType, OpCodeType.Primitive, 1, (byte)-1, (byte)(129),FlowControl.Next, false,-2,10,11);
    /**
     * The unsigned-source checked conversions take second bytes 130 to 139. Each middle int
     * matches the plain Conv row of the same target. Conv_Ovf_I_Un and Conv_Ovf_U_Un use the short
     * argument list like Conv_I and Conv_U.
     */
    public final static OpCode Conv_Ovf_I1_Un = new OpCode("conv.ovf.i1.un", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(130),FlowControl.Next, false,0,4,7);
    public final static OpCode Conv_Ovf_I2_Un = new OpCode("conv.ovf.i2.un", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(131),FlowControl.Next, false,0,5,7);
    public final static OpCode Conv_Ovf_I4_Un = new OpCode("conv.ovf.i4.un", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(132),FlowControl.Next, false,0,6,7);
    public final static OpCode Conv_Ovf_I8_Un = new OpCode("conv.ovf.i8.un", StackBehaviour.Pop1, StackBehaviour.Pushi8, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(133),FlowControl.Next, false,0,7,7);
    public final static OpCode Conv_Ovf_U1_Un = new OpCode("conv.ovf.u1.un", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(134),FlowControl.Next, false,0,-4,7);
    public final static OpCode Conv_Ovf_U2_Un = new OpCode("conv.ovf.u2.un", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(135),FlowControl.Next, false,0,-3,7);
    public final static OpCode Conv_Ovf_U4_Un = new OpCode("conv.ovf.u4.un", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(136),FlowControl.Next, false,0,-2,7);
    public final static OpCode Conv_Ovf_U8_Un = new OpCode("conv.ovf.u8.un", StackBehaviour.Pop1, StackBehaviour.Pushi8, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(137),FlowControl.Next, false,0,-1,7);
    public final static OpCode Conv_Ovf_I_Un = new OpCode("conv.ovf.i.un", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(138),FlowControl.Next, false,0);
    public final static OpCode Conv_Ovf_U_Un = new OpCode("conv.ovf.u.un", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(139),FlowControl.Next, false,0);
    /**
     * Box and Newarr both push a reference and take a type operand, with 0,0,0. Box is typed
     * Primitive and pops any value, while Newarr is Objmodel and pops an integer.
     */
    public final static OpCode Box = new OpCode("box", StackBehaviour.Pop1, StackBehaviour.Pushref, OperandType.InlineType, OpCodeType.Primitive, 1, (byte)-1, (byte)(140),FlowControl.Next, false,0,0,0);
    public final static OpCode Newarr = new OpCode("newarr", StackBehaviour.Popi, StackBehaviour.Pushref, OperandType.InlineType, OpCodeType.Objmodel, 1, (byte)-1, (byte)(141),FlowControl.Next, false,0,0,0);
    /**
     * Ldlen pops a reference, pushes an integer, and passes 0,190,1.
     */
    public final static OpCode Ldlen = new OpCode("ldlen", StackBehaviour.Popref, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(142),FlowControl.Next, false,0,190,1);
    /**
     * Ldelema uses the short argument list with -1 and a type operand. The other Ldelem rows take
     * no operand and use three ints.
     */
    public final static OpCode Ldelema = new OpCode("ldelema", StackBehaviour.Popref_popi, StackBehaviour.Pushi, OperandType.InlineType, OpCodeType.Objmodel, 1, (byte)-1, (byte)(143),FlowControl.Next, false,-1);
    /**
     * The typed element loads pop a reference and an index (Popref_popi) and end in last int 1.
     * The first int is -1 except for Ldelem_I8 and Ldelem_R8, which pass 0. The middle ints are
     * 51, 0, 53, 52, 46, 46, 47, 48, 49 and 50 for I1, U1, I2, U2, I4, U4, I8, R4, R8 and Ref.
     * Ldelem_I has the short list.
     */
    public final static OpCode Ldelem_I1 = new OpCode("ldelem.i1", StackBehaviour.Popref_popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(144),FlowControl.Next, false,-1,51,1);
    public final static OpCode Ldelem_U1 = new OpCode("ldelem.u1", StackBehaviour.Popref_popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(145),FlowControl.Next, false,-1,0,1);
    public final static OpCode Ldelem_I2 = new OpCode("ldelem.i2", StackBehaviour.Popref_popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(146),FlowControl.Next, false,-1,53,1);
    public final static OpCode Ldelem_U2 = new OpCode("ldelem.u2", StackBehaviour.Popref_popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(147),FlowControl.Next, false,-1,52,1);
    public final static OpCode Ldelem_I4 = new OpCode("ldelem.i4", StackBehaviour.Popref_popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(148),FlowControl.Next, false,-1,46,1);
    public final static OpCode Ldelem_U4 = new OpCode("ldelem.u4", StackBehaviour.Popref_popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(149),FlowControl.Next, false,-1,46,1);
    public final static OpCode Ldelem_I8 = new OpCode("ldelem.i8", StackBehaviour.Popref_popi, StackBehaviour.Pushi8, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(150),FlowControl.Next, false,0,47,1);
    public final static OpCode Ldelem_I = new OpCode("ldelem.i", StackBehaviour.Popref_popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(151),FlowControl.Next, false,-1);
    public final static OpCode Ldelem_R4 = new OpCode("ldelem.r4", StackBehaviour.Popref_popi, StackBehaviour.Pushr4, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(152),FlowControl.Next, false,-1,48,1);
    public final static OpCode Ldelem_R8 = new OpCode("ldelem.r8", StackBehaviour.Popref_popi, StackBehaviour.Pushr8, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(153),FlowControl.Next, false,0,49,1);
    public final static OpCode Ldelem_Ref = new OpCode("ldelem.ref", StackBehaviour.Popref_popi, StackBehaviour.Pushref, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(154),FlowControl.Next, false,-1,50,1);
    /**
     * The element stores pop a reference, an index and a value, with the value kind in the pop
     * behaviour's last part. They pass -3, or -4 for Stelem_I8 and Stelem_R8, and last int 1. The
     * middle ints are 84, 86, 79, 80, 81, 82 and 83. Stelem_I uses the short list with -3.
     */
    public final static OpCode Stelem_I = new OpCode("stelem.i", StackBehaviour.Popref_popi_popi, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(155),FlowControl.Next, false,-3);
    public final static OpCode Stelem_I1 = new OpCode("stelem.i1", StackBehaviour.Popref_popi_popi, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(156),FlowControl.Next, false,-3,84,1);
    public final static OpCode Stelem_I2 = new OpCode("stelem.i2", StackBehaviour.Popref_popi_popi, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(157),FlowControl.Next, false,-3,86,1);
    public final static OpCode Stelem_I4 = new OpCode("stelem.i4", StackBehaviour.Popref_popi_popi, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(158),FlowControl.Next, false,-3,79,1);
    public final static OpCode Stelem_I8 = new OpCode("stelem.i8", StackBehaviour.Popref_popi_popi8, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(159),FlowControl.Next, false,-4,80,1);
    public final static OpCode Stelem_R4 = new OpCode("stelem.r4", StackBehaviour.Popref_popi_popr4, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(160),FlowControl.Next, false,-3,81,1);
    public final static OpCode Stelem_R8 = new OpCode("stelem.r8", StackBehaviour.Popref_popi_popr8, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(161),FlowControl.Next, false,-4,82,1);
    public final static OpCode Stelem_Ref = new OpCode("stelem.ref", StackBehaviour.Popref_popi_popref, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Objmodel, 1, (byte)-1, (byte)(162),FlowControl.Next, false,-3,83,1);
    /**
     * The signed-source checked conversions resume at second byte 179 after the gap from 163.
     * Signed and unsigned targets interleave: I1, U1, I2, U2, I4, U4, I8, U8 at 179 to 186. The
     * Java cast wraps these values, so (byte)(179) is stored as -77.
     */
    public final static OpCode Conv_Ovf_I1 = new OpCode("conv.ovf.i1", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(179),FlowControl.Next, false,0,4,7);
    public final static OpCode Conv_Ovf_U1 = new OpCode("conv.ovf.u1", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(180),FlowControl.Next, false,0,-4,7);
    public final static OpCode Conv_Ovf_I2 = new OpCode("conv.ovf.i2", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(181),FlowControl.Next, false,0,5,7);
    public final static OpCode Conv_Ovf_U2 = new OpCode("conv.ovf.u2", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(182),FlowControl.Next, false,0,-3,7);
    public final static OpCode Conv_Ovf_I4 = new OpCode("conv.ovf.i4", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(183),FlowControl.Next, false,0,6,7);
    public final static OpCode Conv_Ovf_U4 = new OpCode("conv.ovf.u4", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(184),FlowControl.Next, false,0,-2,7);
    public final static OpCode Conv_Ovf_I8 = new OpCode("conv.ovf.i8", StackBehaviour.Pop1, StackBehaviour.Pushi8, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(185),FlowControl.Next, false,0,7,7);
    public final static OpCode Conv_Ovf_U8 = new OpCode("conv.ovf.u8", StackBehaviour.Pop1, StackBehaviour.Pushi8, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(186),FlowControl.Next, false,0,-1,7);
    /**
     * Refanyval, Ckfinite and Mkrefany sit at second bytes 194, 195 and 198, all with the short
     * argument list and 0. Ckfinite pushes Pushr8, while the other two take a type operand.
     */
    public final static OpCode Refanyval = new OpCode("refanyval", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineType, OpCodeType.Primitive, 1, (byte)-1, (byte)(194),FlowControl.Next, false,0);
    public final static OpCode Ckfinite = new OpCode("ckfinite", StackBehaviour.Pop1, StackBehaviour.Pushr8, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(195),FlowControl.Next, false,0);
    public final static OpCode Mkrefany = new OpCode("mkrefany", StackBehaviour.Popi, StackBehaviour.Push1, OperandType.InlineType, OpCodeType.Primitive, 1, (byte)-1, (byte)(198),FlowControl.Next, false,0);
    /**
     * Ldtoken is the only InlineTok row. It pushes an integer and passes the single int 1.
     */
    public final static OpCode Ldtoken = new OpCode("ldtoken", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineTok, OpCodeType.Primitive, 1, (byte)-1, (byte)(208),FlowControl.Next, false,1);
    /**
     * Conv_U2 precedes Conv_U1 here because the rows follow second-byte order, 209 then 210, not
     * name order. Conv_I, Conv_Ovf_I and Conv_Ovf_U at 211 to 213 use the short list.
     */
    public final static OpCode Conv_U2 = new OpCode("conv.u2", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(209),FlowControl.Next, false,0,-3,7);
    public final static OpCode Conv_U1 = new OpCode("conv.u1", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(210),FlowControl.Next, false,0,-4,7);
    public final static OpCode Conv_I = new OpCode("conv.i", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(211),FlowControl.Next, false,0);
    public final static OpCode Conv_Ovf_I = new OpCode("conv.ovf.i", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(212),FlowControl.Next, false,0);
    public final static OpCode Conv_Ovf_U = new OpCode("conv.ovf.u", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(213),FlowControl.Next, false,0);
    /**
     * The checked arithmetic rows at 214 to 219 copy the middle int of the unchecked operation: 11
     * for Add_Ovf and Add_Ovf_Un, 13 for the Mul pair and 12 for the Sub pair. The rest of the
     * triple, -1 and 2, is the same as Add, Mul and Sub.
     */
    public final static OpCode Add_Ovf = new OpCode("add.ovf", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(214),FlowControl.Next, false,-1,11,2);
    public final static OpCode Add_Ovf_Un = new OpCode("add.ovf.un", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(215),FlowControl.Next, false,-1,11,2);
    public final static OpCode Mul_Ovf = new OpCode("mul.ovf", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(216),FlowControl.Next, false,-1,13,2);
    public final static OpCode Mul_Ovf_Un = new OpCode("mul.ovf.un", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(217),FlowControl.Next, false,-1,13,2);
    public final static OpCode Sub_Ovf = new OpCode("sub.ovf", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(218),FlowControl.Next, false,-1,12,2);
    public final static OpCode Sub_Ovf_Un = new OpCode("sub.ovf.un", StackBehaviour.Pop1_pop1, StackBehaviour.Push1, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(219),FlowControl.Next, false,-1,12,2);
    /**
     * Endfinally is FlowControl.Return with boolean true, like Ret, but it pops nothing and passes
     * 0,0,0.
     */
    public final static OpCode Endfinally = new OpCode("endfinally", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(220),FlowControl.Return, true,0,0,0);
    /**
     * Leave and Leave_S are both typed Primitive, unlike the Macro Br_S. They share Br's Branch
     * flow, true flag and trailing 0,167,1.
     */
    public final static OpCode Leave = new OpCode("leave", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineBrTarget, OpCodeType.Primitive, 1, (byte)-1, (byte)(221),FlowControl.Branch, true,0,167,1);
    public final static OpCode Leave_S = new OpCode("leave.s", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.ShortInlineBrTarget, OpCodeType.Primitive, 1, (byte)-1, (byte)(222),FlowControl.Branch, true,0,167,1);
    /**
     * Stind_I at 223 and Conv_U at 224 are the last regular one-byte rows, and both use the short
     * argument list.
     */
    public final static OpCode Stind_I = new OpCode("stind.i", StackBehaviour.Popi_popi, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(223),FlowControl.Next, false,-2);
    public final static OpCode Conv_U = new OpCode("conv.u", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 1, (byte)-1, (byte)(224),FlowControl.Next, false,0);
    /**
     * The eight prefix rows use OpCodeType.Nternal and FlowControl.Meta with second bytes 248 to
     * 255. The byte cast wraps these to -8 through -1. Prefixref's (byte)(255) therefore equals
     * the (byte)-1 that every one-byte row passes as its first byte.
     */
    public final static OpCode Prefix7 = new OpCode("prefix7", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Nternal, 1, (byte)-1, (byte)(248),FlowControl.Meta, false,0);
    public final static OpCode Prefix6 = new OpCode("prefix6", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Nternal, 1, (byte)-1, (byte)(249),FlowControl.Meta, false,0);
    public final static OpCode Prefix5 = new OpCode("prefix5", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Nternal, 1, (byte)-1, (byte)(250),FlowControl.Meta, false,0);
    public final static OpCode Prefix4 = new OpCode("prefix4", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Nternal, 1, (byte)-1, (byte)(251),FlowControl.Meta, false,0);
    public final static OpCode Prefix3 = new OpCode("prefix3", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Nternal, 1, (byte)-1, (byte)(252),FlowControl.Meta, false,0);
    public final static OpCode Prefix2 = new OpCode("prefix2", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Nternal, 1, (byte)-1, (byte)(253),FlowControl.Meta, false,0);
    public final static OpCode Prefix1 = new OpCode("prefix1", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Nternal, 1, (byte)-1, (byte)(254),FlowControl.Meta, false,0);
    public final static OpCode Prefixref = new OpCode("prefixref", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Nternal, 1, (byte)-1, (byte)(255),FlowControl.Meta, false,0);

    /**
     * The two-byte group starts here: size 2, first byte (byte)1, and second bytes counting again
     * from 0. A second byte alone does not identify a row. For example, Nop and Arglist both pass
     * second byte 0 and are told apart only by size 1 with first byte -1 versus size 2 with first
     * byte 1.
     */
    public final static OpCode Arglist =  new OpCode("arglist", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 2, (byte)1, (byte)0,FlowControl.Next, false,1);
    /**
     * The compare rows pop two values, push Pushi and pass -1. The last int is 13 for signed and
     * 19 for unsigned. Their middle ints reuse branch values: Ceq takes 37 like Bne_Un, Cgt and
     * Cgt_Un take 33 like Ble, and Clt and Clt_Un take 29 like Bge.
     */
    public final static OpCode  Ceq =  new OpCode("ceq", StackBehaviour.Pop1_pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 2, (byte)1, (byte)1,FlowControl.Next, false,-1,37,13);
    public final static OpCode  Cgt =  new OpCode("cgt", StackBehaviour.Pop1_pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 2, (byte)1, (byte)2,FlowControl.Next, false,-1,33,13);
    public final static OpCode  Cgt_Un =  new OpCode("cgt.un", StackBehaviour.Pop1_pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 2, (byte)1, (byte)3,FlowControl.Next, false,-1,33,19);
    public final static OpCode  Clt =  new OpCode("clt", StackBehaviour.Pop1_pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 2, (byte)1, (byte)4,FlowControl.Next, false,-1,29,13);
    public final static OpCode  Clt_Un =  new OpCode("clt.un", StackBehaviour.Pop1_pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 2, (byte)1, (byte)5,FlowControl.Next, false,-1,29,19);
    /**
     * Ldftn and Ldvirtftn take a method operand and use the short argument list. Ldftn pops
     * nothing (1) and Ldvirtftn pops a reference (0).
     */
    public final static OpCode  Ldftn =  new OpCode("ldftn", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineMethod, OpCodeType.Primitive, 2, (byte)1, (byte)6,FlowControl.Next, false,1);
    public final static OpCode  Ldvirtftn =  new OpCode("ldvirtftn", StackBehaviour.Popref, StackBehaviour.Pushi, OperandType.InlineMethod, OpCodeType.Primitive, 2, (byte)1, (byte)7,FlowControl.Next, false,0);
    /**
     * The long-index argument and local rows jump from second byte 7 to 9, and no two-byte row
     * here uses 8. Their trailing triples mirror the ShortInlineVar rows listed earlier.
     */
    public final static OpCode  Ldarg =  new OpCode("ldarg", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.InlineVar, OpCodeType.Primitive, 2, (byte)1, (byte)9,FlowControl.Next, false,1,0,3);
    public final static OpCode  Ldarga =  new OpCode("ldarga", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineVar, OpCodeType.Primitive, 2, (byte)1, (byte)10,FlowControl.Next, false,1,0,16);
    public final static OpCode  Starg =  new OpCode("starg", StackBehaviour.Pop1, StackBehaviour.Push0, OperandType.InlineVar, OpCodeType.Primitive, 2, (byte)1, (byte)11,FlowControl.Next, false,-1,0,4);
    public final static OpCode  Ldloc =  new OpCode("ldloc", StackBehaviour.Pop0, StackBehaviour.Push1, OperandType.InlineVar, OpCodeType.Primitive, 2, (byte)1, (byte)12,FlowControl.Next, false,1,0,5);
    public final static OpCode  Ldloca =  new OpCode("ldloca", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineVar, OpCodeType.Primitive, 2, (byte)1, (byte)13,FlowControl.Next, false,1,0,17);
    public final static OpCode  Stloc =  new OpCode("stloc", StackBehaviour.Pop1, StackBehaviour.Push0, OperandType.InlineVar, OpCodeType.Primitive, 2, (byte)1, (byte)14,FlowControl.Next, false,-1,0,6);
    /**
     * Localloc pops and pushes an integer with the short list. Endfilter, at 0x11 (17), pops an
     * integer and is FlowControl.Return with boolean true and the single int -1.
     */
    public final static OpCode  Localloc =  new OpCode("localloc", StackBehaviour.Popi, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 2, (byte)1, (byte)15,FlowControl.Next, false,0);
    public final static OpCode  Endfilter =  new OpCode("endfilter", StackBehaviour.Popi, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 2, (byte)1, (byte)0x11,FlowControl.Return, true,-1);
    /**
     * Unaligned, Volatile and Tailcall are the only OpCodeType.Prefix rows, all FlowControl.Meta,
     * at 0x12, 0x13 and 0x14 (18 to 20). Of the three, only Unaligned carries an operand,
     * ShortInlineI.
     */
    public final static OpCode  Unaligned =  new OpCode("unaligned.", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.ShortInlineI, OpCodeType.Prefix, 2, (byte)1, (byte)0x12,FlowControl.Meta, false,0);
    public final static OpCode  Volatile =  new OpCode("volatile.", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Prefix, 2, (byte)1, (byte)0x13,FlowControl.Meta, false,0);
    public final static OpCode  Tailcall =  new OpCode("tail.", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Prefix, 2, (byte)1, (byte)0x14,FlowControl.Meta, false,0);
    /**
     * Initobj is written in decimal (21) while its neighbours use hex: 0x17 is 23 and 0x18 is 24,
     * so no row uses 22. Cpblk and Initblk pop three integers and pass -3 on the short list.
     */
    public final static OpCode  Initobj =  new OpCode("initobj", StackBehaviour.Popi, StackBehaviour.Push0, OperandType.InlineType, OpCodeType.Objmodel, 2, (byte)1, (byte)21,FlowControl.Next, false,-1,0,0);
    public final static OpCode  Cpblk =  new OpCode("cpblk", StackBehaviour.Popi_popi_popi, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 2, (byte)1, (byte)0x17,FlowControl.Next, false,-3);
    public final static OpCode  Initblk =  new OpCode("initblk", StackBehaviour.Popi_popi_popi, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Primitive, 2, (byte)1, (byte)0x18,FlowControl.Next, false,-3);
    /**
     * Rethrow at 0x1a (26) copies Throw's arguments except for size and bytes. Sizeof at 0x1c (28)
     * and Refanytype at 0x1d (29) follow, leaving 27 unused.
     */
    public final static OpCode  Rethrow =  new OpCode("rethrow", StackBehaviour.Pop0, StackBehaviour.Push0, OperandType.InlineNone, OpCodeType.Objmodel, 2, (byte)1, (byte)0x1a,FlowControl.Throw, true,0,191,1);
    public final static OpCode  Sizeof =  new OpCode("sizeof", StackBehaviour.Pop0, StackBehaviour.Pushi, OperandType.InlineType, OpCodeType.Primitive, 2, (byte)1, (byte)0x1c,FlowControl.Next, false,1);
    public final static OpCode  Refanytype =  new OpCode("refanytype", StackBehaviour.Pop1, StackBehaviour.Pushi, OperandType.InlineNone, OpCodeType.Primitive, 2, (byte)1, (byte)0x1d,FlowControl.Next, false,0);

    /**
     * Compares nothing: it returns false for every argument, the receiver included. Code that
     * needs to tell opcodes apart can compare these shared static instances with ==, which Java
     * resolves by reference.
     */
    public boolean Equals(Object obj){
        return false;
    }

    // Operand types ShortInlineBrTarget, ShortInlineI and ShortInlineVar take a one-byte argument.
    public static boolean TakesSingleByteArgument(OpCode inst){
        // Casts the opcode's m_operand to system.Enum and switches on its value__ narrowed to int.
        // A null inst throws NullPointerException at the field access, a null m_operand throws it
        // at value__, and an m_operand that is not a system.Enum throws ClassCastException.
        switch((int)((system.Enum)inst.m_operand).value__){
            // The only values answered with true are 15, 16 and 18. They are matched as raw ints,
            // so reordering or renumbering the operand-type values elsewhere changes this method's
            // answers without any compile error here.
            case 15:
            case 16:
            case 18:
                return true;
            // Any other value, 17 included, falls through to false.
            default:
                return false;
        }
    }


}
