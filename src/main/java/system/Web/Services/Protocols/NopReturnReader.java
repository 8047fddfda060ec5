/*
 * Return reader that ignores its input and needs no initialization. The stream form yields null,
 * and both text forms yield a fresh placeholder Object.
 */
package system.Web.Services.Protocols;

import system.IO.Stream;
import system.IO.StringReader;
import system.Net.WebResponse;

public class NopReturnReader extends MimeReturnReader
{
    public static final String AN_iNET = "system.web.services";

    public Object GetInitializer(
    final LogicalMethodInfo methodInfo
    )
    {
		// The reader itself serves as the initializer, since it holds no per-method state.
		return this;
    }
    
	public void Initialize(
	final Object initializer
	)
	{
	}
	
	public Object Read(
	final WebResponse response, 
	final Stream responseStream
	)
	{
		return null;
	}
	
	public Object Read(
	final StringReader reader
	)
	{
		return new Object();
	}
	
	public Object Read(
	final String s
	)
	{
		return new Object();
	}
}
