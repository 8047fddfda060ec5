/*
 * Holds one application's profiling settings and state. These cover whether profiling is on,
 * whether trace output goes to the page and only for local requests, how many requests to keep,
 * and the list of collected request data. set_IsEnabled stores its value as both the current and
 * the configured state, so Reset can restore it after EndProfiling turns profiling off. myRequests
 * stays null until Reset runs, so get_RequestsRemaining and GetData depend on Reset being called
 * first.
 */
package system.Web.Util;

import system.Collections.arrayList;
import system.Objectpeer;
import system.Web.HttpContext;
import system.Web.TraceMode;

public class Profiler extends Objectpeer
{

    public Profiler()
    {
        myOutputMode = new TraceMode(0L);
        myRequestNum = 0;
        myLocalOnly = true;
    }

    public boolean get_IsEnabled()
    {
        return myIsEnabled;
    }

    public void set_IsEnabled(boolean value)
    {
        // Setting both fields keeps get_IsConfigEnabled reporting the configured value after
        // EndProfiling clears myIsEnabled.
        myOldEnabled = myIsEnabled = value;
    }

    /**
     * With local-only on, the answer depends on the current request, so a request must be in
     * progress for HttpContext.get_Current.
     */
    public boolean get_PageOutput()
    {
        if(!myPageOutput)
        {
            return false;
        }
        if(myLocalOnly)
        {
            return HttpContext.get_Current().get_Request().get_IsLocal();
        } else
        {
            return true;
        }
    }

    public void set_PageOutput(boolean value)
    {
        myPageOutput = value;
    }

    public TraceMode get_OutputMode()
    {
        return myOutputMode;
    }

    public void set_OutputMode(TraceMode value)
    {
        myOutputMode = value;
    }

    public boolean get_LocalOnly()
    {
        return myLocalOnly;
    }

    public void set_LocalOnly(boolean value)
    {
        myLocalOnly = value;
    }

    public boolean get_IsConfigEnabled()
    {
        return myOldEnabled;
    }

    public int get_RequestsToProfile()
    {
        return myRequestsToProfile;
    }

    public void set_RequestsToProfile(int value)
    {
        myRequestsToProfile = value;
    }

    public int get_RequestsRemaining()
    {
        // For example, a limit of 10 with 3 entries collected gives 7.
        return myRequestsToProfile - myRequests.get_Count();
    }

    public void Reset()
    {
        myRequests = new arrayList();
        myRequestNum = 0;
        // A limit of 0 leaves profiling off after a reset, whatever the configured value.
        if(myRequestsToProfile == 0)
        {
            myIsEnabled = false;
        } else
        {
            myIsEnabled = myOldEnabled;
        }
    }

    /**
     * Delegates to the request's trace object; EndRequest does nothing.
     */
    public void StartRequest(HttpContext context)
    {
        context.get_Trace().VerifyStart();
    }

    public void EndRequest(HttpContext context)
    {
    }

    public void EndProfiling()
    {
        myIsEnabled = false;
    }

    public arrayList GetData()
    {
        return myRequests;
    }

    public String toString()
    {
        return "system.Web.Profiler";
    }

    /**
     * Ten requests are kept by default.
     */
    public int myRequestsToProfile = 10;
    public boolean myIsEnabled;
    public boolean myPageOutput;
    public TraceMode myOutputMode;
    public boolean myLocalOnly;
    public boolean myOldEnabled;
    public arrayList myRequests;
    public int myRequestNum;
    public static final String AN_iNET = "system.web";
}
