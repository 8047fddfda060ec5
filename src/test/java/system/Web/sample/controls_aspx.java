package system.Web.sample;

import system.EventArgs;
import system.Reflection.MethodInfo;
import system.Web.UI.Control;
import system.Web.UI.HtmlControls.HtmlAnchor;
import system.Web.UI.HtmlControls.HtmlForm;
import system.Web.UI.HtmlControls.HtmlImage;
import system.Web.UI.HtmlControls.HtmlInputCheckBox;
import system.Web.UI.HtmlControls.HtmlInputHidden;
import system.Web.UI.HtmlControls.HtmlInputImage;
import system.Web.UI.HtmlControls.HtmlInputRadioButton;
import system.Web.UI.HtmlControls.HtmlInputText;
import system.Web.UI.HtmlControls.HtmlSelect;
import system.Web.UI.HtmlControls.HtmlTextArea;
import system.Web.UI.ImageClickEventArgs;
import system.Web.UI.ImageClickEventHandler;
import system.Web.UI.Page;
import system.Web.UI.WebControls.Label;
import system.Web.UI.WebControls.ListItem;
import system.eventHandler;

/**
 * The precompiled form of /demo/controls.aspx: a form of HTML controls, a check box, two radio
 * buttons of the group "size", a multiple select and a text area, whose ServerChange events
 * append the control's ID to a Label; an anchor and an image with application-relative URLs and
 * an image with no src; an image input whose ServerClick appends its ID and the click's point, and
 * a text and a hidden input with no ServerChange handler.
 */
public class controls_aspx extends Page {
	public static final String AN_iNET = "websample";
	protected HtmlForm form1 = new HtmlForm();
	protected HtmlInputCheckBox agree = new HtmlInputCheckBox();
	protected HtmlInputRadioButton small = new HtmlInputRadioButton();
	protected HtmlInputRadioButton large = new HtmlInputRadioButton();
	protected HtmlSelect colors = new HtmlSelect();
	protected HtmlTextArea note = new HtmlTextArea();
	protected HtmlAnchor home = new HtmlAnchor();
	protected HtmlImage logo = new HtmlImage();
	protected HtmlImage blank = new HtmlImage();
	protected Label log = new Label();
	protected HtmlInputImage go = new HtmlInputImage();
	protected HtmlInputText plain = new HtmlInputText();
	protected HtmlInputHidden stash = new HtmlInputHidden();

	public void FrameworkInitialize() {
		form1.set_ID("form1");
		Control[] controls = { agree, small, large, colors, note, home, logo, blank, log, go, plain, stash };
		String[] ids = { "agree", "small", "large", "colors", "note", "home", "logo", "blank", "log", "go", "plain", "stash" };
		eventHandler changed = new eventHandler(this, MethodInfo.GetMethodInfo(this, "Changed", new Class[] { Object.class, EventArgs.class }));
		for (int i = 0; i < ids.length; i++) {
			controls[i].set_ID(ids[i]);
			form1.get_Controls().Add(controls[i]);
		}
		get_Controls().Add(form1);
		small.set_Name("size");
		large.set_Name("size");
		colors.set_Multiple(true);
		colors.set_Size(2);
		colors.get_Items().Add(new ListItem("Red", "red"));
		colors.get_Items().Add(new ListItem("Blue", "blue"));
		home.set_HRef("~/hello.aspx");
		home.set_InnerText("home");
		logo.set_Src("~/logo.png");
		agree.add_ServerChange(changed);
		small.add_ServerChange(changed);
		large.add_ServerChange(changed);
		colors.add_ServerChange(changed);
		note.add_ServerChange(changed);
		go.set_Src("go.png");
		go.add_ServerClick(new ImageClickEventHandler(this, MethodInfo.GetMethodInfo(this, "Clicked", new Class[] { Object.class, ImageClickEventArgs.class })));
	}

	public void Page_Load(Object sender, EventArgs e) {
		if (!get_IsPostBack()) {
			agree.set_Checked(true);
			small.set_Checked(true);
			colors.get_Items().get_Item(0).set_Selected(true);
			note.set_Value("a &amp; b");
			log.set_Text("changed:");
			plain.set_Value("typed text");
			stash.set_Value("stashed text");
		}
	}

	public void Changed(Object sender, EventArgs e) {
		log.set_Text(log.get_Text() + " " + ((Control) sender).get_ID());
	}

	public void Clicked(Object sender, ImageClickEventArgs e) {
		log.set_Text(log.get_Text() + " " + ((Control) sender).get_ID() + " " + e.X + "," + e.Y);
	}
}
