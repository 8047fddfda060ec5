/*
 * A response stream whose byte writes throw HttpException unless Filtering has been set true.
 * Close and Flush do nothing here, so calling them on this stream leaves the HttpWriter untouched.
 */
package system.Web;

public class HttpResponseStreamFilterSink extends HttpResponseStream
{
	public static final String AN_iNET = "system.web";
	private boolean _filtering;
	
	public HttpResponseStreamFilterSink(){}
	
	public HttpResponseStreamFilterSink(final HttpWriter w) 
	{
		super(w);
		_filtering = false;
	}
	
	public boolean get_Filtering()
	{
		return _filtering;
	}
	
	public void set_Filtering(boolean value)
	{
		_filtering = value;
	}
	
	public void Close()
	{
	}
	
	public void Flush()
	{
	}
	
	/**
	 * The writer constructor starts Filtering as false, so a caller must set it true before the
	 * first Write_U0.
	 */
	public void VerifyState() 
	{
		if (!_filtering) 
		{
			throw new HttpException("Invalid_use_of_response_filter");
		}
	}
	
	public void Write_U0(byte[] buffer, int offset, int count)
	{
		VerifyState();
		super.Write_U0(buffer, offset, count);
	}
	
	public String toString()
	{
		return "system.Web.HttpResponseStreamFilterSink";
	}
}
