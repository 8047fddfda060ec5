/*
 * Mutable settings object that groups the inputs of an assembly install: assembly file,
 * installation flags, application, type library, partition and application root directory.
 * RegistrationHelper's InstallAssemblyFromConfig and UninstallAssemblyFromConfig accept it. Every
 * field is public and starts null, and each setter stores its argument without checks, so null or
 * empty values pass straight through.
 */
package system.EnterpriseServices;

import system.Objectpeer;

public class RegistrationConfig
  extends Objectpeer
{
  public static final String AN_iNET = "system.enterpriseservices";
  public String _AssemblyFile;
  /**
   * This field holds a single InstallationFlags instance, so several options must be combined into
   * one instance, for example new InstallationFlags(256L | 512L), which gives 768.
   */
  public InstallationFlags _InstallationFlags;
  public String _Application;
  public String _TypeLibrary;
  public String _Partition;
  public String _ApplicationRootDirectory;
  
  public void set_AssemblyFile(String value)
  {
    this._AssemblyFile = value;
  }
  
  public String get_AssemblyFile()
  {
    return this._AssemblyFile;
  }
  
  public void set_InstallationFlags(InstallationFlags value)
  {
    this._InstallationFlags = value;
  }
  
  public InstallationFlags get_InstallationFlags()
  {
    return this._InstallationFlags;
  }
  
  public void set_Application(String value)
  {
    this._Application = value;
  }
  
  public String get_Application()
  {
    return this._Application;
  }
  
  public void set_TypeLibrary(String value)
  {
    this._TypeLibrary = value;
  }
  
  public String get_TypeLibrary()
  {
    return this._TypeLibrary;
  }
  
  public void set_Partition(String value)
  {
    this._Partition = value;
  }
  
  public String get_Partition()
  {
    return this._Partition;
  }
  
  public void set_ApplicationRootDirectory(String value)
  {
    this._ApplicationRootDirectory = value;
  }
  
  public String get_ApplicationRootDirectory()
  {
    return this._ApplicationRootDirectory;
  }
}
