/*
 * Keeps NetworkCredential objects in a Hashtable keyed by CredentialKey, a Uri prefix plus an
 * authentication type. CredentialKey does not override equals or hashCode, so the table is never
 * queried with a newly built key. Instead, Add, GetCredential and Remove copy out every stored key
 * through getAllCredentialKeys, compare Uri strings and auth types ignoring case, and use the
 * matching stored key for the Hashtable call. GetCredential prefers an exact Uri match and
 * otherwise picks the longest stored prefix of the given Uri.
 */
package system.Net;

import java.util.Enumeration;
import java.util.Hashtable;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Uri;

/**
 * Cache of network credentials keyed by Uri prefix and authentication type.
 *
 */
public class CredentialCache extends Objectpeer implements ICredentials, IEnumerable
{
    public final static String AN_iNET = "system";

    /**
     *
     *    <para>Gets a <see cref='System.Net.ICredentials'/> instance. The initialization
     *       on the ICredentials instance is done from the default credentials from <see cref='System.Security.Principal.CredentialCache'/>.</para>
     */
    public static ICredentials get_DefaultCredentials()
    {
        return SystemNetworkCredential.defaultCredential;
    }


    private Hashtable _cacher = null;
    private int _credNumberInCacher = 0;

    public CredentialCache()
    {
        _cacher = new Hashtable();
    }


    /**
     *
     *   Adds a <see cref='System.Net.NetworkCredential'/> instance to the credential
     *       cache for use with protocols other than the HTTP <paramref name="uriPrefix"> Uri
     *       prefixed.</paramref></para>
     */
    public void Add(Uri uriPrefix, String authType, NetworkCredential cred)
    {
        if (uriPrefix == null) throw new ArgumentNullException("uriPrefix");
        if (authType == null) throw new ArgumentNullException("authType");
        // A null credential is ignored rather than rejected.
        if (cred == null) return;

        CredentialKey[] cks = getAllCredentialKeys();

        if ( cks != null)
        {
            int size = cks.length;

            for (int i=0; i<size; i++)
            {
                // A second entry with the same Uri string and auth type, ignoring case, throws
                // ArgumentException; the message shows the given Uri as both the existing and the
                // new key.
                if (cks[i].getUriString().equalsIgnoreCase(uriPrefix.ToString()) &&
                    cks[i].getAuthType().equalsIgnoreCase(authType))
                        throw new ArgumentException(String.valueOf(String.valueOf((new StringBuffer("Item has already been added. Key in dictionary: \"")).append(uriPrefix.ToString()).append("\"").
                                                                                          append(" Key being added: \"").append(uriPrefix.ToString()).append("\""))));
            }

            _cacher.put( new CredentialKey(uriPrefix, authType), cred);
        }
        else
        {
            _cacher.put( new CredentialKey(uriPrefix, authType), cred);
        }
    }

    /**
     * Fills the array from the end, so it holds the keys in reverse Hashtable enumeration order;
     * an empty cache gives an empty array, since size() is never negative.
     */
    private CredentialKey[] getAllCredentialKeys()
    {
        CredentialKey[] cks = null;
        int size = _cacher.size();

        if (size < 0) return null;

        int index = size -1;
        cks = new CredentialKey[size];

        for (Enumeration en = _cacher.keys() ; en.hasMoreElements() ; )
        {
           cks[index] = (CredentialKey)en.nextElement();
           index--;
        }

        return cks;
    }


    /**
     *
     *    <para>Returns a <see cref='System.Net.NetworkCredential'/> instance associated with the authentication protocol and the URI.</para>
     */
    public NetworkCredential GetCredential(Uri uriPrefix, String authType)
    {
        NetworkCredential nc = null;
        CredentialKey[] cks = getAllCredentialKeys();

        if (cks != null)
        {
            int size = cks.length;
            boolean notEqualFlag = true;

            for (int i = 0; i<size; i++)
            {
                // First pass: a stored key whose auth type and Uri string both match, ignoring
                // case, is returned at once.
                if (cks[i].getAuthType().equalsIgnoreCase(authType))
                {
                    if (cks[i].getUriString().equalsIgnoreCase(uriPrefix.ToString()))
                    {
                        notEqualFlag = false;
                        return (NetworkCredential)_cacher.get(cks[i]);
                    }
                }
            }

            if (notEqualFlag)
            {
                int longest = -1;
                for (int i = 0; i<size; i++)
                {
                    if (cks[i].getAuthType().equalsIgnoreCase(authType))
                    {
                        String givenUri = uriPrefix.ToString().toLowerCase();
                        String prefix = cks[i].getUriString().toLowerCase();
                        if (givenUri.startsWith(prefix) && prefix.length() > longest)
                        {
                            longest = prefix.length();
                            nc = (NetworkCredential)_cacher.get(cks[i]);
                        }
                    }
                }
                return nc;
            }
            return null;
        }
        else
        {
            return null;
        }
    }

    public NetworkCredential GetCredential_ICredentials(Uri uriPrefix,
            String authType)
    {
        // The ICredentials form runs the same lookup.
        return GetCredential(uriPrefix, authType);
    }

    /**
     *
     *   <para>Returns an enumerator that can iterate through CredentialCache.</para>
     */
    public IEnumerator GetEnumerator()
    {
        int size = _cacher.size();

        if (size == 0)
        {
            // An empty cache gets an enumerator that yields nothing.
            return new CredentialCache_CredentialEnumerator();
        }

        // Values are copied into an array from the end, then into an arrayList, so enumeration
        // runs in reverse Hashtable value order.
        NetworkCredential[]  netCredentials = new NetworkCredential[size];
        Enumeration el = _cacher.elements();
        arrayList arrLst = new arrayList(size);
        int index = size-1;

        for (; el.hasMoreElements() ; )
        {
            netCredentials[index--] = (NetworkCredential)el.nextElement();
        }

        for (int i = 0; i < size; i++)
        {
            arrLst.Add(netCredentials[i]);
        }

        return arrLst.GetEnumerator();
    }


    public IEnumerator GetEnumerator_IEnumerable()
    {
        return GetEnumerator();
    }


    /**
     *
     *   <para>Remove <see cref='System.Net.NetworkCredential'/> instance referenced by
     *       the <paramref name="uriPrefix"> Uri prefixed and authentication protocol </paramref> from
     *       the credential cache.</para>
     */
    public void Remove(Uri uriPrefix, String authType)
    {
        CredentialKey[] temp = getAllCredentialKeys();

        if (temp == null) return;

        int size = temp.length;
        for (int i=0; i<size; i++)
        {
            // Only the first key matching both auth type and Uri string, ignoring case, is
            // removed; a missing entry raises no error.
            if ( temp[i].getAuthType().equalsIgnoreCase(authType) &&
                 temp[i].getUriString().equalsIgnoreCase(uriPrefix.ToString()))
            {
                _cacher.remove(temp[i]);
                break;
            }
        }
    }
}
