/*
 * FrameworkInitialize gives each control its ID, nests the label, text box, button and grid in
 * form1 in that order, and binds send_Click to the button's Click. On the first request Page_Load
 * greets the name query value and binds the grid to a two-item list. On post backs it does
 * neither, so the greeting and rows come back from view state unless send_Click replaces the
 * greeting with the text box's text.
 */
package system.Web.sample;

import system.Collections.arrayList;
import system.EventArgs;
import system.Reflection.MethodInfo;
import system.Web.UI.HtmlControls.HtmlForm;
import system.Web.UI.Page;
import system.Web.UI.WebControls.Button;
import system.Web.UI.WebControls.DataGrid;
import system.Web.UI.WebControls.Label;
import system.Web.UI.WebControls.TextBox;
import system.eventHandler;

/**
 * The precompiled form of /demo/hello.aspx: a form with a Label greeting the query's name, a
 * TextBox, a Button whose Click greets the TextBox's text, and a DataGrid of two rows.
 */
public class hello_aspx extends Page {
	public static final String AN_iNET = "websample";
	protected HtmlForm form1 = new HtmlForm();
	protected Label greeting = new Label();
	protected TextBox name = new TextBox();
	protected Button send = new Button();
	protected DataGrid grid = new DataGrid();

	public void FrameworkInitialize() {
		form1.set_ID("form1");
		greeting.set_ID("greeting");
		name.set_ID("name");
		send.set_ID("send");
		send.set_Text("Send");
		grid.set_ID("grid");
		form1.get_Controls().Add(greeting);
		form1.get_Controls().Add(name);
		form1.get_Controls().Add(send);
		form1.get_Controls().Add(grid);
		get_Controls().Add(form1);
		// The handler is found by name and the (Object, EventArgs) signature, so renaming
		// send_Click breaks the binding.
		send.add_Click(new eventHandler(this, MethodInfo.GetMethodInfo(this, "send_Click", new Class[] { Object.class, EventArgs.class })));
	}

	public void Page_Load(Object sender, EventArgs e) {
		if (!get_IsPostBack()) {
			greeting.set_Text("Hello " + get_Request().get_QueryString().get_Item("name"));
			arrayList rows = new arrayList();
			rows.Add("first row");
			rows.Add("second row");
			grid.set_DataSource(rows);
			grid.DataBind();
		}
	}

	public void send_Click(Object sender, EventArgs e) {
		greeting.set_Text("Hello " + name.get_Text());
	}
}
