package system.Web.UI;

/**
 * Single callback that receives an event argument string, which is optional.
 */
public interface IPostBackEventHandler
{
public static final String AN_iNET="system.web";

/**
 * 
 * @param eventArgument
 *            A String that represents an optional event argument to be passed
 *            to the event handler.
 */
void RaisePostBackEvent_IPostBackEventHandler(String eventArgument);

}
