/*
 * Translates calls made through a .NET-style IL emission API into Java bytecode for one method,
 * writing opcodes and operands into a growing byte array. Alongside the bytes it keeps a model of
 * operand-stack types (m_typeStack), a running stack-depth estimate, labels with pending branch
 * fixups, open and finished exception blocks, and a stack of PtrInfo records. Those records
 * imitate managed by-reference addresses with utils.ByrefPtr objects held in locals. Each Emit
 * overload picks JVM instructions from the stack types it peeks and then updates the type model,
 * so calls must arrive in the order the IL would run. Branch offsets are written as placeholders
 * and patched by EmitFixup once every label is marked, after which EmitException writes the
 * exception table through the TypeBuilder.
 */
package system.Reflection.Emit;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Diagnostics.SymbolStore.ISymbolDocumentWriter;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Reflection.CallingConventions;
import system.Reflection.ConstructorInfo;
import system.Reflection.FieldInfo;
import system.Reflection.MethodInfo;
import system.Type;
import system.TypeCode;
import system.ValueType;
import system.environment;

 /**
  * Holds all emission state for one method: the byte stream, labels and fixups, exception blocks,
  * the operand-stack type model and the ByrefPtr bookkeeping. Every helper below reads and updates
  * these fields directly rather than passing state between calls.
  */
 public class ILGenerator extends Objectpeer
implements Constants
 {

    /**
     * Records, for each label targeted by a conditional branch, how many type-stack entries were
     * live at the branch, so MarkLabel can restore that depth when the label is placed. Label
     * numbers and counts live in parallel arrays indexed together.
     */
    public static class BranchStack
    {

        public boolean Contains(int labelindex)
        {
            for(int i = m_count - 1; i >= 0; i--)
                if(m_labelIndics[i] == labelindex)
                    return true;

            return false;
        }

        public void Add(int labelindex, int typecount)
        {
            // A label already present keeps its first recorded count, so later branches to the
            // same label do not overwrite it.
            if(Contains(labelindex))
                return;
            if(m_count == m_labelIndics.length)
            {
                // Both arrays grow together by eight slots and keep the same length, so one
                // capacity check covers both.
                int data[] = new int[m_count + 8];
                for(int i = 0; i < m_count; i++)
                    data[i] = m_labelIndics[i];

                m_labelIndics = data;
                data = new int[m_count + 8];
                for(int i = 0; i < m_count; i++)
                    data[i] = m_typeCounts[i];

                m_typeCounts = data;
            }
            m_labelIndics[m_count] = labelindex;
            m_typeCounts[m_count++] = typecount;
        }

        /**
         * Searches from the newest entry down and returns its slot, or -1 when the label is
         * absent.
         */
        public int IndexOf(int labelindex)
        {
            for(int i = m_count - 1; i >= 0; i--)
                if(m_labelIndics[i] == labelindex)
                    return i;

            return -1;
        }

        public void Remove(int labelindex)
        {
            int index = IndexOf(labelindex);
            if(index != -1)
                RemoveAt(index);
        }

        /**
         * Shifts every later entry down by one in both arrays; the stale last slot stays in place
         * but falls outside m_count. Example: with count 3, removing index 0 moves entries 1 and 2
         * to 0 and 1.
         */
        public void RemoveAt(int index)
        {
            m_count--;
            if(index < m_count)
            {
                for(int i = index; i < m_count; i++)
                {
                    m_labelIndics[i] = m_labelIndics[i + 1];
                    m_typeCounts[i] = m_typeCounts[i + 1];
                }

            }
        }

        /**
         * Takes a slot index as returned by IndexOf, not a label number.
         */
        public int Get(int index)
        {
            return m_typeCounts[index];
        }

        /**
         * Label numbers (Label.m_label) in insertion order.
         */
        public int m_labelIndics[];
        /**
         * Type-stack depth captured when the matching branch was emitted.
         */
        public int m_typeCounts[];
        public int m_count;

        public BranchStack()
        {
            m_labelIndics = new int[8];
            m_typeCounts = new int[8];
        }
    }

    /**
     * Describes one emulated address on the operand stack: a utils.ByrefPtr built from a local or
     * a field, the local slots involved, and the byte range of the code that built it, so that
     * code can be cut out again when the address is used only for its value.
     */
    public static class PtrInfo
    {

        /**
         * Copies every field except m_startPos and m_endPos, which stay 0 for the caller to set to
         * the new copy's own code range.
         */
        public PtrInfo Clone()
        {
            PtrInfo pi = new PtrInfo();
            pi.m_fieldToken = m_fieldToken;
            pi.m_ptrIndex = m_ptrIndex;
            pi.m_setFieldOp = m_setFieldOp;
            pi.m_sigToken = m_sigToken;
            pi.m_type = m_type;
            pi.m_valIndex = m_valIndex;
            return pi;
        }

        /**
         * Local slot holding the ByrefPtr object.
         */
        public int m_ptrIndex;
        /**
         * Local slot of the value for a local address, or of the saved object for an instance
         * field; -1 for a static field.
         */
        public int m_valIndex;
        /**
         * Type code from getIntType of the pointed-to value; it picks load and store opcodes and
         * how HandlePtr converts the ByrefPtr content back.
         */
        public int m_type;
        /**
         * Class token used to checkcast the ByrefPtr obj field back to the original reference
         * type; 0 for primitive codes up to 8.
         */
        public int m_sigToken;
        /**
         * Field store opcode (the load opcode plus one) when the address points at a field; 0 for
         * locals, which is how StorePtr and HandlePtr tell the two apart.
         */
        public int m_setFieldOp;
        public int m_fieldToken;
        /**
         * Byte range from m_startPos up to m_endPos of the ByrefPtr-building code, removed by
         * Delete(PtrInfo).
         */
        public int m_startPos;
        public int m_endPos;
        /**
         * Shared all-zero record returned when the pointer stack is empty; its range is 0 to 0, so
         * deleting it cuts no bytes.
         */
        static PtrInfo empty = new PtrInfo();

        public PtrInfo()
        {
        }

        public PtrInfo(int ptri, int vali, int type, int sig)
        {
            m_ptrIndex = ptri;
            m_valIndex = vali;
            m_type = type;
            m_sigToken = sig;
        }
    }


    public ILGenerator(MethodBuilder methodBuilder)
    {
        this(methodBuilder, 64);
    }

    /**
     * The buffer is never smaller than 16 bytes. m_argThisPos and m_lastLoadIndex start at -1,
     * meaning no this-load and no address load seen yet. The containing TypeBuilder is taken from
     * the method builder and receives every constant, class, field and method token written later.
     */
    public ILGenerator(MethodBuilder methodBuilder, int size)
    {
        m_typeStack = new int[8];
        m_typeCount = 0;
        m_argThisPos = -1;
        m_lastLoadIndex = -1;
        m_methodBuilder = methodBuilder;
        m_typeBuilder = methodBuilder.m_containingType;
        m_branchStack = new BranchStack();
        if(size < 16)
            m_ILStream = new byte[16];
        else
            m_ILStream = new byte[size];
    }

    /**
     * Closes the current try or catch section and opens a catch handler at the current offset. In
     * state 1 an endfilter is written and no type may be given; otherwise a type is required and
     * the previous section is left with a jump to the block's end label. A handler starts with the
     * thrown object on the operand stack, so a reference is pushed on the type model when the
     * state is 2 or the model is empty.
     */
    public void BeginCatchBlock(Type exceptionType)
    {
        if(m_currExcStackCount == 0)
            throw new NotSupportedException(environment.GetResourceString("Argument_NotInExceptionBlock"));
        __ExceptionInfo ei = m_currExcStack[m_currExcStackCount - 1];
        if(ei.GetCurrentState() == 1)
        {
            if(exceptionType != null)
                throw new ArgumentException(environment.GetResourceString("Argument_ShouldNotSpecifyExceptionType"));
            Emit(OpCodes.Endfilter);
        } else
        {
            if(exceptionType == null)
                throw new ArgumentNullException("exceptionType");
            Leave(ei);
            if(ei.m_currentState == 2 || m_typeCount == 0)
                PushType(9);
        }
        int token = -1;
        String str = null;
        // system.exception is caught as java.lang.Exception and then wrapped by calling
        // system.exception.GetException with invokestatic (184), so the handler body sees a
        // system.exception; other types are caught by their own class token.
        if(exceptionType != null)
            if(exceptionType.get_Class() == (systemExceptionClass != null ? systemExceptionClass : (systemExceptionClass = classForName("system.exception"))))
            {
                token = m_typeBuilder.AddClass("java.lang.Exception");
                str = "system.exception";
            } else
            {
                token = m_typeBuilder.AddClass(TypeBuilder.getTypeName(exceptionType));
            }
        // The handler address and class token are recorded before the wrapping call is written, so
        // the handler entry is the start of that call.
        ei.MarkCatchAddr(m_length, token);
        if(str != null)
        {
            token = m_typeBuilder.AddMethod(str, "GetException", "(Ljava/lang/Exception;)Lsystem/exception;");
            WriteToken(184, token, 0);
        }
    }

    /**
     * Only checks that an exception block is open; it writes no bytes.
     */
    public void BeginExceptFilterBlock()
    {
        if(m_currExcStackCount == 0)
            throw new NotSupportedException(environment.GetResourceString("Argument_NotInExceptionBlock"));
        else
            return;
    }

    /**
     * Opens a try block at the current offset and returns the label that will mark the end of the
     * protected code. The block is appended to m_exceptions, which keeps every block for
     * EmitException, and pushed on m_currExcStack, which holds only open ones; both arrays start
     * at 8 and double when full.
     */
    public Label BeginExceptionBlock()
    {
        if(m_exceptions == null)
            m_exceptions = new __ExceptionInfo[8];
        if(m_currExcStack == null)
            m_currExcStack = new __ExceptionInfo[8];
        if(m_exceptionCount == m_exceptions.length)
        {
            __ExceptionInfo ei[] = new __ExceptionInfo[m_exceptionCount * 2];
            System.arraycopy(m_exceptions, 0, ei, 0, m_exceptionCount);
            m_exceptions = ei;
        }
        if(m_currExcStackCount == m_currExcStack.length)
        {
            __ExceptionInfo ei[] = new __ExceptionInfo[m_currExcStackCount * 2];
            System.arraycopy(m_currExcStack, 0, ei, 0, m_currExcStackCount);
            m_currExcStack = ei;
        }
        Label end = DefineLabel();
        __ExceptionInfo ei = new __ExceptionInfo(m_length, end);
        m_exceptions[m_exceptionCount++] = ei;
        m_currExcStack[m_currExcStackCount++] = ei;
        return end;
    }

    /**
     * Like BeginExceptFilterBlock, it only checks that a block is open.
     */
    public void BeginFaultBlock()
    {
        if(m_currExcStackCount == 0)
            throw new NotSupportedException(environment.GetResourceString("Argument_NotInExceptionBlock"));
        else
            return;
    }

    /**
     * Turns the finally into a JVM subroutine reached by jsr from two places. The normal path gets
     * a jsr slot followed by a leave to the finally end label; a catch-any handler stores the
     * thrown object, calls the subroutine, reloads the object and rethrows it with athrow (191).
     * The subroutine begins by storing its return address into a new local, whose slot EndFinally
     * uses for ret.
     */
    public void BeginFinallyBlock()
    {
        if(m_currExcStackCount == 0)
            throw new NotSupportedException(environment.GetResourceString("Argument_NotInExceptionBlock"));
        __ExceptionInfo ei = m_currExcStack[m_currExcStackCount - 1];
        int state = ei.GetCurrentState();
        Label end = ei.GetEndLabel();
        if(state != 0)
            Leave(ei);
        // Marks the try/catch end here, so code jumping to the block end now runs the jsr reserved
        // next.
        MarkLabel(end);
        end = DefineLabel();
        ei.SetFinallyEndLabel(end);
        // Three bytes reserved for a jsr; the 3-byte leave after it puts this slot at start - 6.
        SkipBytes(3);
        UpdateStackSize(true, 0);
        Emit(OpCodes.Leave, end);
        // start is the catch-any handler address, recorded by MarkFinallyAddr.
        int start = m_length;
        LocalBuilder lb = m_methodBuilder.m_localSymInfo.AddLocalSymInfo("Ljava/lang/Object;", 1);
        Local(1, 9, lb.m_globalIndex, -1);
        int pos = m_length;
        // Second 3-byte jsr slot, at pos, for the exceptional path.
        SkipBytes(3);
        UpdateStackSize(true, 0);
        ei.MarkFinallyAddr(start, m_length);
        Local(0, 9, lb.m_globalIndex, 1);
        WriteOp(191, 0);
        UpdateStackSize(true, 0);
        // The byte -88 is 168 unsigned, the jsr opcode; both reserved slots are patched to jump to
        // m_length, the subroutine entry. UpdateShort makes each offset relative to its jsr: a
        // slot at 40 and an entry at 60 store 20.
        m_ILStream[pos] = -88;
        UpdateShort(pos + 1, m_length);
        m_ILStream[start - 6] = -88;
        UpdateShort(start - 5, m_length);
        // The subroutine's first instruction stores the return address that jsr pushed.
        lb = m_methodBuilder.m_localSymInfo.AddLocalSymInfo("Ljava/lang/Object;", 1);
        Local(1, 9, lb.m_globalIndex, -1);
        ei.m_finallyIndex = lb.m_globalIndex;
    }

    /**
     * States 0 and 1 cannot end a block. State 2 leaves the current section, and states 3 and 4
     * emit endfinally, which EndFinally turns into ret. If BeginFinallyBlock never ran, the end
     * label is still unmarked and is marked here; otherwise the finally end label is marked, where
     * the normal path's leave lands.
     */
    public void EndExceptionBlock()
    {
        if(m_currExcStackCount == 0)
            throw new NotSupportedException(environment.GetResourceString("Argument_NotInExceptionBlock"));
        __ExceptionInfo ei = m_currExcStack[m_currExcStackCount - 1];
        Label end = ei.GetEndLabel();
        int state = ei.GetCurrentState();
        if(state == 1 || state == 0)
            throw new InvalidOperationException(environment.GetResourceString("Argument_BadExceptionCodeGen"));
        if(state == 2)
            Leave(ei);
        else
        if(state == 3 || state == 4)
            Emit(OpCodes.Endfinally);
        if(m_labelList[end.GetLabelValue()] == -1)
            MarkLabel(end);
        else
            MarkLabel(ei.GetFinallyEndLabel());
        // Done receives the end offset, and the block is popped so an enclosing block becomes
        // current.
        ei.Done(m_length);
        m_currExcStack[--m_currExcStackCount] = null;
    }

    /**
     * Scopes are not tracked; BeginScope and EndScope write nothing.
     */
    public void EndScope()
    {
    }

    public void BeginScope()
    {
    }

    /**
     * Declares a local and writes code giving it an initial value at the current offset. AddLocal
     * is called with the LocalSymInfo list size before the new entry is added, so m_localList maps
     * this declared index to the position that entry gets.
     */
    public LocalBuilder DeclareLocal(Type localType)
    {
        if(m_methodBuilder.IsTypeCreated())
            throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_TypeHasBeenCreated"));
        if(localType == null)
            throw new ArgumentNullException("localType");
        if(m_methodBuilder.m_bIsBaked)
            throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_MethodBaked"));
        AddLocal(m_methodBuilder.m_localSymInfo.m_locals.size());
        LocalBuilder lb = m_methodBuilder.m_localSymInfo.AddLocalSymInfo(m_localCount++, "__local", localType);
        // Type code 10 is a value type: a new instance is built with its no-argument constructor
        // and stored as a reference. Other kinds get a type-specific default through InitLocal.
        if(lb.m_intType == 10)
        {
            InitStruct(TypeBuilder.getTypeName(localType));
            Local(1, 9, lb.m_globalIndex, -1);
        } else
        {
            InitLocal(lb);
        }
        return lb;
    }

    /**
     * Stores li at m_localCount without incrementing it; DeclareLocal increments m_localCount
     * afterwards. The list grows by 16 at a time.
     */
    void AddLocal(int li)
    {
        if(m_localList == null)
            m_localList = new int[16];
        if(m_localCount == m_localList.length)
        {
            int grown[] = new int[m_localCount + 16];
            for(int i = 0; i < m_localCount; i++)
                grown[i] = m_localList[i];

            m_localList = grown;
        }
        m_localList[m_localCount] = li;
    }

    /**
     * Returns the byte offset of a marked label; a negative entry (the -1 of an unmarked label)
     * throws, so every branch target must be marked before EmitFixup.
     */
    int GetLabelPos(int label)
    {
        if(label < 0 || label >= m_labelCount)
            throw new ArgumentException(environment.GetResourceString("Argument_BadLabel"));
        if(m_labelList[label] < 0)
            throw new ArgumentException(environment.GetResourceString("Argument_BadLabelContent"));
        else
            return m_labelList[label];
    }

    /**
     * Queues a branch operand for patching: pos is where the offset goes, and instSize is 0 for a
     * 2-byte operand relative to the opcode before it, or the switch opcode's offset for a 4-byte
     * tableswitch entry. The array starts at 64 and doubles.
     */
    void AddFixup(Label lbl, int pos, int instSize)
    {
        if(m_fixupData == null)
            m_fixupData = new __FixupData[64];
        if(m_fixupCount >= m_fixupData.length)
        {
            __FixupData fd[] = new __FixupData[m_fixupCount * 2];
            System.arraycopy(m_fixupData, 0, fd, 0, m_fixupCount);
            m_fixupData = fd;
        }
        __FixupData fdata = new __FixupData();
        fdata.m_fixupPos = pos;
        fdata.m_fixupLabel = lbl.m_label;
        fdata.m_fixupInstSize = instSize;
        m_fixupData[m_fixupCount++] = fdata;
    }

    /**
     * Labels are indices into m_labelList; -1 marks a label not yet placed, and MarkLabel and
     * GetLabelPos rely on that sentinel. The list starts at 16 and doubles.
     */
    public Label DefineLabel()
    {
        if(m_labelList == null)
            m_labelList = new int[16];
        if(m_labelCount == m_labelList.length)
        {
            int grownLabels[] = new int[m_labelCount * 2];
            for(int i = 0; i < m_labelCount; i++)
                grownLabels[i] = m_labelList[i];

            m_labelList = grownLabels;
        }
        m_labelList[m_labelCount] = -1;
        return new Label(m_labelCount++);
    }

    void WriteByte(int op)
    {
        EnsureCapacity(1);
        m_ILStream[m_length++] = (byte)op;
    }

    /**
     * Writes the low 16 bits big-endian, the byte order of JVM class files.
     */
    void WriteShort(int op)
    {
        EnsureCapacity(2);
        m_ILStream[m_length++] = (byte)(op >>> 8 & 0xff);
        m_ILStream[m_length++] = (byte)(op & 0xff);
    }

    /**
     * Writes all 32 bits big-endian, as tableswitch operands need.
     */
    void WriteInt(int op)
    {
        EnsureCapacity(4);
        m_ILStream[m_length++] = (byte)(op >>> 24 & 0xff);
        m_ILStream[m_length++] = (byte)(op >>> 16 & 0xff);
        m_ILStream[m_length++] = (byte)(op >>> 8 & 0xff);
        m_ILStream[m_length++] = (byte)(op & 0xff);
    }

    /**
     * Writes an opcode with a 16-bit big-endian operand such as a constant-pool index or branch
     * offset; bits above 16 are dropped. change is the operand-stack delta passed to
     * UpdateStackSize.
     */
    void WriteToken(int op, int token, int change)
    {
        EnsureCapacity(3);
        m_ILStream[m_length++] = (byte)op;
        m_ILStream[m_length++] = (byte)(token >>> 8 & 0xff);
        m_ILStream[m_length++] = (byte)(token & 0xff);
        UpdateStackSize(false, change);
    }

    void WriteOp(int op, int change)
    {
        EnsureCapacity(1);
        m_ILStream[m_length++] = (byte)op;
        UpdateStackSize(false, change);
    }

    /**
     * Writes an opcode with a one-byte operand, such as a local index, a bipush value or a
     * newarray type.
     */
    void WriteOp(int op, int op2, int change)
    {
        EnsureCapacity(2);
        m_ILStream[m_length++] = (byte)op;
        m_ILStream[m_length++] = (byte)op2;
        UpdateStackSize(false, change);
    }

    /**
     * Reserves bytes for later patching without clearing them, so every reserved byte must be
     * overwritten.
     */
    void SkipBytes(int bytes)
    {
        EnsureCapacity(bytes);
        m_length += bytes;
    }

    /**
     * Stores op - (start - 1), the distance from the opcode byte just before the 2-byte operand to
     * op. Example: operand at 10 and target 30 give 21, and 9 + 21 = 30.
     */
    void UpdateShort(int start, int op)
    {
        op -= start - 1;
        m_ILStream[start] = (byte)(op >>> 8 & 0xff);
        m_ILStream[start + 1] = (byte)(op & 0xff);
    }

    /**
     * Writes op unchanged; callers pass an already relative value.
     */
    void UpdateInt(int start, int op)
    {
        m_ILStream[start] = (byte)(op >>> 24 & 0xff);
        m_ILStream[start + 1] = (byte)(op >>> 16 & 0xff);
        m_ILStream[start + 2] = (byte)(op >>> 8 & 0xff);
        m_ILStream[start + 3] = (byte)(op & 0xff);
    }

    /**
     * Cuts the bytes from start up to end by shifting the tail down. Fixups and marked labels at
     * or past end are moved down with the tail.
     */
    void Delete(int start, int end)
    {
        // Shifts the tail down over the cut bytes.
        if(m_length > end)
            System.arraycopy(m_ILStream, end, m_ILStream, start, m_length - end);
        m_length -= end - start;
        // Positions past the cut move by its length; positions before it stay, and anything inside
        // the cut range is left as it was.
        for(int i = 0; i < m_fixupCount; i++)
        {
            if(m_fixupData[i].m_fixupPos >= end)
                m_fixupData[i].m_fixupPos -= end - start;
            if(m_fixupData[i].m_fixupInstSize >= end)
                m_fixupData[i].m_fixupInstSize -= end - start;
        }

        for(int i = 0; i < m_labelCount; i++)
            if(m_labelList[i] >= end)
                m_labelList[i] -= end - start;

    }

    /**
     * Removes the ByrefPtr-building code of an address now used only as a value, and drops the
     * pointer from the depth estimate and the type model; the value loaded before that code stays.
     */
    void Delete(PtrInfo pi)
    {
        Delete(pi.m_startPos, pi.m_endPos);
        UpdateStackSize(false, -1);
        SkipType(1);
    }

    /**
     * Tracks the depth of the current straight-line segment in m_maxMidStackCur and its peak in
     * m_maxMidStack, clamping a negative depth to 0. When end is true the peak is added to
     * m_maxStackSize and a new segment starts, so the total is a sum of peaks: segments peaking at
     * 3 and 2 give 5.
     */
    public void UpdateStackSize(boolean end, int stackchange)
    {
        if(stackchange != 0)
        {
            m_maxMidStackCur += stackchange;
            if(m_maxMidStackCur > m_maxMidStack)
                m_maxMidStack = m_maxMidStackCur;
            else
            if(m_maxMidStackCur < 0)
                m_maxMidStackCur = 0;
        }
        if(end)
        {
            m_maxStackSize += m_maxMidStack;
            m_maxMidStack = 0;
            m_maxMidStackCur = 0;
        }
    }

    /**
     * Closes the current segment the same way as UpdateStackSize(true, 0).
     */
    public void UpdateStackSize()
    {
        m_maxStackSize += m_maxMidStack;
        m_maxMidStack = 0;
        m_maxMidStackCur = 0;
    }

    /**
     * Grows the buffer when fewer than size + 1 bytes are free. Requests smaller than the buffer
     * double it; larger ones get exactly m_length + size. Example: length 64, m_length 63 and size
     * 2 give 128.
     */
    void EnsureCapacity(int size)
    {
        if(m_length + size < m_ILStream.length)
            return;
        int length = m_length + size;
        if(size < m_ILStream.length)
            length = m_ILStream.length * 2;
        byte bt[] = new byte[length];
        System.arraycopy(m_ILStream, 0, bt, 0, m_length);
        m_ILStream = bt;
    }

    /**
     * Dispatches opcodes without an operand on m_opType to the helper for that family; values not
     * listed go to Other, which handles a few opcodes by value and writes nothing for the rest.
     */
    public void Emit(OpCode opcode)
    {
        switch(opcode.m_opType)
        {
        default:
            Other(opcode);
            break;

        case 1:
            Same(opcode);
            break;

        case 2:
            CorreclationType(opcode);
            break;

        case 7:
            Convert(opcode);
            break;

        case 13:
            Compare(opcode);
            break;

        case 19:
            UnCompare(opcode);
            break;

        case 14:
            LoadPtr(opcode);
            break;

        case 11:
            StorePtr(opcode);
            break;

        case 3:
            LoadArgument(opcode, opcode.m_javaop);
            break;

        case 5:
            LoadLocal(opcode, opcode.m_javaop);
            break;

        case 6:
            StoreLocal(opcode, opcode.m_javaop);
            break;

        case 15:
            Bipush(opcode);
            break;
        }
    }

    /**
     * With opType 10 the byte is a constant: -1 to 5 use the one-byte opcodes 3 + arg (2 to 8),
     * other values bipush (16), and the type model gets 4 (SByte). Any other opcode takes the byte
     * as an unsigned local index, so -1 means slot 255.
     */
    public void Emit(OpCode opcode, byte arg)
    {
        if(opcode.m_opType == 10)
        {
            if(arg >= -1 && arg <= 5)
                WriteOp(3 + arg, 1);
            else
                WriteOp(16, arg, 1);
            PushType(4);
        } else
        {
            EmitLocal(opcode, arg & 0xff);
        }
    }

    public void Emit_U1(OpCode opcode, byte arg)
    {
        Emit(opcode, arg);
    }

    /**
     * javaop 7 loads the float as a 64-bit integer from the constant pool with ldc2_w (20).
     * Otherwise 0, 1 and 2 use fconst_0 to fconst_2 (11 to 13) and other values a pooled float.
     */
    public void Emit(OpCode opcode, float arg)
    {
        if(opcode.m_javaop == 7)
        {
            // Example: 1.0E19F is above the limit, so -1.8446744E19F + 1.0E19F gives about
            // -8.45E18, which has the same 64-bit pattern as the unsigned value 1.0E19.
            long val;
            // values beyond the signed range are wrapped into the unsigned 64-bit range
            if(arg > 9.223372E+018F)
                val = (long)(-1.8446744E19F + arg);
            else
                val = (long)arg;
            int index = m_typeBuilder.AddInt64(val);
            WriteToken(20, index, 2);
            PushType(7);
        } else
        {
            if(arg == 0.0F)
                WriteOp(11, 1);
            else
            if(arg == 1.0F)
                WriteOp(12, 1);
            else
            if(arg == 2.0F)
                WriteOp(13, 1);
            else
            {
                int index = m_typeBuilder.AddSingle(arg);
                Ldc(index, 1);
            }
            PushType(2);
        }
    }

    /**
     * Doubles use dconst_0 or dconst_1 (14, 15) or a pooled constant through ldc2_w, each adding
     * two stack slots; the type model gets 3.
     */
    public void Emit(OpCode opcode, double arg)
    {
        if(arg == 0.0D)
            WriteOp(14, 2);
        else
        if(arg == 1.0D)
            WriteOp(15, 2);
        else
        {
            int index = m_typeBuilder.AddDouble(arg);
            WriteToken(20, index, 2);
        }
        PushType(3);
    }

    /**
     * With opType 10 and javaop 6 the value is truncated to int and pooled. Otherwise it stays a
     * long: lconst_0 or lconst_1 (9, 10), or ldc2_w. Other opcodes take arg as a local index after
     * an int cast.
     */
    public void Emit(OpCode opcode, long arg)
    {
        if(opcode.m_opType == 10)
        {
            if(opcode.m_javaop == 6)
            {
                int index = m_typeBuilder.AddInt32((int)arg);
                Ldc(index, 1);
                PushType(6);
            } else
            {
                if(arg == 0L)
                    WriteOp(9, 2);
                else
                if(arg == 1L)
                    WriteOp(10, 2);
                else
                {
                    int index = m_typeBuilder.AddInt64(arg);
                    WriteToken(20, index, 2);
                }
                PushType(7);
            }
        } else
        {
            EmitLocal(opcode, (int)arg);
        }
    }

    /**
     * A short operand goes through the byte form when m_s2 is 31, otherwise through sipush (17)
     * typed 5 (Int16).
     */
    public void Emit(OpCode opcode, short arg)
    {
        if(opcode.m_opType == 10)
        {
            if(opcode.m_s2 == 31)
                Emit(opcode, (byte)arg);
            else
            {
                WriteToken(17, arg, 1);
                PushType(5);
            }
        } else
        {
            EmitLocal(opcode, arg);
        }
    }

    /**
     * Value 31 is routed to the byte form, so only the int's low 8 bits survive. Values in the
     * signed 16-bit range use sipush and type 5; larger ones use a pooled int and type 6. Example:
     * 40000 goes to the constant pool.
     */
    public void Emit(OpCode opcode, int arg)
    {
        if(opcode.m_opType == 10)
        {
            if(opcode.get_Value() == 31)
            {
                Emit(opcode, (byte)arg);
            } else
            {
                if(arg >= -32768 && arg <= 32767)
                {
                    WriteToken(17, arg, 1);
                    PushType(5);
                } else
                {
                    int index = m_typeBuilder.AddInt32(arg);
                    Ldc(index, 1);
                    PushType(6);
                }
            }
        } else
        {
            EmitLocal(opcode, arg);
        }
    }

    /**
     * Routes the operand to the argument or local helper chosen by m_opType; other opType values
     * emit nothing.
     */
    void EmitLocal(OpCode opcode, int arg)
    {
        if(opcode.m_opType == 3)
            LoadArgument(opcode, arg);
        else
        if(opcode.m_opType == 4)
            StoreArgument(opcode, arg);
        else
        if(opcode.m_opType == 5)
            LoadLocal(opcode, arg);
        else
        if(opcode.m_opType == 6)
            StoreLocal(opcode, arg);
        else
        if(opcode.m_opType == 16)
            LoadArgumentAddr(opcode, arg);
        else
        if(opcode.m_opType == 17)
            LoadLocalAddr(opcode, arg);
    }

    /**
     * opType 1 is written as checkcast (192) with the type token and leaves the type model
     * unchanged. Otherwise the IL value picks the helper, and unlisted values write that value
     * itself as the JVM opcode with the type token and the opcode's stack change.
     */
    public void Emit(OpCode opcode, Type cls)
    {
        if(opcode.m_opType == 1)
        {
            int token = m_typeBuilder.GetTypeToken(cls);
            WriteToken(192, token, 0);
            return;
        }
        switch(opcode.get_Value())
        {
        case 208: 
            LoadToken(cls);
            break;

        case 117: 
            Isinst(m_typeBuilder.GetTypeToken(cls));
            break;

        case 140: 
            Box(cls);
            break;

        case 121: 
            Unbox(cls);
            break;

        case 141: 
            NewArray(cls, 1);
            break;

        case 277: 
            Initobj(cls);
            break;

        case 113: 
            LoadPtr(opcode);
            break;

        case 129: 
            StorePtr(opcode);
            break;

        default:
            WriteToken(opcode.get_Value(), m_typeBuilder.GetTypeToken(cls), opcode.m_stackChange);
            break;
        }
    }

    /**
     * newobj (115) on an array type becomes an array allocation of that rank.
     */
    public void Emit(OpCode opcode, ConstructorInfo con)
    {
        if(opcode.get_Value() == 115)
        {
            Type t = con.get_DeclaringType();
            int rank = t.GetArrayRank();
            if(rank > 0)
            {
                NewArray(t, rank);
                return;
            }
        }
        int token = m_typeBuilder.GetConstructorToken(con);
        Type par[];
        if(con instanceof ConstructorBuilder)
            par = ((ConstructorBuilder)con).m_methodBuilder.m_parameterTypes;
        else
            par = con.paramTypes;
        int plen = par != null ? par.length : 0;
        int change = -1;
        // The JVM needs new and dup below the arguments, which are already on the stack. So newobj
        // stores the arguments into fresh locals last first, emits new and dup, then reloads them
        // first parameter first. With two parameters, par[1] goes to list position n and par[0] to
        // n + 1, and the reload walks n + 1 then n.
        if(opcode.get_Value() == 115)
        {
            LocalSymInfo ls = m_methodBuilder.m_localSymInfo;
            if(plen > 0)
            {
                for(int i = plen - 1; i >= 0; i--)
                {
                    LocalBuilder lb = ls.AddLocalSymInfo(par[i]);
                    Local(1, lb.m_intType, lb.m_globalIndex, -getTypeSize(lb.m_intType));
                }

            }
            String str = TypeBuilder.getTypeName(con.get_DeclaringType());
            New(str);
            if(plen > 0)
            {
                // The reload relies on the parameter locals being the newest entries of the local
                // list; New adds none in between.
                int index = ls.m_locals.size();
                for(int i = 0; i < plen; i++)
                {
                    index--;
                    LocalBuilder lb = ls.GetLocal(index);
                    Local(0, lb.m_intType, lb.m_globalIndex, lb.m_isUnsigned);
                }

            }
        }
        SkipType(plen);
        // For variable pops the delta is -1 for the reference consumed by invokespecial, minus
        // each argument's slot count.
        if(((system.Enum) (opcode.m_pop)).value__ == StackBehaviour.Varpop.value__)
        {
            for(int i = 0; i < plen; i++)
                change -= getTypeSize(par[i]);

        }
        if(opcode.get_Value() != 40)
            PushType(9);
        else
            SkipType(1);
        // Constructors are always invoked with invokespecial (183).
        WriteToken(183, token, change);
        // A java.lang.String declaring class is followed by a read of system.string.value, so the
        // stack ends with that field's String.
        if(con.get_DeclaringType().get_JavaClass() == (javaLangStringClass != null ? javaLangStringClass : (javaLangStringClass = classForName("java.lang.String"))))
            GetField("system.string", "value", "Ljava/lang/String;", 0);
    }

    /**
     * opType 8 writes a plain field access; opType 9 also builds a ByrefPtr for the field so later
     * stores through the address can reach it. Other opTypes fall back to Emit(opcode).
     */
    public void Emit(OpCode opcode, FieldInfo field)
    {
        int token = m_typeBuilder.GetFieldToken(field);
        int change = opcode.m_stackChange;
        Type ft = field.get_FieldType();
        int type = getIntType(ft);
        int size = getTypeSize(type);
        if(opcode.m_opType == 8 || opcode.m_opType == 9)
        {
            if(((system.Enum) (opcode.m_push)).value__ == StackBehaviour.Push0.value__)
                SkipType(1);
            boolean isstatic = field.get_IsStatic();
            // An instance field reached through an address: the object's value already precedes
            // the pointer code, so that code is removed and the plain object stays as receiver.
            if(!isstatic && PeekType() == 11)
            {
                PtrInfo pi = PopPtr();
                Delete(pi);
            }
            int op = opcode.m_javaop;
            // JVM static access opcodes are 2 below the instance ones (getfield 180 to getstatic
            // 178, putfield 181 to putstatic 179), and with no receiver the net stack change rises
            // by one.
            if(op > 179 && isstatic)
            {
                op -= 2;
                change++;
            }
            // Long and double fields take one more slot, moved away from zero: a change of 0
            // becomes 1 and -2 becomes -3.
            if(size == 2)
                change += change < 0 ? -1 : 1;
            if(opcode.m_opType == 8)
            {
                WriteToken(op, token, change);
                // Only loads, whose change is not negative, mask a Byte or UInt16 result to its
                // unsigned range.
                if(change >= 0)
                    ConvertToUnsigned3(type);
            } else
            {
                // For a field address, the receiver is duplicated into a new local so the field
                // can be read twice and written back later, and a PtrInfo records the store opcode
                // (op + 1) and the field token.
                LocalBuilder ptr = m_methodBuilder.m_localSymInfo.AddPtrLocalSymInfo();
                Type declare = field.get_DeclaringType();
                int objindex = -1;
                if(!isstatic)
                {
                    WriteOp(89, 1);
                    objindex = m_methodBuilder.m_localSymInfo.AddLocalSymInfo(declare).m_globalIndex;
                    Local(1, 9, objindex, -1);
                }
                int sig = 0;
                if(type > 8)
                    sig = m_typeBuilder.GetTypeToken(ft);
                PtrInfo pi = new PtrInfo(ptr.m_globalIndex, objindex, type, sig);
                pi.m_setFieldOp = op + 1;
                pi.m_fieldToken = token;
                PushPtr(pi);
                // The first read leaves the field value on the stack; the code from m_startPos
                // reads it again into a new ByrefPtr, duplicates that and stores it in the pointer
                // local, so the stack ends with value then pointer.
                WriteToken(op, token, change);
                if(change >= 0)
                    ConvertToUnsigned3(type);
                pi.m_startPos = m_length;
                New("utils.ByrefPtr");
                if(!isstatic)
                    Local(0, 9, objindex, 1);
                WriteToken(op, token, change);
                int ctoken = m_typeBuilder.AddMethod("utils.ByrefPtr", "<init>", (new StringBuffer("(")).append(TypeBuilder.getSignature(ft)).append(")V").toString());
                WriteToken(183, ctoken, -size - 1);
                WriteOp(89, 1);
                Local(1, 9, ptr.m_globalIndex, -1);
                pi.m_endPos = m_length;
            }
        } else
        {
            Emit(opcode);
        }
        // After the access the receiver's type entry is gone, a load pushes the field's type, and
        // Pushi adds the pointer marker 11 above it.
        if(!field.get_IsStatic())
            SkipType(1);
        if(((system.Enum) (opcode.m_push)).value__ != StackBehaviour.Push0.value__)
            PushType(type);
        if(((system.Enum) (opcode.m_push)).value__ == StackBehaviour.Pushi.value__)
            PushType(11);
    }

    /**
     * Writes a branch with a 2-byte placeholder offset and queues a fixup. Branches other than
     * goto (javaop 167) record the current type-stack depth for the target, so MarkLabel can
     * restore it.
     */
    public void Emit(OpCode opcode, Label label)
    {
        // Branch may write a compare byte before the jump opcode, so 4 bytes are ensured up front.
        // Masking code may use them up, so the offset below is reserved through SkipBytes.
        EnsureCapacity(4);
        if(opcode.m_opType == 12)
            Branch(opcode);
        else
        if(opcode.m_opType == 18)
            UnBranch(opcode);
        else
            Emit(opcode);
        // The fixup position is the operand just after the jump opcode, as UpdateShort expects.
        AddFixup(label, m_length, 0);
        SkipBytes(2);
        if(opcode.m_javaop != 167)
            m_branchStack.Add(label.m_label, m_typeCount);
    }

    /**
     * Writes a tableswitch (170) with low 0 and high len - 1, so case i jumps to labels[i]; the
     * default goes to the first byte after the table. Example: opcode at 5, padding to 8, default
     * at 8, low at 12, high at 16, three entries at 20 to 31, default offset 32 - 5 = 27.
     */
    public void Emit(OpCode opcode, Label labels[])
    {
        int len = labels.length;
        EnsureCapacity(16 + len * 4);
        int off = m_length;
        WriteOp(170, -1);
        // Pads after the opcode so the default slot starts at a multiple of 4 within the code, as
        // tableswitch requires.
        m_length += ((4 - m_length % 4) % 4);
        int cur = m_length;
        m_length += 4;
        WriteInt(0);
        WriteInt(len != 0 ? len - 1 : 0);
        for(int i = 0; i < len; i++)
        {
            // Each entry's fixup stores the switch opcode's offset, so EmitFixup writes the label
            // position minus that offset.
            AddFixup(labels[i], m_length, off);
            m_length += 4;
        }

        UpdateInt(cur, m_length - off);
        // The switch index leaves the type model.
        SkipType(1);
    }

    /**
     * Uses the local's declared index and rejects locals that belong to another method builder.
     */
    public void Emit(OpCode opcode, LocalBuilder local)
    {
        if(local == null)
            throw new ArgumentNullException("local");
        int index = local.GetLocalIndex();
        if(local.m_methodBuilder != m_methodBuilder)
            throw new ArgumentException(environment.GetResourceString("Argument_UnmatchedMethodForLocal"), "local");
        else
            EmitLocal(opcode, index);
    }

    /**
     * Reports whether t is an ancestor of the type being built. For a TypeBuilder t the parent
     * chain is walked while each link is a TypeBuilder; otherwise the first non-TypeBuilder
     * ancestor is compared with t directly or through IsSubclassOf.
     */
    boolean isParent(Type t)
    {
        if(t == m_typeBuilder)
            return false;
        if(t instanceof TypeBuilder)
        {
            for(Type par = m_typeBuilder.m_typeParent; par != t; par = par.get_BaseType())
                if(!(par instanceof TypeBuilder))
                    return false;

            return true;
        }
        Type par;
        for(par = m_typeBuilder.m_typeParent; par instanceof TypeBuilder; par = par.get_BaseType());
        return par != null && (par == t || par.IsSubclassOf(t));
    }

    /**
     * ldtoken (208) on a method builds a MethodInfo at run time instead of calling it.
     */
    public void Emit(OpCode opcode, MethodInfo meth)
    {
        if(meth == null)
            throw new ArgumentNullException("meth");
        if(opcode.get_Value() == 208)
        {
            LoadMethodToken(opcode, meth);
            return;
        }
        int token = m_typeBuilder.GetMethodToken(meth);
        Type declare = meth.get_DeclaringType();
        int arglen = 0;
        int cou = 0;
        Type par[];
        if(meth instanceof MethodBuilder)
            par = ((MethodBuilder)meth).m_parameterTypes;
        else
            par = meth.paramTypes;
        int plen = par != null ? par.length : 0;
        int ptrcou = 0;
        // arglen counts JVM slots. A by-ref parameter occupies its value plus a ByrefPtr, so it
        // adds one slot and one pointer. Example: (int, ref long) gives arglen 1 + 2 + 1 = 4 and
        // ptrcou 1.
        for(int i = 0; i < plen; i++)
        {
            arglen += getTypeSize(par[i]);
            if(par[i].get_IsByRef())
            {
                arglen++;
                ptrcou++;
            }
        }

        // Each by-ref argument has two type entries, value and marker 11, so ptrcou + plen entries
        // are removed.
        SkipType(ptrcou + plen);
        // A receiver passed by address has its pointer ptrcou entries below the top of the pointer
        // stack, under those of the by-ref arguments, and its construction code is cut.
        if(PeekType() == 11 && !meth.get_IsStatic())
        {
            PtrInfo pi = RemovePtr(ptrcou);
            Delete(pi);
        }
        // The receiver is the this loaded by ldarg 0 when it is the entry just below the
        // arguments. Such calls, other than callvirt, use invokespecial (183), unless the calling
        // method is static or the target is declared on this type.
        boolean issuper = m_argThisPos >= 0 && m_argThisPos == m_typeCount - 1;
        int change = 0;
        // Varpop pops all argument slots and, for instance methods other than newobj, the
        // receiver.
        if(((system.Enum) (opcode.m_pop)).value__ == StackBehaviour.Varpop.value__)
        {
            change = -arglen;
            if(!meth.get_IsStatic() && opcode.get_Value() != 115)
            {
                SkipType(1);
                change--;
            }
        }
        int type = 0;
        // A non-void result is pushed on the type model and its slots are added to the delta.
        if(((system.Enum) (opcode.m_push)).value__ == StackBehaviour.Varpush.value__ && meth.get_ReturnType().get_Class() != (systemVOidClass != null ? systemVOidClass : (systemVOidClass = classForName("system.VOid"))))
        {
            type = getIntType(meth.get_ReturnType());
            PushType(type);
            change += getTypeSize(type);
        }
        // Interfaces use invokeinterface (185) followed by the argument slot count plus one for
        // the receiver and a zero byte.
        if(declare.get_IsInterface())
        {
            WriteToken(185, token, change);
            WriteOp(arglen + 1, 0, 0);
        } else
        if(!meth.get_IsStatic() && declare.get_Class() == declare.get_JavaClass())
        {
            if(opcode.get_Value() != 115 && (opcode.get_Value() == OpCodes.Callvirt.get_Value() || !issuper || m_methodBuilder.get_IsStatic() || declare == m_typeBuilder))
                WriteToken(182, token, change);
            else
                WriteToken(183, token, change);
        } else
        {
            // Static methods, and instance methods whose declaring type's class differs from its
            // Java class, use invokestatic (184).
            WriteToken(184, token, change);
        }
        // Byte and UInt16 results are masked to their unsigned ranges.
        if(type == -4 || type == -3)
            ConvertToUnsigned3(type);
        // After the call each by-ref argument's ByrefPtr is copied back to its local or field; the
        // last parameter's pointer is on top, so the loop runs backwards.
        if(m_ptrCount > 0)
        {
            for(int i = plen - 1; i >= 0; i--)
                if(par[i].get_IsByRef())
                    HandlePtr(PopPtr());

        }
    }

    /**
     * Emits no code and leaves the type model unchanged.
     */
    public void Emit(OpCode opcode, SignatureHelper signature)
    {
    }

    /**
     * A null string becomes ldnull through Emit; otherwise the pooled string is loaded with ldc or
     * ldc_w and typed as a reference.
     */
    public void Emit(OpCode opcode, String str)
    {
        if(str == null)
        {
            Emit(OpCodes.Ldnull);
        } else
        {
            int index = m_typeBuilder.AddString(str);
            Ldc(index, 1);
            PushType(9);
        }
    }

    /**
     * Optional parameter types are ignored; the call is emitted as a normal method call.
     */
    public void EmitCall(OpCode opcode, MethodInfo methodInfo, Type optionalParameterTypes[])
    {
        Emit(opcode, methodInfo);
    }

    /**
     * Emits no code and leaves the type model unchanged.
     */
    public void EmitCalli(OpCode opcode, CallingConventions callingConvention, Type returnType, Type parameterTypes[], 
            Type optionalParameterTypes[])
    {
    }

    /**
     * Pushes the console's TextWriter, loads the field, then calls the WriteLine overload matching
     * the field's type with callvirt. Attribute bit 0x10 is FieldAttributes.Static; for instance
     * fields argument 0 is loaded first as the receiver.
     */
    public void EmitWriteLine(FieldInfo fld)
    {
        if(fld == null)
            throw new ArgumentNullException("fld");
        int token = m_typeBuilder.AddMethod("system.Console", "get_Out", "()Lsystem/IO/TextWriter;");
        WriteToken(184, token, 1);
        PushType(9);
        if((((system.Enum) (fld.get_Attributes())).value__ & 0x10) != 0)
        {
            Emit(OpCodes.Ldsfld, fld);
        } else
        {
            EmitLocal(OpCodes.Ldarg, 0);
            Emit(OpCodes.Ldfld, fld);
        }
        Type ft = fld.get_FieldType();
        if((ft instanceof TypeBuilder) || (ft instanceof EnumBuilder))
            throw new NotSupportedException(environment.GetResourceString("NotSupported_OutputStreamUsingTypeBuilder"));
        MethodInfo mi = Type.GetType("System.IO.TextWriter,mscorlib", null).GetMethod("WriteLine", new Type[] {
            ft
        });
        if(mi == null)
            throw new ArgumentException(environment.GetResourceString("Argument_EmitWriteLineType"), "fld");
        else
            Emit(OpCodes.Callvirt, mi);
    }

    /**
     * Same sequence as the field form, loading the local instead of a field.
     */
    public void EmitWriteLine(LocalBuilder localBuilder)
    {
        if(m_methodBuilder == null)
            throw new ArgumentException(environment.GetResourceString("InvalidOperation_BadILGeneratorUsage"));
        int token = m_typeBuilder.AddMethod("system.Console", "get_Out", "()Lsystem/IO/TextWriter;");
        WriteToken(184, token, 1);
        PushType(9);
        Emit(OpCodes.Ldloc, localBuilder);
        Type lt = localBuilder.get_LocalType();
        if((lt instanceof TypeBuilder) || (lt instanceof EnumBuilder))
            throw new ArgumentException(environment.GetResourceString("NotSupported_OutputStreamUsingTypeBuilder"));
        MethodInfo mi = Type.GetType("System.IO.TextWriter,mscorlib", null).GetMethod("WriteLine", new Type[] {
            lt
        });
        if(mi == null)
            throw new ArgumentException(environment.GetResourceString("Argument_EmitWriteLineType"), "fld");
        else
            Emit(OpCodes.Callvirt, mi);
    }

    /**
     * Loads the string and calls the static system.Console.WriteLine(String), which pops it.
     */
    public void EmitWriteLine(String value)
    {
        if(m_methodBuilder == null)
            throw new ArgumentException(environment.GetResourceString("InvalidOperation_BadILGeneratorUsage"));
        Emit(OpCodes.Ldstr, value);
        int token = m_typeBuilder.AddMethod("system.Console", "WriteLine", "(Ljava/lang/String;)V");
        WriteToken(184, token, -1);
        SkipType(1);
    }

    /**
     * Places the label at the current offset; each label can be marked once. If a conditional
     * branch targets it, the type-stack depth recorded at that branch replaces the current one,
     * because code arriving by the jump had that depth, and the entry is removed.
     */
    public void MarkLabel(Label loc)
    {
        int index = loc.m_label;
        if(index < 0 || index >= m_labelCount)
            throw new ArgumentException(environment.GetResourceString("Argument_InvalidLabel"));
        if(m_labelList[index] != -1)
        {
            throw new ArgumentException(environment.GetResourceString("Argument_RedefinedLabel"));
        } else
        {
            m_labelList[index] = m_length;
            if(m_branchStack.m_count > 0)
            {
                int ind = m_branchStack.IndexOf(index);
                if(ind != -1)
                {
                    m_typeCount = m_branchStack.Get(ind);
                    m_branchStack.RemoveAt(ind);
                }
            }
            return;
        }
    }

    /**
     * No debug information is written.
     */
    public void MarkSequencePoint(ISymbolDocumentWriter document, int startLine, int startColumn, int endLine, int endColumn)
    {
    }

    /**
     * Requires system.exception or a subclass with a no-argument constructor, then emits newobj
     * and throw; newobj stores no arguments since the constructor takes none.
     */
    public void ThrowException(Type excType)
    {
        if(excType == null)
            throw new ArgumentNullException("excType");
        m_methodBuilder.GetModule();
        if(!excType.IsSubclassOf(systemExceptionClass != null ? systemExceptionClass : (systemExceptionClass = classForName("system.exception"))) && excType.get_Class() != (systemExceptionClass != null ? systemExceptionClass : (systemExceptionClass = classForName("system.exception"))))
            throw new ArgumentException(environment.GetResourceString("Argument_NotExceptionType"));
        ConstructorInfo ci = excType.GetConstructor(Type.EmptyTypes);
        if(ci == null)
        {
            throw new ArgumentException(environment.GetResourceString("Argument_MissingDefaultConstructor"));
        } else
        {
            Emit(OpCodes.Newobj, ci);
            Emit(OpCodes.Throw);
            return;
        }
    }

    /**
     * Namespaces are not recorded.
     */
    public void UsingNamespace(String usingNamespace)
    {
    }

    public void EmitMethod(Class cls, String methodname, Class args[])
    {
        EmitMethod(MemberEmitInfo.GetMethod(cls, methodname, args));
    }

    /**
     * A nonzero m_interfaceSize selects invokeinterface with that value as its count byte;
     * otherwise invokestatic or invokevirtual. m_Size is the stack delta, and the type model drops
     * the receiver and m_paramLen arguments and pushes m_type unless it is 8 (void).
     */
    public void EmitMethod(MemberEmitInfo mei)
    {
        int op;
        int token;
        if(mei.m_interfaceSize > 0)
        {
            token = m_typeBuilder.AddInterfaceMethod(mei.m_typeName, mei.m_memberName, mei.m_signature);
            op = 185;
        } else
        {
            token = m_typeBuilder.AddMethod(mei.m_typeName, mei.m_memberName, mei.m_signature);
            op = mei.m_isStatic ? 184 : 182;
        }
        WriteToken(op, token, mei.m_Size);
        if(op == 185)
            WriteOp(mei.m_interfaceSize, 0, 0);
        if(!mei.m_isStatic)
            SkipType(1);
        SkipType(mei.m_paramLen);
        if(mei.m_type != 8)
            PushType(mei.m_type);
    }

    public void EmitField(OpCode opcode, Class cls, String fieldname)
    {
        EmitField(opcode, MemberEmitInfo.GetField(cls, fieldname));
    }

    /**
     * Applies the same static and wide-value adjustments as Emit(OpCode, FieldInfo) to a field
     * given by name and signature; Push0 opcodes drop the stored value's entry, others push the
     * field type.
     */
    public void EmitField(OpCode opcode, MemberEmitInfo mei)
    {
        int token = m_typeBuilder.AddField(mei.m_typeName, mei.m_memberName, mei.m_signature);
        int change = opcode.m_stackChange;
        int op = opcode.m_javaop;
        if(op > 179 && mei.m_isStatic)
        {
            op -= 2;
            change++;
        }
        if(mei.m_Size == 2)
            change += change < 0 ? -1 : 1;
        WriteToken(op, token, change);
        if(!mei.m_isStatic)
            SkipType(1);
        if(((system.Enum) (opcode.m_push)).value__ == StackBehaviour.Push0.value__)
            SkipType(1);
        else
            PushType(mei.m_type);
    }

    /**
     * Calls a no-argument constructor on the reference already on the stack, consuming it.
     */
    public void EmitConstructor(String typename)
    {
        int token = m_typeBuilder.AddMethod(typename, "<init>", "()V");
        SkipType(1);
        WriteToken(183, token, -1);
    }

    /**
     * new, dup and a no-argument constructor call leave one initialised reference, typed as an
     * object.
     */
    public void EmitConstructorForNew(String typename)
    {
        int token = m_typeBuilder.AddMethod(typename, "<init>", "()V");
        New(typename);
        PushType(9);
        WriteToken(183, token, -1);
    }

    public void EmitConstructor(OpCode opcode, Class cls, Class param[])
    {
        EmitConstructor(opcode, MemberEmitInfo.GetConstructor(cls, param));
    }

    /**
     * Value 40 calls the constructor on an existing receiver, which leaves the type model;
     * otherwise a reference is pushed for the result.
     */
    public void EmitConstructor(OpCode opcode, MemberEmitInfo mei)
    {
        int token = m_typeBuilder.AddMethod(mei.m_typeName, mei.m_memberName, mei.m_signature);
        WriteToken(183, token, mei.m_Size);
        SkipType(mei.m_paramLen);
        if(opcode.get_Value() == 40)
            SkipType(1);
        else
            PushType(9);
    }

    /**
     * Finishes the byte stream: appends a ret unless the last byte is one of the JVM return
     * opcodes 172 to 177, then patches every queued branch. Two-byte fixups get offsets relative
     * to their opcode; tableswitch entries get label minus switch offset. At least one byte must
     * already be written and every fixup label marked.
     */
    void EmitFixup()
    {
        int i = m_ILStream[m_length - 1] & 0xff;
        if(i < 172 || i > 177)
            Emit(OpCodes.Ret);
        for(i = 0; i < m_fixupCount; i++)
        {
            __FixupData fd = m_fixupData[i];
            if(fd.m_fixupInstSize == 0)
                UpdateShort(fd.m_fixupPos, GetLabelPos(fd.m_fixupLabel));
            else
                UpdateInt(fd.m_fixupPos, GetLabelPos(fd.m_fixupLabel) - fd.m_fixupInstSize);
        }

    }

    /**
     * Writes exception table rows through the TypeBuilder as shorts: start, end, handler and catch
     * class. Blocks go newest first, so a block begun inside another precedes it in the table,
     * which the JVM searches in order. A block with a finally adds a row from start to
     * m_endFinally for the handler after its catches, with class 0, which catches anything.
     */
    void EmitException()
    {
        TypeBuilder tb = m_typeBuilder;
        for(int i = m_exceptionCount - 1; i >= 0; i--)
        {
            __ExceptionInfo ei = m_exceptions[i];
            int cc = ei.m_currentCatch;
            if(ei.m_endFinally > 0)
                cc--;
            for(int j = 0; j < cc; j++)
            {
                tb.WriteShort(ei.m_startAddr);
                tb.WriteShort(ei.m_endAddr);
                tb.WriteShort(ei.m_catchAddr[j]);
                tb.WriteShort(ei.m_catchClass[j]);
            }

            if(ei.m_endFinally > 0)
            {
                tb.WriteShort(ei.m_startAddr);
                tb.WriteShort(ei.m_endFinally);
                tb.WriteShort(ei.m_catchAddr[cc]);
                tb.WriteShort(0);
            }
        }

    }

    /**
     * Sums m_currentCatch over every recorded block.
     */
    int get_ExceptionCount()
    {
        int count = 0;
        for(int i = 0; i < m_exceptionCount; i++)
        {
            int cc = m_exceptions[i].m_currentCatch;
            count += cc;
        }

        return count;
    }

    /**
     * javaop 86 (sastore) on a char array, code 14 under value and index, becomes castore (85).
     * javaop 0 is replaced by baload (51) masked with 255, so a stored -56 reads as 200, typed
     * Int16. Everything else is written as is and modelled through StackChange.
     */
    void Same(OpCode opcode)
    {
        if(opcode.m_javaop == 86 && PeekType(2) == 14)
        {
            WriteOp(85, -3);
            SkipType(3);
        } else
        if(opcode.m_javaop == 0)
        {
            WriteOp(51, -1);
            WriteToken(17, 255, 1);
            WriteOp(126, -1);
            SkipType(1);
            ReplaceType(5);
        } else
        {
            WriteByte(opcode.m_javaop);
            UpdateStackSize(opcode.m_endsUncondJmpBlk, opcode.m_stackChange);
            StackChange(opcode);
        }
    }

    /**
     * Picks the JVM form from opTables[javaop][type], with codes above 9 sharing the reference
     * column. A pointer on top (code 11) is handled first: javaop 9 pops it, and javaop 8 copies
     * value and pointer by reloading them from their locals, under a cloned PtrInfo whose code
     * range can be cut separately.
     */
    void CorreclationType(OpCode opcode)
    {
        int type;
        ptrCheck:
        {
            type = PeekType();
            if(type != 11)
                break ptrCheck;
            if(opcode.m_javaop == 9)
            {
                PopPtr();
                WriteOp(87, -1);
                SkipType(1);
                break ptrCheck;
            }
            if(opcode.m_javaop != 8)
                break ptrCheck;
            PtrInfo pi = PeekPtr();
            m_lastLoadIndex = pi.m_valIndex;
            PushType(pi.m_type);
            Local(0, pi.m_type, pi.m_valIndex, getTypeSize(pi.m_type));
            PtrInfo pi2 = pi.Clone();
            PushPtr(pi2);
            pi2.m_startPos = m_length;
            Local(0, 9, pi.m_ptrIndex, 1);
            pi2.m_endPos = m_length;
            PushType(11);
            return;
        }
        if(type > 9)
            type = 9;
        WriteByte(Constants.opTables[opcode.m_javaop][type]);
        // The stack change is per slot, so two-slot types double it: -1 becomes -2 for a long.
        int change = getTypeSize(type) * opcode.m_stackChange;
        UpdateStackSize(opcode.m_endsUncondJmpBlk, change);
        StackChange(opcode);
    }

    /**
     * A negative javaop marks an unsigned-source form: 8 is added to get the table row, and a raw
     * UInt32 (-2) on top is first zero-extended to long. Up to two opcodes come from opTables, the
     * first by type and the second from column 9, with 0 meaning none.
     */
    void Convert(OpCode opcode)
    {
        int op;
        int index = opcode.m_javaop;
        if(index < 0)
        {
            index += 8;
            if(PeekTypeNoCheck() == -2)
                ConvertToUnsigned4();
        }
        int type = PeekType();
        if(type > 8)
            type = 8;
        op = Constants.opTables[index][type];
        if(op > 0)
            WriteByte(op);
        op = Constants.opTables[index][9];
        if(op > 0)
            WriteByte(op);
        // Slot delta: -1 if the source takes two slots, then +1 if the target row is 7 or 3.
        // Example: int to long gives 1, long to int -1, long to double 0.
        int change = getTypeSize(type) != 2 ? 0 : -1;
        if(index == 7 || index == 3)
            change++;
        UpdateStackSize(opcode.m_endsUncondJmpBlk, change);
        // The type model takes the raw javaop, so unsigned target codes survive, and Byte or
        // UInt16 targets are masked.
        ReplaceType(opcode.m_javaop);
        ConvertToUnsigned3(opcode.m_javaop);
    }

    /**
     * Unsigned integer to float: the value is zero-extended to long and converted with l2f (137).
     * A negative long means the unsigned value is at least 2^63, so 1.8446744E19F (2^64) is added
     * with fadd (98). Example: -1 read as unsigned gives -1.0F + 2^64, about 1.8446744E19.
     */
    void ConvertRUn(OpCode opcode)
    {
        ConvertToUnsigned2();
        Convert(OpCodes.Conv_I8);
        // A copy is kept in a long local because the comparison with lconst_0 consumes the value.
        LocalBuilder lb = m_methodBuilder.m_localSymInfo.AddLocalSymInfo("J", 2);
        Emit(OpCodes.Dup);
        Local(1, 7, lb.m_globalIndex, -2);
        WriteOp(9, 2);
        Label lab = DefineLabel();
        Emit(OpCodes.Bge, lab);
        Local(0, 7, lb.m_globalIndex, 2);
        WriteOp(137, -1);
        Ldc(m_typeBuilder.AddSingle(1.8446744E19F), 1);
        WriteOp(98, -1);
        Label lab2 = DefineLabel();
        Emit(OpCodes.Br, lab2);
        MarkLabel(lab);
        Local(0, 7, lb.m_globalIndex, 2);
        WriteOp(137, -1);
        MarkLabel(lab2);
        PushType(2);
    }

    /**
     * Pushes the javaop itself as the bipush operand, typed Int32.
     */
    void Bipush(OpCode opcode)
    {
        WriteOp(16, opcode.m_javaop, 1);
        PushType(6);
    }

    /**
     * Argument 0 records its type-stack position in m_argThisPos for the invokespecial choice in
     * Emit(OpCode, MethodInfo). Indices below m_ownerLocal map to their global slot and type;
     * others are used as raw slots and typed as references.
     */
    void LoadArgument(OpCode opcode, int index)
    {
        if(index == 0)
            m_argThisPos = m_typeCount;
        m_lastLoadIndex = index;
        int type = 9;
        boolean convert = false;
        if(index >= 0 && index < m_methodBuilder.m_ownerLocal)
        {
            LocalBuilder lb = m_methodBuilder.m_localSymInfo.GetLocal(index);
            index = lb.m_globalIndex;
            type = lb.m_intType;
            convert = lb.m_isUnsigned;
            // A by-ref argument arrives as its value in the mapped slot and its ByrefPtr in the
            // next slot, so the load pushes both; the PtrInfo code range covers only the pointer
            // reload.
            if(lb.m_localType.get_IsByRef())
            {
                PushType(type);
                Local(0, type, index, convert);
                int sig = 0;
                if(type > 8)
                    sig = m_typeBuilder.GetTypeToken(lb.m_localType);
                PtrInfo pi = new PtrInfo(index + 1, index, type, sig);
                PushPtr(pi);
                pi.m_startPos = m_length;
                Local(0, 9, index + 1, 1);
                pi.m_endPos = m_length;
                PushType(11);
                return;
            }
        }
        PushType(type);
        Local(0, type, index, convert);
    }

    /**
     * Pops the value's type and stores into the mapped slot with that type's store opcode.
     */
    void StoreArgument(OpCode opcode, int index)
    {
        int type = PopType();
        if(index >= 0 && index < m_methodBuilder.m_ownerLocal)
        {
            LocalBuilder lb = m_methodBuilder.m_localSymInfo.GetLocal(index);
            index = lb.m_globalIndex;
        }
        Local(1, type, index, -getTypeSize(type));
    }

    /**
     * Declared locals map through m_localList; an index outside the declared range is used as a
     * raw slot and typed as a reference.
     */
    void LoadLocal(OpCode opcode, int index)
    {
        int type = 9;
        boolean convert = false;
        if(index >= 0 && index < m_localCount)
        {
            LocalBuilder lb = GetLocal(index);
            type = lb.m_intType;
            index = lb.m_globalIndex;
            convert = lb.m_isUnsigned;
        }
        PushType(type);
        Local(0, type, index, convert);
    }

    void StoreLocal(OpCode opcode, int index)
    {
        int type = PopType();
        if(index >= 0 && index < m_localCount)
            index = GetLocal(index).m_globalIndex;
        Local(1, type, index, -getTypeSize(type));
    }

    /**
     * Stores through an address. The value goes into the original local, or the field for a field
     * address, and into the ByrefPtr, so both copies stay equal. Primitive kinds are widened to
     * double for the value field, and references go into obj.
     */
    void StorePtr(OpCode opcode)
    {
        PtrInfo pi = PopPtr();
        int type = opcode.m_javaop;
        if(type > 9)
            type = 9;
        int size = getTypeSize(type);
        WriteOp(Constants.opTables[8][type], size);
        // A field address writes through putfield or putstatic; for an instance field the saved
        // object is reloaded and reordered with the value before the store.
        if(pi.m_setFieldOp > 0)
        {
            if(pi.m_valIndex != -1)
            {
                Local(0, 9, pi.m_valIndex, 1);
                if(size == 2)
                {
                    WriteOp(91, 1);
                    WriteOp(87, -1);
                } else
                {
                    WriteOp(95, 0);
                }
            }
            WriteToken(pi.m_setFieldOp, pi.m_fieldToken, pi.m_valIndex != -1 ? -size - 1 : -size);
        } else
        {
            Local(1, type, pi.m_valIndex, -size);
        }
        int token;
        // Primitive codes are widened with the row-3 opcode and stored in ByrefPtr.value;
        // references go to obj. putfield (181) consumes pointer and value, counted as -3.
        if(type < 8)
        {
            WriteOp(Constants.opTables[3][type], 2 - size);
            token = m_typeBuilder.AddField("utils.ByrefPtr", "value", "D");
        } else
        {
            token = m_typeBuilder.AddField("utils.ByrefPtr", "obj", "Ljava/lang/Object;");
        }
        WriteToken(181, token, -3);
        WriteOp(Constants.opTables[9][type], -size);
        // Three type entries leave the model: the original value, the pointer marker and the
        // stored value.
        SkipType(3);
    }

    /**
     * Reading through an address needs only the value that precedes the pointer code, so that code
     * is deleted.
     */
    void LoadPtr(OpCode opcode)
    {
        PtrInfo pi = PopPtr();
        Delete(pi);
    }

    /**
     * Argument indices outside the owner range emit nothing.
     */
    void LoadArgumentAddr(OpCode opcode, int index)
    {
        if(index >= 0 && index < m_methodBuilder.m_ownerLocal)
        {
            LocalBuilder lb = m_methodBuilder.m_localSymInfo.GetLocal(index);
            LoadAddr(opcode, lb);
        }
    }

    /**
     * Local indices outside the declared range emit nothing.
     */
    void LoadLocalAddr(OpCode opcode, int index)
    {
        if(index >= 0 && index < m_localCount)
        {
            LocalBuilder lb = GetLocal(index);
            LoadAddr(opcode, lb);
        }
    }

    /**
     * Loads the local's value, then from m_startPos builds a ByrefPtr initialised with the same
     * value, duplicates it and stores it in a new pointer local, so the stack holds value then
     * pointer. References reach the constructor as Object, primitives with their own descriptor.
     * The value's slot goes to m_lastLoadIndex for Initobj.
     */
    void LoadAddr(OpCode opcode, LocalBuilder lb)
    {
        int index = lb.m_globalIndex;
        m_lastLoadIndex = index;
        int type = lb.m_intType;
        PushType(type);
        Local(0, type, index, lb.m_isUnsigned);
        LocalBuilder ptr = m_methodBuilder.m_localSymInfo.AddPtrLocalSymInfo();
        int sig = 0;
        if(type > 8)
            sig = m_typeBuilder.GetTypeToken(lb.m_localType);
        PtrInfo pi = new PtrInfo(ptr.m_globalIndex, index, type, sig);
        PushPtr(pi);
        String str = "Ljava/lang/Object;";
        if(type < 8)
            str = TypeBuilder.getSignature(lb.m_localType);
        int token = m_typeBuilder.AddMethod("utils.ByrefPtr", "<init>", (new StringBuffer("(")).append(str).append(")V").toString());
        pi.m_startPos = m_length;
        New("utils.ByrefPtr");
        int change = getTypeSize(type);
        Local(0, type, index, change);
        WriteToken(183, token, -change - 1);
        WriteOp(89, 1);
        Local(1, 9, ptr.m_globalIndex, -1);
        pi.m_endPos = m_length;
        PushType(11);
    }

    /**
     * Writes the optional compare opcode from row javaop and the jump opcode from row javaop + 1,
     * both by top operand type; the offset follows. The stack delta is scaled by the type's slot
     * count.
     */
    void Branch(OpCode opcode)
    {
        int type = PeekType();
        if(type > 9)
            type = 9;
        int index = opcode.m_javaop;
        int op = Constants.opTables[index][type];
        if(op > 0)
            WriteByte(op);
        op = Constants.opTables[index + 1][type];
        WriteByte(op);
        UpdateStackSize(opcode.m_endsUncondJmpBlk, getTypeSize(type) * opcode.m_stackChange);
        StackChange(opcode);
    }

    /**
     * Masks or widens both operands to their unsigned values before comparing.
     */
    void UnBranch(OpCode opcode)
    {
        ConvertToUnsigned();
        Branch(opcode);
    }

    /**
     * Turns a comparison into a 0 or 1 value. The jump from Branch gets offset 7, then come
     * iconst_1 (4), goto +4 and iconst_0 (3). With the jump at p, a taken jump lands on iconst_0
     * at p + 7, and the fall-through pushes 1 and goes on at p + 8.
     */
    void Compare(OpCode opcode)
    {
        Branch(opcode);
        WriteShort(7);
        WriteOp(4, 1);
        WriteToken(167, 4, 0);
        // The goto ends a segment; the iconst_0 after it starts a new one.
        UpdateStackSize(true, 0);
        WriteOp(3, 1);
    }

    void UnCompare(OpCode opcode)
    {
        ConvertToUnsigned();
        Compare(opcode);
    }

    /**
     * Handles endfinally (220), not (102) and conv.r.un (118) by IL value; other values write
     * nothing.
     */
    void Other(OpCode opcode)
    {
        switch(opcode.get_Value())
        {
        case 220: 
            EndFinally(opcode);
            break;

        case 102: 
            Not(opcode);
            break;

        case 118: 
            ConvertRUn(opcode);
            break;
        }
    }

    /**
     * Returns from the finally subroutine with ret (169) on the slot saved by BeginFinallyBlock,
     * prefixed by wide (196) when the slot exceeds 255. The operand stack is empty after ret, so
     * the type model is reset.
     */
    void EndFinally(OpCode opcode)
    {
        if(m_currExcStackCount == 0)
            throw new NotSupportedException(environment.GetResourceString("Argument_NotInExceptionBlock"));
        __ExceptionInfo ei = m_currExcStack[m_currExcStackCount - 1];
        int index = ei.m_finallyIndex;
        if(index > 255)
        {
            WriteByte(196);
            WriteToken(169, index, 0);
        } else
        {
            WriteOp(169, index, 0);
        }
        UpdateStackSize(true, 0);
        m_typeCount = 0;
    }

    /**
     * Writes a load (lors 0) or store (lors 1). Slots 0 to 3 use the short forms from opTables row
     * lors + 40 plus the slot, slots up to 255 a byte index, larger ones wide (196) with a 16-bit
     * index. Unsigned codes are normalised and codes above 9 share the reference opcodes.
     */
    void Local(int lors, int type, int index, int stackchange)
    {
        type = getNormalType(type);
        if(type > 9)
            type = 9;
        if(index >= 0 && index < 4)
        {
            WriteOp(Constants.opTables[lors + 40][type] + index, stackchange);
        } else
        {
            if(index > 255)
            {
                WriteByte(196);
                WriteToken(Constants.opTables[lors][type], index, stackchange);
                return;
            }
            WriteOp(Constants.opTables[lors][type], index, stackchange);
        }
    }

    /**
     * The stack delta follows the type's slot count, positive for loads and negative for stores;
     * convert masks Byte and UInt16 values after the access.
     */
    void Local(int lors, int type, int index, boolean convert)
    {
        Local(lors, type, index, lors == 0 ? getTypeSize(type) : -getTypeSize(type));
        if(convert)
            ConvertToUnsigned3(type);
    }

    /**
     * In state 2 a reference left on the stack is stored into a scratch local before the jump, so
     * the jump leaves an empty stack.
     */
    void Leave(__ExceptionInfo ei)
    {
        if(ei.m_currentState == 2 && PeekType() == 9)
        {
            LocalBuilder lb = m_methodBuilder.m_localSymInfo.AddLocalSymInfo("Ljava/lang/Object;", 1);
            Local(1, 9, lb.m_globalIndex, -1);
            SkipType(1);
        }
        Emit(OpCodes.Leave, ei.m_endLabel);
    }

    /**
     * new (187) then dup (89): one reference for the constructor call and one kept.
     */
    public void New(String str)
    {
        WriteToken(187, m_typeBuilder.AddClass(str), 1);
        WriteOp(89, 1);
    }

    /**
     * checkcast with no stack change and no type-model change.
     */
    public void Castclass(String cls)
    {
        WriteToken(192, m_typeBuilder.AddClass(cls), 0);
    }

    /**
     * Replaces the value an address refers to with a newly constructed object: the pointer code is
     * cut, the old value popped (87), and the new object stored into m_lastLoadIndex, the slot of
     * the latest address load, so the address must come from LoadAddr or LoadArgument.
     */
    void Initobj(Type t)
    {
        String str = TypeBuilder.getTypeName(t);
        PtrInfo pi = PopPtr();
        Delete(pi);
        WriteOp(87, -1);
        New(str);
        int token = m_typeBuilder.AddMethod(str, "<init>", "()V");
        WriteToken(183, token, -1);
        Local(1, 9, m_lastLoadIndex, -1);
        SkipType(1);
    }

    /**
     * anewarray (189) of the named class; the count on the stack becomes a reference.
     */
    public void NewArray(String cls)
    {
        WriteToken(189, m_typeBuilder.AddClass(cls), 0);
        ReplaceType(9);
    }

    /**
     * One dimension: primitive codes use newarray (188) with atype code + 4, so Int32 (6) gives 10
     * and Double (3) gives 7, the JVM atype values; other types use anewarray. system.Char arrays
     * are typed 14 for the castore rewrite in Same. More dimensions use multianewarray (197) with
     * the count byte, popping rank sizes and pushing one array.
     */
    void NewArray(Type cls, int rank)
    {
        if(rank == 1)
        {
            int type = getNormalType(getIntType(cls));
            if(type < 8)
                WriteOp(188, type + 4, 0);
            else
                WriteToken(189, m_typeBuilder.GetTypeToken(cls), 0);
            if(cls.get_Class() == (systemCharClass != null ? systemCharClass : (systemCharClass = classForName("system.Char"))))
                ReplaceType(14);
            else
                ReplaceType(9);
        } else
        {
            WriteToken(197, m_typeBuilder.GetTypeToken(cls), 1 - rank);
            WriteByte(rank);
            SkipType(rank);
            PushType(9);
        }
    }

    /**
     * References are already boxed and pass through. A primitive is stored in a temp local, new
     * and dup are written, the value is reloaded and the box class constructor is called with the
     * descriptor from getSignatureForBox. A J descriptor with a non-long value widens it first,
     * since that constructor takes a long.
     */
    void Box(Type cls)
    {
        int type = PeekType();
        if(type > 8)
            return;
        int size = getTypeSize(type);
        int lindex = m_methodBuilder.m_localSymInfo.AddLocalSymInfo(cls).m_globalIndex;
        String str = TypeBuilder.getTypeName(cls);
        String sig = getSignatureForBox(cls);
        Local(1, type, lindex, -size);
        New(str);
        Local(0, type, lindex, size);
        if(sig.charAt(0) == 'J' && type != 7)
            Convert(OpCodes.Conv_I8);
        lindex = m_typeBuilder.AddMethod(str, "<init>", (new StringBuffer("(")).append(sig).append(")V").toString());
        WriteToken(183, lindex, -1 - size);
        ReplaceType(9);
    }

    /**
     * Primitive values on top are left alone, and non-primitive, non-enum targets are only cast.
     * Primitive and enum targets go through the static unbox helper with the assembly-qualified
     * name and a cast; when the top is not code 10 and the target maps to a primitive code, its
     * value field is read. The result is stored in a temp local and its address taken, leaving
     * value and ByrefPtr as an IL unbox would.
     */
    void Unbox(Type t)
    {
        int type = PeekType();
        if(type < 8)
            return;
        if(!t.get_IsPrimitive() && !t.get_IsEnum())
        {
            WriteToken(192, m_typeBuilder.AddClass(TypeBuilder.getTypeName(t)), 0);
        } else
        {
            int token = m_typeBuilder.AddMethod((systemReflectionEmitILGeneratorClass != null ? systemReflectionEmitILGeneratorClass : (systemReflectionEmitILGeneratorClass = classForName("system.Reflection.Emit.ILGenerator"))).getName(), "unbox", "(Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/Object;");
            Ldc(m_typeBuilder.AddString(t.get_AssemblyQualifiedName()), 1);
            WriteToken(184, token, -1);
            WriteToken(192, m_typeBuilder.AddClass(TypeBuilder.getTypeName(t)), 0);
            if(type != 10)
            {
                type = getIntType(t);
                if(type < 8)
                    GetField(TypeBuilder.getTypeName(t), "value", TypeBuilder.getSignature(t), getTypeSize(type) - 1);
            }
            LocalBuilder lb = m_methodBuilder.m_localSymInfo.AddLocalSymInfo(t);
            Local(1, lb.m_intType, lb.m_globalIndex, -getTypeSize(lb.m_intType));
            SkipType(1);
            LoadAddr(OpCodes.Nop, lb);
        }
    }

    /**
     * Run-time helper for Unbox: an enum of another class is copied into a new instance of the
     * requested value type through assign. Any failure while resolving or copying is swallowed and
     * obj is returned unchanged, as are non-enum inputs.
     */
    public static Object unbox(Object obj, String type)
    {
        if(obj instanceof system.Enum)
        {
            try
            {
                Type t = Type.GetType(type, null);
                if(obj != null && t.get_Class() == obj.getClass())
                    return obj;
                ValueType v = (ValueType)t.get_Class().newInstance();
                v.assign((ValueType)obj);
                return v;
            }
            catch(Exception exception) { }
        }
        return obj;
    }

    /**
     * Reads the enum's 64-bit value__ field (getfield, +1 slot), then narrows it by TypeCode: Char
     * and UInt16 to unsigned 16-bit, and SByte, Byte, Int16, Int32 and UInt32 to their own widths.
     * Other codes keep the long.
     */
    public void Convert(TypeCode source)
    {
        GetField("system.Enum", "value__", "J", 1);
        ReplaceType(7);
        switch((int)source.value__)
        {
        default:
            break;

        case 4:
        case 8:
            Convert(OpCodes.Conv_U2);
            break;

        case 5:
            Convert(OpCodes.Conv_I1);
            break;

        case 6:
            Convert(OpCodes.Conv_U1);
            break;

        case 7:
            Convert(OpCodes.Conv_I2);
            break;

        case 9:
            Convert(OpCodes.Conv_I4);
            break;

        case 10:
            Convert(OpCodes.Conv_U4);
            break;
        }
    }

    /**
     * Emulates isinst: keeps a copy in a temp local, tests with instanceof (193), and on a match
     * reloads and casts; otherwise it pushes null with aconst_null (1). ifeq (153) is patched to
     * land on aconst_null, and goto +4 skips over it. The type model stays one reference.
     */
    void Isinst(int token)
    {
        Type cls = Type.GetType("System.Object,mscorlib", null);
        int lindex = m_methodBuilder.m_localSymInfo.AddLocalSymInfo(cls).m_globalIndex;
        WriteOp(89, 1);
        Local(1, 9, lindex, -1);
        WriteToken(193, token, 0);
        WriteOp(153, -1);
        int cur = m_length;
        SkipBytes(2);
        Local(0, 9, lindex, 1);
        WriteToken(192, token, 0);
        WriteToken(167, 4, 0);
        UpdateStackSize(true, 0);
        UpdateShort(cur, m_length);
        WriteOp(1, 1);
    }

    /**
     * ldc (18) for pool indices up to 255, ldc_w (19) beyond.
     */
    void Ldc(int index, int change)
    {
        if(index > 255)
            WriteToken(19, index, change);
        else
            WriteOp(18, index, change);
    }

    /**
     * Picks the shortest int load: iconst for -1 to 5, bipush for a signed byte, sipush for a
     * signed short, else ldc. Example: 100 uses bipush, 1000 sipush, 70000 the pool.
     */
    void LdcI4(int arg)
    {
        if(arg >= -1 && arg <= 5)
            WriteOp(3 + arg, 1);
        else
        if(arg >= -128 && arg <= 127)
            WriteOp(16, arg, 1);
        else
        if(arg >= -32768 && arg <= 32767)
        {
            WriteToken(17, arg, 1);
        } else
        {
            int index = m_typeBuilder.AddInt32(arg);
            Ldc(index, 1);
        }
    }

    /**
     * Int-like codes push iconst_m1 (2) and long pushes a pooled -1L, then the opcode from
     * opTables row 18 for the type combines them with the value. Codes 9 and above write nothing.
     */
    void Not(OpCode opcode)
    {
        int change = -1;
        int t = PeekType();
        switch(t)
        {
        case 0:
        case 1:
        case 4:
        case 5:
        case 6:
            WriteOp(2, 1);
            break;

        case 7:
            WriteToken(20, m_typeBuilder.AddInt64(-1L), 2);
            change--;
            break;
        }
        if(t < 9)
            WriteOp(Constants.opTables[18][t], -change);
    }

    /**
     * Builds a system.RuntimeTypeHandle from the type's full name and its assembly's full name: +2
     * for new and dup, +2 for the strings, -3 for the constructor, one reference left.
     */
    void LoadToken(Type t)
    {
        New("system.RuntimeTypeHandle");
        Ldc(m_typeBuilder.AddString(t.get_FullName()), 1);
        Ldc(m_typeBuilder.AddString(t.get_Assembly().get_FullName()), 1);
        int token = m_typeBuilder.AddMethod("system.RuntimeTypeHandle", "<init>", "(Ljava/lang/String;Ljava/lang/String;)V");
        WriteToken(183, token, -3);
        PushType(9);
    }

    /**
     * Builds a java.lang.Class array of the parameter types, keeps it in a temp local, then passes
     * the declaring class, the Java method name and the array to MethodInfo.GetMethodInfo, leaving
     * one reference. MethodBuilders supply m_javaName; other methods the name of their reflected
     * Java method.
     */
    void LoadMethodToken(OpCode opcode, MethodInfo meth)
    {
        Type par[];
        if(meth instanceof MethodBuilder)
            par = ((MethodBuilder)meth).m_parameterTypes;
        else
            par = meth.paramTypes;
        int plen = par != null ? par.length : 0;
        LdcI4(plen);
        WriteToken(189, m_typeBuilder.AddClass("java.lang.Class"), 0);
        for(int i = 0; i < plen; i++)
        {
            // Each element: dup the array, push the index, push the class, then aastore (83)
            // consumes three.
            WriteOp(89, 1);
            LdcI4(i);
            getClass(par[i]);
            WriteOp(83, -3);
        }

        LocalBuilder lb = m_methodBuilder.m_localSymInfo.AddLocalSymInfo("[Ljava/lang/Class;", 1);
        Local(1, 9, lb.m_globalIndex, -1);
        getClass(meth.get_DeclaringType());
        int index;
        if(meth instanceof MethodBuilder)
            index = m_typeBuilder.AddString(((MethodBuilder)meth).m_javaName);
        else
            index = m_typeBuilder.AddString(meth.get_Method().getName());
        Ldc(index, 1);
        Local(0, 9, lb.m_globalIndex, 1);
        index = m_typeBuilder.AddMethod("system.Reflection.MethodInfo", "GetMethodInfo", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Class;)Lsystem/Reflection/MethodInfo;");
        WriteToken(184, index, -2);
        PushType(9);
    }

    /**
     * Primitive classes are loaded through the wrapper's static TYPE field with getstatic (178);
     * other classes by name through Class.forName. A null Java class emits nothing.
     */
    void getClass(Type t)
    {
        Class cls = t.get_JavaClass();
        String cname = null;
        if(cls == Integer.TYPE)
            cname = (javaLangIntegerClass != null ? javaLangIntegerClass : (javaLangIntegerClass = classForName("java.lang.Integer"))).getName();
        else
        if(cls == Character.TYPE)
            cname = (javaLangCharacterClass != null ? javaLangCharacterClass : (javaLangCharacterClass = classForName("java.lang.Character"))).getName();
        else
        if(cls == Byte.TYPE)
            cname = (javaLangByteClass != null ? javaLangByteClass : (javaLangByteClass = classForName("java.lang.Byte"))).getName();
        else
        if(cls == Boolean.TYPE)
            cname = (javaLangBooleanClass != null ? javaLangBooleanClass : (javaLangBooleanClass = classForName("java.lang.Boolean"))).getName();
        else
        if(cls == Double.TYPE)
            cname = (javaLangDoubleClass != null ? javaLangDoubleClass : (javaLangDoubleClass = classForName("java.lang.Double"))).getName();
        else
        if(cls == Short.TYPE)
            cname = (javaLangShortClass != null ? javaLangShortClass : (javaLangShortClass = classForName("java.lang.Short"))).getName();
        else
        if(cls == Long.TYPE)
            cname = (javaLangLongClass != null ? javaLangLongClass : (javaLangLongClass = classForName("java.lang.Long"))).getName();
        else
        if(cls == Float.TYPE)
            cname = (javaLangFloatClass != null ? javaLangFloatClass : (javaLangFloatClass = classForName("java.lang.Float"))).getName();
        else
        if(cls == Void.TYPE)
            cname = (javaLangVoidClass != null ? javaLangVoidClass : (javaLangVoidClass = classForName("java.lang.Void"))).getName();
        if(cname != null)
        {
            int token = m_typeBuilder.AddField(cname, "TYPE", "Ljava/lang/Class;");
            WriteToken(178, token, 1);
        } else
        if(cls != null)
        {
            int index = m_typeBuilder.AddString(cls.getName());
            Ldc(index, 1);
            index = m_typeBuilder.AddMethod("java.lang.Class", "forName", "(Ljava/lang/String;)Ljava/lang/Class;");
            WriteToken(184, index, 0);
        }
    }

    /**
     * new, dup and a no-argument constructor call leave one instance on the stack.
     */
    void InitStruct(String str)
    {
        New(str);
        int token = m_typeBuilder.AddMethod(str, "<init>", "()V");
        WriteToken(183, token, -1);
    }

    /**
     * Writes a type-specific default from opTables row 39 and stores it into the local.
     */
    void InitLocal(LocalBuilder lb)
    {
        int type = getNormalType(lb.m_intType);
        if(type > 9)
            type = 9;
        WriteByte(Constants.opTables[39][type]);
        Local(1, type, lb.m_globalIndex, 0);
    }

    /**
     * getfield (180); change is the net slot delta, such as 1 when a reference becomes a long.
     */
    void GetField(String classname, String fieldname, String sig, int change)
    {
        int token = m_typeBuilder.AddField(classname, fieldname, sig);
        WriteToken(180, token, change);
    }

    /**
     * Copies a ByrefPtr back after a call. For an instance field the saved object is loaded first.
     * The pointer is reloaded and its obj cast back with the saved token, or its double value
     * converted: d2i (142) for int-like and small unsigned codes, d2f (144) for float, d2l (143)
     * for long and UInt64, unchanged for double. change starts at -1 and drops by one for the
     * object and for two-slot values.
     */
    void HandlePtr(PtrInfo pi)
    {
        int change = -1;
        if(pi.m_setFieldOp > 0 && pi.m_valIndex != -1)
        {
            Local(0, 9, pi.m_valIndex, 1);
            change--;
        }
        Local(0, 9, pi.m_ptrIndex, 1);
        switch(pi.m_type)
        {
        default:
            GetField("utils.ByrefPtr", "obj", "Ljava/lang/Object;", 0);
            WriteToken(192, pi.m_sigToken, 0);
            break;

        case 0:
        case 1:
        case 4:
        case 5:
        case 6:
        case -4: 
        case -3: 
        case -2: 
            GetField("utils.ByrefPtr", "value", "D", 1);
            WriteOp(142, -1);
            break;

        case 2:
            GetField("utils.ByrefPtr", "value", "D", 1);
            WriteOp(144, -1);
            break;

        case 7:
        case -1: 
            GetField("utils.ByrefPtr", "value", "D", 1);
            WriteOp(143, 0);
            change--;
            break;

        case 3:
            GetField("utils.ByrefPtr", "value", "D", 1);
            change--;
            break;
        }
        if(pi.m_setFieldOp > 0)
        {
            WriteToken(pi.m_setFieldOp, pi.m_fieldToken, change);
        } else
        {
            Local(1, pi.m_type, pi.m_valIndex, change);
            return;
        }
    }

    /**
     * Makes both operands of a comparison unsigned: the top is masked and kept in a temp local
     * while the one below is masked, then the top is reloaded. Byte-sized values use 255, 16-bit
     * ones 65535, and 32-bit ones are zero-extended to long with i2l (133) and land (127) against
     * 0xffffffff; both entries are retyped one size up. Other types only restore the popped entry,
     * copying the type below it.
     */
    void ConvertToUnsigned()
    {
        switch(PopType())
        {
        case 4:
        {
            LocalBuilder lb = m_methodBuilder.m_localSymInfo.AddLocalSymInfo("I", 1);
            WriteToken(17, 255, 1);
            WriteOp(126, -1);
            Local(1, 5, lb.m_globalIndex, -1);
            WriteToken(17, 255, 1);
            WriteOp(126, -1);
            Local(0, 5, lb.m_globalIndex, 1);
            ReplaceType(5);
            PushType(5);
            break;
        }
        case 5:
        {
            LocalBuilder lb = m_methodBuilder.m_localSymInfo.AddLocalSymInfo("I", 1);
            int it = m_typeBuilder.AddInt32(65535);
            Ldc(it, 1);
            WriteOp(126, -1);
            Local(1, 6, lb.m_globalIndex, -1);
            Ldc(it, 1);
            WriteOp(126, -1);
            Local(0, 6, lb.m_globalIndex, 1);
            ReplaceType(6);
            PushType(6);
            break;
        }
        case 6:
        {
            LocalBuilder lb = m_methodBuilder.m_localSymInfo.AddLocalSymInfo("J", 2);
            int lt = m_typeBuilder.AddInt64(0xffffffffL);
            WriteOp(133, 1);
            WriteToken(20, lt, 2);
            WriteOp(127, -2);
            Local(1, 7, lb.m_globalIndex, -2);
            WriteOp(133, 1);
            WriteToken(20, lt, 2);
            WriteOp(127, -2);
            Local(0, 7, lb.m_globalIndex, 2);
            ReplaceType(7);
            PushType(7);
            break;
        }
        default:
            PushType(PeekType());
            break;
        }
    }

    /**
     * Zero-extends a 32-bit or smaller value to long for ConvertRUn. Codes are normalised, so a
     * signed -1 also becomes 4294967295.
     */
    void ConvertToUnsigned2()
    {
        switch(PeekType())
        {
        case 4:
        case 5:
        case 6:
        {
            WriteOp(133, 1);
            int lt = m_typeBuilder.AddInt64(0xffffffffL);
            WriteToken(20, lt, 2);
            WriteOp(127, -2);
            ReplaceType(7);
            break;
        }
        }
    }

    /**
     * Masks a value just loaded: Byte (-4) with 255, typed Int16, and UInt16 (-3) with 65535,
     * typed Int32. Example: the byte 0xC8 loads as -56 and leaves as 200.
     */
    void ConvertToUnsigned3(int type)
    {
        switch(type)
        {
        case -4: 
            WriteToken(17, 255, 1);
            WriteOp(126, -1);
            ReplaceType(5);
            break;

        case -3: 
        {
            int it = m_typeBuilder.AddInt32(65535);
            Ldc(it, 1);
            WriteOp(126, -1);
            ReplaceType(6);
            break;
        }
        }
    }

    /**
     * Zero-extends the int on top to long with i2l, then land against 0xffffffff.
     */
    public void ConvertToUnsigned4()
    {
        int lt = m_typeBuilder.AddInt64(0xffffffffL);
        WriteOp(133, 1);
        WriteToken(20, lt, 2);
        WriteOp(127, -2);
        ReplaceType(7);
    }

    /**
     * Updates the type model from the opcode's pop and push behaviour values: consumed operands
     * are dropped, the top entry is retyped to the result (3 double, 2 float, 6 int, 7 long, 9
     * reference), one case copies the top type, and some pushes add a new entry. Unlisted
     * combinations leave the model as is.
     */
    void StackChange(OpCode opcode)
    {
        int pop = (int)((system.Enum) (opcode.m_pop)).value__;
        int push = (int)((system.Enum) (opcode.m_push)).value__;
        switch(pop)
        {
        case 0:
            switch(push)
            {
            case 25:
                PushType(9);
                break;

            case 21:
                PushType(6);
                break;
            }
            break;

        case 12:
            SkipType(1);
            switch(push)
            {
            case 24:
                ReplaceType(3);
                break;

            case 23:
                ReplaceType(2);
                break;

            case 21:
                ReplaceType(6);
                break;

            case 22:
                ReplaceType(7);
                break;

            case 25:
                ReplaceType(9);
                break;
            }
            break;

        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
            SkipType(3);
            break;

        case 26:
            if(push == 18)
                SkipType(1);
            break;

        case 3:
            SkipType(1);
            break;

        case 1:
            switch(push)
            {
            case 21:
                ReplaceType(6);
                break;

            case 20:
                PushType(PeekType());
                break;

            case 22:
                ReplaceType(7);
                break;

            case 18:
                SkipType(1);
                break;

            case 23:
                ReplaceType(2);
                break;

            case 24:
                ReplaceType(3);
                break;
            }
            break;

        case 10:
            switch(push)
            {
            default:
                break;

            case 21:
                ReplaceType(6);
                break;

            case 18:
                SkipType(1);
                break;
            }
            break;

        case 2:
            switch(push)
            {
            case 21:
                SkipType(1);
                ReplaceType(6);
                break;

            case 19:
                SkipType(1);
                break;

            case 18:
                SkipType(2);
                break;
            }
            break;
        }
    }

    /**
     * m_localList holds, per declared local index, the entry's position in LocalSymInfo.
     */
    LocalBuilder GetLocal(int index)
    {
        return m_methodBuilder.m_localSymInfo.GetLocal(m_localList[index]);
    }

    /**
     * Drops count entries and clears m_argThisPos if the this-load was among them. The count may
     * go negative; PushType resets it to 0 before pushing.
     */
    void SkipType(int count)
    {
        m_typeCount -= count;
        if(m_argThisPos >= m_typeCount)
            m_argThisPos = -1;
    }

    /**
     * Returns the top code without normalising, so unsigned markers such as -2 stay visible; 8
     * (void) when empty.
     */
    int PeekTypeNoCheck()
    {
        if(m_typeCount <= 0)
            return 8;
        else
            return m_typeStack[m_typeCount - 1];
    }

    /**
     * Returns the top code with unsigned markers mapped to signed codes; 8 when empty.
     */
    int PeekType()
    {
        if(m_typeCount <= 0)
            return 8;
        else
            return getNormalType(m_typeStack[m_typeCount - 1]);
    }

    /**
     * Looks skip entries below the top; 8 when the model is too shallow.
     */
    int PeekType(int skip)
    {
        if(m_typeCount <= skip)
            return 8;
        else
            return getNormalType(m_typeStack[m_typeCount - 1 - skip]);
    }

    /**
     * Grows by 8 when full.
     */
    void PushType(int type)
    {
        if(m_typeCount == m_typeStack.length)
        {
            int ts[] = new int[m_typeCount + 8];
            for(int i = 0; i < m_typeCount; i++)
                ts[i] = m_typeStack[i];

            m_typeStack = ts;
        } else
        if(m_typeCount < 0)
            m_typeCount = 0;
        m_typeStack[m_typeCount++] = type;
    }

    void ReplaceType(int type)
    {
        if(m_typeCount > 0)
            m_typeStack[m_typeCount - 1] = type;
    }

    /**
     * Returns 8 for an empty model and clears m_argThisPos when the popped entry was the
     * this-load.
     */
    int PopType()
    {
        if(m_typeCount <= 0)
            return 8;
        if(m_argThisPos >= --m_typeCount)
            m_argThisPos = -1;
        return getNormalType(m_typeStack[m_typeCount]);
    }

    /**
     * The pointer stack runs parallel to the code-11 entries of the type model; it starts at 4
     * slots and grows by 4.
     */
    void PushPtr(PtrInfo pi)
    {
        if(m_ptrList == null)
            m_ptrList = new PtrInfo[4];
        else
        if(m_ptrCount == m_ptrList.length)
        {
            PtrInfo ptrs[] = new PtrInfo[m_ptrCount + 4];
            for(int i = 0; i < m_ptrCount; i++)
                ptrs[i] = m_ptrList[i];

            m_ptrList = ptrs;
        } else
        if(m_ptrCount < 0)
            m_ptrCount = 0;
        m_ptrList[m_ptrCount++] = pi;
    }

    /**
     * An empty stack yields PtrInfo.empty instead of failing.
     */
    PtrInfo PopPtr()
    {
        if(m_ptrCount <= 0)
            return PtrInfo.empty;
        else
            return m_ptrList[--m_ptrCount];
    }

    PtrInfo PeekPtr()
    {
        if(m_ptrCount <= 0)
            return PtrInfo.empty;
        else
            return m_ptrList[m_ptrCount - 1];
    }

    /**
     * Removes the pointer skip entries below the top and shifts the ones above down. Example: with
     * three pointers and skip 1, list[1] is removed and list[2] moves to list[1].
     */
    PtrInfo RemovePtr(int skip)
    {
        if(m_ptrCount <= 0 || skip >= m_ptrCount)
            return PtrInfo.empty;
        if(skip == 0)
            return m_ptrList[--m_ptrCount];
        m_ptrCount--;
        skip = m_ptrCount - skip;
        PtrInfo pi = m_ptrList[skip];
        while(skip < m_ptrCount) 
            m_ptrList[skip++] = m_ptrList[skip];
        return pi;
    }

    /**
     * Maps unsigned codes to the signed code of the same width: -4 (Byte) to 4, -3 (UInt16) to 5,
     * -2 (UInt32) to 6, -1 (UInt64) to 7.
     */
    static int getNormalType(int type)
    {
        return type < 0 ? type + 8 : type;
    }

    /**
     * True for a non-primitive type whose direct base type's Java class is system.ValueType.
     */
    static boolean IsStruct(Type t)
    {
        Class c = t.get_JavaClass();
        if(c != null && c.isPrimitive())
            return false;
        Type cls = t.get_BaseType();
        return cls != null && cls.get_JavaClass() == (systemValueTypeClass != null ? systemValueTypeClass : (systemValueTypeClass = classForName("system.ValueType")));
    }

    /**
     * JVM slot count per code: 2 for long, double and UInt64, 0 for void, 1 for the rest.
     */
    static int getTypeSize(int type)
    {
        switch(type)
        {
        default:
            return 1;

        case -1: 
        case 3:
        case 7:
            return 2;

        case 8:
            return 0;
        }
    }

    /**
     * The same slot counts from a type's class: 2 for Int64, UInt64 and Double, 0 for Void.
     */
    static int getTypeSize(Type type)
    {
        Class cls = type.get_Class();
        if(cls == (systemInt64Class != null ? systemInt64Class : (systemInt64Class = classForName("system.Int64"))) || cls == (systemUInt64Class != null ? systemUInt64Class : (systemUInt64Class = classForName("system.UInt64"))) || cls == (systemDOubleClass != null ? systemDOubleClass : (systemDOubleClass = classForName("system.DOuble"))))
            return 2;
        return cls == (systemVOidClass != null ? systemVOidClass : (systemVOidClass = classForName("system.VOid"))) ? 0 : 1;
    }

    /**
     * The same slot counts for a Java primitive class.
     */
    static int getTypeSize(Class cls)
    {
        if(cls == Long.TYPE || cls == Double.TYPE)
            return 2;
        return cls != Void.TYPE ? 1 : 0;
    }

    /**
     * Descriptor letter for a box class constructor; a null class or any unlisted one gives J.
     */
    static String getSignatureForBox(Type t)
    {
        Class cls = t.get_Class();
        if(cls == null)
            return "J";
        if(cls == (systemBOoleanClass != null ? systemBOoleanClass : (systemBOoleanClass = classForName("system.BOolean"))))
            return "Z";
        if(cls == (systemCharClass != null ? systemCharClass : (systemCharClass = classForName("system.Char"))))
            return "C";
        if(cls == (systemSByteClass != null ? systemSByteClass : (systemSByteClass = classForName("system.SByte"))) || cls == (systemBYteClass != null ? systemBYteClass : (systemBYteClass = classForName("system.BYte"))))
            return "B";
        if(cls == (systemInt16Class != null ? systemInt16Class : (systemInt16Class = classForName("system.Int16"))) || cls == (systemUInt16Class != null ? systemUInt16Class : (systemUInt16Class = classForName("system.UInt16"))))
            return "S";
        if(cls == (systemInt32Class != null ? systemInt32Class : (systemInt32Class = classForName("system.Int32"))) || cls == (systemUInt32Class != null ? systemUInt32Class : (systemUInt32Class = classForName("system.UInt32"))))
            return "I";
        if(cls == (systemInt64Class != null ? systemInt64Class : (systemInt64Class = classForName("system.Int64"))) || cls == (systemUInt64Class != null ? systemUInt64Class : (systemUInt64Class = classForName("system.UInt64"))))
            return "J";
        if(cls == (systemSingleClass != null ? systemSingleClass : (systemSingleClass = classForName("system.Single"))))
            return "F";
        return cls == (systemDOubleClass != null ? systemDOubleClass : (systemDOubleClass = classForName("system.DOuble"))) ? "D" : "J";
    }

    /**
     * Types in the System namespace map by name, with negative codes for unsigned ones. Otherwise
     * a null class or one with no superclass is a reference (9), a direct system.ValueType
     * subclass is 10, byte[] 13, char[] 14, and anything else 9.
     */
    static int getIntType(Type t)
    {
        Class cls = t.get_Class();
        if(cls == null)
            return 9;
        if("System".equals(t.nameSpace))
        {
            String name = t.get_Name();
            if(name.equals("Int32"))
                return 6;
            if(name.equals("Byte"))
                return -4;
            if(name.equals("String"))
                return 9;
            if(name.equals("Double"))
                return 3;
            if(name.equals("Boolean"))
                return 0;
            if(name.equals("Char"))
                return 1;
            if(name.equals("SByte"))
                return 4;
            if(name.equals("Int16"))
                return 5;
            if(name.equals("UInt16"))
                return -3;
            if(name.equals("UInt32"))
                return -2;
            if(name.equals("Int64"))
                return 7;
            if(name.equals("UInt64"))
                return -1;
            if(name.equals("Single"))
                return 2;
            if(name.equals("Void"))
                return 8;
        }
        Class par = cls.getSuperclass();
        if(par == null)
            return 9;
        if(par.getName().equals("system.ValueType"))
            return 10;
        if(cls == (byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B"))))
            return 13;
        if(cls == (charArrayClass != null ? charArrayClass : (charArrayClass = classForName("[C"))))
            return 14;
        return 9;
    }

    /**
     * The same codes for Java classes, with String as 9.
     */
    static int getIntType(Class cls)
    {
        if(cls == Boolean.TYPE)
            return 0;
        if(cls == Character.TYPE)
            return 1;
        if(cls == Byte.TYPE)
            return 4;
        if(cls == Short.TYPE)
            return 5;
        if(cls == Integer.TYPE)
            return 6;
        if(cls == Long.TYPE)
            return 7;
        if(cls == Float.TYPE)
            return 2;
        if(cls == Double.TYPE)
            return 3;
        if(cls == Void.TYPE)
            return 8;
        if(cls == (javaLangStringClass != null ? javaLangStringClass : (javaLangStringClass = classForName("java.lang.String"))))
            return 9;
        if(cls.getSuperclass() == (systemValueTypeClass != null ? systemValueTypeClass : (systemValueTypeClass = classForName("system.ValueType"))))
            return 10;
        if(cls == (byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B"))))
            return 13;
        if(cls == (charArrayClass != null ? charArrayClass : (charArrayClass = classForName("[C"))))
            return 14;
        else
            return 9;
    }

    /**
     * Loads a class by name, turning a missing class into NoClassDefFoundError.
     */
    static Class classForName(String className)
    {
        Class cls = null;
        try
        {
            cls = Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return cls;
    }

    /**
     * This and the other static Class fields are filled on first use through classForName and
     * reused afterwards.
     */
    static Class byteArrayClass;
    static Class charArrayClass;
    public static final String AN_iNET = "mscorlib";
    /**
     * Bytes written so far, which is also the offset the next instruction gets.
     */
    public int m_length;
    public byte m_ILStream[];
    /**
     * Byte offset per label, -1 until marked.
     */
    public int m_labelList[];
    public int m_labelCount;
    /**
     * Pending branch operands, patched by EmitFixup.
     */
    public __FixupData m_fixupData[];
    public int m_fixupCount;
    /**
     * Every exception block in the order begun, read by EmitException.
     */
    public __ExceptionInfo m_exceptions[];
    public int m_exceptionCount;
    /**
     * Open blocks, innermost last.
     */
    public __ExceptionInfo m_currExcStack[];
    public int m_currExcStackCount;
    public MethodBuilder m_methodBuilder;
    /**
     * Sum of segment peaks from UpdateStackSize.
     */
    public int m_maxStackSize;
    public int m_maxMidStack;
    public int m_maxMidStackCur;
    /**
     * Stack of emulated addresses, one per code-11 entry.
     */
    public PtrInfo m_ptrList[];
    public int m_ptrCount;
    /**
     * Declared local index to LocalSymInfo position.
     */
    public int m_localList[];
    public int m_localCount;
    /**
     * getIntType codes of the modelled operand stack, bottom first; 11 marks a pointer.
     */
    public int m_typeStack[];
    public int m_typeCount;
    public TypeBuilder m_typeBuilder;
    /**
     * Type-stack position of the last ldarg 0, or -1.
     */
    public int m_argThisPos;
    /**
     * Slot of the latest argument or address load, used by Initobj.
     */
    public int m_lastLoadIndex;
    /**
     * Depths to restore at labels targeted by conditional branches.
     */
    public BranchStack m_branchStack;
    static Class javaLangBooleanClass;
    static Class javaLangByteClass;
    static Class javaLangCharacterClass;
    static Class javaLangDoubleClass;
    static Class javaLangFloatClass;
    static Class javaLangIntegerClass;
    static Class javaLangLongClass;
    static Class javaLangShortClass;
    static Class javaLangStringClass;
    static Class javaLangVoidClass;
    static Class systemBOoleanClass;
    static Class systemBYteClass;
    static Class systemCharClass;
    static Class systemDOubleClass;
    static Class systemInt16Class;
    static Class systemInt32Class;
    static Class systemInt64Class;
    static Class systemReflectionEmitILGeneratorClass;
    static Class systemSByteClass;
    static Class systemSingleClass;
    static Class systemUInt16Class;
    static Class systemUInt32Class;
    static Class systemUInt64Class;
    static Class systemVOidClass;
    static Class systemValueTypeClass;
    static Class systemExceptionClass;
}
