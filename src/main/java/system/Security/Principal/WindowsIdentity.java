/*
 * Represents an operating-system user as a name, an authentication-type string, a token and an
 * account type, plus cached authentication, guest and system flags. GetCurrent builds a named
 * identity from the host and user name, GetAnonymous builds a nameless anonymous one, and the
 * public constructors wrap a token supplied by the caller. The guest and system checks scan the
 * role table from getRolesBelongs, which WindowsPrincipal also uses; they only ever set their
 * flags to true, never back to false. Impersonate hands the stored token to
 * WindowsImpersonationContext.
 */
package system.Security.Principal;

import java.io.File;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;

import system.IntPtr;
import system.Objectpeer;
import system.Runtime.Serialization.IDeserializationCallback;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.exception;

import utils.sysinfo;

public class WindowsIdentity extends Objectpeer implements ISerializable,
    IIdentity, IDeserializationCallback {
  public static final String AN_iNET = "mscorlib";
  /**
   * Starts empty. Only the private constructors, and GetCurrent through them, supply a name, and
   * get_IsAuthenticated compares against this starting value.
   */
  public String s_usName = "";
  public boolean s_isAuthenticated;
  public String s_usType;
  public IntPtr s_usToken;
  public boolean s_isAnonymous;
  public boolean s_isGuest;
  public boolean s_isSystem;
  public WindowsAccountType s_actType;
  /**
   * Set only by the serialization constructor.
   */
  private SerializationInfo serInfo;
  private StreamingContext serContext;

  public WindowsIdentity(SerializationInfo info, StreamingContext context) {
    serInfo = info;
    serContext = context;
  }

  public WindowsIdentity() {
    super();
  }

//========================================== 
//  constructor
//========================================== 
  private WindowsIdentity(IntPtr userToken, String name, String type,
                          WindowsAccountType winAccType) {
    super();
    s_usToken = userToken;
    s_usName = name;
    s_usType = type;
    s_actType = winAccType;
  }

  /**
   * Leaves s_actType null, so identities built here, as GetCurrent builds them, report
   * get_IsAnonymous as false.
   */
  private WindowsIdentity(IntPtr userToken, String userName, String userType) {
    super();
    s_usToken = userToken;
    s_usName = userName;
    s_usType = userType;
    s_isAuthenticated = false;
  }

  /**
   * The token constructors set no name. They default the account type to Normal and authentication
   * to false, unless the four-argument form is given other values.
   */
  public WindowsIdentity(IntPtr userToken) {
    super();
    s_usToken = userToken;
    s_actType = WindowsAccountType.Normal;
    s_isAuthenticated = false;
  }

  public WindowsIdentity(IntPtr userToken, String type) {
    super();
    s_usToken = userToken;
    s_usType = type;
    s_actType = WindowsAccountType.Normal;
    s_isAuthenticated = false;
  }

  public WindowsIdentity(IntPtr userToken, String type,
                         WindowsAccountType acctType) {
    super();
    s_usToken = userToken;
    s_usType = type;
    s_actType = acctType;
    s_isAuthenticated = false;
  }

  public WindowsIdentity(IntPtr userToken, String type,
                         WindowsAccountType acctType,
                         boolean isAuthenticated) {
    super();
    s_usToken = userToken;
    s_usType = type;
    s_actType = acctType;
    s_isAuthenticated = isAuthenticated;
  }

//========================================== 
//  public method 
//========================================== 
// Get the OS authentication type
  public String get_AuthenticationType() {
    return  s_usType;
  }

  public String get_AuthenticationType_IIdentity() {
    return  get_AuthenticationType();
  }

// Check if the account is an anonymous one.
  public boolean get_IsAnonymous() {
    // A null account type, as left by the three-argument private constructor, counts as not
    // anonymous.
    if (s_actType == null) {
      return  false;
    }
    else {
      return  s_actType.value__ == WindowsAccountType.Anonymous.value__;
    }
  }

  public boolean get_IsAuthenticated() {
    // A name other than the starting empty value makes the identity authenticated and caches true
    // in s_isAuthenticated. Otherwise the flag stored by the constructor decides.
    if (s_usName != "") {
      s_isAuthenticated = true;
      return  true;
    }
    else {
      if (s_isAuthenticated) {
        return  true;
      }
      else {
        return  false;
      }
    }
  }

  public boolean get_IsAuthenticated_IIdentity() {
    return  get_IsAuthenticated();
  }

  public boolean get_IsGuest() {
    Hashtable name_id_pair = getRolesBelongs();
    Enumeration keys = name_id_pair.keys();
    // On Windows, any role key equal to GUEST ignoring case sets the flag. On other systems the
    // flag is returned unchanged, and because it is never cleared, a true result stays true.
    if (sysinfo.isWindows()) {
      while (keys.hasMoreElements()) {
        if ( ( (String) keys.nextElement()).toUpperCase().equals("GUEST")) {
          s_isGuest = true;
          break;
        }
      }
    }
    else if (sysinfo.isUnix() || sysinfo.isSolaris() || sysinfo.isMotif()) {
      // no guest check on these systems
    }
    return  s_isGuest;
  }

  public boolean get_IsSystem() {
    Hashtable name_id_pair = getRolesBelongs();
    Enumeration keys = name_id_pair.keys();
    // Windows looks for an administrator key and Unix for root, both ignoring case. Windows is
    // tested first, so the Unix branch runs only when isWindows is false.
    if (sysinfo.isWindows()) {
      while (keys.hasMoreElements()) {
        if ( ( (String) keys.nextElement()).equalsIgnoreCase("administrator")) {
          s_isSystem = true;
          break;
        }
      }
    }
    else if (sysinfo.isUnix()) {
      while (keys.hasMoreElements()) {
        if ( ( (String) keys.nextElement()).equalsIgnoreCase("root")) {
          s_isSystem = true;
          break;
        }
      }
    }
    else if (sysinfo.isSolaris() || sysinfo.isMotif()) {
      // no system check on these systems
    }
    return  s_isSystem;
  }

// Get the Windows account name of the user that this WindowsIdentity
// represents.
  public String get_Name() {
    return  s_usName;
  }

  public String get_Name_IIdentity() {
    return  get_Name();
  }

// Get the account token of the user that this WindowsIdentity
// represents.
  public IntPtr get_Token() {
    return  s_usToken;
  }

//========================================== 
//  public method 
//========================================== 
  public static WindowsIdentity GetAnonymous() {
    if (sysinfo.isWindows()) {
      // Both branches use a zero token and the Anonymous account type; only the
      // authentication-type string depends on the platform, NTLM on Windows and NonNTLM elsewhere.
      return  new WindowsIdentity(IntPtr.Zero, "", "NTLM",
                                  WindowsAccountType.Anonymous);
    }
    else {
      return  new WindowsIdentity(IntPtr.Zero, "", "NonNTLM",
                                  WindowsAccountType.Anonymous);
    }
  }

//retrieve windows identity
//========================================== 
//  public method 
//========================================== 
  public static WindowsIdentity GetCurrent() {
    try {
      String s = InetAddress.getLocalHost().getHostName().toUpperCase() +
          File.separator + System.getProperty("user.name");
      if (sysinfo.isWindows()) {
        return  new WindowsIdentity(new IntPtr(0), s, "NTLM");
      }
      else {
        return  new WindowsIdentity(new IntPtr(0), s, "Kerbose");
      }
    }
    catch (Exception e) {
      // Any failure, such as an unresolvable local host, is rethrown as system.exception carrying
      // only the original message.
      throw  new exception(e.getMessage());
    }
  }

// Create a WindowsImpersonationContext for the token of this identity.
  public WindowsImpersonationContext Impersonate() {
    // Passes the stored token, which is the zero pointer for identities from GetCurrent and
    // GetAnonymous.
    return  new WindowsImpersonationContext(get_Token());
  }

// Create a WindowsImpersonationContext for the given token.
  public static WindowsImpersonationContext Impersonate(IntPtr userToken) {
    return  new WindowsImpersonationContext(userToken);
  }

  public void OnDeserialization_IDeserializationCallback(Object obj) {
  }

// No roles are looked up; the returned table is always empty.
  final protected static Hashtable getRolesBelongs() {
    String[] gids = null;
    // A new Hashtable is built on every call, so callers cannot affect each other through the
    // returned table.
    Hashtable name_id_pair = new Hashtable();
    return  name_id_pair;
  }

  public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context) {
    info = serInfo;
    context = serContext;
  }
}
