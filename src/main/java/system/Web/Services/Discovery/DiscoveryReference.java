/*
 * Base for discovery references. Subclasses supply the URL, document reading and writing, and
 * stream resolving, while this class downloads through the client protocol and derives the saved
 * file name.
 */
package system.Web.Services.Discovery;

import system.ArgumentException;
import system.IO.Stream;
import system.Objectpeer;
import system.Web.Services.Res;
import system.exception;

public abstract class DiscoveryReference extends Objectpeer
{
  public static final String AN_iNET="system.web.services";
  public DiscoveryClientProtocol clientProtocol;

  public abstract Object ReadDocument(Stream stream);
  public abstract void Resolve(String contenttype, Stream stream);
  public void Resolve()
  {
    DiscoveryClientProtocol dcp=get_ClientProtocol();
		if(dcp==null)
		{
			String excemess=Res.GetString("WebResolveMissingClientProtocol");
			ArgumentException excet=new ArgumentException(excemess);
			throw excet;
		}
		dcp.get_Documents();
		String url=get_Url();

		if(!url.endsWith("?wsdl") && !url.endsWith(".xsd") && !url.endsWith("disco"))
			url=url.concat("?disco");
	
		Stream stream=dcp.Download(url,null,null,null);
		try
		{
			set_Url(url);
			Resolve(null,stream);			
		}
		catch(exception e)
		{			
			set_Url(url);			
			throw e;
		}
		finally
		{
			stream.Close();
		}
  };

  public abstract void WriteDocument(Object document, Stream stream);
  public DiscoveryClientProtocol get_ClientProtocol(){return clientProtocol;};

  public String get_DefaultFilename()
  {
    String url=get_Url();
		return FilenameFromUrl(url);
  };
  
  public abstract String get_Url();
  
  public void set_ClientProtocol(DiscoveryClientProtocol value){clientProtocol=value; };
  
  public abstract void set_Url(String value);

  /**
   * Example: b.wsdl after the last slash gives b.disco, a name ending in disco is kept, and a name
   * without a dot, such as abc, gives disco.
   */
  public static String FilenameFromUrl(String url)
	{
		int indslashoffset=url.lastIndexOf('/');
		url=url.substring(indslashoffset+1);
    if(url.endsWith("disco")) return url;

    int indextmp=url.lastIndexOf('.');
		url=String.valueOf(url.substring(0,indextmp+1)).concat("disco");
		return url;
	};

	/**
	 * Returns a thrown exception instead of propagating it, or null on success.
	 */
	public exception AttemptResolve(String contenttype, Stream stream)
	{
		exception exce=null;
		try
		{			
			Resolve(contenttype,stream);
		}
		catch(exception e)
		 {
			 exce=e;
		}
		return exce;
	}
 }
