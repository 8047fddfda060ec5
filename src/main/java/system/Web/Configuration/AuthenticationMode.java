/*
 * Enum-style class with four shared instances: None 0, Windows 1, Passport 2 and Forms 3.
 * AuthenticationConfig compares modes through value__.
 */
package system.Web.Configuration;

public class AuthenticationMode extends system.Enum
{
    public static final String AN_iNET = "system.web";
    public static AuthenticationMode None = new AuthenticationMode(0L);
    public static AuthenticationMode Windows = new AuthenticationMode(1L);
    public static AuthenticationMode Passport = new AuthenticationMode(2L);
    public static AuthenticationMode Forms = new AuthenticationMode(3L);

    public AuthenticationMode()
    {
    }

    public AuthenticationMode(long value)
    {
        super(value);
    }
}
