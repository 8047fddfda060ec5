package system.ComponentModel;

import system.Attribute;

/** 
 * Indicates whether this property can be combined with properties of the same type from other components when multiple components are selected.
*/
public final class MergablePropertyAttribute extends Attribute  {
	
 public static final String AN_iNET  = "system" ;
 
 /** 
  * Specifies that the property cannot be merged with the properties of other components.
 */
 public static final MergablePropertyAttribute No ;
 /**
  *  Specifies that the property can be merged with the properties of other components.
 */
 public static final MergablePropertyAttribute Yes ;
 /**
  *  Specifies that the property can be merged with the properties of other components.
 */
 public static final MergablePropertyAttribute Default ;
 private boolean allowMerge  ;

  /**
   * Leaves allowMerge false, so this instance equals No.
   */
  public MergablePropertyAttribute() {
	  
  }
 static {
	  No  =new  MergablePropertyAttribute(false) ;
	   Yes  =new  MergablePropertyAttribute(true) ;
	   // Default is the same instance as Yes, so IsDefaultAttribute is true for any instance whose
	   // merge flag is true.
	   Default =  Yes ;
 }
	public  MergablePropertyAttribute(boolean AllowMerge)
	{
		allowMerge = AllowMerge ;
	}
@Override
public boolean Equals(Object obj ) {
	
	if (obj == this )
		return true ;
	if (   obj instanceof MergablePropertyAttribute  )
	{
	     MergablePropertyAttribute  other =  (  MergablePropertyAttribute )obj ;
		// Equality follows the merge flag, so new MergablePropertyAttribute(true) equals Yes.
		if (  other != null && other.get_AllowMerge() == allowMerge )
		{
			return true ;
		}
	}
	return false;
}

 
public int GetHashCode() {
	
	// The hash depends only on allowMerge, matching Equals: true gives 1 and false gives 0.
	if (allowMerge)
		return 1 ;
	return  0 ;
}
@Override
public boolean IsDefaultAttribute() {
	
	return this.Equals(Default) ;
}

public boolean get_AllowMerge() {
	
	return allowMerge;
}
@Override
  public String ToString() {
	return "System.ComponentModel.MergablePropertyAttribute";
}
  
}
