/*
 * An enumeration-style type whose static instances wrap the codes 0 to 3 through the inherited
 * long constructor. HttpSessionState reports its mode as a new instance built from 1, the same
 * code as InProc.
 */
package system.Web.SessionState;

/**
 *Specifies the location of session-state data.
 */
public class SessionStateMode extends system.Enum {
	
	public static SessionStateMode Off = new SessionStateMode(0); 
	
	public static final String AN_iNET = "system.web";
	
	public static SessionStateMode InProc = new SessionStateMode(1);
	
	public static SessionStateMode StateServer = new SessionStateMode(2);
	
	public static SessionStateMode SQLServer = new SessionStateMode(3);
	
	public SessionStateMode() {
        super();
    }

    public SessionStateMode(long i) {
        super(i);
    }

	public String toString() {
        return "system.Web.SessionState.SessionStateMode";
    }
}
