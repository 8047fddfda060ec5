/*
 * Takes a key and a posted NameValueCollection, returning a boolean, and separately raises a
 * data-changed event.
 */
package system.Web.UI;

import system.Collections.Specialized.NameValueCollection;

public interface IPostBackDataHandler
{
public static final String AN_iNET="system.web";

public abstract boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection);

public abstract void RaisePostDataChangedEvent_IPostBackDataHandler();
}
