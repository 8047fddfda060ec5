/*
 * Defines installation options as bit flags. Each nonzero constant is a distinct power of two from
 * 1 to 1024, so their values can be ORed without overlap: Register 256, Install 512 and Configure
 * 1024 together give 1792, while Default is 0 and sets no bit.
 */
package system.EnterpriseServices;

public final class InstallationFlags
  extends system.Enum
{
  public static final String AN_iNET = "system.enterpriseservices";
  public static final InstallationFlags Configure = new InstallationFlags(1024L);
  public static final InstallationFlags ConfigureComponentsOnly = new InstallationFlags(16L);
  public static final InstallationFlags CreateTargetApplication = new InstallationFlags(2L);
  public static final InstallationFlags Default = new InstallationFlags(0L);
  public static final InstallationFlags ExpectExistingTypeLib = new InstallationFlags(1L);
  public static final InstallationFlags FindOrCreateTargetApplication = new InstallationFlags(4L);
  public static final InstallationFlags Install = new InstallationFlags(512L);
  public static final InstallationFlags ReconfigureExistingApplication = new InstallationFlags(8L);
  public static final InstallationFlags Register = new InstallationFlags(256L);
  public static final InstallationFlags ReportWarningsToConsole = new InstallationFlags(32L);
  
  public InstallationFlags()
  {
    // Unlike the sibling enums, this class writes value__ and type directly instead of calling the
    // superclass constructor, and both constructors set type to 3.
    this.type = 3;
  }
  
  public InstallationFlags(long initialValue)
  {
    // Stores the raw number without checking that it is one known bit or a combination of them.
    this.value__ = initialValue;this.type = 3;
  }
}
