/*
 * Tracks one branch target in a JcodeGenerator's bytecode stream and writes jump offsets to it. A
 * jump emitted before the target is known gets a zero placeholder, and its operand address is
 * recorded; setJlabelValue later fills in each placeholder. A jump emitted after the target is
 * known gets its offset at once. Every offset is the target minus an anchor, which is tablength
 * when it is set and otherwise the byte just before the operand.
 */
package system.Runtime.Remoting.Emit;

public class Jlabel{
    /**
     * -1 means the target address is not yet known.
     */
    public int value;
    int tablength; //跳到明确地方的偏移
    int arrayLength; //未标记地址数组的长度
    int unMarkCount; //已经使用的个数
    JcodeGenerator jcodeGen;
    int[] unMarkAdress; //cp坐标，因为会产生重复的go to，也是一个数组
    byte[] unMarkType;
    
    public Jlabel(JcodeGenerator codeGen) {
        value = -1;
        tablength = -1;
        unMarkAdress = new int[5];
        unMarkType = new byte[5];
        arrayLength = 2;
        unMarkCount = 0;
        jcodeGen = codeGen;
    }
    
    /**
     * Call this right after the jump opcode is written, because with no tablength the anchor is
     * length - 1, the opcode's byte. For example, opcode at 10, operand at 11 and target 30 give
     * 30 - 10 = 20. isShort selects a 2-byte operand, otherwise 4 bytes.
     */
    public void putJlabelValue(boolean isShort) {
        if (value == -1) {
            ensureCapacity(1);
            unMarkCount += 1;
            // Records where the placeholder operand starts and, through unMarkType, whether it is
            // 2 or 4 bytes wide, for backpatching.
            unMarkAdress[unMarkCount - 1] = jcodeGen.length;
            if (isShort) {
                unMarkType[unMarkCount - 1] = 2;
                //产生了新的bytecode
                jcodeGen.length = jcodeGen.putShort2_U2((short) 0,
                        jcodeGen.length, jcodeGen.codeStream);
            } else {
                unMarkType[unMarkCount - 1] = 4;
                jcodeGen.length = jcodeGen.putInteger4_U2(0, jcodeGen.length,
                        jcodeGen.codeStream);
            }
        } else {
            if (tablength != -1) //有明显的偏移
            {
                int leg = tablength;
                if (isShort) {
                    // The cast to short keeps only the low 16 bits, so offsets outside the short
                    // range wrap.
                    short val = (short) (value - leg);
                    jcodeGen.length = jcodeGen.putShort2_U2(val, jcodeGen.length,
                            jcodeGen.codeStream);
                } else {
                    int val = value - leg;
                    jcodeGen.length = jcodeGen.putInteger4_U2(val,
                            jcodeGen.length, jcodeGen.codeStream);
                }
            } else {
                int leg = jcodeGen.length - 1;
                if (isShort) {
                    short val = (short) (value - leg);
                    jcodeGen.length = jcodeGen.putShort2_U2(val, jcodeGen.length,
                            jcodeGen.codeStream);
                } else {
                    int val = value - leg;
                    jcodeGen.length = jcodeGen.putInteger4_U2(val,
                            jcodeGen.length, jcodeGen.codeStream);
                }
            }
        }
    }
    
    public int getJlabelValue() {
        return value;
    }
    
    /**
     * 找到label，更新所有的unMarkAdress，具体的值为 令牌位置 - label地址
     * 
     * @param tok
     */
    public void setJlabelValue(int tok) {
        // Only the first call takes effect; once value is set, later calls do nothing. Each
        // pending operand is rewritten at its recorded address, and jcodeGen.length is not
        // reassigned by these writes.
        if (value == -1) {
            value = tok;
            for (int i = 0; i < unMarkCount; i++) {
                if (tablength != -1) //有明显的偏移
                {
                    int leg = tablength;
                    if (unMarkType[i] == 2) //short
                    {
                        short val = (short) (value - leg);
                        jcodeGen.putShort2_U2(val, unMarkAdress[i],
                                jcodeGen.codeStream);
                    } else //int 
                    {
                        int val = value - leg;
                        jcodeGen.putInteger4_U2(val, unMarkAdress[i],
                                jcodeGen.codeStream);
                    }
                } else {
                    // unMarkAdress[i] - 1 recovers the opcode byte before that operand, matching
                    // the anchor putJlabelValue would have used.
                    int leg = unMarkAdress[i] - 1;
                    if (unMarkType[i] == 2) {
                        short val = (short) (value - leg);
                        jcodeGen.putShort2_U2(val, unMarkAdress[i],
                                jcodeGen.codeStream);
                    } else {
                        int val = value - leg;
                        jcodeGen.putInteger4_U2(val, unMarkAdress[i],
                                jcodeGen.codeStream);
                    }
                }
            }
        }
    }
    
    /**
     * 确定arrayLength每次每次增涨一倍
     * 
     * @param addSize
     */
    public void ensureCapacity(int addSize) {
        // Returns early while unMarkCount + addSize is within arrayLength. Otherwise grows to the larger of
        // arrayLength * 2 and arrayLength + addSize, for example 2 with addSize 1 gives 4.
        if (unMarkCount + addSize <= arrayLength) //不用增
            return;
        // Grows by exactly addSize when doubling would still not fit it, and keeps unMarkAdress
        // and unMarkType the same length.
        if (arrayLength + addSize > arrayLength * 2) {
            int[] newArray = new int[arrayLength + addSize];
            System.arraycopy(unMarkAdress, 0, newArray, 0, arrayLength);
            unMarkAdress = newArray;
            
            byte[] newArray2 = new byte[arrayLength + addSize];
            System.arraycopy(unMarkType, 0, newArray2, 0, arrayLength);
            unMarkType = newArray2;
            
            arrayLength = arrayLength + addSize;
        } else {
            int[] newArray = new int[arrayLength * 2];
            System.arraycopy(unMarkAdress, 0, newArray, 0, arrayLength);
            unMarkAdress = newArray;
            
            byte[] newArray2 = new byte[arrayLength * 2];
            System.arraycopy(unMarkType, 0, newArray2, 0, arrayLength);
            unMarkType = newArray2;
            
            arrayLength = arrayLength * 2;
        }
    }
}
