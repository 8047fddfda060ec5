/*
 * Issues and checks forms-authentication tickets carried in a cookie. A ticket is packed into a
 * binary blob (random prefix, version, name, dates, persistence flag, user data, path). Depending
 * on the configured protection level, a MAC is appended, the result is encrypted through
 * MachineKey, and the bytes are sent as hex. Decrypt undoes those steps in reverse order and
 * parses the blob back. Settings come from a per-application AuthenticationConfig cached in a
 * static map keyed by servlet context name, so most public methods call Initialize before reading
 * it. The class also checks configured credentials and builds sign-in cookies, sign-out cookies
 * and redirect URLs.
 */
package system.Web.Security;

import system.ArgumentException;
import system.ArgumentNullException;
import system.BitConverter;
import system.Collections.hashtable;
import system.DateTime;
import system.Objectpeer;
import system.Security.Cryptography.MD5;
import system.Security.Cryptography.RNGCryptoServiceProvider;
import system.Security.Cryptography.SHA1;
import system.Text.Encoding;
import system.TimeSpan;
import system.Web.Configuration.AuthenticationConfig;
import system.Web.Configuration.FormsAuthPasswordFormat;
import system.Web.Configuration.MachineKey;
import system.Web.HttpContext;
import system.Web.HttpCookie;
import system.Web.HttpException;

public class FormsAuthentication extends Objectpeer {

	public static final String AN_iNET = "system.web";

	// key is appName got from context.
	private static hashtable Apps = new hashtable();  // AuthenticationConfig by AppName

	/**
	 * Overwritten by every Initialize call with the calling application's entry. The getters below
	 * read a local from getConfig instead of this field.
	 */
	private static AuthenticationConfig config;  /* current app */

    public static String get_FormsCookieName()
    {
			Initialize();

            AuthenticationConfig config = getConfig();
            String s = config.get_CookieName();
            // Falls back to a fixed default name when the configuration gives none.
            if ( s==null) s=".ASPXAUTH";
            return s;
    }

    public static String get_FormsCookiePath()
    {
			Initialize();
			AuthenticationConfig config = getConfig();
			return config.get_FormsCookiePath();
    }

    public static boolean get_RequireSSL()
    {
			Initialize();
			AuthenticationConfig config = getConfig();
			return config.get_RequireSSL();
    }

    public static boolean get_SlidingExpiration()
    {
			Initialize();
			AuthenticationConfig config = getConfig();
			return config.get_SlidingExpiration();
    }

    public static AuthenticationConfig getConfig() {
    	 // Locks the FormsAuthentication Class object, which is loaded by name on first use;
    	 // Initialize and setConfig take the same lock. It only reads the map, so it depends on
    	 // Initialize or setConfig having stored an entry for this application first.
    	 synchronized ( formsAuthenticationClass == null ? 
 				(formsAuthenticationClass = classForName("system.Web.Security.FormsAuthentication")):
 					formsAuthenticationClass )	
 			{
	            HttpContext ctx = HttpContext.get_Current();
	        	String appname = ctx.get_ApplicationInstance().getServletContext().getServletContextName();
	            return (AuthenticationConfig)Apps.get_Item(appname);
 			}
     }

    public static AuthenticationConfig setConfig() {
    	 synchronized ( formsAuthenticationClass == null ? 
 				(formsAuthenticationClass = classForName("system.Web.Security.FormsAuthentication")):
 					formsAuthenticationClass )	
 			{
	        	HttpContext ctx = HttpContext.get_Current();
	        	String appname = ctx.get_ApplicationInstance().getServletContext().getServletContextName();
	            // Always rereads the section and replaces any cached entry, whereas Initialize
	            // reads it only when the map has no entry.
	            AuthenticationConfig authconfig =  (AuthenticationConfig)ctx.GetConfig("system.web/authentication");
	            Apps.set_Item(appname, authconfig); 
	            return authconfig;
 			}
     }
    
    public static void Initialize() {
    	
    	synchronized ( formsAuthenticationClass == null ? 
        			(formsAuthenticationClass = classForName("system.Web.Security.FormsAuthentication")):
        				formsAuthenticationClass )	
			{
		        	HttpContext context = HttpContext.get_Current();
		        	String appname = context.get_ApplicationInstance().getServletContext().getServletContextName();
		        	config = (AuthenticationConfig)Apps.get_Item(appname);
		    		// Only the first call for each application reads the configuration section;
		    		// later calls reuse the map entry.
		    		if (config == null) {
		    			config = (AuthenticationConfig)context.GetConfig("system.web/authentication");
		    			Apps.set_Item(appname, config); 
		    		}
			}
		
    }
    

    public static boolean Authenticate(String name, String password) {
    	
 		// Null input gives false rather than an exception.
 		if (name == null || password == null)
	    	  return false;
 		Initialize();
        HttpContext context = HttpContext.get_Current();
        // Reads the section from the context directly rather than from the cached map.
        AuthenticationConfig config =  (AuthenticationConfig)context.GetConfig("system.web/authentication");

		hashtable credential = config.get_Credentials();
        if (credential == null) {
			 Trace("No user database");
			 return false;
        }
        // The lookup key is lower-cased, so user names match regardless of case. The password
        // stored for that user is the value.
        String value = (String)credential.get_Item(name.toLowerCase());
 		if (value == null) {
			 Trace("User not found");
			 return false;
        }
        FormsAuthPasswordFormat format = config.get_PasswordFormat();

        // Hashed formats compare case-insensitively because the stored hex may use either letter
        // case. Clear text must match exactly, and any other format value rejects the login.
        boolean ignorecase = true;
	    String o = "";
        switch ((int) format.value__) {
        	
        	case 0:  // clear text
        	     o = password;
            	 ignorecase = false;
                 break;
            case 1:  // sha1 hash
                 o = HashPasswordForStoringInConfigFile(password, "sha1");
                 break;
            case 2:  // md5 hash
                 o = HashPasswordForStoringInConfigFile(password, "md5");
                 break;
            default:
              	 return false;  
            }
    
       
 	    return ( ignorecase ) ? o.equalsIgnoreCase(value) : o.equals(value);           
    }

    public static FormsAuthenticationTicket Decrypt(String encryptedTicket)
    {
			  // Missing input throws, while every later failure returns null.
			  if ((encryptedTicket==null) || (encryptedTicket.length()==0)) 
			  	  throw new ArgumentException("InvalidArgumentValue encryptedTicket");
              Initialize();

             AuthenticationConfig config = getConfig();
             Trace("Decrypting cookie: " + encryptedTicket);
             byte[] bsBuf = MachineKey.HexStringToByteArray(encryptedTicket);
 			 if ((bsBuf == null) || (bsBuf.length == 0)) 
 			   throw new ArgumentException("InvalidArgumentValue encryptedTicket");

             // protection levels 0 and 2 include encryption
             if (((system.Enum) config.get_Protection()).value__ == 0 ||
				 ((system.Enum) config.get_Protection()).value__ == 2 )

             {
				 // Decryption comes before the MAC check because Encrypt encrypted the blob with
				 // its MAC already appended. A null result gives null.
				 bsBuf = MachineKey.EncryptOrDecryptData_U12(false, bsBuf, null, 0, bsBuf.length);
				 if (bsBuf == null)
				     return null;
             }

             // protection levels 0 and 3 include validation
		     if (((system.Enum) config.get_Protection()).value__ == 0 ||
				 ((system.Enum) config.get_Protection()).value__ == 3 )
             {
			   // We should at least have some MAC bytes...
			   // MAC is 20 bytes
			   if (bsBuf.length <= 20) {
			    	  return null;
			   }

               // copy the data without the MAC into another array
			   int len = bsBuf.length - 20;
			   byte[] bsBuf2 = new byte[len];
			   System.arraycopy(bsBuf, 0, bsBuf2, 0, len);

               // Recomputes the MAC over the data part and compares it byte by byte with the
               // trailing 20 bytes. A mismatch anywhere gives null.
               byte[] bsMAC = MachineKey.HashData_U01(bsBuf2, (byte[])null, 0, bsBuf2.length);
			   if (bsMAC == null)
			   {
				      Trace("Decrypting cookie failed to get the MAC.");
				      return null;
			   }

			   if (bsMAC.length != 20)
			   {
				      Trace("Decrypting cookie failed due to bad MAC length: " + bsMAC.length);
				      return null;
			   }

			   // Compare the MAC
			   for (int i = 0; i < 20; i++)
			   {
				      if (bsMAC[i] != bsBuf[len + i])
				      {
					          Trace("Incorrect byte at " + i + ", byte1: " + bsMAC[i] + ", byte2: " + bsBuf[len + i]);
					          return null;
				      }
			   }

			   // Ok, MAC matched . Continue with the decoded bsBuf2
               bsBuf = bsBuf2;
             } //if cond.

             // parse at most 4096 bytes
             int capticket = (bsBuf.length <= 4096) ? bsBuf.length : 4096;
             StringBuffer szName = new StringBuffer(200);
             StringBuffer szData = new StringBuffer(200);
             StringBuffer szPath = new StringBuffer(200);
             byte[] bVersion = new byte[2];
             long[] ltDates = new long[2];
             // Only a zero result means the blob parsed completely, and any error code gives null.
             // At most 4096 bytes are parsed.
             int hr = CookieAuthParseTicket(bsBuf, capticket, szName, szData, szPath, bVersion, ltDates);
  	  		 if (hr != 0) {
  		          return null;
             }

		     // The version was stored as one byte, so & 0xff reads it back as 0 to 255. Any
		     // nonzero persistence byte counts as persistent, and the dates come back from the
		     // file-time longs written by MakeTicketIntoBinaryBlob.
		     return new FormsAuthenticationTicket(
					bVersion[0] & 0xff,
					szName.toString(),
					DateTime.FromFileTime(ltDates[0]),
					DateTime.FromFileTime(ltDates[1]),
					bVersion[1] != 0,
					szData.toString(),
					szPath.toString()
						);
    }


  public static String Encrypt(FormsAuthenticationTicket ticket) {
		 if (ticket == null)
			 throw new ArgumentNullException("ticket");
		 Initialize();

		 AuthenticationConfig config = getConfig();
		 // Null when the ticket does not fit in the 4096-byte buffer.
		 byte[] bsBuf = MakeTicketIntoBinaryBlob(ticket);
		 if (bsBuf == null)
		     return null;

         // protection level 1: neither validation nor encryption
         if (((system.Enum) config.get_Protection()).value__ == 1) {
			  // Raw hex of the blob; Decrypt parses it directly because level 1 skips both its
			  // decrypt and MAC steps.
			  return MachineKey.ByteArrayToHexString_U0(bsBuf, bsBuf.length);
         }

         // protection levels 0 and 3 include validation
         if (((system.Enum) config.get_Protection()).value__ == 0 ||
   			 ((system.Enum) config.get_Protection()).value__ == 3)
         {
			  // The MAC covers the plain blob and goes after it, which is the data-then-MAC layout
			  // Decrypt expects.
			  byte[] bsMAC = MachineKey.HashData_U01(bsBuf, (byte[])null, 0, bsBuf.length);
			  if (bsMAC == null)
			      return null;

			  Trace("Encrypt: MAC length is: " + bsMAC.length);

			  byte[] bsBuf2 = new byte[bsMAC.length + bsBuf.length];
			  System.arraycopy(bsBuf, 0, bsBuf2, 0, bsBuf.length);
			  System.arraycopy(bsMAC, 0, bsBuf2, bsBuf.length, bsMAC.length);

			  // Return both the buffer and the MAC
		      if (((system.Enum) config.get_Protection()).value__ == 3) {
			      return MachineKey.ByteArrayToHexString_U0(bsBuf2, bsBuf2.length);
              }

			  // Shift the buffers
			  bsBuf = bsBuf2;
          }  // if

		  // Levels 0 and 2 reach here; level 0 encrypts blob plus MAC, and level 2 encrypts the
		  // bare blob.
		  bsBuf = MachineKey.EncryptOrDecryptData_U12(true, bsBuf, null, 0, bsBuf.length);

		  // Return encrypted data in hex format
		  return MachineKey.ByteArrayToHexString_U0(bsBuf, bsBuf.length);
  }



	public static HttpCookie GetAuthCookie(String userName,
			boolean createPersistentCookie)
	 {
				Initialize();
		 		return GetAuthCookie(userName, createPersistentCookie, get_FormsCookiePath());
	 }

	 public static HttpCookie GetAuthCookie(String userName,
			boolean createPersistentCookie, String strCookiePath) 	
	 {
    	    Initialize();
			if (userName == null)
			   userName = "";
			if (strCookiePath == null || strCookiePath.length() == 0)
			   strCookiePath = get_FormsCookiePath();

		    DateTime issdate = DateTime.get_Now();
		    DateTime expdate = DateTime.get_Now();
	        AuthenticationConfig config = getConfig();
	        // A persistent ticket lasts 50 years. Otherwise it lasts the configured timeout in
	        // minutes.
	        expdate = (createPersistentCookie) ? expdate.AddYears(50) : expdate.AddMinutes(config.get_Timeout());

			// Always version 1 with empty user data.
			FormsAuthenticationTicket ticket = new FormsAuthenticationTicket(1,
				userName, issdate, expdate, createPersistentCookie, "", strCookiePath);
			String strCookie = FormsAuthentication.Encrypt(ticket);
			Trace("ticket is " + strCookie);
			// A failed encryption becomes an HttpException instead of an empty cookie.
			if (strCookie == null || strCookie.length() == 0)
			    throw new HttpException("Unable_to_encrypt_cookie_ticket");

			HttpCookie cookie = new HttpCookie(get_FormsCookieName(), strCookie);
			// Only a persistent ticket gives the cookie an expiry, so a non-persistent cookie ends
			// with the browser session even though its ticket holds a timeout.
			cookie.set_Path(strCookiePath);

			// Don't keep the cookie if the session is a one-shot
			if (ticket.get_IsPersistent())
			    cookie.set_Expires(ticket.get_Expiration());

			return cookie;
	 }

    private static byte[] GetMD5FromBlob_U0(byte[] bDataIn)
    {
		MD5 md5 = MD5.Create_MD5();
		return md5.ComputeHash_U0(bDataIn);
    }

    // returns a 20 byte block
    private static byte[] GetMacFromBlob_U0(byte[] bDataIn)
    {
		SHA1 sha1 = SHA1.Create_SHA1();
		return sha1.ComputeHash_U0(bDataIn);
    }

    public static String GetRedirectUrl(String userName,
    		                            boolean createPersistentCookie) {

		Initialize();
		if (userName == null) {
				  return null;
		 }

		HttpContext context = HttpContext.get_Current();

		// A ReturnUrl parameter is used only when isLocalReturnUrl accepts it.
		String s = context.get_Request().get_Item("ReturnUrl");
		if (s != null && isLocalReturnUrl(s)) {
				  return s;
        }

		s = "default.aspx";
		String tempUrl = context.get_Request().get_Url().ToString();
		int pos = tempUrl.indexOf("://");
		if (pos >= 0) {
				  pos += 3;
				  pos = tempUrl.indexOf("/", pos);
				  // With no slash after the host, the relative "default.aspx" is returned.
				  if (pos <= 0)
				      return s;
				  int len = context.get_Request().get_ApplicationPath().length();
				  if (len > 1)
				       pos += len;
				  s = tempUrl.substring(0, pos + 1);
				  s = s + "default.aspx";
		}

		return s;
   }

   public static String HashPasswordForStoringInConfigFile(String password,
		                                         String passwordFormat)
   {
		  if (password == null)
		      throw new ArgumentNullException("password");
		  if (passwordFormat == null)
		      throw new ArgumentNullException("passwordFormat");

		  byte[] bDataIn = null;
		  // Format names match case-insensitively. The password is hashed as UTF-8 bytes and
		  // returned as hex, the form Authenticate compares against.
		  if (passwordFormat.equalsIgnoreCase("sha1"))
			  bDataIn = GetMacFromBlob_U0(Encoding.get_UTF8().GetBytes(password));
		  else if (passwordFormat.equalsIgnoreCase("md5"))
			  bDataIn = GetMD5FromBlob_U0(Encoding.get_UTF8().GetBytes(password));
		  else
		      throw new ArgumentException("InvalidArgumentValue passwordFormat");
		  return MachineKey.ByteArrayToHexString_U0(bDataIn, bDataIn.length);
    }

	private static byte[] MakeTicketIntoBinaryBlob(FormsAuthenticationTicket ticket)
    {

	    // GetRandomBytes 8 bytes
	    RNGCryptoServiceProvider rngCSP = new RNGCryptoServiceProvider();
	    // The random prefix makes two identical tickets produce different blobs.
	    byte[] bRandom = new byte[8];
		rngCSP.GetBytes_U0(bRandom);

		// The zero-filled buffer supplies the two-byte string terminators, which
		// CookieAuthConstructTicket skips over without writing.
		byte[] bBuf =  new byte[ 4096 ];
		

		System.arraycopy(bRandom, 0, bBuf, 0, 8);

		byte[] bVersion = new byte[2];
		// Only the low 8 bits of the version survive.
		bVersion[0] = (byte) ticket.get_Version();
		bVersion[1] = ticket.get_IsPersistent() ? (byte)1 : (byte)0;

		long[] t1 = new long[2];
		t1[0] = ticket.get_IssueDate().ToFileTime();
		t1[1] = ticket.get_Expiration().ToFileTime();

		int hr = CookieAuthConstructTicket(bBuf, bBuf.length, ticket.get_Name(),
			ticket.get_UserData(), ticket.get_CookiePath(), bVersion, t1);
		// The error codes have the top bit set, so as ints they are negative and caught here,
		// while a success returns the used length.
		if (hr < 0)
				return null;

		// Trims the blob to the bytes actually written.
		byte[] bBuf2 = new byte[hr];
		System.arraycopy(bBuf, 0, bBuf2, 0, hr);
        return bBuf2;
    }

    public static void RedirectFromLoginPage(String userName,
    		        boolean createPersistentCookie) {
			  Initialize();
			  RedirectFromLoginPage(userName, createPersistentCookie, get_FormsCookiePath());
    }


    public static void RedirectFromLoginPage(String userName,
			boolean createPersistentCookie, String strCookiePath) {
				
		Initialize();

		if (userName == null)
		    return;
		// The cookie is added before the redirect so that it goes out on the same response.
		SetAuthCookie(userName, createPersistentCookie, strCookiePath);
		HttpContext context = HttpContext.get_Current();
		// GetRedirectUrl does not read its flag, so passing true has no effect on the URL.
		context.get_Response().Redirect(GetRedirectUrl(userName, true), false);
    }

    public static FormsAuthenticationTicket RenewTicketIfOld(FormsAuthenticationTicket tOld) {

		if (tOld == null)
			return null;

		DateTime dtNow = DateTime.get_Now();

		TimeSpan tsElapsed = DateTime.op_Subtraction_TimeSpan(dtNow, tOld.get_IssueDate());
		TimeSpan tsRemaining =  DateTime.op_Subtraction_TimeSpan(tOld.get_Expiration(), dtNow);

	    // The ticket is kept while less than half its lifetime has passed. Example: issued at
	    // 10:00 and expiring at 10:30, at 10:10 it has 20 minutes left against 10 elapsed and is
	    // kept. At 10:20 it is renewed to run from 10:20 to 10:50.
	    if (TimeSpan.op_GreaterThan_Boolean(tsRemaining, tsElapsed)) {
			return tOld;
	    }

		// Calculate the new expiration date
		DateTime expiration = dtNow;
		// The renewed ticket keeps the original lifetime length, counted from now.
		TimeSpan temp = DateTime.op_Subtraction_TimeSpan(tOld.get_Expiration(), tOld.get_IssueDate());
		expiration = DateTime.op_Addition_DateTime(expiration, temp);

		return new FormsAuthenticationTicket(
						tOld.get_Version(),
						tOld.get_Name(),
						dtNow,
						expiration,
						tOld.get_IsPersistent(),
						tOld.get_UserData(),
						tOld.get_CookiePath());
    }


//---------------------------------------------------------------------------
    public static void SetAuthCookie(String userName, boolean createPersistentCookie) {
   	      Initialize();
		  SetAuthCookie(userName, createPersistentCookie, get_FormsCookiePath());
    }

    public static void SetAuthCookie(String userName, boolean createPersistentCookie, String strCookiePath) {
   	      Initialize();
		  HttpContext context = HttpContext.get_Current();
		  // The cookie goes into the response's collection, so it is sent with the current
		  // response.
		  context.get_Response().get_Cookies().Add(FormsAuthentication.GetAuthCookie(userName, createPersistentCookie, strCookiePath));
    }

    public static void SignOut() {
   	      Initialize();
		  HttpContext context = HttpContext.get_Current();
		  HttpCookie cookie = new HttpCookie(get_FormsCookieName(), "");
		  AuthenticationConfig config = getConfig();
		  cookie.set_Path(config.get_FormsCookiePath());
		  // A past date makes the browser discard the cookie.
		  cookie.set_Expires( new DateTime(1999 ,10 ,12) );   /* expired cookie */
		  // Drops any auth cookie already added to this response, so only the expired one is sent.
		  context.get_Response().get_Cookies().RemoveCookie( get_FormsCookieName()  );
		  context.get_Response().get_Cookies().Add(cookie);
    }


    
    /*===========================================*/

    static Class formsAuthenticationClass;

    /**
     * The body is empty, so trace messages produce no output.
     */
    private static void Trace(String message) {
    }
	 
	
	
   private static int CookieAuthConstructTicket(byte[] pData, int iDataLen,
			       String szName, String szData, String szPath,
			       byte[] pBytes, long[] pDates)
  {

	  // 18 bytes is the smallest buffer that passes this check. Invalid arguments return an error
	  // code rather than throwing.
	  if (pData == null || iDataLen < 18 ||
		  szName == null || szData == null || szPath == null ||
		  pBytes == null || pDates == null) {
		  return 0x80070057;
	  }

	  // Format:
	  // bytes:    0-7 - random prefix
	  // bytes:    8   - version
	  // bytes:    9.. - name (two bytes per char), followed by two zero bytes
	  // bytes:     +8 - issue date
	  // bytes:     +1 - isPersistent
	  // bytes:     +8 - expiration date
	  // bytes:  +2n+2 - userdata, followed by two zero bytes
	  // bytes:  +2p+2 - path, followed by two zero bytes

	  int i = 8;

	  // Bytes 0 to 7 already hold the caller's random prefix, and the version goes at byte 8.
	  pData[i++] = pBytes[0];

	  // name
	  int wName = szName.length();
	  // j is where the issue date starts: 9 plus two bytes per char plus the two terminator bytes.
	  // For the name "ab", j is 15.
	  int j = (11 + 2 * wName);
	  if (j > iDataLen) {
		  return 0x8000FFFF;
	  }

	  i = GetBytes(pData, i, szName, wName);

	  // issue date
	  i = j + 8;
	  if (i > iDataLen) {
		  return 0x8000FFFF;
	  }
	  // Writes the issue date at j, past the untouched terminator bytes.
	  i = GetBytes(pData, j, pDates[0]);

	  // cookie persistence
	  j = i + 1;
	  if (i > iDataLen + 1) {
		  return 0x8000FFFF;
	  }

	  pData[i++] = pBytes[1];

	  // expiration date
	  i = j + 8;
	  if (i > iDataLen) {
		  return 0x8000FFFF;
	  }
	  i = GetBytes(pData, j, pDates[1]);

	  // Cookie data
	  int wData = szData.length();
	  // j marks where the path starts: after the user data and its two terminator bytes.
	  j = i + 2 * wData + 2;
	  if (j > iDataLen) {
		  return 0x8000FFFF;
	  }
	  i = GetBytes(pData, i, szData, wData);

	  // Cookie path
	  int wPath = szPath.length();
	  i = j + 2 * wPath + 2;
	  if (i > iDataLen) {
		  return 0x8000FFFF;
	  }
	  // The path's terminator, like the others, is left as the buffer's zero bytes.
	  j = GetBytes(pData, j, szPath, wPath);

	  // Returns the total length. For name "ab", empty data and path "/", the issue date is at 15,
	  // the flag at 23, the expiration at 24, the data terminator at 32, and the path at 34 with
	  // its terminator at 36, giving 38.
	  return i;
  }

  private static int CookieAuthParseTicket(byte[] pData, int iDataLen,
				 StringBuffer  szName, StringBuffer szData, StringBuffer szPath,
				 byte[] pBytes, long[] pDates)
  {
	  	int i = 0;
		if (pData == null || iDataLen <  18 ||
		 szName == null || szData == null || szPath == null ||
		 pBytes == null || pDates == null)
				return 0x80070057;
	  
		// skip the random bytes
		i += 8;

		// version
		pBytes[0] = pData[i++];

		// name
		int dwLen = iDataLen - i;
		int j = i;
		// Reads at most half the remaining bytes as chars and gets back the byte count of the name
		// before its zero terminator.
		i = GetString(pData, i, dwLen >> 1, szName);
		// A count equal to the remaining length means no terminator was found.
		if (i == dwLen)
		{
			return 0x8000FFFF;
		}

		// issue date
		i = j + i + 2; /* skip the name and its terminator */
		if (i + 8 > iDataLen)
		{
			return 0x8000FFFF;
		}
		// Reads back the 8 bytes the writer stored for the issue date.
		pDates[0] = BitConverter.ToInt64_U0(pData, i);
		i += 8;

		// persistent cookie
		if (i + 1 > iDataLen)
		{
			return 0x8000FFFF;
		}
		pBytes[1] = pData[i++];

		// expiration date
		if (i + 8 > iDataLen) {
			 return 0x8000FFFF;
        }
		pDates[1] = BitConverter.ToInt64_U0(pData, i);
		i += 8;

		// data content
		dwLen = iDataLen - i;
		j = i;
		i = GetString(pData, i, dwLen >> 1, szData);
		if (i == dwLen) {
		 	return 0x8000FFFF;
		}		

		// cookie path, must end exactly at the end of the data
		i = j + i + 2; 
		dwLen = iDataLen - i;
		j = i;
		i = GetString(pData, i, dwLen >> 1, szPath);
		// Example: with 38 bytes and path "/", i is 34, so dwLen is 4, GetString returns 2, and 2
		// + 2 equals 4.
		if (i + 2 != dwLen) {
          	 return 0x8000FFFF;
		}		
		return 0;
	}


    /*--------------------------------------------------------------------*/	

	// writes the value as 8 little-endian bytes
	private static int GetBytes(byte[] pData, int i, long val)
	{       
		// Example: 0x0102 is written as 02 01 followed by six zero bytes. Returns i + 8.
		pData[i++] = (byte)(((int) val) & 0xff);     			
		pData[i++] = (byte)(((int)(val >> 8)) & 0xff);
		pData[i++] = (byte)(((int)(val >> 16)) & 0xff);
		pData[i++] = (byte)(((int)(val >> 24)) & 0xff);
		pData[i++] = (byte)(((int)(val >> 32)) & 0xff);
		pData[i++] = (byte)(((int)(val >> 40)) & 0xff);
		pData[i++] = (byte)(((int)(val >> 48)) & 0xff);
		pData[i++] = (byte)(((int)(val >> 56)) & 0xff);  
		
		return i;
	}


	// writes each char as two little-endian bytes
	private static int GetBytes(byte[] pData, int i, String str, int iLen)
	{
		for (int k = 0; k < iLen; k++)
		{
			char ch = str.charAt(k);
			// Each char takes two bytes, low byte first, which is the order GetString reads back.
			// The returned index is i + 2 * iLen.
			pData[i++] = (byte)(((int) ch) & 0xff); 		
            pData[i++] = (byte)((ch >> 8) & 0xff);
		}
		return i;
	}

    // reads chars until a zero char; returns the number of bytes read without the terminator
    private static int GetString(byte[] pData, int i, int iLen, StringBuffer buf)
	{
		int k = 0;
		for (; k < iLen; k++)
		{
		    // Consumes two bytes per char, so iLen must be at most half the bytes left from i.
		    // Example: "ab" then a zero char returns 4.
		    char ch = (char)( (pData[i++] & 0xff) |  (pData[i++] & 0xff) << 8);
			
			if (ch=='\0') 
					break;
			
			buf.append(ch);
		}		
		return k << 1;
	}

    // accepts only relative urls that stay on this site
    private static boolean isLocalReturnUrl(String url) {
    	// The query is stripped first, so a colon inside the query does not reject the URL.
    	int q = url.indexOf('?');
    	String path = (q >= 0) ? url.substring(0, q) : url;
    	if (path.length() == 0 || path.indexOf(':') >= 0 || path.indexOf('\\') >= 0)
    		return false;
    	return !path.startsWith("//");
    }

    //get cls by name
    static Class classForName(String className) { 
    	 try{ 
    		 // Rethrows the checked ClassNotFoundException as an unchecked error so it can be used
    		 // inside the synchronized expressions above.
    		 return Class.forName(className); 
    	 }
    	 catch (ClassNotFoundException e) { 
    		 throw new NoClassDefFoundError(e.getMessage());
    	 }
    }

    
}
