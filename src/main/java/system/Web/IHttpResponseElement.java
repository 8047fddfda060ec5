package system.Web;

//
//An IHttpResponseElement is the base interface for some objects in the HttpResponse
//flush list. The interface allows different elements to be send appropriately
//to different targets (memory neccessarly, etc.).

public interface IHttpResponseElement  {
	public static final String AN_iNET="system.web";
	/**
	 * Callers write only the first Size bytes of the GetBytes array.
	 */
	public int GetSize_IHttpResponseElement();
	public byte[] GetBytes_IHttpResponseElement();
	public void Send_IHttpResponseElement(HttpWorkerRequest wr);
}
