package system.ComponentModel;

//summary              
//Specifies the browsable state of a property or method from within an editor.
//hierarchy Inheritance  System.Object System.ValueType System.Enum System.ComponentModel.EditorBrowsableState  Syntax C# public enum EditorBrowsableState

public class EditorBrowsableState extends system.Enum 
{ 

public static final String AN_iNET = "system";


//summary The property or method is always browsable from within an editor.
public static EditorBrowsableState Always =  new EditorBrowsableState(0) ;
//summary The property or method is never browsable from within an editor.
public static EditorBrowsableState Never =  new EditorBrowsableState(1);
//summary The property or method is a feature an advanced user typically does not see. This setting enables a user to customize the appearance of the editor.
public static EditorBrowsableState Advanced = new EditorBrowsableState(2);
 

// impdet
public EditorBrowsableState()
  { } 


/**
 * The value is passed to system.Enum as the underlying number of this state.
 */
public EditorBrowsableState(long val)
 { 
    super(val);
 } 
}
