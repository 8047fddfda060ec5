package system.Web;

import system.IntPtr;
import system.Objectpeer;

//
// Summary:
// Provides a class for unmanaged string resource pointers.

public  class SafeStringResource extends Objectpeer
{
   public static final String AN_iNET="system.web";
   private int intStringResourcePointer;
   private IntPtr myStringResourcePointer;

   /**
    * With this constructor the pointer stays null.
    */
   public  SafeStringResource()
   {
   }

   public SafeStringResource(int intStringResourcePointer){
	   // The int is turned into a pointer through IntPtr.op_Explicit_IntPtr.
	   myStringResourcePointer = IntPtr.op_Explicit_IntPtr(intStringResourcePointer);
   }
   public SafeStringResource(IntPtr stringResourcePointer)
   {
       myStringResourcePointer = stringResourcePointer;
   }
   
   public String toString(){
		return "system.Web.SafeStringResource";
   }



   //
   //Summary:
   //Gets the string resource pointer.
   //
   //Returns:
   //Returns IntPtr.
   
   public IntPtr  get_StringResourcePointer()
   {
       return myStringResourcePointer;
   }

}
