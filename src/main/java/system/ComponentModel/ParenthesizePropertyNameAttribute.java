/*
 * Holds a single flag telling whether a property name needs parentheses. Default is made by the
 * no-argument constructor, which passes false. Equals looks only at the flag, so
 * IsDefaultAttribute holds for any instance made with false.
 */
package system.ComponentModel;

import system.Attribute;

public final class ParenthesizePropertyNameAttribute extends Attribute {
	
	
	public static final String AN_iNET  = "system" ;	 
  public static final ParenthesizePropertyNameAttribute Default = new  ParenthesizePropertyNameAttribute() ;
	  
  private boolean needParenthesis ;	
  
  public ParenthesizePropertyNameAttribute(boolean needParent)
  {
	  needParenthesis = needParent ;
  }
  public    ParenthesizePropertyNameAttribute() {
	  this(false) ;
	}

	public    boolean  Equals(  Object obj){
		
		if (   obj instanceof ParenthesizePropertyNameAttribute  )
		{
			 ParenthesizePropertyNameAttribute p =  ( ParenthesizePropertyNameAttribute ) obj ;
		     if ( p.get_NeedParenthesis() == needParenthesis  )
		     {
		    	 return true ;
		     }
			 return false;
			
		}
		else 
		return false ;
		
	}
	/**
	 * Returns 1 for true and 0 for false, which matches Equals: instances that are equal share a
	 * hash.
	 */
	public    int   GetHashCode()
	{
		if (needParenthesis)
			return 1 ;
		return 0;
	}
	public     boolean IsDefaultAttribute()
	{
		return this.Equals(Default) ;
	}
	
	public boolean get_NeedParenthesis() {
		
		return needParenthesis ;
	}

}
