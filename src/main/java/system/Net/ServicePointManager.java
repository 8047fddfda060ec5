/*
 * Creates ServicePoint objects for URIs from static, process-wide settings: default connection
 * limit, max idle time, max service point count and certificate policy. FindServicePoint first
 * records the lowercased URI text in a pool that enforces the service point cap. It then sets the
 * connection limit read from the "system.net/connectionManagement" configuration table, the URI
 * scheme as the connection name, and the current idle time. Each call returns a new ServicePoint;
 * the pool only remembers which URI texts were seen.
 */
package system.Net;

import java.net.InetAddress;
import java.util.Vector;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.Configuration.ConfigurationSettings;
import system.Int32;
import system.InvalidCastException;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Uri;

public class ServicePointManager extends Objectpeer
{
	public static final String AN_iNET = "system";
	
	public static final int DefaultNonPersistentConnectionLimit = 4;
	public static final int DefaultPersistentConnectionLimit = 2;
	/**
	 * Used whenever the configuration table is missing, empty or has neither a matching entry nor
	 * a "*" entry.
	 */
	private static int h_DefaultConnectLimit = 2;
	private static int h_MaxIdleTime = 900000;
	/**
	 * Zero means no cap on distinct addresses in the pool.
	 */
	private static int h_MaxServicePoints = 0;
    private static ICertificatePolicy h_CertificatePolicy = new DefaultCertPolicy(); //default
    /**
     * Holds lowercased URI strings; entries are added here but never removed.
     */
    private static Vector h_ServicePointPool = new Vector();
    
	public static ICertificatePolicy get_CertificatePolicy()
    {
        return h_CertificatePolicy;
    }
	
	public static int get_DefaultConnectionLimit()
    {
        return h_DefaultConnectLimit;
    }

	public static void set_DefaultConnectionLimit(int value)
    {
        if (value <= 0)
        {
            throw new ArgumentOutOfRangeException("limit");
        }
        h_DefaultConnectLimit = value;
    }

	 public static int get_MaxServicePointIdleTime()
     {
         return h_MaxIdleTime;
     }
	
	 public static int get_MaxServicePoints()
     {
         return h_MaxServicePoints;
     }
	 
	 public static void set_CertificatePolicy(ICertificatePolicy value)
     {
         h_CertificatePolicy = value;
     }
	 
	 public static void set_MaxServicePointIdleTime(int value /*throws ArgumentOutOfRangeException*/)
     {
         // Accepts -1 up to Integer.MAX_VALUE - 1; Integer.MAX_VALUE itself throws here, although
         // ServicePoint.set_MaxIdleTime accepts it.
         if (value > -2 && value < Integer.MAX_VALUE )
         {
             h_MaxIdleTime = value;
         }
         else
         {
             throw new ArgumentOutOfRangeException("MaxServicePointIdleTime");
         }
     }
	 
	 public static void set_MaxServicePoints(int value /*throws ArgumentOutOfRangeException*/)
     {//must not be negative; 0 means no limit.
         if (value < 0)
         {
             throw new ArgumentOutOfRangeException("MaxServicePoints");
         }
         h_MaxServicePoints = value;
     }
	 
	 public static ServicePoint FindServicePoint(Uri address)
     {
         return FindServicePoint(address, null);
     }

	 public static ServicePoint FindServicePoint(String uriString,IWebProxy proxy)
     {
         return FindServicePoint(new Uri(uriString), proxy);
     }

	 public static ServicePoint FindServicePoint(Uri address,IWebProxy proxy)
     {
		 //if Address is not present, ThrowException
		 if(address==null)
		 {
			 throw new ArgumentNullException("address"); 
		 }
		 
         // The pool check runs before any setting is applied, so going over the cap throws
         // InvalidOperationException, and a configured count of zero or less makes
         // set_ConnectionLimit throw.
         ServicePoint sp = new ServicePoint(address);
         //Throw if to max service points.
         VerifyToMaxService(address);
         //Get Connection limit
         sp.set_ConnectionLimit(GetMaxConnectionCount(address,proxy));
         //Get connection name.
         sp.set_ConnectionName(address.get_Scheme());
         //Config connection Timeout
         sp.set_MaxIdleTime(h_MaxIdleTime);
         return sp;
     }
	 
	 //“system.net/connectionManagement”
	 private static int GetMaxConnectionCount(Uri uriAddr,IWebProxy proxy)
	 {
		int counts = 0; 
		hashtable pairs = null;
		// The configuration object must be a hashtable whose keys are strings and whose values are
		// Int32; when it is null or empty the default limit is used.
		Object obj=ConfigurationSettings.GetConfig("system.net/connectionManagement");	
		try{
		   if(obj==null || ((hashtable)obj).get_Count() == 0){
			 return h_DefaultConnectLimit;
			 }
		}
		catch(Exception e)
		{
			throw new InvalidCastException("Can not cast "+obj.getClass().getName()+" to hashtable.");
		}
		pairs = (hashtable)obj;
		//No proxy//////////////////////////////////////////////////////////////////////////////////
		if(proxy==null)//No proxy//////////////////////////////////////////////////////////////////
		{                                                                                          
			// Without a proxy the destination URI is looked up; a result of 0 means no match and
			// falls back to the "*" entry or the default.
			counts = GetSpecifedMaxConns(pairs,uriAddr);
		    return (counts==0)?GetDefaultMaxConns(pairs):counts;		
		}																						   
		/////////////////We have proxy void//////////uriAddr is dest address./////////////////////
		///////////////////////////////////////////proxyUri is proxy address./////////////////////
		WebProxy wpro = (WebProxy)proxy;
		// The proxy must be a WebProxy, since it is cast directly.
		Uri proxyUri = wpro.get_Address();
		// An FTP-scheme proxy is allowed only when BypassProxyOnLocal is set, and then the
		// destination's entry is used.
		if(proxyUri.get_Scheme().equalsIgnoreCase("FTP"))
		{
			if(!wpro.get_BypassProxyOnLocal()){
				throw new NotSupportedException("The ServicePointManager does not support proxies of ftp scheme.");
			}else{
				try{
					// Any exception raised inside this try block, including a failed host lookup,
					// returns the "*" or default count.
					InetAddress inetAddr = InetAddress.getByName(proxyUri.get_Host());
					if(!inetAddr.isSiteLocalAddress()){
						throw new NotSupportedException("The ServicePointManager does not support proxies of ftp scheme.");
					}
				}catch(Exception e){return GetDefaultMaxConns(pairs);}
				//host resolve will throw while it is not a site local address.
				counts = GetSpecifedMaxConns(pairs,uriAddr);
				return (counts==0)?GetDefaultMaxConns(pairs):counts;				
			}
		//proxyaddress any other scheme
		}
		else{
			// For other proxy schemes the proxy's own URI is looked up instead of the destination.
			counts = GetSpecifedMaxConns(pairs,proxyUri);
			if(counts!= 0)
			{
				// With bypass on local, a destination host that resolves to a site-local address,
				// or fails to resolve, gets the "*" or default count instead of the proxy's count.
				if(wpro.get_BypassProxyOnLocal())
				{
					try
					{
						if(InetAddress.getByName(uriAddr.get_Host()).isSiteLocalAddress())
						  return GetDefaultMaxConns(pairs);
						else
						  return counts;
					}catch(Exception e){return GetDefaultMaxConns(pairs);}
				}			
				return counts;
			}
			return GetDefaultMaxConns(pairs);
		}
	 }	 

	 private static int GetDefaultMaxConns(hashtable hash)
	 {
		 // The "*" key is the catch-all entry for hosts with no specific entry.
		 Object count = hash.get_Item("*");
		 if(count!=null)
		 {
			 return ((Int32)count).value;
		 }
		 return h_DefaultConnectLimit;
	 }
	 
	 private static int GetSpecifedMaxConns(hashtable hash,Uri uriAddr)
	 { 
		 String prefix_host = uriAddr.get_Scheme()+"://"+uriAddr.get_Host()+":"+uriAddr.get_Port(); 
		 Object obj = hash.get_Item(prefix_host);
		 if(obj!=null)
		 {
			 return ((Int32)obj).value;
		 }			
         IEnumerator hashKeys = hash.get_Keys().GetEnumerator_IEnumerable();
         while (hashKeys.MoveNext_IEnumerator())
         {
             String key = (String)hashKeys.get_Current_IEnumerator();
             if (key.toLowerCase().startsWith(prefix_host.toLowerCase()))
             {
                 return ((Int32)hash.get_Item(key)).value;
             }
         }
         // 0 means no match, so an entry configured as 0 is treated as missing.
         return 0;
	 }

  
	private static void VerifyToMaxService(Uri address) 
	{
		// With no cap the address is only recorded; with a cap of 2, two distinct URIs pass,
		// either may be asked for again, and a third distinct URI throws.
		if(h_MaxServicePoints == 0)
		{
			if(!h_ServicePointPool.contains(address.ToString().toLowerCase()))
			{
				h_ServicePointPool.addElement(address.ToString().toLowerCase());
			}
			return;
		}
		else
		{
			if(h_ServicePointPool.contains(address.ToString().toLowerCase()))
				return;
			if(h_ServicePointPool.size() >= h_MaxServicePoints)
			{
				throw new InvalidOperationException("The Max Number of Service Points were exceeded.");
			}
			h_ServicePointPool.addElement(address.ToString().toLowerCase());
		}
	}
}
