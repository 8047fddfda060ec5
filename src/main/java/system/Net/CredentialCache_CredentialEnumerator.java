package system.Net;

import system.Collections.IEnumerator;
import system.Objectpeer;

/**
 * Enumerator over an empty credential cache.
 *
 */
public class CredentialCache_CredentialEnumerator extends Objectpeer implements IEnumerator
{
    public final static String AN_iNET = "system";

    /**
     * Protected, so only classes in system.Net and subclasses create it.
     */
    protected CredentialCache_CredentialEnumerator()
    {

    }

    /**
     *
     *   <para>Gets the current network credential.</para>
     */
    public Object get_Current_IEnumerator()
    {
        // There is never a current element; MoveNext always reports the end.
        return null;
    }


    /**
     *
     *   Advances the enumerator to the next element of the credential cache.
     */
    public boolean MoveNext_IEnumerator()
    {
        return false;
    }


    /**
     *
     *    <para>Sets the enumerator to its initial position, which is before the first
     *       element in the credential cache.</para>
     */
    public void Reset_IEnumerator()
    {

    }
}
