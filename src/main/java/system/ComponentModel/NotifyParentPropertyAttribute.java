/*
 * Models a yes/no flag for whether a property's changes notify its parent. The static block builds
 * two shared instances, No and Yes, and points Default at No. Equals and GetHashCode look only at
 * the flag, so IsDefaultAttribute is true for any instance that holds false.
 */
package system.ComponentModel;

import system.Attribute;

public final class NotifyParentPropertyAttribute extends Attribute {
	 public static final String AN_iNET  = "system" ;
	 
	 public static final NotifyParentPropertyAttribute No;
	 public static final NotifyParentPropertyAttribute Yes ;
	 public static final NotifyParentPropertyAttribute Default ;
	  private boolean notifyParent ;
	   /**
	    * Leaves notifyParent at Java's default false, so an instance made here equals No and
	    * Default.
	    */
	   public NotifyParentPropertyAttribute() {
		 
	}
	   static {
		    No =new  NotifyParentPropertyAttribute(false) ;
		    Yes  =new  NotifyParentPropertyAttribute(true) ;
		   Default  =  No ;
		   
	   }
	  public NotifyParentPropertyAttribute(boolean notify ) {
		notifyParent = notify ;
	}

	@Override
	public boolean Equals(Object obj) {
		
		if ( obj instanceof NotifyParentPropertyAttribute )
		{
			NotifyParentPropertyAttribute other =  (NotifyParentPropertyAttribute)obj ; 
			if (  other.get_NotifyParent() == notifyParent )
				
				return true ;		
              return false ;
		}
		return false;
	}
	
	public int GetHashCode() {
		
		if (notifyParent)
			return 1 ;
		return 0;
	}
	@Override
	public boolean IsDefaultAttribute() {
		return this.Equals(Default) ;
	}
	
	public boolean get_NotifyParent() {
		
		return notifyParent ;
	}
}
