/*
 * Helpers for static file responses: building an ETag from a last-modified time and the current
 * time, comparing ETags, and deciding from an If-Range header whether the whole entity should be
 * sent. The handler reports itself reusable, and its request processing does nothing.
 */
package system.Web;

import system.DateTime;
import system.Int64;
import system.Objectpeer;

public  class StaticFileHandler extends Objectpeer implements IHttpHandler
{
   private static final int DEFAULT_CACHE_THRESHOLD = 0x40000;
   public static final String AN_iNET="system.web";
   private static final int ERROR_ACCESS_DENIED = 5;

   private static boolean CompareETags(String strETag1, String strETag2)
   {
       boolean equal = false;
       // "*" matches any tag; otherwise a leading W/ is stripped from each tag before an exact
       // comparison, so W/"a1" equals "a1".
       if ((strETag1.equals("*")) || (strETag2.equals("*")))
       {
           equal = true;
       }
       else
       {
           if (strETag1.startsWith("W/")) 
           {
               strETag1 = strETag1.substring(2);
           }
           if (strETag2.startsWith("W/"))
           {
               strETag2 = strETag2.substring(2);
           }
           equal = strETag2.equals(strETag1);
       }
       return equal;
   }

   public static String GenerateETag(HttpContext context, DateTime lastModTime)
   {
       // Cloning keeps the caller's DateTime object untouched.
       lastModTime = (DateTime)lastModTime.MemberwiseClone(); 
       StringBuffer buf = new StringBuffer();
       long now = DateTime.get_Now().ToFileTime();
       long mt = lastModTime.ToFileTime();
       buf.append('"');
       // Both times are file-time tick counts written in hex with at least 8 digits, giving
       // "mtime:now" wrapped in quotes.
       buf.append(Int64.ToString(mt, "X8"));
       buf.append(':');
       buf.append(Int64.ToString(now, "X8"));
       buf.append('"');
       // recently modified files get a weak ETag
       if ((DateTime.get_Now().ToFileTime() - mt) <= (long)30000000)
       {
           // 30,000,000 ticks of 100 ns make 3 seconds, so a file modified within 3 seconds of now
           // gets the W/ prefix.
           return "W/"+buf.toString();
       }        
       return buf.toString();
   }

   public static boolean IsSecurityError(int ErrorCode)
   {
       return (ErrorCode == ERROR_ACCESS_DENIED);
   }

   public void ProcessRequest(HttpContext context){
   }

   public void ProcessRequest_IHttpHandler(HttpContext context){
           ProcessRequest(context);
   }
   
   public static boolean SendEntireEntity(HttpContext context, String strETag, DateTime lastModifiedTime)
   {     
       boolean result = false;
       context.get_Request().get_Headers();
       String ifRange = context.get_Request().get_Headers().get_Item("If-Range");
       if (ifRange == null)
       {
           // A request without an If-Range header yields false.
           return false;
       }
       // A leading quote marks an ETag, and a mismatch yields true; otherwise the header is parsed
       // as a date, and true is returned when the file is newer or the date fails to parse.
       if (ifRange.charAt(0) == '"')
       {
           if (!CompareETags(ifRange, strETag))
           {
               result = true;
           }
       }
       else
       {
           try
           {
               DateTime ifRangeDate = DateTime.Parse(ifRange);
               int comparison = DateTime.Compare(lastModifiedTime, ifRangeDate);
               if (comparison == 1)
               {
                   result = true;
               }
           }
           catch (Exception e)
           {
               result = true;
           }
       }
       return result;
   }
   public String toString(){
	    return "system.Web.StaticFileHandler";
   }

   public final boolean get_IsReusable()
   {
       return true;
   }

   public final boolean get_IsReusable_IHttpHandler()
   {
       return get_IsReusable();
   }


}
