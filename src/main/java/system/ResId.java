/*
 * Holds a fixed set of message keys as static strings, where every key's value is exactly its own
 * field name. For example, MissingType holds "MissingType" and WeakReference_NoLongerValid holds
 * "WeakReference_NoLongerValid". The static initializer fills them in the first time the class is
 * initialized, so code elsewhere reads these fields instead of repeating the literal text. The
 * class is final and its keys are protected, so only code in this package can read or reassign
 * them. Nothing here turns a key into readable text; the key string itself is what callers
 * receive.
 */
package system;

public final class ResId
    extends Objectpeer
{
    /**
     * A compile-time constant, so the compiler copies its text into any class that reads it,
     * unlike the keys below. Changing it therefore needs callers to be recompiled, while the
     * non-final keys are read from this class at run time.
     */
    public static final String AN_iNET = "mscorlib";
    /**
     * The keys are not final, so their values exist only after the static block runs. A key
     * declared here without a matching assignment in the static block stays null, and a caller
     * would pass null wherever it expected the key. Code in the same package can also overwrite a
     * key, and every later reader sees the new value, because each key is a single shared static.
     */
    protected static String Arg_ArrayLengthsDiffer;
    protected static String ArgumentOutOfRange_Index;
    protected static String ArgumentOutOfRange_Range;
    protected static String Argument_BadCurrentLocalVariable;
    protected static String Argument_BadPersistableModuleInTransientAssembly;
    protected static String Argument_DuplicateModuleName;
    protected static String Argument_HasToBeArrayClass;
    protected static String Argument_InvalidDirectory;
    protected static String Argument_InvalidLabel;
    protected static String Argument_InvalidNumberOfMembers;
    protected static String Argument_MissingDefaultConstructor;
    protected static String Argument_NotExceptionType;
    protected static String Argument_NotInExceptionBlock;
    protected static String Argument_NotInTheSameModuleBuilder;
    protected static String Argument_SpecifyValueSize;
    protected static String Argument_TooManyFinallyClause;
    protected static String Argument_UnclosedExceptionBlock;
    protected static String Argument_UnequalMembers;
    protected static String Argument_UnmatchingSymScope;
    protected static String ExecutionEngine_YoureHosed;
    protected static String Format_NeedSingleChar;
    protected static String Format_StringZeroLength;
    protected static String InvalidOperation_AssemblyHasBeenSaved;
    protected static String InvalidOperation_CannotAlterAssembly;
    protected static String InvalidOperation_EnumEnded;
    protected static String InvalidOperation_EnumFailedVersion;
    protected static String InvalidOperation_EnumNotStarted;
    protected static String InvalidOperation_EnumOpCantHappen;
    protected static String InvalidOperation_InternalState;
    protected static String InvalidOperation_MethodBaked;
    protected static String InvalidOperation_MethodHasBody;
    protected static String InvalidOperation_ModifyRONumFmtInfo;
    protected static String InvalidOperation_ModuleHasBeenSaved;
    protected static String InvalidOperation_NotADebugModule;
    protected static String InvalidOperation_OpenLocalVariableScope;
    protected static String InvalidOperation_RefedAssemblyNotSaved;
    protected static String InvalidOperation_TypeHasBeenCreated;
    protected static String Loader_InvalidPath;
    protected static String MissingModule;
    protected static String MissingType;
    protected static String NotSupported_CannotSaveModuleIndividually;
    protected static String NotSupported_Constructor;
    protected static String NotSupported_DynamicModule;
    protected static String NotSupported_Method;
    protected static String NotSupported_NYI;
    protected static String NotSupported_NotAllTypesAreBaked;
    protected static String NotSupported_NotDynamicModule;
    protected static String NotSupported_SortedListNestedWrite;
    protected static String Serialization_ArrayInvalidLength;
    protected static String Serialization_ArrayNoLength;
    protected static String Serialization_CannotGetType;
    protected static String Serialization_InsufficientState;
    protected static String Serialization_InvalidID;
    protected static String Serialization_MalformedArray;
    protected static String Serialization_MultipleMembers;
    protected static String Serialization_NoBaseType;
    protected static String Serialization_NoID;
    protected static String Serialization_NoType;
    protected static String Serialization_NullSignature;
    protected static String Serialization_UnknownMember;
    protected static String WeakReference_NoLongerValid;
    
    static {
        // The assignments do not follow the declaration order; WeakReference_NoLongerValid comes
        // first here but last above. The order has no effect, because each value is a literal and
        // no assignment reads another key. Keep each literal equal to its field name so every key
        // stays self-describing. A new key needs both a declaration and a line in this block.
        WeakReference_NoLongerValid = "WeakReference_NoLongerValid";
        Arg_ArrayLengthsDiffer = "Arg_ArrayLengthsDiffer";
        ArgumentOutOfRange_Index = "ArgumentOutOfRange_Index";
        ArgumentOutOfRange_Range = "ArgumentOutOfRange_Range";
        Argument_BadCurrentLocalVariable = "Argument_BadCurrentLocalVariable";
        Argument_BadPersistableModuleInTransientAssembly = "Argument_BadPersistableModuleInTransientAssembly";
        Argument_DuplicateModuleName = "Argument_DuplicateModuleName";
        Argument_HasToBeArrayClass = "Argument_HasToBeArrayClass";
        Argument_InvalidDirectory = "Argument_InvalidDirectory";
        Argument_InvalidLabel = "Argument_InvalidLabel";
        Argument_InvalidNumberOfMembers = "Argument_InvalidNumberOfMembers";
        Argument_MissingDefaultConstructor = "Argument_MissingDefaultConstructor";
        Argument_NotExceptionType = "Argument_NotExceptionType";
        Argument_NotInExceptionBlock = "Argument_NotInExceptionBlock";
        Argument_NotInTheSameModuleBuilder = "Argument_NotInTheSameModuleBuilder";
        Argument_SpecifyValueSize = "Argument_SpecifyValueSize";
        Argument_TooManyFinallyClause = "Argument_TooManyFinallyClause";
        Argument_UnclosedExceptionBlock = "Argument_UnclosedExceptionBlock";
        Argument_UnequalMembers = "Argument_UnequalMembers";
        Argument_UnmatchingSymScope = "Argument_UnmatchingSymScope";
        ExecutionEngine_YoureHosed = "ExecutionEngine_YoureHosed";
        Format_NeedSingleChar = "Format_NeedSingleChar";
        Format_StringZeroLength = "Format_StringZeroLength";
        InvalidOperation_AssemblyHasBeenSaved = "InvalidOperation_AssemblyHasBeenSaved";
        InvalidOperation_CannotAlterAssembly = "InvalidOperation_CannotAlterAssembly";
        InvalidOperation_EnumEnded = "InvalidOperation_EnumEnded";
        InvalidOperation_EnumFailedVersion = "InvalidOperation_EnumFailedVersion";
        InvalidOperation_EnumNotStarted = "InvalidOperation_EnumNotStarted";
        InvalidOperation_EnumOpCantHappen = "InvalidOperation_EnumOpCantHappen";
        InvalidOperation_InternalState = "InvalidOperation_InternalState";
        InvalidOperation_MethodBaked = "InvalidOperation_MethodBaked";
        InvalidOperation_MethodHasBody = "InvalidOperation_MethodHasBody";
        InvalidOperation_ModifyRONumFmtInfo = "InvalidOperation_ModifyRONumFmtInfo";
        InvalidOperation_ModuleHasBeenSaved = "InvalidOperation_ModuleHasBeenSaved";
        InvalidOperation_NotADebugModule = "InvalidOperation_NotADebugModule";
        InvalidOperation_OpenLocalVariableScope = "InvalidOperation_OpenLocalVariableScope";
        InvalidOperation_RefedAssemblyNotSaved = "InvalidOperation_RefedAssemblyNotSaved";
        InvalidOperation_TypeHasBeenCreated = "InvalidOperation_TypeHasBeenCreated";
        Loader_InvalidPath = "Loader_InvalidPath";
        MissingModule = "MissingModule";
        MissingType = "MissingType";
        NotSupported_CannotSaveModuleIndividually = "NotSupported_CannotSaveModuleIndividually";
        NotSupported_Constructor = "NotSupported_Constructor";
        NotSupported_DynamicModule = "NotSupported_DynamicModule";
        NotSupported_Method = "NotSupported_Method";
        NotSupported_NYI = "NotSupported_NYI";
        NotSupported_NotAllTypesAreBaked = "NotSupported_NotAllTypesAreBaked";
        NotSupported_NotDynamicModule = "NotSupported_NotDynamicModule";
        NotSupported_SortedListNestedWrite = "NotSupported_SortedListNestedWrite";
        Serialization_ArrayInvalidLength = "Serialization_ArrayInvalidLength";
        Serialization_ArrayNoLength = "Serialization_ArrayNoLength";
        Serialization_CannotGetType = "Serialization_CannotGetType";
        Serialization_InsufficientState = "Serialization_InsufficientState";
        Serialization_InvalidID = "Serialization_InvalidID";
        Serialization_MalformedArray = "Serialization_MalformedArray";
        Serialization_MultipleMembers = "Serialization_MultipleMembers";
        Serialization_NoBaseType = "Serialization_NoBaseType";
        Serialization_NoID = "Serialization_NoID";
        Serialization_NoType = "Serialization_NoType";
        Serialization_NullSignature = "Serialization_NullSignature";
        // This is the last assignment; once the block finishes, every declared key except AN_iNET,
        // which is set where it is declared, holds its own name.
        Serialization_UnknownMember = "Serialization_UnknownMember";
    }
    
}
