package system.Web;

//
//Summary:
//Defines the methods, properties, and events common to all HTTP modules within ASP.NET.

public interface IHttpModule {
	public static final String AN_iNET="system.web";
	/**
	 * Receives the application the module attaches to. Dispose releases the module.
	 */
	public void Init_IHttpModule(HttpApplication context);
	public void Dispose_IHttpModule();
}
