/*
 * Describes a refresh either of one component, whose type is then derived from its runtime class,
 * or of a type alone, which leaves the component null.
 */
package system.ComponentModel;

import system.EventArgs;
import system.Type;

public class RefreshEventArgs extends EventArgs {

    static public final String AN_iNET = "system";
    
	private Object componentChanged;
	private Type typeChanged;

    public RefreshEventArgs() {
    }

	public RefreshEventArgs(Object compChanged) {
    	componentChanged = compChanged;
    	// The argument must not be null, because getClass is called on it.
    	typeChanged = Type.GetType(compChanged.getClass());
    }

	public RefreshEventArgs(Type tChanged) {
    	typeChanged = tChanged;
    }
	    
    public Object get_ComponentChanged() {
        return componentChanged;
    }

    public Type get_TypeChanged() {
        return typeChanged;
    }

    public String ToString() {
        return "System.ComponentModel.RefreshEventArgs";
    }
    
}
