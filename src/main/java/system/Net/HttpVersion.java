/*
 * Holds shared Version constants for HTTP 1.0 and 1.1.
 */
package system.Net;

import system.Objectpeer;
import system.Version;

public class HttpVersion extends Objectpeer
{
    public static final String AN_iNET = "system";
    public static final Version Version10 = new Version(1,0);
    public static final Version Version11 = new Version(1,1);
}
