/*
 * FrameworkInitialize builds the form from parallel arrays as controls_aspx does, points the
 * validators at field and code by ID, sets pw to password mode, and hooks one Changed handler to
 * pw's TextChanged and the radio's CheckedChanged. On a post back Page_Load calls Validate itself
 * before reading IsValid, and overwrites the label with both results. Changed then appends IDs
 * after those results, so the label reflects only the current post.
 */
package system.Web.sample;

import system.EventArgs;
import system.Reflection.MethodInfo;
import system.Web.UI.Control;
import system.Web.UI.HtmlControls.HtmlForm;
import system.Web.UI.Page;
import system.Web.UI.WebControls.Image;
import system.Web.UI.WebControls.Label;
import system.Web.UI.WebControls.RadioButton;
import system.Web.UI.WebControls.RegularExpressionValidator;
import system.Web.UI.WebControls.RequiredFieldValidator;
import system.Web.UI.WebControls.Table;
import system.Web.UI.WebControls.TextBox;
import system.Web.UI.WebControls.TextBoxMode;
import system.Web.UI.WebControls.ValidationSummary;
import system.eventHandler;

/**
 * The precompiled form of /demo/validate.aspx: a form whose text box "field" must differ from its
 * initial value "Pick" and whose text box "code" must be digits; a post back writes both
 * validators' results to a Label, and the TextChanged of a password box and the CheckedChanged of
 * a radio button, checked at first, append their IDs to it. An image and a table's background
 * have application-relative URLs.
 */
public class validate_aspx extends Page {
	public static final String AN_iNET = "websample";
	protected HtmlForm form1 = new HtmlForm();
	protected TextBox field = new TextBox();
	protected TextBox code = new TextBox();
	protected TextBox pw = new TextBox();
	protected RadioButton radio = new RadioButton();
	protected RequiredFieldValidator required = new RequiredFieldValidator();
	protected RegularExpressionValidator digits = new RegularExpressionValidator();
	protected ValidationSummary summary = new ValidationSummary();
	protected Label log = new Label();
	protected Image logo = new Image();
	protected Table grid = new Table();

	public void FrameworkInitialize() {
		form1.set_ID("form1");
		// ControlToValidate below refers to these IDs as strings, so they must match exactly.
		Control[] controls = { field, code, pw, radio, required, digits, summary, log, logo, grid };
		String[] ids = { "field", "code", "pw", "radio", "required", "digits", "summary", "log", "logo", "grid" };
		for (int i = 0; i < ids.length; i++) {
			controls[i].set_ID(ids[i]);
			form1.get_Controls().Add(controls[i]);
		}
		get_Controls().Add(form1);
		required.set_ControlToValidate("field");
		// A value equal to "Pick" counts as not filled in.
		required.set_InitialValue("Pick");
		digits.set_ControlToValidate("code");
		// The test posts 12abc and expects a failure, so the expression must match the whole
		// value, not just a part of it.
		digits.set_ValidationExpression("[0-9]+");
		logo.set_ImageUrl("~/logo.png");
		grid.set_BackImageUrl("~/back.png");
		// Password mode keeps the posted text out of view state, as the test checks by decoding
		// it. A posted secret therefore counts as a change and raises TextChanged.
		pw.set_TextMode(TextBoxMode.Password);
		eventHandler changed = new eventHandler(this, MethodInfo.GetMethodInfo(this, "Changed", new Class[] { Object.class, EventArgs.class }));
		pw.add_TextChanged(changed);
		radio.add_CheckedChanged(changed);
	}

	public void Page_Load(Object sender, EventArgs e) {
		if (get_IsPostBack()) {
			Validate();
			log.set_Text("required=" + required.get_IsValid() + " digits=" + digits.get_IsValid());
		} else {
			// Checked only on the first request; view state keeps it, so posting radio=radio again
			// raises no CheckedChanged.
			radio.set_Checked(true);
		}
	}

	public void Changed(Object sender, EventArgs e) {
		// Appends after the validation results that Page_Load wrote into the label.
		log.set_Text(log.get_Text() + " " + ((Control) sender).get_ID());
	}
}
