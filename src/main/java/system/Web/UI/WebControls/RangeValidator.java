/*
 * Checks that a control's value lies between a minimum and a maximum, comparing them as the data
 * type chosen by Type. The bounds are stored as strings in view state. ControlPropertiesValid
 * checks the configuration, EvaluateIsValid checks each value, and uplevel rendering writes the
 * bounds out for client-side evaluation.
 */
package system.Web.UI.WebControls;

import system.Type;
import system.Web.HttpException;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.PropertyConverter;
import system.string;

public class RangeValidator extends BaseCompareValidator {

  public static final String AN_iNET = "system.web";

  public RangeValidator() {
  }

  /**
   * Returns an empty string when unset; the same holds for MinimumValue.
   */
  public String get_MaximumValue() {
    Object maxValue = super.get_ViewState().get_Item("MaximumValue");
    if (maxValue != null) {
      return (String)maxValue;
    }
    return "";
  }

  public void set_MaximumValue(String value) {
    super.get_ViewState().set_Item("MaximumValue", value);
  }

  public String get_MinimumValue() {
    Object minValue = super.get_ViewState().get_Item("MinimumValue");
    if (minValue != null) {
      return (String)minValue;
    }
    return "";
  }

  public void set_MinimumValue(String value) {
    super.get_ViewState().set_Item("MinimumValue", value);
  }

  public void AddAttributesToRender(HtmlTextWriter writer) {
    super.AddAttributesToRender(writer);
    // Client-side attributes are written only for uplevel rendering.
    if (super.get_RenderUplevel()) {
      writer.AddAttribute("evaluationfunction", "RangeValidatorEvaluateIsValid");
      writer.AddAttribute("maximumvalue", get_MaximumValue());
      writer.AddAttribute("minimumvalue", get_MinimumValue());
    }
  }

  public boolean ControlPropertiesValid() {
    String maxValue = "";
    String minValue = "";
    maxValue = get_MaximumValue();
    // Each bound must convert to Type, checking the maximum before the minimum. The error message
    // joins the value, the property name, the ID and the type's name. The type's name is resolved
    // through the assembly name in AN_iNET.
    if (!BaseCompareValidator.CanConvert(maxValue, super.get_Type())) {
      String strMess = string.Concat(new String[] {maxValue, "MaximumValue",
          super.get_ID(),
          PropertyConverter.EnumToString(
          Type.GetType("System.Web.UI.WebControls.ValidationDataType," + RangeValidator.AN_iNET, null),
          super.get_Type())});
      throw new HttpException(
          "Validator_value_bad_type " + strMess);
    }
    minValue = get_MinimumValue();
    if (!BaseCompareValidator.CanConvert(minValue, get_Type())) {
      String strMess = string.Concat(new String[] {minValue,
          "MinimumValue",
          super.get_ID(),
          PropertyConverter.EnumToString(
          Type.GetType("System.Web.UI.WebControls.ValidationDataType," + RangeValidator.AN_iNET, null),
          super.get_Type())});
      throw new HttpException("Validator_value_bad_type " + strMess);
    }
    // Minimum greater than maximum
    if (BaseCompareValidator.Compare(minValue,
                                     maxValue,
                                     new ValidationCompareOperator(2L),
                                     super.get_Type())) {
      String strMess = string.Concat(new String[] {maxValue, minValue, super.get_ID()});
      throw new HttpException("Validator_range_overalap " + strMess);
    }
    // Equal bounds pass the order check; for example, min "5" and max "5" on a numeric type reach
    // the base checks.
    return super.ControlPropertiesValid();
  }

  public boolean EvaluateIsValid() {
    String ctrlToValidate = "";
    ctrlToValidate = super.GetControlValidationValue(super.get_ControlToValidate());
    // An empty or whitespace-only value counts as valid.
    if (ctrlToValidate == null || ctrlToValidate.trim().length() == 0) {
      return true;
    }
    // Valid when minimum <= value <= maximum
    if (BaseCompareValidator.Compare(ctrlToValidate,
                                     get_MinimumValue(),
                                     new ValidationCompareOperator(3L),
                                     super.get_Type())) {
      // The maximum is compared only when the minimum test passes. With min 1 and max 10, "0"
      // fails the first test and "11" fails the second.
      return BaseCompareValidator.Compare(ctrlToValidate,
                                          get_MaximumValue(),
                                          new ValidationCompareOperator(5L),
                                          super.get_Type());
    }
    return false;
  }

}
