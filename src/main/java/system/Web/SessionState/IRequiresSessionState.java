package system.Web.SessionState;

/**
 *Specifies that a page or application requires read and write access to session-state
 *data.
 */
public interface IRequiresSessionState {
    /**
     * Marker interface without methods. Only the constant is declared.
     */
    public static final String AN_iNET = "system.web";
}
