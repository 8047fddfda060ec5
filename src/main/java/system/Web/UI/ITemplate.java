/*
 * One method taking the Control that the template is instantiated in.
 */
package system.Web.UI;

public interface ITemplate
{
public static final String AN_iNET="system.web";

void InstantiateIn_ITemplate(Control control);
}
