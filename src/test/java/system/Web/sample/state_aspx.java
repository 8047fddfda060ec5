/*
 * Each render raises a per-session count and an application-wide hit count, then writes both along
 * with the cache entry "first". The marker interface is what gives the page a session. The
 * application read-modify-write sits between Lock and UnLock, so concurrent requests do not lose
 * hits. The cache entry is stored only when it is absent, so it keeps the hit number of the
 * request that first stored it, such as "request 1".
 */
package system.Web.sample;

import system.Web.SessionState.IRequiresSessionState;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.Page;

/**
 * The precompiled form of /demo/state.aspx: counts its requests in the session and in the
 * application, and shows the value the cache has kept since the first request.
 */
public class state_aspx extends Page implements IRequiresSessionState {
	public static final String AN_iNET = "websample";

	public void Render(HtmlTextWriter writer) {
		Integer count = (Integer) get_Session().get_Item("count");
		count = count == null ? 1 : count + 1;
		get_Session().set_Item("count", count);
		get_Application().Lock();
		Integer hits = (Integer) get_Application().get_Item("hits");
		hits = hits == null ? 1 : hits + 1;
		get_Application().set_Item("hits", hits);
		get_Application().UnLock();
		if (get_Cache().get_Item("first") == null) {
			get_Cache().Insert("first", "request " + hits);
		}
		writer.Write("session=" + count + " application=" + hits + " cache=" + get_Cache().get_Item("first"));
	}
}
