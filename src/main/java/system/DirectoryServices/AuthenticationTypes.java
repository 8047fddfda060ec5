/*
 * Bit flags for how a DirectoryEntry binds, each a shared static instance holding its number in
 * value__. Flags combine by OR on value__, as DirectoryEntry does when it reads a context's
 * environment, and DirectoryEntry compares them by value__ rather than by identity. Encryption and
 * SecureSocketsLayer both hold 2, so they cannot be told apart, and None is 0. Of these,
 * RefreshContext reads only the Secure and SecureSocketsLayer bits.
 */
package system.DirectoryServices;

public class AuthenticationTypes extends system.Enum
{
  public static final String AN_iNET = "system.directoryservices";

	public static final AuthenticationTypes Anonymous = new AuthenticationTypes(16L);

	public static final AuthenticationTypes Delegation = new AuthenticationTypes(256L);

	public static final AuthenticationTypes Encryption = new AuthenticationTypes(2L);

	public static final AuthenticationTypes FastBind = new AuthenticationTypes(32L);

	public static final AuthenticationTypes None = new AuthenticationTypes(0L);

	public static final AuthenticationTypes ReadonlyServer = new AuthenticationTypes(4L);

	public static final AuthenticationTypes Sealing = new AuthenticationTypes(128L);

	public static final AuthenticationTypes Secure = new AuthenticationTypes(1L);

	public static final AuthenticationTypes SecureSocketsLayer = new AuthenticationTypes(2L);

	public static final AuthenticationTypes ServerBind = new AuthenticationTypes(512L);

	public static final AuthenticationTypes Signing = new AuthenticationTypes(64L);

	public AuthenticationTypes() {this.type = 3;}

    public AuthenticationTypes(long i)
    {
        this.value__ = i;
        this.type = 3;
    }
}
