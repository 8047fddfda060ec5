/*
 * A plain value type with three int fields, a label, a position and an instruction size, and no
 * behaviour of its own.
 */
package system.Reflection.Emit;

import system.ValueType;

/**********************************************
*编码类系统internalsealed型InternalSealedter,类
**********************************************/
 public class __FixupData extends ValueType
    {
        //导入类型
	public static final String AN_iNET ="mscorlib";    
        public int m_fixupLabel;
        public int m_fixupPos;
        public int m_fixupInstSize;
    }
