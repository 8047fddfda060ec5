package system.Runtime.Remoting.Contexts;

//=====================================================================
//             File:  IContextProperty.java
//
//          Summary:  interface for property stored in a context.
//
//=====================================================================


/**
 * IContextProperty  
 *  
 *Property stored in a context.
 */
public interface IContextProperty 
{
	String AN_iNET = "mscorlib";
	
    /**
     * The name the property is known by; ContextAttribute compares properties by it alone.
     */
    String get_Name_IContextProperty();

    void Freeze_IContextProperty(Context newContext);

    boolean IsNewContextOK_IContextProperty(Context newCtx);
    
}
