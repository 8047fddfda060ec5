package system.Web.Util;

import system.IntPtr;
import system.Objectpeer;

/**
 * Reports how many processors the process may use and keeps the answer in a static field, so every
 * later call returns it without repeating the work.
 */
public class SystemInfo extends Objectpeer
{

    public SystemInfo()
    {
    }

    public static int GetNumProcessCPUs()
    {
        IntPtr processHandle = null;
        IntPtr processMask = null;
        IntPtr systemMask = null;
        int result = 0;
        int count = 0;
        int mask = 0;
        long longMask = 0L;
        // A count of 0 means nothing is cached yet; once the first call stores a nonzero value,
        // all later calls return here.
        if(_trueNumberOfProcessors != 0)
        {
            return _trueNumberOfProcessors;
        }
        // -1 is the handle value that stands for the current process.
        processHandle = IntPtr.op_Explicit_IntPtr(-1);
        // The affinity masks are never queried, so result stays 0 and a single processor is reported.
        if(result == 0)
        {
            _trueNumberOfProcessors = 1;
            return _trueNumberOfProcessors;
        }
        count = 0;
        if(IntPtr.get_Size() == 4)
        {
            mask = IntPtr.op_Explicit_Int32(processMask);
            while(mask != 0) 
            {
                if((mask & 1) == 1)
                {
                    count++;
                }
                mask >>= 1;
            }
        } else
        {
            for(longMask = IntPtr.op_Explicit_Int32(processMask); longMask != 0L; longMask >>= 1)
            {
                if((longMask & 1L) == 1L)
                {
                    count++;
                }
            }

        }
        _trueNumberOfProcessors = count;
        return _trueNumberOfProcessors;
    }

    /**
     * Starts at 0 and is set to the reported count on the first call.
     */
    public static int _trueNumberOfProcessors;
    public static final String AN_iNET = "system.web";
}
