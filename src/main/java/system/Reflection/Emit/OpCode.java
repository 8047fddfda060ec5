/*
 * Describes one instruction: its name, stack pop and push behaviour, operand kind, opcode class,
 * encoded size and bytes, flow control, whether it ends an unconditional jump block, and its net
 * stack change. All values are stored at construction and only read through the getters.
 */
package system.Reflection.Emit;

import system.ValueType;
import system.string;

public class OpCode extends ValueType {

    /** @internal */
    public OpCode(String stringname, StackBehaviour pop, StackBehaviour push,
                  OperandType operand, OpCodeType type, int size, byte s1,
                  byte s2, FlowControl ctrl, boolean endsjmpblk, int stackChange, int javaop, int opType) {
        // The longer form also records a Java opcode and an op type.
        m_stringname = stringname;
        m_pop = pop;
        m_push = push;
        m_operand = operand;
        m_type = type;
        m_size = size;
        m_s1 = s1;
        m_s2 = s2;
        m_ctrl = ctrl;
        m_endsUncondJmpBlk = endsjmpblk;
        m_stackChange = stackChange;
        m_javaop = javaop;
        m_opType = opType;
    }
    
    /** @internal */
    public OpCode(String stringname, StackBehaviour pop, StackBehaviour push,
                  OperandType operand, OpCodeType type, int size, byte s1,
                  byte s2, FlowControl ctrl, boolean endsjmpblk, int stackChange) {
        // Leaves m_javaop at its initial -1 and m_opType at 0.
        m_stringname = stringname;
        m_pop = pop;
        m_push = push;
        m_operand = operand;
        m_type = type;
        m_size = size;
        m_s1 = s1;
        m_s2 = s2;
        m_ctrl = ctrl;
        m_endsUncondJmpBlk = endsjmpblk;
        m_stackChange = stackChange;
    }

    /** @internal */
    public OpCode() {
    }

    /** @internal */
    public boolean EndsUncondJmpBlk() {
        return m_endsUncondJmpBlk;
    }

    /** @internal */
    public int StackChange() {
        return m_stackChange;
    }

    /** @internal */
    public OperandType get_OperandType() {
        return m_operand;
    }

    /** @internal */
    public FlowControl get_FlowControl() {
        return m_ctrl;
    }

    /** @internal */
    public OpCodeType get_OpCodeType() {
        return m_type;
    }

    /** @internal */
    public StackBehaviour get_StackBehaviourPop() {
        return m_pop;
    }

    /** @internal */
    public StackBehaviour get_StackBehaviourPush() {
        return m_push;
    }

    /** @internal */
    public int get_Size() {
        return m_size;
    }

    /** @internal */
    public short get_Value() {
        // A one-byte opcode uses only m_s2, read unsigned; a two-byte opcode puts m_s1 in the high
        // byte. For example, m_s1 = 1 and m_s2 = 2 give 0x0102 = 258, while a high byte of 0x80 or
        // more makes the short negative.
        if (m_size == 1)
            return (short) (m_s2 & 0xFF);
        else
            return (short) (((m_s1 & 0xFF) << 8) | (m_s2 & 0xFF));
    }

    /** @internal */
    public String get_Name() {
        return m_stringname;
    }

    /** @internal */
    public boolean Equals(Object obj) {
        if (obj instanceof OpCode) {
            OpCode op = (OpCode) obj;

            // Equality compares only the two encoding bytes, not the name, size or other fields.
            return m_s1 == op.m_s1 && m_s2 == op.m_s2;
        }

        return false;
    }

    /** @internal */
    public int GetHashCode() {
        // The hash comes from the name through string.GetHashCode.
        return string.GetHashCode(m_stringname);
    }

    /** @internal */
    public String ToString() {
        return m_stringname;
    }

    /** @internal */
    public String m_stringname;
    /** @internal */
    public StackBehaviour m_pop;
    /** @internal */
    public StackBehaviour m_push;
    /** @internal */
    public OperandType m_operand;
    /** @internal */
    public OpCodeType m_type;
    /** @internal */
    public int m_size;
    /** @internal */
    public byte m_s1;
    /** @internal */
    public byte m_s2;
    /** @internal */
    public FlowControl m_ctrl;
    /** @internal */
    public boolean m_endsUncondJmpBlk;
    /** @internal */
    public int m_stackChange;
    /** @internal */
    public int m_javaop = -1;
    /** @internal */
    public int m_opType;

    /** @internal */
    public static final String AN_iNET = "mscorlib";
}
