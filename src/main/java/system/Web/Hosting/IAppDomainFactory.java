/*
 * Contract for creating an object of a named type inside a new application domain.
 */
package system.Web.Hosting;

public interface IAppDomainFactory
{
    static final String AN_iNET = "system.web";

    public Object Create_IAppDomainFactory(String module, String typeName, String appId, String appPath, String appOriginUrl, int zone);
}
