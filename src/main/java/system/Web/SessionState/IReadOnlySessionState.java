package system.Web.SessionState;

/**
 *Specifies that a page or applications has read-only access to session-state
 *data.
 */
public interface IReadOnlySessionState extends IRequiresSessionState {
    /**
     * Marker only. Because it extends IRequiresSessionState, read-only pages also count as
     * requiring session.
     */
    public static final String AN_iNET = "system.web";
}
