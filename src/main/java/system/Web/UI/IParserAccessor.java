/*
 * One method that accepts a parsed sub-object typed only as Object.
 */
package system.Web.UI;

public interface IParserAccessor
{
public static final String AN_iNET="system.web";

public void AddParsedSubObject_IParserAccessor(Object object);
}
