/*
 * A settable validity flag and error message, plus a Validate call that returns nothing.
 */
package system.Web.UI;

public interface IValidator
{
public static final String AN_iNET="system.web";

boolean  get_IsValid_IValidator();

void  set_IsValid_IValidator(boolean flag);

String  get_ErrorMessage_IValidator();

void  set_ErrorMessage_IValidator(String s);

void  Validate_IValidator();
}
