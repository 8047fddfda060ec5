package system.Runtime.Remoting.Channels.Tcp;

import system.Objectpeer;
import system.Runtime.Remoting.Channels.StringHelper;
import system.string;

import utils.ByrefPtr;

public class TcpChannelHelper extends Objectpeer
{

	public static final String AN_iNET="system.runtime.remoting";
	
    private static String _tcp;
	
    public static boolean StartsWithTcp( String url)
    {
    	return StringHelper.StartsWithAsciiIgnoreCasePrefixLower( url, "tcp://");
    }
	
	
    public static String ParseURL( String url, String objectURI, ByrefPtr objectURIRef)
    {
    	objectURI=(String)objectURIRef.obj;
		
    	int len = 0;
    	String urlstr="";
    	// The object URI is reset to null, so the incoming value never carries through to the
    	// caller.
    	objectURI=null;    	
    	
    	boolean end =StartsWithTcp(url);

    	if (end)
    	{
    		len = "tcp://".length();
    		len = string.IndexOf(url,'/',len);
    		if (-1 == len)   // no end to host:port portion
    		{
    		    // A tcp URL with no path is returned whole, and the object URI defaults to
    		    // RemoteActivationService.rem.
    		    objectURIRef.obj="RemoteActivationService.rem";
    		    return url;
    		}
    		
    		urlstr= string.Substring(url,0,len);
    		objectURI= string.Substring(url,len);
    		objectURIRef.obj=objectURI;
    		return urlstr;    		
    	}
    	// Any URL not starting with the tcp prefix yields null for both the return value and the
    	// object URI.
    	objectURIRef.obj=objectURI;
    	return null;	
    }

}
