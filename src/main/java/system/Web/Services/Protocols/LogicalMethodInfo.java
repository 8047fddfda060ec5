/*
 * Wraps a reflected method, or a Begin/End method pair, as one logical call and splits its
 * parameters into those passed in and those that come back. The one-argument constructor handles a
 * plain method. The two-argument constructor takes in parameters from the Begin method, minus its
 * trailing callback and state, and takes the result and out parameters from the End method. Create
 * sorts methods with the IsBeginMethod and IsEndMethod tests, finds each Begin method's End
 * partner by name and builds one wrapper per plain or Begin method. get_IsAsync tells the two
 * kinds apart by whether an End method is stored.
 */
package system.Web.Services.Protocols;

import java.lang.reflect.Method;
import java.util.Vector;

import system.AsyncCallback;
import system.Collections.hashtable;
import system.IAsyncResult;
import system.Objectpeer;
import system.Reflection.ICustomAttributeProvider;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Reflection.TargetInvocationException;
import system.Type;
import system.arithmeticException;
import system.array;
import system.exception;

public class LogicalMethodInfo extends Objectpeer
{
	public LogicalMethodInfo(){}
	
	public static final String AN_iNET= "system.web.services";
	public static Object[] emptyObjectArray = new Object[0];
    /**
     * The callback and state parameters are set only by the Begin/End constructor, from the last
     * two Begin parameters; for a plain method they stay null.
     */
    public ParameterInfo callbackParam;
    public MethodInfo endMethodInfo;
    public ParameterInfo[] inParams;
    public boolean isVoid;
    /**
     * For a Begin/End pair this holds the Begin method; get_MethodInfo then returns null, while
     * get_BeginMethodInfo returns it.
     */
    public MethodInfo methodInfo;
    public String methodName;
    public ParameterInfo[] outParams;
    /**
     * In parameters followed by out parameters; for a plain method it is the method's own
     * parameter array in declared order.
     */
    public ParameterInfo[] parameters;
    public ParameterInfo resultParam;
    public Type retType;
    public ParameterInfo stateParam;
    
    public Method method;

    /**
     * The Begin method must end with an AsyncCallback parameter followed by an Object state
     * parameter, or the constructor throws. The End method needs at least one parameter, since its
     * first is taken as the async result.
     */
    public LogicalMethodInfo(MethodInfo beginMethodInfo, MethodInfo endMethodInfo)
    {
        ParameterInfo[] beginParams = null;
        ParameterInfo[] endParams = null;
        this.methodInfo = beginMethodInfo;
        this.endMethodInfo = endMethodInfo;
        // strip the "Begin" prefix
        this.methodName = beginMethodInfo.get_Name().substring(5);
        beginParams = beginMethodInfo.GetParameters();
        // Types are compared with ==, so the test relies on Type.GetType giving the same instance
        // for the same name.
        if (beginParams.length >= 2
            && beginParams[beginParams.length - 1].get_ParameterType() == Type.GetType("System.Object,mscorlib", null)
            && beginParams[beginParams.length - 2].get_ParameterType() == Type.GetType("System.AsyncCallback,mscorlib", null))
        {
            this.stateParam = beginParams[beginParams.length - 1];
            this.callbackParam = beginParams[beginParams.length - 2];
            // Only parameters before callback and state count: for BeginGetData(string id,
            // AsyncCallback cb, object state) the range starts at 0 with count 1, giving inParams
            // = [id]. With isAsync true, an out parameter in that range is rejected.
            this.inParams = GetInParameters(beginMethodInfo, beginParams, 0, beginParams.length - 2, true);
            endParams = endMethodInfo.GetParameters();
            this.resultParam = endParams[0];
            // Skips the async-result parameter at index 0, so an End method (IAsyncResult r, out
            // int n) gives outParams = [n]; with isAsync true, any parameter there that is neither
            // out nor by-ref throws.
            this.outParams = GetOutParameters(endMethodInfo, endParams, 1, endParams.length - 1, true);
            try { this.parameters = new ParameterInfo[this.inParams.length + this.outParams.length]; }
            catch( Exception e ) {}
            // In parameters fill the front of the combined array, and out parameters start at
            // index inParams.length.
            new array(this.inParams).CopyTo(new array(this.parameters), 0);
            new array(this.outParams).CopyTo(new array(this.parameters), this.inParams.length);
            // The return type and void flag come from the End method, because the Begin method
            // returns the async result.
            this.retType = endMethodInfo.get_ReturnType();
            this.isVoid = this.retType == Type.GetType("System.Void,mscorlib", null);
            return;
        }
        throw new exception("async method has error");
    }

    /**
     * Keeps all parameters in declared order and derives the in and out lists from them; a by-ref
     * parameter not marked out appears in both. For (int a, by-ref int b, out int c), inParams is
     * [a, b] and outParams is [b, c]. Exceptions are printed and swallowed, leaving later fields
     * unset.
     */
    public LogicalMethodInfo(MethodInfo methodInfo)
    {
    	try{
        this.methodInfo = methodInfo;
        this.parameters = this.methodInfo.GetParameters();
        this.inParams = GetInParameters(this.methodInfo, this.parameters, 0, this.parameters.length, false);
        this.outParams = GetOutParameters(this.methodInfo, this.parameters, 0, this.parameters.length, false);
        this.retType = this.methodInfo.get_ReturnType();
        if (this.retType == Type.GetType("System.Void,mscorlib", null))
        {
            this.isVoid = true;
        }
        this.methodName = this.methodInfo.get_Name();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
	
    public IAsyncResult BeginInvoke(Object target, Object[] values, AsyncCallback callback, Object asyncState)
    {
    	int len=values.length + 2;
        Object[] args = new Object[len];

        return null;
    }

    /**
     * Sorts methods into Begin methods and plain methods and wraps each one; a Begin method is
     * paired with the End method of the same name. A mode value other than 1, 2 or 3 returns null.
     */
    public static LogicalMethodInfo[] Create(MethodInfo[] methodInfos, LogicalMethodTypes logicalMethodTypes)
    {
    	Vector SyncMethods = null;
    	Vector AsyncMethods = null;
    	// End methods are gathered by name in every mode and never get a wrapper of their own;
    	// only Begin methods look them up.
    	hashtable EndMethods = new hashtable();
        LogicalMethodInfo[] array = null;
        
       	try{
        
        boolean isAsync =false;
        boolean isSync =false;
        boolean isAll=false;
        
        if (logicalMethodTypes.value__==LogicalMethodTypes.Async.value__ )
        {
            AsyncMethods = new Vector();
            isAsync=true;
        }
        else if (logicalMethodTypes.value__ ==LogicalMethodTypes.Sync.value__)
        {
            SyncMethods = new Vector();
            isSync=true;
        }
        else if 
        (logicalMethodTypes.value__==3L)
        {
        	isAll=true;
            AsyncMethods = new Vector();
            SyncMethods = new Vector();
        }
        else
        {
            return null;
        }
        for (int i = 0; i < methodInfos.length; i++)
        {
            MethodInfo info = methodInfos[i];
            // Static methods are skipped in every mode. The Begin test runs before the End test,
            // and a method that is neither goes to the plain list.
            if (methodInfos[i].get_IsStatic())
            {
                continue;
            }
            else if (IsBeginMethod(info))
            {
                if (AsyncMethods != null)
                {
                    AsyncMethods.addElement(info);
                }
            }
            else if (IsEndMethod(info))
            {
                EndMethods.set_Item(info.get_Name(), info);
            }
            else if (SyncMethods != null)
            {
                SyncMethods.addElement(info);
            }
        }
        
        
        
        
        if( isAsync ){
        	int alen = AsyncMethods.size();
        	array=new LogicalMethodInfo[alen];
        	for( int i=0; i<alen; i++ ){
        		MethodInfo info = (MethodInfo) AsyncMethods.elementAt(i);
        		// Pairing is by name: BeginGetData drops its first five characters to become
        		// GetData, which is looked up as EndGetData.
        		LogicalMethodInfo logical = new LogicalMethodInfo(info, (MethodInfo) EndMethods.get_Item("End" + info.get_Name().substring(5)));
        		array[i]=logical;
        	}
        	return array;
		}
        
        if( isSync ){
        	int alen = SyncMethods.size();
        	array=new LogicalMethodInfo[alen];
        	for( int i=0; i<alen; i++ ){
        		MethodInfo info = (MethodInfo) SyncMethods.elementAt(i);
        		LogicalMethodInfo logical = new LogicalMethodInfo(info);
        		array[i]=logical;
        	}
        	return array;
		}
        
        if( isAll )
        {
        
        	int alen=0, slen=0;
        	if( AsyncMethods!=null ){
        		alen = AsyncMethods.size();
        	}
        	if( SyncMethods!=null ){
        		slen = SyncMethods.size();
        	}
        	
        	// Begin/End wrappers come first and plain wrappers follow from index alen; with 2
        	// Begin and 3 plain methods the array has 5 entries, and the plain ones sit at 2 to 4.
        	array = new LogicalMethodInfo[alen+slen];
            for( int i=0; i<alen; i++ )
            {
            	MethodInfo info = (MethodInfo) AsyncMethods.elementAt(i);
        		LogicalMethodInfo logical = new LogicalMethodInfo(info, (MethodInfo) EndMethods.get_Item("End" + info.get_Name().substring(5)));
        		array[i]=logical;
            }
            for( int i=0; i<slen; i++ )
            {
            	MethodInfo info = (MethodInfo) SyncMethods.elementAt(i);
        		LogicalMethodInfo logical = new LogicalMethodInfo(info);
        		array[alen+i]=logical;
            }
            
            return array;
        }
            
        return null;
        	
        }catch(Exception ee){
        	ee.printStackTrace();
        	throw new exception(ee);
        }
    }

    public static LogicalMethodInfo[] Create(MethodInfo[] methodInfos)
    {
        // 3 = Sync | Async
        return Create(methodInfos, new LogicalMethodTypes(3L));
    }

    public Object[] EndInvoke(Object target, IAsyncResult asyncResult)
    {
        Object[] outValues = new Object[this.outParams.length + 1];

        outValues[0] = asyncResult;
        
        return null;
    }

    /*
    Returns the custom attributes of the given type declared on the method.
    */
    public Object[] GetCustomAttributes(Type type)
    {
    	Object[] attributes = null;
    	hashtable htable = null;
        if (attributes != null)
            return attributes;
        if (attributes == null)
        {
            attributes = this.methodInfo.GetCustomAttributes(type, false);
        }
        
        return attributes;
    }
    
    /*
    Returns the first custom attribute of the given type, or null if there is none.
    */
    public Object GetCustomAttribute(Type type)
    {
    	Object[] attributes = null;
        
        attributes = GetCustomAttributes(type);
        if (attributes.length == 0)
            return null;
        return attributes[0];
    }
    
    /**
     * A first pass counts non-out parameters to size the result, and a second pass copies them in
     * order. With isAsync true, an out parameter in the range throws; every exception is printed
     * and turned into a null return.
     */
    private static ParameterInfo[] GetInParameters(MethodInfo methodInfo, ParameterInfo[] paramInfos, int start, int count, boolean isAsync)
    {
    	try{
        int inCount = 0;
        ParameterInfo info = null;
        ParameterInfo[] result = null;
        for (int i = 0; i < count; i++)
        {
            info = paramInfos[i];
            if (IsInParameter(info))
            {
                inCount++;
            }
            else if (isAsync)
            {
                throw new exception("in parameter has errors");
            }
        }
        
        result = new ParameterInfo[inCount];
        
        inCount = 0;
        for (int i = 0; i < count; i++)
        {
            info = paramInfos[i + start];
            if (IsInParameter(info))
            {
                result[inCount] = info;
                inCount++;
            }
        }
        return result;
    	}catch(Exception e){
    		e.printStackTrace();
    		return null;
    	}
    }
    
    /**
     * Uses the same two-pass count and copy as GetInParameters, but reads from start onward and
     * keeps out or by-ref parameters. With isAsync true, any other parameter in the range throws,
     * and this method catches nothing.
     */
    private static ParameterInfo[] GetOutParameters(MethodInfo methodInfo, ParameterInfo[] paramInfos, int start, int count, boolean isAsync)
    {
        int outCount = 0;
        ParameterInfo info = null;
        ParameterInfo[] result = null;
        for (int i = 0; i < count; i++)
        {
            info = paramInfos[i + start];
            if (IsOutParameter(info))
            {
                outCount++;
            }
            else if (isAsync)
            {
                throw new exception("out parameter has error");
            }
        }
        try { result = new ParameterInfo[outCount]; } 
        catch( arithmeticException aae ) {}
        
        
        outCount = 0;
        for (int i = 0; i < count; i++)
        {
            info = paramInfos[i + start];
            if (IsOutParameter(info))
            {
                result[outCount] = info;
                outCount++;
            }
        }
        return result;
    }

    /**
     * Returns a one-element array holding the return value. A TargetInvocationException is replaced
     * by its inner exception, the method's own; other exception types are rethrown as they are, and
     * any other Java exception is wrapped.
     */
    public Object[] Invoke(Object target, Object[] values)
    {
    	try{
    	
        Object[] results=null;	
    	// Invoke uses only the stored method, so for a Begin/End wrapper it runs the Begin method.
    	Object res = methodInfo.Invoke(target, values);
    	results=new Object[1];
    	results[0]=res;
    	return results;
    	
    	}
    	catch(exception e ){
    		if(e instanceof TargetInvocationException){
                throw e.get_InnerException();
            }
    		throw e;
    	}
    	catch(Exception e ){
    		e.printStackTrace();
    		throw new exception(e);
    	}
    	
    }

    /**
     * Both conditions must hold: the return type is assignable to IAsyncResult and the name starts
     * with Begin. Any exception during the check yields false.
     */
    public static boolean IsBeginMethod(MethodInfo methodInfo)
    {
    	try{
        Type asyncResultType = Type.GetType("System.IAsyncResult,mscorlib", null);
        Type returnType = methodInfo.get_ReturnType();
        if (asyncResultType.IsAssignableFrom(returnType) )
        {
            return methodInfo.get_Name().startsWith("Begin");
        }
        return false;
        }catch(Exception ee){
        	ee.printStackTrace();
        	return false;
        }
    }

    /**
     * The first parameter must be assignable to IAsyncResult and the name must start with End; a
     * method with no parameters is never an End method.
     */
    public static boolean IsEndMethod(MethodInfo methodInfo)
    {
        ParameterInfo[] paraInfos = methodInfo.GetParameters();
        if (paraInfos.length > 0)
        {
        	Type asyncResultType = Type.GetType("System.IAsyncResult,mscorlib", null);
            Type firstParamType=paraInfos[0].get_ParameterType();
            if( asyncResultType.IsAssignableFrom(firstParamType) )
            {
            	return methodInfo.get_Name().startsWith("End");
            }
            return false;
        }
        return false;
    }

    private static boolean IsInParameter(ParameterInfo paramInfo)
    {
        return !paramInfo.get_IsOut();
    }

    /**
     * Both out and by-ref parameters count as out, so a by-ref parameter passes this test and
     * IsInParameter too.
     */
    private static boolean IsOutParameter(ParameterInfo paramInfo)
    {
        if (paramInfo.get_IsOut())
        {
            return true;
        }
        return paramInfo.get_ParameterType().get_IsByRef();
    }
    
    public String ToString()
    {
        return this.methodInfo.ToString();
    }
    
    public String toString()
    {
        return this.methodInfo.ToString();
    }
    
    public ParameterInfo get_AsyncCallbackParameter()
    {
        return this.callbackParam;
    }
    
    public ParameterInfo get_AsyncResultParameter()
    {
        return this.resultParam;
    }
    
    public ParameterInfo get_AsyncStateParameter()
    {
    	return this.stateParam;
    }
    
    public MethodInfo get_BeginMethodInfo()
    {
        return this.methodInfo;
    }
    
    /**
     * For a Begin/End wrapper, attributes come from the Begin method only.
     */
    public ICustomAttributeProvider get_CustomAttributeProvider()
    {
        return this.methodInfo;
    }
    
    public Type get_DeclaringType()
    {
        return this.methodInfo.get_DeclaringType();
    }

    public MethodInfo get_EndMethodInfo()
    {
        return this.endMethodInfo;
    }
    
    public ParameterInfo[] get_InParameters()
    {
        return this.inParams;
    }
    
    /**
     * True only for wrappers built by the Begin/End constructor, the only one that sets
     * endMethodInfo.
     */
    public boolean get_IsAsync()
    {
        if (this.endMethodInfo != null)
        {
            return true;
        }
        return false;
    }
    
    public boolean get_IsVoid()
    {
        return this.isVoid;
    }
    
    /**
     * Returns null for a Begin/End wrapper; callers use get_BeginMethodInfo and get_EndMethodInfo
     * there instead.
     */
    public MethodInfo get_MethodInfo()
    {
        if (this.endMethodInfo != null)
        {
            return null;
        }
        return this.methodInfo;
    }
    
    public String get_Name()
    {
        return this.methodName;
    }

    public ParameterInfo[] get_OutParameters()
    {
        return this.outParams;
    }
    
    public ParameterInfo[] get_Parameters()
    {
        return this.parameters;
    }
    
    public Type get_ReturnType()
    {
        return this.retType;
    }
    
    public ICustomAttributeProvider get_ReturnTypeCustomAttributeProvider()
    {
        return this.methodInfo.get_ReturnTypeCustomAttributes();
    }
}//end class
