package system.Runtime.Remoting.Contexts;

/**
 *Interface used to identify that you have either a
 *Dynamic Context Property or a Dynamic Property
 */
public interface IDynamicProperty 
{
	String AN_iNET = "mscorlib";
	
    /**
     * Names must be unique within one DynamicPropertyHolder; adding a clashing name throws.
     */
    String get_Name_IDynamicProperty();
    
}
