/*
 * Supplies one shared credential built from three empty strings;
 * GetCredential_SystemNetworkCredential returns that same shared instance whatever URI or auth
 * type is requested.
 */
package system.Net;

import system.Uri;

/**
 * 验证信息
 * 网络服务请求
 */
public class SystemNetworkCredential extends NetworkCredential
{
    public static SystemNetworkCredential defaultCredential = new SystemNetworkCredential();

    public SystemNetworkCredential()
    {
        super("","","");
    }

    public NetworkCredential GetCredential_SystemNetworkCredential  (Uri    uri ,  java.lang.String authType)
    {
            return defaultCredential;
    }


    //命名空间
    public static final String AN_iNET = "system";
}
