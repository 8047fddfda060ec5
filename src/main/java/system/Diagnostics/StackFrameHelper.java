/*
 * Holds one stack trace as parallel per-frame arrays (offsets, file names, line and column
 * numbers, type and method names) whose index getters add iStartPos, so index 0 reads the first
 * filled slot. StackTrace.GetStackFramesInternal assigns the public arrays, fills them from the
 * back, then sets the frame count and start position.
 */
package system.Diagnostics;

import system.Objectpeer;
import system.Threading.thread;

public class StackFrameHelper extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public int[] rgiOffset = null;
    public int[] rgiILOffset = null;
    public String[] rgFilename = null;
    public int[] rgiLineNumber = null;
    public int[] rgiColumnNumber = null;
    public String[] methodNames = null;
    public String[] typeNames = null;

    public int iFrameCount;
    public boolean fNeedFileInfo;
    public thread targetThread = null;
    public int iStartPos;

    public StackFrameHelper(boolean fNeedFileLineColInfo, thread target)
    {
        targetThread = target;
        // Stays 512 until SetNumberOfFrames stores the number of frames actually filled.
        iFrameCount = 512;
        fNeedFileInfo = fNeedFileLineColInfo;
    }

    public int GetOffset(int i) {
        // With iStartPos 3, GetOffset(0) reads slot 3; arrays still null throw.
        return rgiOffset[i + iStartPos];
    }

    public int GetILOffset(int i) {
        return rgiILOffset[i + iStartPos];
    }

    public String GetFilename(int i) {
        return rgFilename[i + iStartPos];
    }

    public int GetLineNumber(int i) {
        return rgiLineNumber[i + iStartPos];
    }

    public int GetColumnNumber(int i) {
        return rgiColumnNumber[i + iStartPos];
    }

    public String GetTypeName(int i) {
        return typeNames[i + iStartPos];
    }

    public String GetMethodName(int i) {
        return methodNames[i + iStartPos];
   }

    public int GetNumberOfFrames() {
        return iFrameCount;
    }

    public void SetNumberOfFrames(int i) {
        iFrameCount = i;
    }

    public void SetStartPos(int i) {
        iStartPos = i;
    }
}
