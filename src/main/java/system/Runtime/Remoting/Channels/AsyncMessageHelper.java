/*
 * Copies the synchronous-call arguments of out and by-ref parameters, in parameter order, into the
 * front of endArgs.
 */
package system.Runtime.Remoting.Channels;

import system.Objectpeer;
import system.Reflection.ParameterInfo;

// This class helps get out parameters during
// async calls

public class AsyncMessageHelper extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public static void GetOutArgs(ParameterInfo[] syncParams, Object[] syncArgs, Object[] endArgs)
    {
        // k counts only copied values. Example: parameters (in, out, ref) copy syncArgs[1] and
        // syncArgs[2] into endArgs[0] and endArgs[1].
        int k = 0;
        for (int i = 0; i < syncParams.length; i++)
        {
            if (syncParams[i].get_IsOut() || syncParams[i].get_ParameterType().get_IsByRef())
                endArgs[k++] = syncArgs[i];
        }
    }

}
