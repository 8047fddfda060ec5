/*
 * Checks a control's value against a regular expression held in view state, on the server and,
 * when uplevel, in the browser.
 */
package system.Web.UI.WebControls;

import system.Text.RegularExpressions.Regex;
import system.Web.UI.HtmlTextWriter;

public class RegularExpressionValidator extends BaseValidator {

  public static final String AN_iNET = "system.web";

  public RegularExpressionValidator() {
  }

  public void AddAttributesToRender(HtmlTextWriter wr) {
    super.AddAttributesToRender(wr);
    if (get_RenderUplevel()) {
      wr.AddAttribute("evaluationfunction", "RegularExpressionValidatorEvaluateIsValid");
      // An empty expression is not written out.
      if (get_ValidationExpression().length() > 0) {
        wr.AddAttribute("validationexpression", get_ValidationExpression());
      }
    }
  }

  public boolean EvaluateIsValid() {
    String ctrlToValidate = "";
    ctrlToValidate = GetControlValidationValue(get_ControlToValidate());
    // Blank input passes.
    if ( (ctrlToValidate == null) || (ctrlToValidate.trim().length() == 0)) {
      return true;
    }
    // A failing match attempt counts as invalid
    boolean isMatched = false;
    try {
      // The anchors force a match of the whole value. For example, "\d+" matches "123" but not
      // "123a".
      isMatched = Regex.IsMatch(ctrlToValidate, "\\A(?:" + get_ValidationExpression() + ")\\z");
    }
    catch (Exception ex) {
      isMatched = false;
    }
    return isMatched;
  }

  public String get_ValidationExpression() {
    Object validateExp = get_ViewState().get_Item("ValidationExpression");
    if (validateExp != null) {
      return (String) validateExp;
    }
    return "";
  }

  public void set_ValidationExpression(String val) {
    // Rejects an invalid pattern before storing it
    Regex.IsMatch("", val);
    get_ViewState().set_Item("ValidationExpression", val);
  }

}
