package system.Net;

import system.Objectpeer;

public class GlobalProxySelection extends Objectpeer {
    /**
     * Shared by all callers. set_Select replaces it for everyone and stores null as given.
     */
    private static IWebProxy proxy = new WebProxy("");
	public static final String AN_iNET = "system";
    /// <summary>将默认 Web 代理暴露给所有应用程序。</summary>
    /// 
    /// <returns>
    /// 表示默认 Web 代理
    /// 的
    /// <see cref="T:System.Net.IWebProxy"/>。
    /// </returns>
    public static IWebProxy get_Select()
    {
        return proxy;
    }
    public static void set_Select(IWebProxy value)
    {
        proxy = value;
    	}
    /// <summary>返回不为请求而提供代理服务的空 Web 代理。</summary>
    /// 
    /// <returns>
    /// 告诉
    /// <see cref="T:System.Net.WebRequest"/>
    /// 直接联系服务器的
    /// <see cref="T:System.Net.IWebProxy"/>。
    /// </returns>
    public static IWebProxy GetEmptyWebProxy()
    {
        return new EmptyWebProxy();
    }
}
