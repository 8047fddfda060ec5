/*
 * Static string resource helpers that take IntPtr pointers; as written, ResourceToString returns
 * null, ReadStringResource returns 0 and CopyResource never writes to dest.
 */
package system.Web;

import system.IntPtr;
import system.Objectpeer;
import system.Type;

public  class StringResourceManager  extends Objectpeer
{
   public static int RESOURCE_TYPE;
   public static int RESOURCE_ID;
   public static final String AN_iNET="system.web";

   public static String ResourceToString(IntPtr pv, int offset, int size)
   {
       return null;
   }

   public static void CopyResource(IntPtr src, int srcOffset, byte[] dest, int destOffset, int size)
   {
   }

   public static int ReadStringResource(Type assembly)
   {
       return 0;
   }
   
   public String toString(){
	   return "system.Web.StringResourceManager";
   }
   

}
