/*
 * A tracking flag, a start-tracking call, and save and load of state as an untyped Object.
 */
package system.Web.UI;

public interface IStateManager
{
public static final String AN_iNET="system.web";

public boolean get_IsTrackingViewState_IStateManager();

public void LoadViewState_IStateManager(Object savedState);

public Object SaveViewState_IStateManager();

public void TrackViewState_IStateManager();


}
