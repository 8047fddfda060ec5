/*
 * Static host-name and address resolution built on java.net.InetAddress, returning results as
 * IPHostEntry objects with IPAddress lists. Resolve does the forward lookup that GetHostByName
 * reaches after a length check, and the GetHostByAddress overloads do reverse lookups. The Begin
 * methods find GetHostByName or Resolve by reflection and start them through
 * DelegateHelper.BeginInvoke. The End methods pass the IAsyncResult to DelegateHelper.EndInvoke
 * and cast the outcome to IPHostEntry.
 */
package system.Net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.AsyncCallback;
import system.DelegateHelper;
import system.FormatException;
import system.IAsyncResult;
import system.InvalidProgramException;
import system.Net.Sockets.socketException;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.exception;

/**
 *  <para>
 *    Host name and IP address resolution.</para>
 *
 */
public final class Dns extends Objectpeer
{
        public final static String AN_iNET = "system";

        /**
         * Holds the String Class used to describe the reflected single-String signatures; it is
         * filled on first use by either Begin method.
         */
        static Class stringClass;

        /**
         *
         * <para>
         *   Begins an asynchronous request for information about a host name.</para>
         */
    public static IAsyncResult BeginGetHostByName(String hostName,
            AsyncCallback requestCallback, Object stateObject)
    {
            // Null host names are refused here, before the asynchronous call is started.
            if (hostName == null)
            {
                throw new ArgumentNullException("hostName");
            }

            IAsyncResult ir = null;

            try
            {
                // The target method takes only the host name; the callback and state object travel
                // in the same parameter array handed to BeginInvoke.
                Object[] params = { hostName, requestCallback, stateObject};
                Class[] paramTypes = { stringClass == null ? stringClass = classForName("java.lang.String") : stringClass};
                            // The Dns instance is created only to reach its Class; the null target
                            // passed to BeginInvoke fits the static GetHostByName.
                            MethodInfo mi = new MethodInfo(new Dns().getClass().getMethod("GetHostByName", paramTypes));
                            ir = DelegateHelper.BeginInvoke(null, mi, params);
            }
            catch (Exception e)
            {
                    // Any reflection or invocation failure is reported as InvalidProgramException,
                    // without the original cause.
                    throw new InvalidProgramException();
            }

            return ir;
    }


    /**
     * <pre>
     *  Asynchronously resolves an IP address to an System.Net.IPAddress instance.
     * </p>
     */

    public static IAsyncResult BeginResolve(String hostName,
            AsyncCallback requestCallback, Object stateObject)
    {
            // Uses the same reflective dispatch as BeginGetHostByName, aimed at Resolve and
            // without a null check; failures become ArgumentException.
            Object[] params = { hostName, requestCallback, stateObject};
            Class[] paramTypes = { stringClass == null ? stringClass = classForName("java.lang.String") : stringClass };

            try
            {
                        MethodInfo mi = new MethodInfo(new Dns().getClass().getMethod("Resolve", paramTypes));
                        return DelegateHelper.BeginInvoke(null, mi, params);
            }
            catch (Exception e)
            {
                       throw new ArgumentException();
            }
    }

    /**
     * <pre>
     *  Ends a pending asynchronous request for information for a host name.</para>
     * </p>
     */

    public static IPHostEntry EndGetHostByName(IAsyncResult asyncResult)
    {
            if (asyncResult == null)
            {
                    throw new ArgumentNullException("asyncResult");
            }

            // EndInvoke's result is cast to IPHostEntry, so the pending call must come from one of
            // the Begin methods here.
            return (IPHostEntry)DelegateHelper.EndInvoke(null, asyncResult);
    }


    /**
     *  Ends a pending asynchronous request for information for an IP address.
     */
    public static IPHostEntry EndResolve(IAsyncResult asyncResult)
    {
            if (asyncResult == null)
            {
                    throw new ArgumentNullException("asyncResult");
            }

            // Works exactly like EndGetHostByName, since both Begin methods target methods
            // returning IPHostEntry.
            return (IPHostEntry)DelegateHelper.EndInvoke(null, asyncResult);
    }


    /**
     *  Resolves an System.Net.IPAddress to an System.Net.IPHostEntry instance.
     */
    public static IPHostEntry GetHostByAddress(IPAddress address)
    {

            if (address == null)
            {
                    throw new ArgumentNullException("address");
            }

            IPHostEntry iphe = new IPHostEntry();

        // The address list always holds just the given address; only the host name comes from the
        // lookup.
        IPAddress[] temp = {address};
        iphe.set_AddressList(temp);

            try
            {
                        // getHostName on the InetAddress built from the literal address performs
                        // the reverse lookup.
                        iphe.set_HostName(InetAddress.getByName(address.ToString()).getHostName());
                        return iphe;
            }
            catch ( Exception e )
            {
                    // Every failure here surfaces as the generic system exception.
                    throw new exception();
            }
    }

    /**
     *  <para>
     *    Resolves an IP address to an System.Net.IPHostEntry instance.</para>
     */
    public static IPHostEntry GetHostByAddress(String address)
    {
            IPHostEntry iphe = new IPHostEntry();
            if (address == null) {
                         throw new ArgumentNullException("address");
            }

            try
            {
                        // The format check runs inside the try, but FormatException is not among
                        // the caught types, so it reaches the caller unchanged.
                        if (!validIPAddress(address)) {
                                    throw new FormatException("An invalid IP address was specified.");
                        }
                        iphe.set_HostName(InetAddress.getByName(address).getHostName());
            }
            catch (SecurityException se)
            {
                        throw new SecurityException("Access denied.");
            }
            catch (UnknownHostException une)
            {
                        // An address that cannot be resolved is reported as socketException.
                        throw new socketException("The requested name is valid and was found in the database, but it does not have the correct associated data being resolved for ");
            }
             // The address list is parsed from the caller's string only after the host name lookup
             // succeeds.
             IPAddress[] iaddrs = { IPAddress.Parse(address)};
             iphe.set_AddressList(iaddrs);
            return iphe;
    }

    private static boolean validIPAddress(String value)
    {
            Pattern ptn = Pattern.compile("\\.");
            String[] ss = ptn.split(value.trim());

            // A string made only of dots, such as "...", splits into an empty array; the whole
            // string is then scanned, and the first dot returns false.
            if (ss == null || ss.length == 0)
            {
                        for (int i = 0; i < value.length(); i++) {
                        if (!java.lang.Character.isDigit(value.charAt(i))) {
                            return false;
                        }
                    }

                    return true;
            }

            for (int i = 0; i < ss.length; i++)
            {
                        for (int j = 0; j < ss[i].length(); j++)
                        {

                                    if (!java.lang.Character.isDigit(ss[i].charAt(j)))
                                    {
                                                return false;
                                    }
                        }
            }

            return true;
    }

    /**
     * Resolves a host name to an System.Net.IPHostEntry instance.
     */
    public static IPHostEntry GetHostByName(String hostName)
    {
            if (hostName == null)
            {
                        throw new ArgumentNullException("hostName");
            }

            // Names longer than 126 characters are refused before any lookup.
            if (hostName.length() > 126)
            {
                        throw new ArgumentOutOfRangeException("host name is too long.");
            }

            return Resolve(hostName);
    }

    /**
     * Obtains the DNS host name of the local computer.
     */
    public static String GetHostName()
    {
            try
            {
                        return InetAddress.getLocalHost().getHostName();

            }
            catch (Exception e)
            {
                        // Failure to obtain the local host name is reported as the generic system
                        // exception.
                        throw new exception();
            }
    }

    /**
     * <pre>
     * Resolves a host name or IP address to an System.Net.IPHostEntry instance.
     * </p>
     *
     * @param hostName  DNS name of the host.
     * @return IPHostEntry
     */
    public static IPHostEntry Resolve(String hostName)
    {
            if (hostName == null)
            {
            throw new ArgumentNullException("HostName.");
            }

            IPHostEntry iphe = new IPHostEntry();
            InetAddress[] iaddrs = null;
            try
            {
                            // getAllByName returns every address of the host; each is re-parsed
                            // from its text into an IPAddress, keeping InetAddress's order.
                            iaddrs = InetAddress.getAllByName(hostName);
                            int size = iaddrs.length;
                            IPAddress[] addrLst = new IPAddress[size];

                            for (int i = 0; i < size; i++)
                            {
                                    addrLst[i] = IPAddress.Parse(iaddrs[i].getHostAddress());
                            }

                            iphe.set_AddressList(addrLst);
                            // The host name comes from a second lookup, getByName, which yields
                            // the first address; for a literal address getHostName then
                            // reverse-resolves it.
                            iphe.set_HostName(InetAddress.getByName(hostName).getHostName());
                            return iphe;
            }
            catch (UnknownHostException une)
            {
                            // Unknown hosts throw socketException, while any other failure, such
                            // as a parse error, returns null instead of an entry.
                            throw new socketException("No such host is known");
            }
            catch (Exception e)
            {
                            return null;
            }

    }

    static Class classForName(String className)
    {
            try
            {
               return Class.forName(className);
           }
            catch (ClassNotFoundException cnfe)
            {
                    // The checked ClassNotFoundException is rethrown as NoClassDefFoundError, an
                    // Error that the catch (Exception) block in BeginGetHostByName does not
                    // intercept.
                    throw new NoClassDefFoundError(cnfe.getMessage());
           }
    }
}
