/*
 * Builds a page's control tree in code and fills it with data on the first request.
 * FrameworkInitialize names each control, nests it in the form, wires the handlers and sets the
 * fixed properties. Page_Load then sets the initial selections and binds the grid. Logged and
 * Changed both append to the log label's text, so the label ends up listing every event in the
 * order it was raised.
 */
package system.Web.sample;

import system.Collections.arrayList;
import system.EventArgs;
import system.Reflection.MethodInfo;
import system.Web.UI.Control;
import system.Web.UI.HtmlControls.HtmlForm;
import system.Web.UI.Page;
import system.Web.UI.WebControls.AdRotator;
import system.Web.UI.WebControls.CheckBox;
import system.Web.UI.WebControls.CheckBoxList;
import system.Web.UI.WebControls.DataGrid;
import system.Web.UI.WebControls.HyperLink;
import system.Web.UI.WebControls.Label;
import system.Web.UI.WebControls.ListItem;
import system.Web.UI.WebControls.PagerMode;
import system.eventHandler;

/**
 * The precompiled form of /demo/webcontrols.aspx: a form with an AdRotator, a disabled CheckBox
 * and a CheckBoxList whose PreRender events log their IDs to a Label and whose
 * SelectedIndexChanged logs "changed", a HyperLink to ~/hello.aspx, and a DataGrid of 25 rows,
 * one a page, with a numeric pager of 10 buttons, bound at the query's page index p.
 */
public class webcontrols_aspx extends Page {
	public static final String AN_iNET = "websample";
	protected HtmlForm form1 = new HtmlForm();
	protected AdRotator ad = new AdRotator();
	protected CheckBox box = new CheckBox();
	protected CheckBoxList list = new CheckBoxList();
	protected HyperLink link = new HyperLink();
	protected DataGrid grid = new DataGrid();
	protected Label log = new Label();

	public void FrameworkInitialize() {
		// The two arrays are parallel: the ID at index i goes to the control at index i, so
		// reordering one without the other mislabels the controls.
		Control[] controls = { ad, box, list, link, grid, log };
		String[] ids = { "ad", "box", "list", "link", "grid", "log" };
		for (int i = 0; i < ids.length; i++) {
			controls[i].set_ID(ids[i]);
			form1.get_Controls().Add(controls[i]);
		}
		form1.set_ID("form1");
		get_Controls().Add(form1);
		// One handler instance serves all three PreRender subscriptions, and Logged tells them
		// apart by the sender's ID. Handlers are looked up by method name and parameter types, so
		// renaming Logged or Changed breaks the lookup.
		eventHandler pre = new eventHandler(this, MethodInfo.GetMethodInfo(this, "Logged", new Class[] { Object.class, EventArgs.class }));
		ad.add_PreRender(pre);
		box.add_PreRender(pre);
		list.add_PreRender(pre);
		list.add_SelectedIndexChanged(new eventHandler(this, MethodInfo.GetMethodInfo(this, "Changed", new Class[] { Object.class, EventArgs.class })));
		box.set_Enabled(false);
		list.get_Items().Add(new ListItem("A", "a"));
		list.get_Items().Add(new ListItem("B", "b"));
		link.set_NavigateUrl("~/hello.aspx");
		grid.set_AllowPaging(true);
		// With 25 rows and one row a page there are 25 pages, of which at most 10 numbered buttons
		// show at a time.
		grid.set_PageSize(1);
		grid.get_PagerStyle().set_Mode(PagerMode.NumericPages);
		grid.get_PagerStyle().set_PageButtonCount(10);
	}

	public void Page_Load(Object sender, EventArgs e) {
		// Runs only on the first request; a postback leaves the check box, the list selection and
		// the grid binding alone here.
		if (!get_IsPostBack()) {
			box.set_Checked(true);
			list.get_Items().get_Item(0).set_Selected(true);
			arrayList rows = new arrayList();
			for (int i = 1; i <= 25; i++) {
				rows.Add("row " + i);
			}
			String page = get_Request().get_QueryString().get_Item("p");
			// A missing p means page 0, and p=3 shows "row 4". A non-numeric p makes parseInt
			// throw NumberFormatException. The index is set before DataBind so that the bind uses
			// it.
			grid.set_CurrentPageIndex(page == null ? 0 : Integer.parseInt(page));
			grid.set_DataSource(rows);
			grid.DataBind();
		}
	}

	public void Logged(Object sender, EventArgs e) {
		// Casting sender to Control holds for the three controls this handler is attached to. Each
		// call adds a space and the sender's ID, so three PreRenders add " ad box list" in that
		// order.
		log.set_Text(log.get_Text() + " " + ((Control) sender).get_ID());
	}

	public void Changed(Object sender, EventArgs e) {
		log.set_Text(log.get_Text() + " changed");
	}
}
