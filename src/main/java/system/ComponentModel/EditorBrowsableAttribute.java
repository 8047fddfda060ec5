package system.ComponentModel;

import system.Attribute;

//summary
//Specifies that a property or method will not be displayed in an editor.
//hierarchy Inheritance  System.Object System.Attribute System.ComponentModel.EditorBrowsableAttribute  Syntax C# [AttributeUsage(AttributeTargets.All)] public sealed class EditorBrowsableAttribute : Attribute

public class EditorBrowsableAttribute extends Attribute 
{ 

public static final String AN_iNET = "system";

private EditorBrowsableState browsableState; 


/**
 * The default state is built from underlying value 0, the same value as
 * EditorBrowsableState.Always, but as a new instance rather than the shared Always field.
 */
public EditorBrowsableAttribute()
  {	 
	  // Default constructor
    this( new EditorBrowsableState(0L));
  	} 
/**
* The default browsable state of the property or method, which is Always.
*
*
* summary              Gets the BrowsableState  value for this attribute.
*
*/

public EditorBrowsableState get_State()
  { 
    return browsableState;
  }


//summary              
//Initializes a new instance of the EditorBrowsableAttribute class.
//Parameters state The browsable state of the property or method.

public EditorBrowsableAttribute(EditorBrowsableState state)
  { 
    browsableState = state;
  }

//summary Indicates whether this instance and a specified object are equal.
//Parameters obj Another object to compare to.
//Returns   True if obj is equal to this instance; otherwise, False.

public boolean Equals(Object obj)
  { 
    if (obj == this ) 
      return true;
    // States are compared by their underlying numeric value, so two attributes are equal when
    // their EditorBrowsableState values match.
    EditorBrowsableAttribute other = (obj) instanceof EditorBrowsableAttribute ? (EditorBrowsableAttribute) (obj) : null;
    	if (other != null)            
    	return system.Objectpeer.Equals(other.browsableState, browsableState);
          else
    	return false;
  }

//summary Returns the hash code for this instance.
//Returns  A 32-bit signed integer that is the hash code for this instance.

public int GetHashCode()
 {  
    // The hash is the state's underlying numeric value, for example 2 for Advanced, so the state
    // must be a system.Enum.
    return (int) ((system.Enum) browsableState).value__;
 }

// OVERRIDE
public String ToString()
  { 
    return "System.ComponentModel.EditorBrowsableAttribute";
  } 
}
