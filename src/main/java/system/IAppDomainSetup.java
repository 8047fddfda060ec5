/*
 * Declares ten string getters and ten setters over the same ten names, from ApplicationBase to
 * ShadowCopyFiles, each method name ending in the _IAppDomainSetup suffix. The interface holds no
 * state or call order of its own. How the values are stored, and whether a getter returns what its
 * setter received, is left to the implementing class.
 */
package system;

public interface IAppDomainSetup
{
	public static final String AN_iNET = "mscorlib";

	public abstract String get_ApplicationBase_IAppDomainSetup();

	public abstract String get_ApplicationName_IAppDomainSetup();

	public abstract String get_CachePath_IAppDomainSetup();

	public abstract String get_ConfigurationFile_IAppDomainSetup();

	public abstract String get_DynamicBase_IAppDomainSetup();

	public abstract String get_LicenseFile_IAppDomainSetup();

	public abstract String get_PrivateBinPath_IAppDomainSetup();

	public abstract String get_PrivateBinPathProbe_IAppDomainSetup();

	public abstract String get_ShadowCopyDirectories_IAppDomainSetup();

	public abstract String get_ShadowCopyFiles_IAppDomainSetup();

	/**
	 * The setters take java.lang.String explicitly, while the getters declare the plain name
	 * String as it resolves in this package.
	 */
	public abstract void set_ApplicationBase_IAppDomainSetup(java.lang.String arg0);

	public abstract void set_ApplicationName_IAppDomainSetup(java.lang.String arg0);

	public abstract void set_CachePath_IAppDomainSetup(java.lang.String arg0);

	public abstract void set_ConfigurationFile_IAppDomainSetup(java.lang.String arg0);

	public abstract void set_DynamicBase_IAppDomainSetup(java.lang.String arg0);

	public abstract void set_LicenseFile_IAppDomainSetup(java.lang.String arg0);

	public abstract void set_PrivateBinPath_IAppDomainSetup(java.lang.String arg0);

	public abstract void set_PrivateBinPathProbe_IAppDomainSetup(java.lang.String arg0);

	public abstract void set_ShadowCopyDirectories_IAppDomainSetup(java.lang.String arg0);

	public abstract void set_ShadowCopyFiles_IAppDomainSetup(java.lang.String arg0);
}
