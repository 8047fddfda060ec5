package system.Diagnostics;

import system.Objectpeer;
import system.Reflection.BindingFlags;
import system.Reflection.ConstructorInfo;
import system.Reflection.MethodBase;
import system.Type;
import system.environment;

/*
 * Represents a stack frame.
 */
    
public class StackFrame extends Objectpeer
{

	public static final String AN_iNET = "mscorlib";

    public MethodBase method;  // Method that the stack frame belongs to.
    public int offset; // (Native) Offset from the top of the function containing this frame.
    public int ILOffset; // IL offset of this stack frame.
    public String strFileName;
    public int iLineNumber;
    public int iColumnNumber;
    public String className;
    public String methodName;
    public String typeName;
    
    /*
     * Constructs a StackFrame corresponding to the active stack frame.
     */
    public StackFrame()
    {
        // InitMembers must run first: BuildStackFrame writes the offsets only when a frame is
        // found, so otherwise they would stay 0 rather than OFFSET_UNKNOWN.
        InitMembers();
        BuildStackFrame( 0, false);
    }

    /*
     * Constructs a StackFrame corresponding to the active stack frame.
     *
     * @param fNeedFileInfo  whether file name, line number and column
     * info are requested.
     */    
    public StackFrame( boolean fNeedFileInfo)
    {
        InitMembers();
      BuildStackFrame( 0, fNeedFileInfo);
    }

    // Creates an empty frame without walking the stack.
    public StackFrame(boolean DummyFlag1,boolean DummyFlag2)
    {
        // No stack walk: offsets are OFFSET_UNKNOWN, names and file null, line and column 0.
        InitMembers();
    }



    /*
     * Constructs a StackFrame corresponding to a calling stack frame.
     *
     * @param skipFrames  the number of frames up the stack to skip.
     */
    public StackFrame( int skipFrames)
    {
        InitMembers();
        BuildStackFrame( skipFrames, false);
    }

    /*
     * Constructs a StackFrame corresponding to a calling stack frame.
     *
     * @param skipFrames  the number of frames up the stack to skip.
     * @param fNeedFileInfo  whether file name, line number and column
     * info are requested.
     */
    public StackFrame( int skipFrames, boolean fNeedFileInfo)
    {
        InitMembers();
        BuildStackFrame( skipFrames, fNeedFileInfo);
    }


    public StackFrame( String fileName,  int lineNumber)
    {
        InitMembers();
        BuildStackFrame( 0, false);
        // The file and line given here replace whatever the stack walk found; the column is forced
        // to 0.
        strFileName = fileName;
        iLineNumber = lineNumber;
        iColumnNumber = 0;
    }

    public StackFrame( String fileName,  int lineNumber,  int colNumber)
    {
        InitMembers();
        BuildStackFrame( 0, false);
        strFileName = fileName;
        iLineNumber = lineNumber;
        iColumnNumber = colNumber;
    }


    /*
     * @return The column number in the file this stack frame represents.
     */
    public int GetFileColumnNumber()
    {
        return iColumnNumber;
    }

    /*
     * @return The line number in the file this stack frame represents.
     */
    public int GetFileLineNumber()
    {
        return iLineNumber;
    }

    /*
     * @return The name of the file this stack frame represents, or null if unknown.
     */
    public String GetFileName()
    {
        return strFileName;
    }


    /*
     * Marks an unknown native or IL offset.
     */
    public static final int OFFSET_UNKNOWN = -1;
    
    /*
     * @return The IL offset, or OFFSET_UNKNOWN if unknown.
     */
    public int GetILOffset()
    {
        return ILOffset;
    }


    /*
     * @return The name of the method.
     */
    public String GetMethodName()
    {
        return methodName;
    }

    public String GetTypeName()
    {
    	// Converted lazily on first call and cached, so a later SetTypeName does not change the
    	// result once typeName is set.
    	if ((typeName == null) && (className != null))
    	    typeName = Type.Convert(className, false);
        return typeName;
    }

    public MethodBase GetMethod()
    {
    	if (method != null)
    		return method;
    	if (className == null)
    	    return null;
    	// The method is resolved from className and methodName on first call and cached; null if
    	// either lookup fails.
    	Type type = StackTrace.GetTypeFromClassName(className);
    	if (type == null)
    	    return null;
    	String metname = GetMethodName();
    	// Any name ending in "ctor" is treated as a constructor; when there are several, the first
    	// one returned is kept.
    	if (metname.endsWith("ctor")) {
    		// public and non-public, instance and static constructors
    		ConstructorInfo[] cis = type.GetConstructors(new BindingFlags(60L));
    		if (cis.length > 0)
    			method = cis[0];
    	} else
        method = StackTrace.GetMethod(type, metname);
    	return method;
    }


    /*
     * @return The native offset, or OFFSET_UNKNOWN if unknown.
     */
    public int GetNativeOffset()
    {
        return offset;
    }

    void BuildStackFrame( int skipFrames, boolean fNeedFileInfo)
    {   
    	// The whole stack is captured, then the frames belonging to the stack-trace machinery
    	// itself are added to the caller's skip count.
    	StackFrameHelper help = new StackFrameHelper(fNeedFileInfo,null);
    	StackTrace.GetStackFramesInternal(help, 0, null);

        int framecount = help.GetNumberOfFrames();
        skipFrames += StackTrace.CalculateFramesToSkip(help, framecount);
    	
    	// If fewer frames exist than are skipped, every field keeps its initial value, e.g.
    	// offsets -1 and methodName null.
    	if (framecount > skipFrames) {
    		offset = help.GetOffset(skipFrames);
    		ILOffset = help.GetILOffset(skipFrames);
    		strFileName = help.GetFilename(skipFrames);
    		iLineNumber = help.GetLineNumber(skipFrames);
    		iColumnNumber = help.GetColumnNumber(skipFrames);
    		className = help.GetTypeName(skipFrames);
    		methodName = help.GetMethodName(skipFrames);
    	}
    }

    
    /**
     * Marks both offsets unknown; all other fields keep Java defaults (null or 0).
     */
    void InitMembers()
    {
        offset = OFFSET_UNKNOWN;
        ILOffset = OFFSET_UNKNOWN;
    }

    void SetColumnNumber(int iCol)
    {
        iColumnNumber = iCol;
    }

    void SetFileName(String strFName)
    {
        strFileName = strFName;
    }

    void SetILOffset(int iOffset)
    {
        ILOffset = iOffset;
    }

    void SetLineNumber(int iLine)
    {
        iLineNumber = iLine;
    }

    void SetMethodName(String mb)
    {
    	methodName = mb;
    }

    void SetTypeName(String mb)
    {
    	// This sets className, the raw name that GetTypeName converts, not typeName itself.
    	className = mb;
    }

    void SetOffset(int iOffset)
    {
        offset = iOffset;
    }

    

@Override
public String ToString()
{
    // Only a starting capacity; the buffer grows for longer text.
    final int initialBufferSize = 255;
    StringBuffer toStringBuffer = new StringBuffer(initialBufferSize);
    
    // Without a method name, only "<null>" and a newline are written, even if file and line are
    // known.
    if ( methodName == null) {
        toStringBuffer.append( "<null>");
    }
    else {
        toStringBuffer.append( methodName);
        toStringBuffer.append( " at offset ");
        if ( offset == OFFSET_UNKNOWN) {
            toStringBuffer.append( "<offset unknown>");
        }
        else {
            toStringBuffer.append( offset);
        }
        
        toStringBuffer.append( " in file:line:column ");
        if( strFileName == null) {
            toStringBuffer.append( "<filename unknown>");   
        }
        else {
            toStringBuffer.append( strFileName); 
        }
        
        // E.g. method "Run", offset 12, no file, line 0, column 0 gives "Run at offset 12 in
        // file:line:column <filename unknown>:0:0" plus the platform newline.
        toStringBuffer.append( ':');
        toStringBuffer.append( iLineNumber);
        toStringBuffer.append( ':');
        toStringBuffer.append( iColumnNumber);
    }
    
    toStringBuffer.append( environment.get_NewLine());
    return toStringBuffer.toString();
    
}
    
}
