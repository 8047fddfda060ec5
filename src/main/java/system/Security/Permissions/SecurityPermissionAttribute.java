/*
 * Collects security permission settings for an attribute in two ways: as one combined
 * SecurityPermissionFlag through set_Flags, or as one boolean per permission through the
 * individual setters. The two are stored separately, so setting a boolean does not change s_flag,
 * and setting the flag does not change any boolean. CreatePermission is the point where a subclass
 * of the attribute model turns these settings into a permission.
 */
package system.Security.Permissions;

import system.Security.IPermission;

public final class SecurityPermissionAttribute extends CodeAccessSecurityAttribute
{
  public static final String AN_iNET = "mscorlib";
  /**
   * s_flag stays null until set_Flags is called. Every boolean below defaults to false.
   */
  private SecurityPermissionFlag s_flag;
  /**
   * Each boolean here has the same name as a single-bit SecurityPermissionFlag constant, for
   * example s_execution and Execution (8).
   */
  private boolean s_assertion;
  private boolean s_ctrlDomain;
  private boolean s_ctrlDomainPolicy;
  private boolean s_ctrlEvidence;
  private boolean s_ctrlPolicy;
  private boolean s_ctrlPrincipal;
  private boolean s_ctrlThread;
  private boolean s_execution;
  private boolean s_infrastructure;
  private boolean s_remoteConfigure;
  private boolean s_serializedFormatter;
  private boolean s_skipVerification;
  private boolean s_unmanagedCode;

  public SecurityPermissionAttribute(SecurityAction action)
{
    super(action);
  }

  public IPermission CreatePermission()
{
   
    return null;
  }

  public boolean get_Assertion()
{
    return s_assertion;
  }

  public void set_Assertion(boolean value)
{
    s_assertion = value;
  }

  public boolean get_ControlAppDomain()
{
    return s_ctrlDomain;
  }

  public void set_ControlAppDomain(boolean value)
{
    s_ctrlDomain = value;
  }

  public boolean get_ControlDomainPolicy()
{
    return s_ctrlDomainPolicy;
  }

  public void set_ControlDomainPolicy(boolean value)
{
    s_ctrlDomainPolicy = value;
  }

  public boolean get_ControlEvidence()
{
    return s_ctrlEvidence;
  }

  public void set_ControlEvidence(boolean value)
{
    s_ctrlEvidence = value;
  }

  public boolean get_ControlPolicy()
{
    return s_ctrlPolicy;
  }

  public void set_ControlPolicy(boolean value)
{
    s_ctrlPolicy = value;
  }

  public boolean get_ControlPrincipal()
{
    return s_ctrlPrincipal;
  }

  public void set_ControlPrincipal(boolean value)
{
    s_ctrlPrincipal = value;
  }

  public boolean get_ControlThread()
{
    return s_ctrlThread;
  }

  public void set_ControlThread(boolean value)
{
    s_ctrlThread = value;
  }

  public boolean get_Execution()
{
    return s_execution;
  }

  public void set_Execution(boolean value)
{
    s_execution = value;
  }

  public SecurityPermissionFlag get_Flags()
{
    return s_flag;
  }

  /**
   * Stores the given object as it is. A combined value such as Execution | ControlThread, that is
   * 8 | 16 = 24, must be built by the caller as a SecurityPermissionFlag holding 24.
   */
  public void set_Flags(SecurityPermissionFlag value)
{
    s_flag = value;
  }

  public boolean get_Infrastructure()
{
    return s_infrastructure;
  }

  public void set_Infrastructure(boolean value)
{
    s_infrastructure = value;
  }

  public boolean get_RemotingConfiguration()
{
    return s_remoteConfigure;
  }

  public void set_RemotingConfiguration(boolean value)
{
    s_remoteConfigure = value;
  }

  public boolean get_SerializationFormatter()
{
    return s_serializedFormatter;
  }

  public void set_SerializationFormatter(boolean value)
{
    s_serializedFormatter = value;
  }

  public boolean get_SkipVerification()
{
    return s_skipVerification;
  }

  public void set_SkipVerification(boolean value)
{
    s_skipVerification = value;
  }

  public boolean get_UnmanagedCode()
{
    return s_unmanagedCode;
  }

  public void set_UnmanagedCode(boolean value)
{
    s_unmanagedCode = value;
  }
}
