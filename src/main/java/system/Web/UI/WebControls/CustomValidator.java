package system.Web.UI.WebControls;

import system.Web.UI.HtmlTextWriter;
import system.string;

/*******************************************************************************
 * System.Web.UI.WebControls public class CustomValidator. Custom validator
 * renderers the form with the validator functions.
 ******************************************************************************/
public class CustomValidator extends BaseValidator {

	/**
	 * All instances share this key object. Event handlers are stored and looked up by its
	 * identity.
	 */
	private static Object serverValidateEvent;
	public static final String AN_iNET = "system.web";

	static {
		serverValidateEvent = new Object();
	}

	/***************************************************************************
	 * Adds the attributes to the render for HTML.
	 * 
	 * @param writer
	 *            HtmlTextWriter - Writer accepts the ouput stream.
	 **************************************************************************/
	public void AddAttributesToRender(HtmlTextWriter writer) {
		super.AddAttributesToRender(writer);
		if (this.get_RenderUplevel() == true) {
			writer.AddAttribute("evaluationfunction",
					"CustomValidatorEvaluateIsValid");
			// The client function attribute is written only when a function name is set.
			if (string.get_Length(this.get_ClientValidationFunction()) > 0) {
				writer.AddAttribute("clientvalidationfunction", this
						.get_ClientValidationFunction());
			}
		}
	}
	/***************************************************************************
	 * Checks the control property values.
	 * 
	 * @return bool - Returns true if the control values are valid.
	 **************************************************************************/
	public boolean ControlPropertiesValid() {
		String ctrlName = "";
		ctrlName = this.get_ControlToValidate();
		// ControlToValidate is optional here. The property check runs only when it is set, and the
		// result is always true.
		if (string.get_Length(ctrlName) > 0) {
			CheckControlValidationProperty(ctrlName,
					"ControlToValidate");
		}
		return true;
	}
	/***************************************************************************
	 * Validates the server property value for valid or invalid.
	 * 
	 * @return bool - If the control is valid or not.
	 **************************************************************************/
	public boolean EvaluateIsValid() {
		// With no control to validate, the value stays "" and the handler is still called.
		String ctrlValue = "";
		String ctrlName = "";
		ctrlValue = "";
		ctrlName = super.get_ControlToValidate();
		if (string.get_Length(ctrlName) > 0) {
			ctrlValue = super.GetControlValidationValue(ctrlName);
			// A null or blank value passes without calling the server handler, and the validator
			// is made visible.
			if ((ctrlValue == null) || (ctrlValue.trim().length() == 0)) {
				this.set_Visible(true);
				return true;
			}
		}
		return this.OnServerValidate(ctrlValue);
	}
	/***************************************************************************
	 * Raises the server validate event and returns its result. Without a
	 * registered handler the validator is hidden and the value counts as
	 * valid.
	 * 
	 * @param value
	 *            String - Holds the specified value of the event that is invoked
	 *            and registered with the form.
	 * @return bool - Returns state of the property value.
	 **************************************************************************/
	public boolean OnServerValidate(String value) {
		ServerValidateEventHandler servValHandler = (ServerValidateEventHandler) this
				.get_Events().get_Item(serverValidateEvent);
		// The arguments start as valid, so a handler must set IsValid to false to fail validation.
		ServerValidateEventArgs servValArgs = new ServerValidateEventArgs(value,
				true);
		if (servValHandler != null) {
			servValHandler.Invoke(this, servValArgs);
			boolean bl = servValArgs.get_IsValid();
			if (bl) {
				return true;
			}
			return false;
		}
		// With no handler registered, the validator is hidden and the value passes.
		this.set_Visible(false);
		return true;
	}
	/***************************************************************************
	 * Adds the handler for server validation events.
	 * 
	 * @param value
	 *            ServerValidateEventHandler - Event handler.
	 * @return void.
	 **************************************************************************/
	public void add_ServerValidate(ServerValidateEventHandler value) {
		// Handlers are combined under the shared key, so adding the same handler twice calls it
		// twice.
		get_Events().AddHandler(serverValidateEvent, value);
	}
	/***************************************************************************
	 * Removes the handler for server validation events.
	 * 
	 * @param value
	 *            ServerValidateEventHandler - Event handler.
	 * @return void.
	 **************************************************************************/
	public void remove_ServerValidate(ServerValidateEventHandler value) {
		get_Events().RemoveHandler(serverValidateEvent, value);
	}
	/***************************************************************************
	 * Gets the client validation function of the control value.
	 * 
	 * @return String - Returns client validation function of the control
	 *         value.
	 **************************************************************************/
	public String get_ClientValidationFunction() {
		Object obj = get_ViewState().get_Item("ClientValidationFunction");
		if (obj != null) {
			return (String) obj;
		}
		return "";
	}
	/***************************************************************************
	 * Sets the client validation function of the control value.
	 * 
	 * @param value
	 *            String - client validation function of the control value.
	 * @return void.
	 **************************************************************************/
	public void set_ClientValidationFunction(String value) {
		get_ViewState().set_Item("ClientValidationFunction", value);
	}
}
