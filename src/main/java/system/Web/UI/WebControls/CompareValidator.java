package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Type;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.PropertyConverter;

/*******************************************************************************
 * System.Web.UI.WebControls public class CompareValidator. Promotes the
 * attributes rendered to the form and also defines the control to be compared.
 ******************************************************************************/
public class CompareValidator extends BaseCompareValidator {
	public static final String AN_iNET = "system.web";

	/**
	 * Renders the attributes to the form for HTML pages.
	 * 
	 * @param writer
	 *            HtmlTextWriter - Writer accepts the ouput stream and renders
	 *            it to the document.
	 **/
	public void AddAttributesToRender(HtmlTextWriter writer) {
		super.AddAttributesToRender(writer);
		// Client-side attributes are written only for uplevel rendering.
		if (super.get_RenderUplevel() == true) {
			writer.AddAttribute("evaluationfunction",
					"CompareValidatorEvaluateIsValid");
			// An empty ControlToCompare writes no compare attributes.
			if (this.get_ControlToCompare().length() > 0) {
				writer.AddAttribute("controltocompare", super
						.GetControlRenderID(this.get_ControlToCompare()));
				// The same render ID is written under both attribute names.
				writer.AddAttribute("controlhookup", super
						.GetControlRenderID(this.get_ControlToCompare()));
			}
			if (this.get_ValueToCompare().length() > 0) {
				writer.AddAttribute("valuetocompare",
						this.get_ValueToCompare());
			}
			if (this.get_Operator() != null) {
				// The operator is written by enum name, found through the assembly-qualified type
				// name. When no name is found, the attribute is left out.
				String str = PropertyConverter.EnumToString(Type
						.GetType("System.Web.UI.WebControls.ValidationCompareOperator,system.web",null),
						this.get_Operator());
				if (str != null) {
					writer.AddAttribute("operator", str);
				}
			}
		}
	}
	/***************************************************************************
	 * Checks the control properties.
	 * 
	 * @return boolean - Current properties valid or not.
	 **/
	public boolean ControlPropertiesValid() {
		// No property checks are made here. The result is always true.
		return true;
	}
	/***************************************************************************
	 * Returns true if the input value is null or blank; otherwise compares it
	 * with the control or value to compare.
	 * 
	 * @return boolean - If the control validates expression fails or succeeds.
	 **/
	public boolean EvaluateIsValid() {
		String ctrlToValidateText = super.GetControlValidationValue(super
				.get_ControlToValidate());
		// Null or whitespace-only input counts as valid. Only values that are present get
		// compared.
		if (ctrlToValidateText == null) {
			return true;
		}
		if (ctrlToValidateText.trim().length() == 0) {
			return true;
		}
		String ctrlToCompareText = "";
		// A non-empty ControlToCompare takes precedence over ValueToCompare.
		if (this.get_ControlToCompare().length() > 0) {
			ctrlToCompareText = super
					.GetControlValidationValue(this.get_ControlToCompare());
		} else {
			ctrlToCompareText = this.get_ValueToCompare();
		}
		// The comparison uses the validator's data type, so both strings are compared as that
		// type.
		return BaseCompareValidator.Compare(ctrlToValidateText,
				ctrlToCompareText, this.get_Operator(), super.get_Type());
	}
	/***************************************************************************
	 * Gets the existing Identifer of the control.
	 * 
	 * @return String - Id of the control existing in the form.
	 **/
	public String get_ControlToCompare() {
		Object ctrlToCompare = super.get_ViewState().get_Item(
				"ControlToCompare");
		if (ctrlToCompare != null) {
			return (String) ctrlToCompare;
		}
		return "";
	}
	/***************************************************************************
	 * Gets the existing ValidationCompareOperator of the control.
	 * 
	 * @return ValidationCompareOperator - Returns Operator type of the control.
	 **/
	public ValidationCompareOperator get_Operator() {
		Object compareOperator = super.get_ViewState().get_Item("Operator");
		if (compareOperator != null) {
			return (ValidationCompareOperator) compareOperator;
		}
		// When nothing is stored, the default operator is the enum value 0.
		return new ValidationCompareOperator(0L);
	}
	/***************************************************************************
	 * Gets the existing ValueToCompare of the control.
	 * 
	 * @return String - Returns Compare values of the control.
	 **/
	public String get_ValueToCompare() {
		Object valToCompare = super.get_ViewState().get_Item("ValueToCompare");
		if (valToCompare != null) {
			return (String) valToCompare;
		}
		return "";
	}
	/***************************************************************************
	 * Sets the existing Identifer of the control.
	 * 
	 * @param value
	 *            String - Id of the control existing in the form.
	 **/
	public void set_ControlToCompare(String value) {
		super.get_ViewState().set_Item("ControlToCompare", value);
	}
	/***************************************************************************
	 * Sets the existing ValidationCompareOperator of the control.
	 * 
	 * @param value
	 *            ValidationCompareOperator - Sets Operator type of the control.
	 **/
	public void set_Operator(ValidationCompareOperator value) {
		// Only operator values 0 through 6 are accepted. A null value fails on the field access.
		if ((value.value__ < 0)
				|| (value.value__ > 6)) {
			throw new ArgumentException();
		}
		super.get_ViewState().set_Item("Operator", value);
	}
	/***************************************************************************
	 * Sets the existing ValueToCompare of the control.
	 * 
	 * @param value
	 *            String - Sets Compare values of the control.
	 **/
	public void set_ValueToCompare(String value) {
		super.get_ViewState().set_Item("ValueToCompare", value);
	}
}
