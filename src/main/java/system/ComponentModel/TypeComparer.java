/*
 * Orders member descriptors by name with String.compareTo, which is a case-sensitive ordinal
 * comparison; arguments that are not MemberDescriptor instances fail the cast.
 */
package system.ComponentModel;

import system.Collections.IComparer;
import system.Objectpeer;

public class TypeComparer extends Objectpeer implements IComparer {
	
	 static public final String AN_iNET = "system";
	 
   public final int Compare(Object left, Object right) {
      return ((MemberDescriptor)left).get_Name().compareTo(((MemberDescriptor)right).get_Name());
   }

   final public int Compare_IComparer(Object left, Object right) {
      return Compare(left, right);
   }	
   
   public String ToString() {
      return "System.ComponentModel.TypeComparer";
   }   
 
}
