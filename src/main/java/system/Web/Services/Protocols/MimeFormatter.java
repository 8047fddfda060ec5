/*
 * Base for formatters built by reflection. The static helpers create the given class through its
 * no-argument constructor, cast the result to this type and delegate to its instance methods,
 * returning null on any failure. GetInitializer produces one initializer for each method, and
 * Initialize later applies it to a new instance.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;

public abstract class MimeFormatter extends Objectpeer
{
    public static final String AN_iNET = "system.web.services";

    protected MimeFormatter()
    {
    }

	public static MimeFormatter CreateInstance(
	final Class type,
	final Object initializer
	)
	{
		try{
			// Any exception here makes the method return null, including a failed cast or an
			// Initialize call that throws.
			final MimeFormatter mimeFormat = (MimeFormatter)type.newInstance();
			mimeFormat.Initialize(initializer);
			return mimeFormat;
		}catch(Exception e){
			return null;
		}
	}
	
	public static Object GetInitializer(
	final Class type,
	final LogicalMethodInfo methodInfo
	)
	{
		try{
			Object obj = type.newInstance();
			return ((MimeFormatter)obj).GetInitializer(methodInfo);
		}catch(Exception e){
			return null;
		}
	}
	
	public abstract Object GetInitializer(
	final LogicalMethodInfo methodInfo
	);
	
	public static Object[] GetInitializers(
	final Class type,
	final LogicalMethodInfo[] methodInfos
	)
	{
		Object[] objs = null;
		try{
			objs = ((MimeFormatter)type.newInstance()).GetInitializers(methodInfos);
			return objs;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

    public Object[] GetInitializers(
	final LogicalMethodInfo[] methodInfos
	)
	{
		// The result has one slot per input, in the same order.
		Object[] objs = new Object[methodInfos.length];
		for(int i = 0 ; i < objs.length ; i++){
			objs[i] = GetInitializer(methodInfos[i]);
		}
		return objs;
	}
	
	public abstract void Initialize(
	final Object initializer
	);
}
