/*
 * Defines security permission flags as long-backed enum instances. Each named permission takes one
 * bit, from 1 up to 8192, so sets of permissions combine with OR and are tested with AND. NoFlags
 * is zero.
 */
package system.Security.Permissions;

public class SecurityPermissionFlag extends system.Enum
{
  public static final String AN_iNET = "mscorlib";
  /**
   * 8191 is 2^13 - 1, the OR of the thirteen single-bit flags from Assertion (1) to Infrastructure
   * (4096).
   */
  public static final SecurityPermissionFlag AllFlags = new SecurityPermissionFlag(8191L);
  public static final SecurityPermissionFlag Assertion = new SecurityPermissionFlag(1L);
  /**
   * BindingRedirects is 8192, the next bit above AllFlags, so AllFlags does not include it: 8191 &
   * 8192 == 0.
   */
  public static final SecurityPermissionFlag BindingRedirects = new SecurityPermissionFlag(8192L);
  public static final SecurityPermissionFlag ControlAppDomain = new SecurityPermissionFlag(1024L);
  public static final SecurityPermissionFlag ControlDomainPolicy = new SecurityPermissionFlag(256L);
  public static final SecurityPermissionFlag ControlEvidence = new SecurityPermissionFlag(32L);
  public static final SecurityPermissionFlag ControlPolicy = new SecurityPermissionFlag(64L);
  public static final SecurityPermissionFlag ControlPrincipal = new SecurityPermissionFlag(512L);
  public static final SecurityPermissionFlag ControlThread = new SecurityPermissionFlag(16L);
  public static final SecurityPermissionFlag Execution = new SecurityPermissionFlag(8L);
  public static final SecurityPermissionFlag Infrastructure = new SecurityPermissionFlag(4096L);
  public static final SecurityPermissionFlag NoFlags = new SecurityPermissionFlag(0L);
  public static final SecurityPermissionFlag RemotingConfiguration = new SecurityPermissionFlag(2048L);
  public static final SecurityPermissionFlag SerializationFormatter = new SecurityPermissionFlag(128L);
  public static final SecurityPermissionFlag SkipVerification = new SecurityPermissionFlag(4L);
  public static final SecurityPermissionFlag UnmanagedCode = new SecurityPermissionFlag(2L);


  public SecurityPermissionFlag(long val)
{
    super(val);
  }

  public SecurityPermissionFlag()
{
  }
 
}
