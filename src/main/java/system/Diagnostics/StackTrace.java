package system.Diagnostics;

import java.lang.reflect.Method;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Objectpeer;
import system.Reflection.BindingFlags;
import system.Reflection.MethodBase;
import system.Reflection.MethodInfo;
import system.Threading.thread;
import system.Type;
import system.environment;
import system.exception;

/**
 * frames holds every captured frame. m_iMethodsToSkip is the index of the first visible frame, and
 * m_iNumOfFrames counts the visible frames from there.
 */
public class StackTrace extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public static int METHODS_TO_SKIP = 0;
    public int 	m_iNumOfFrames = 0;
    public int 	m_iMethodsToSkip = 0;

    public StackFrame[] frames;

    /// <summary>Initializes a new empty instance of the <see cref="StackTrace"/> class.</summary>
    public StackTrace()
    {
        m_iNumOfFrames = 0;
        m_iMethodsToSkip = 0;
        CaptureStackTrace(0, false, (thread)null, (exception)null);
    }

    /// <summary>Initializes a new empty instance of the <see cref="StackTrace"/> class.</summary>
    public StackTrace(boolean fNeedFileInfo)
    {
        m_iNumOfFrames = 0;
        m_iMethodsToSkip = 0;
        CaptureStackTrace(0, fNeedFileInfo, (thread)null, (exception)null);
    }

    /// <summary>Initializes a new empty instance of the <see cref="StackTrace"/> class.</summary>
    public StackTrace(exception e)
    {
        if (e == null)
            throw new ArgumentNullException("e");
        m_iNumOfFrames = 0;
        m_iMethodsToSkip = 0;
        CaptureStackTrace(0, false, (thread)null, e);
    }

    /// <summary>Initializes a new empty instance of the <see cref="StackTrace"/> class.</summary>
    public StackTrace(int skipFrames)
    {
        if (skipFrames < 0)
            throw new ArgumentOutOfRangeException("skipFrames", "ArgumentOutOfRange_NeedNonNegNum");
        m_iNumOfFrames = 0;
        m_iMethodsToSkip = 0;
        CaptureStackTrace(skipFrames, false, (thread)null, (exception)null);
    }

    /// <summary>Initializes a new empty instance of the <see cref="StackTrace"/> class.</summary>
    public StackTrace(StackFrame frame)
    {
        frames = new StackFrame[1];
        frames[0] = frame;
        m_iMethodsToSkip = 0;
        m_iNumOfFrames = 1;
    }

    /// <summary>Initializes a new empty instance of the <see cref="StackTrace"/> class.</summary>
    public StackTrace(exception e, boolean fNeedFileInfo)
    {
        if (e == null)
            throw new ArgumentNullException("e");
        m_iNumOfFrames = 0;
        m_iMethodsToSkip = 0;
        CaptureStackTrace(0, fNeedFileInfo, (thread)null, e);
    }

    /// <summary>Initializes a new empty instance of the <see cref="StackTrace"/> class.</summary>
    public StackTrace(exception e, int skipFrames)
    {
        if (e == null)
            throw new ArgumentNullException("e");
        if (skipFrames < 0)
            throw new ArgumentOutOfRangeException("skipFrames", "ArgumentOutOfRange_NeedNonNegNum");
        m_iNumOfFrames = 0;
        m_iMethodsToSkip = 0;
        CaptureStackTrace(skipFrames, false, (thread)null, e);
    }

    /// <summary>Initializes a new empty instance of the <see cref="StackTrace"/> class.</summary>
    public StackTrace(int skipFrames, boolean fNeedFileInfo)
    {
        if (skipFrames < 0)
            throw new ArgumentOutOfRangeException("skipFrames", "ArgumentOutOfRange_NeedNonNegNum");
        m_iNumOfFrames = 0;
        m_iMethodsToSkip = 0;
        CaptureStackTrace(skipFrames, fNeedFileInfo, (thread)null, (exception)null);
    }

    /// <summary>Initializes a new empty instance of the <see cref="StackTrace"/> class.</summary>
    public StackTrace(thread targetThread, boolean needFileInfo)
    {
        m_iNumOfFrames = 0;
        m_iMethodsToSkip = 0;
    }

    /// <summary>Initializes a new empty instance of the <see cref="StackTrace"/> class.</summary>
    public StackTrace(exception e, int skipFrames, boolean fNeedFileInfo)
    {
        if (e == null)
            throw new ArgumentNullException("e");
        if (skipFrames < 0)
            throw new ArgumentOutOfRangeException("skipFrames", "ArgumentOutOfRange_NeedNonNegNum");
        m_iNumOfFrames = 0;
        m_iMethodsToSkip = 0;
        CaptureStackTrace(skipFrames, fNeedFileInfo, (thread)null, e);
    }

    /// <summary>Returns the number of frames forming the stack trace.</summary>
    public int get_FrameCount()
    {
        return m_iNumOfFrames;
    }

    /// <summary>Returns an item in the stack trace.</summary>
    public StackFrame GetFrame(int index)
    {
        // index counts visible frames only. Anything outside 0 to m_iNumOfFrames-1 returns null
        // instead of throwing.
        if ((index < m_iNumOfFrames) && (index >= 0))
            return frames[index+m_iMethodsToSkip];

        return null;
    }

    public String ToString() {
        StringBuffer buf = new StringBuffer(255); // initial size
        int i;

        // Only the visible frames are printed. A frame without a type name adds no line.
        for (i=m_iMethodsToSkip; i<m_iNumOfFrames+m_iMethodsToSkip; i++) {

            String type = frames[i].GetTypeName();
            if(type == null) continue;
            // Each frame gives a line like "\tat app.Foo.Bar(Foo.java:12)". The file and line part
            // appears only when a file name is set.
            buf.append(environment.get_NewLine());
            buf.append("\tat ");
            buf.append(type);
            buf.append('.');
            buf.append(frames[i].GetMethodName());
            buf.append('(');
            String str = frames[i].GetFileName();
            if(str != null) {
                buf.append(frames[i].GetFileName());
                buf.append(':');
                buf.append(frames[i].GetFileLineNumber());
            }
            buf.append(')');
        }

        // The trailing newline is added only if the loop ran at least once, even when every frame
        // in it was left out.
        if (i != m_iMethodsToSkip) {
            buf.append(environment.get_NewLine());
        }

        return buf.toString();
    }

    /**
     * Counts the leading frames to hide: nulls and types under "system.Diagnostics.". Example:
     * [system.Diagnostics.StackTrace, system.Diagnostics.StackTrace, app.Main] gives 2.
     */
    protected static int CalculateFramesToSkip(StackFrameHelper stackH, int iNumFrames)
    {
        int iRetVal = 0;
       for (iRetVal=0; iRetVal < iNumFrames; iRetVal++) {
            String met = stackH.GetTypeName(iRetVal);
            if(met == null) continue;

            // A type name with no '.' has no package, so it can't belong to this package and stops
            // the count.
            if (met.indexOf('.') == -1) {	// a type without a package ends the skipping
                 break;
            }

			if(met.startsWith("system.Diagnostics.")) {
                // skip all system.Diagnostics.
            }
			else {
                break;
            }
        }
        return iRetVal;
    }

    // Fills the frames from the current stack or from the stack of e. If fNeedFileInfo is true,
    // file name, line and column number are copied into the frames as well.
    private void CaptureStackTrace(int iSkip, boolean fNeedFileInfo, thread targetThread, exception e)
    {
        // start with the user skip; the frames of this package are added below
        m_iMethodsToSkip += iSkip;

        // The helper is local, so each capture starts from fresh arrays.
        StackFrameHelper help = new StackFrameHelper(fNeedFileInfo, targetThread);

        // Get the stack frames
        GetStackFramesInternal(help, 0, e);

        m_iNumOfFrames = help.GetNumberOfFrames();

        if(m_iNumOfFrames > 0) {
            frames = new StackFrame[m_iNumOfFrames];
        }
        else return;

        int len = help.GetNumberOfFrames();
        int j = 0;
        for(int i = 0; i < len; i++) {
            // Entries without a type name get no frame. j advances only for stored frames, so they
            // stay contiguous from index 0.
            if(help.GetTypeName(i) == null) continue;


            StackFrame frame = new StackFrame(true, true);
            frame.SetMethodName(help.GetMethodName(i));
            frame.SetTypeName(help.GetTypeName(i));
            frame.SetOffset(help.GetOffset(i));
            frame.SetILOffset(help.GetILOffset(i));
            // For the current stack the helper never receives file names or lines, so these stay
            // empty unless an exception was given.
            if (fNeedFileInfo)
            {
                frame.SetFileName(help.GetFilename(i));
                frame.SetLineNumber(help.GetLineNumber(i));
                frame.SetColumnNumber(help.GetColumnNumber(i));
            }
            frames[j++] = frame;


        }

        // Hiding this package's frames applies only to the current stack. Exception traces keep
        // all their frames apart from the user skip.
        if (e == null)
        m_iMethodsToSkip += CalculateFramesToSkip(help, m_iNumOfFrames);

        // The frame count calculated before may be too big if there are non-user frames included
        m_iNumOfFrames -= m_iMethodsToSkip;
        // A skip larger than the number of captured frames leaves an empty trace instead of a
        // negative count.
        if (m_iNumOfFrames < 0)
        {
            m_iNumOfFrames = 0;
        }
    }

    // Java implementation of GetStackFramesInternal(): fills stackH from the current
    // stack or from the stack of e, leaving out java and sun frames.
    static void GetStackFramesInternal(StackFrameHelper stackH, int iSkip, exception e)
	{
        StackTraceElement [] elements = null;

        if (e == null) {
            // The new Throwable records the stack at this point, including this package's own
            // frames, which CalculateFramesToSkip hides later.
            Throwable t = new Throwable();
            elements = t.getStackTrace();
        }
        else {
            elements = e.getStackTrace();
        }

        int framecount = elements.length;
        // Assumes at least one element; the last element is the outermost call. A main there is
        // dropped from the trace.
        if(elements[framecount-1].getMethodName().equals("main")) {
            framecount--;
        }
        int count = framecount;
        // iSkip removes the innermost iSkip elements, because the loop below stops at index iSkip.
        if (iSkip > 0) {
            framecount -= iSkip;
        }

		if(framecount > 0) {
            int fc=0;
            // populate the StackFrameHelper
			stackH.rgFilename      = new String[framecount];
			stackH.rgiColumnNumber = new int[framecount];
			stackH.rgiILOffset     = new int[framecount];
			stackH.rgiLineNumber   = new int[framecount];
			stackH.rgiOffset       = new int[framecount];
			stackH.typeNames       = new String[framecount];
			stackH.methodNames     = new String[framecount];
            // Walks from outermost to innermost and fills slots from the end, so kept frames keep
            // getStackTrace's innermost-first order. Example: 5 elements with java frames at 3 and
            // 4: elements 2, 1, 0 go to slots 4, 3, 2; fc is 3 and the start is 2.
            for (int i=count-1; i >= iSkip; i--)
            {
                StackTraceElement ele = elements[i];
                String type = ele.getClassName();
                if(FilterType(type)) {
                    framecount--;
                    fc++;
                    // File name and line number are copied only for an exception trace with file
                    // info requested.
                    if(e != null && stackH.fNeedFileInfo) {
                        stackH.rgFilename[framecount]      = ele.getFileName();
                        stackH.rgiLineNumber[framecount]   = ele.getLineNumber();
                    }
                    stackH.typeNames[framecount] = type;
                    String met = ele.getMethodName();

                    // cut a '_' suffix off names that are no public method of the type
                    int index = met.indexOf('_');
                    // A name with '_' after its first character is cut at the first '_' unless the
                    // class has a public method with that exact name. Example: "Run_2" becomes
                    // "Run". This loads the class for each such frame.
                    if (index > 0 && NotMethod(stackH.typeNames[framecount], met))
                      met = met.substring(0,index);

                    // map <init>, <clinit> and other special names
                    if (met.charAt(0) == '<') {
                        if (met.charAt(1) == 'i')
                            met = ".ctor";
                        else if (met.charAt(1) == 'c')
                            met = ".cctor";
                        else met = "Finalize";
                    }
                    stackH.methodNames[framecount] = met;
                }
            }
            // The count covers only accepted frames. The start position is the first filled slot,
            // and the slots before it stay unused.
            stackH.SetNumberOfFrames(fc);
            stackH.SetStartPos(framecount);
        }
        else stackH.SetNumberOfFrames(0);
	}

    /**
     * This is a prefix test, so any class name starting with "java" or "sun" is dropped, not just
     * JDK packages. A null name is dropped too.
     */
    static boolean FilterType(String type) {
      return (type != null && !type.startsWith("java") && !type.startsWith("sun"));
      }

    public static MethodBase GetMethod(Type type, String methodname)
    {
        int len;
        // Public | NonPublic | Instance | Static
        MethodInfo mi[] = type.GetMethods(new BindingFlags(60L));
        len = mi.length;

        for (int i = 0; i < len; i++) {
            // Returns the first method with this name, so overloads are not told apart. Returns
            // null when no method matches.
            if (mi[i].get_Name().equals(methodname)) {
                return mi[i];
            }
        }
        return null;
    }

    public static boolean NotMethod(String typename, String methodname)
    {
        // Returns true only when the class loads and has no public method with this name;
        // getMethods also lists inherited public methods. A null name or a class that can't be
        // loaded gives false. Any other failure is printed and rethrown as a RuntimeException.
        try {
            if(typename == null) return false;
            Class cls = null;
            try {
                cls = Type.getClassByName(typename);
            }catch (Throwable ex) {
                System.out.println("system.Diagnostics.StackTrace.NotMethod getClassByName(" + typename + ") threw " + ex.getMessage());
            }

            if(cls == null) {
                return false;
            }
            Method m[] = cls.getMethods();
            for(int i=0; i < m.length; i++) {
                if (methodname.equals(m[i].getName())) {
                   return false;
                }
            }
            return true;
        }catch (Throwable t) {
            System.out.println("system.StackTrace.Diagnostics.NotMethod: " + methodname + " type: " + typename);
            t.printStackTrace();
            throw new RuntimeException(t);
        }
    }

    static Type GetTypeFromClassName(String classname) {
        // Any Exception while resolving the class results in null.
        try {
        Class cls = Type.getClassByName(classname);
        return Type.GetType(cls);
        } catch (Exception ex) {
        return null;
        }
    }
}
