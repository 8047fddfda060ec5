/*
 * Presents one direction of a method message as its own argument list. The constructor picks the
 * request or response index map from the method's cached reflection data, and every accessor then
 * turns position i into message argument _map[i]. GetParameterMaps is where those maps are made:
 * it sorts the parameters by their in, out and by-ref flags.
 */
package system.Runtime.Remoting.Messaging;

import system.Objectpeer;
import system.Reflection.ParameterInfo;
import system.Runtime.Remoting.InternalRemotingServices;
import system.Runtime.Remoting.Metadata.RemotingMethodCachedData;
import utils.ByrefPtr;

/**
 * Maps the arguments of a method message to the ones that travel one way: the in arguments of a
 * call (fOut false) or the out arguments of a return (fOut true).
 */
public class ArgMapper extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Positions into the message's full argument list, in parameter order; may be null, which
     * every accessor treats as no arguments.
     */
    private int[] _map;
    private IMethodMessage _mm;

    public ArgMapper(IMethodMessage mm, boolean fOut)
    {
        _mm = mm;
        RemotingMethodCachedData methodCachedData = InternalRemotingServices.GetReflectionCachedData(mm.get_MethodBase_IMethodMessage());
        // fOut chooses the response map (by-ref and [Out] parameters) over the request map
        // (everything but out-only ones).
        _map = fOut ? methodCachedData.get_MarshalResponseArgMap() : methodCachedData.get_MarshalRequestArgMap();
    }

    public int get_ArgCount()
    {
        return _map == null ? 0 : _map.length;
    }

    public Object GetArg(int argNum)
    {
        // Any index outside 0 to get_ArgCount()-1 throws InvalidOperationException, as does a null
        // map.
        if (_map == null || argNum < 0 || argNum >= _map.length)
            throw new system.InvalidOperationException("InvalidOperation_InternalState");
        // With response map [1, 2], GetArg(0) returns the message's argument 1.
        return _mm.GetArg_IMethodMessage(_map[argNum]);
    }

    public String GetArgName(int argNum)
    {
        if (_map == null || argNum < 0 || argNum >= _map.length)
            throw new system.InvalidOperationException("InvalidOperation_InternalState");
        return _mm.GetArgName_IMethodMessage(_map[argNum]);
    }

    public Object[] get_Args()
    {
        // Null, not an empty array, when no argument travels this way.
        if (_map == null || _map.length == 0)
            return null;
        Object[] ret = new Object[_map.length];
        for (int i = 0; i < _map.length; i++)
            ret[i] = _mm.GetArg_IMethodMessage(_map[i]);
        return ret;
    }

    /**
     * Unboxes the collected Integer indices in order; an empty list gives a zero-length array.
     */
    private static int[] toArray(java.util.List l)
    {
        int[] a = new int[l.size()];
        for (int i = 0; i < a.length; i++)
            a[i] = ((Integer) l.get(i)).intValue();
        return a;
    }

    /**
     * Sorts the parameters into the index maps a call needs: by-ref in/out ("ref"), by-ref out,
     * out only, [Out] but not by-ref, what a request carries (all but out-only) and what a response
     * carries (by-ref and [Out]). Each map comes back through its ByrefPtr.
     */
    public static void GetParameterMaps(ParameterInfo[] parameters,
            int[] inRefArgMap, ByrefPtr inRefArgMapRef,
            int[] outRefArgMap, ByrefPtr outRefArgMapRef,
            int[] outOnlyArgMap, ByrefPtr outOnlyArgMapRef,
            int[] nonRefOutArgMap, ByrefPtr nonRefOutArgMapRef,
            int[] marshalRequestArgMap, ByrefPtr marshalRequestArgMapRef,
            int[] marshalResponseArgMap, ByrefPtr marshalResponseArgMapRef)
    {
        java.util.ArrayList inRef = new java.util.ArrayList(), outRef = new java.util.ArrayList(),
                outOnly = new java.util.ArrayList(), nonRefOut = new java.util.ArrayList(),
                request = new java.util.ArrayList(), response = new java.util.ArrayList();
        // A null parameters array skips the loop, so every map comes back as an empty array, never
        // null.
        for (int i = 0; parameters != null && i < parameters.length; i++)
        {
            ParameterInfo param = parameters[i];
            boolean isIn = param.get_IsIn();
            boolean isOut = param.get_IsOut();
            boolean isByRef = param.get_ParameterType().get_IsByRef();
            Integer idx = Integer.valueOf(i);
            // Order matters: by-ref is checked first, so IsOut decides between nonRefOut and
            // outOnly only after by-ref is known. For (int a, ref int b, out int c): a joins
            // request; b joins inRef, outRef, request and response; c joins outRef, outOnly and
            // response.
            if (!isByRef)
            {
                request.add(idx);
                if (isOut)
                {
                    nonRefOut.add(idx);
                    response.add(idx);
                }
            }
            else if (isOut && !isIn)
            {
                outRef.add(idx);
                outOnly.add(idx);
                response.add(idx);
            }
            else
            {
                inRef.add(idx);
                outRef.add(idx);
                request.add(idx);
                response.add(idx);
            }
        }
        // Each map keeps ascending parameter order, because indices are appended as i grows.
        inRefArgMapRef.obj = toArray(inRef);
        outRefArgMapRef.obj = toArray(outRef);
        outOnlyArgMapRef.obj = toArray(outOnly);
        nonRefOutArgMapRef.obj = toArray(nonRefOut);
        marshalRequestArgMapRef.obj = toArray(request);
        marshalResponseArgMapRef.obj = toArray(response);
    }
}
