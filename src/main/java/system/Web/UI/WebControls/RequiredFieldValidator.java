/*
 * Validator that fails when the watched control's value is blank or still equals the configured
 * initial value. The initial value is kept in view state, and for uplevel rendering it is also
 * emitted as a client attribute next to the client evaluation function.
 */
package system.Web.UI.WebControls;

import system.Web.UI.HtmlTextWriter;

/**
 * 用于验证指定用户输入控件中的数据是否有效的 Web 服务器控件。
 * 
 */
public class RequiredFieldValidator extends BaseValidator {

	public static final String AN_iNET = "system.web";

	@Override
	public void AddAttributesToRender(HtmlTextWriter writer) {
		super.AddAttributesToRender(writer);
		if (super.get_RenderUplevel()) {
			writer.AddAttribute("evaluationfunction",
					"RequiredFieldValidatorEvaluateIsValid");
			writer.AddAttribute("initialvalue", get_InitialValue());
		}
	}

	@Override
	public boolean EvaluateIsValid() {
		String controlValidationValue = "";
		controlValidationValue = super
				.GetControlValidationValue(super.get_ControlToValidate());
		// Both sides are trimmed, so an initial value of " Select " with input "Select" fails the
		// check. An empty initial value skips this test.
		if (get_InitialValue() != null && get_InitialValue().length() != 0
				&& controlValidationValue != null
				&& controlValidationValue.trim().equals(get_InitialValue().trim()))
			return false;
		// Null or whitespace-only input fails.
		if (controlValidationValue != null
				&& controlValidationValue.trim().length() != 0)
			return true;
		return false;

	}

	/**
	 * 获取或设置验证器控件中的初始值。
	 */
	public String get_InitialValue() {
		Object s = super.get_ViewState().get_Item("InitialValue");
		if (s != null)
			return (String) s;
		else
			return null;
	}

	/**
	 * 获取或设置验证器控件中的初始值。
	 */
	public void set_InitialValue(String value) {
		super.get_ViewState().set_Item("InitialValue", value);
	}

}
