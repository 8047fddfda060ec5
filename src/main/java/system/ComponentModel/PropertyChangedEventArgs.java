package system.ComponentModel;

import system.EventArgs;

public class PropertyChangedEventArgs extends EventArgs {
	
	 public static final String AN_iNET  = "system" ;
	 private String propertyName ;
	 
	 /**
	  *  Initializes a new instance of the  PropertyChangedEventArgs  class.
	 */
	 public PropertyChangedEventArgs() {
		 
	}
	 
	 /**
	  *  Initializes a new instance of the  PropertyChangedEventArgs  class with the specified property name.
	 */
     
     public PropertyChangedEventArgs(	 String propName ) {
		
    	 // The name is stored as given, without any check for null or empty.
    	 propertyName = propName ;
	}
	
     /**
      * Returns null when the no-argument constructor was used.
      */
     public    String get_PropertyName()
     {
    	 return propertyName ;
     }
     
     public String ToString() {
		return "System.ComponentModel.PropertyChangedEventArgs";
	  
  }

}
