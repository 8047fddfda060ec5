/*
 * Enumerates a BaseTransportHeaders object in two phases. It first yields each well-known header
 * whose value is not null, as a DictionaryEntry of name and value, then hands over to the other
 * headers' enumerator. _currentIndex tracks the well-known position and becomes -1 when that phase
 * ends; after that, MoveNext and get_Current delegate to _otherHeadersEnumerator.
 */
package system.Runtime.Remoting.Channels;

import system.Collections.DictionaryEntry;
import system.Collections.IEnumerator;
import system.Objectpeer;

public class BaseTransportHeadersEnumerator extends Objectpeer implements IEnumerator{
    public static final String AN_iNET = "system.runtime.remoting";
    public BaseTransportHeaders _headers;
    public boolean _bStarted;
    public int _currentIndex;
    public IEnumerator _otherHeadersEnumerator;
    
    public BaseTransportHeadersEnumerator(BaseTransportHeaders headers) {
        this._headers = headers;
        this.Reset();
    }

    /**
     * The first call stays at index 0 instead of advancing, and later calls step past the current
     * header. For example, with only _requestUri set, the loop skips indexes 0 and 1 and returns
     * true at 2; the next call steps to 3, then to 4, where it switches to the other headers.
     */
    public final boolean MoveNext(){
        if (this._currentIndex != -1)
        {
            if (this._bStarted)
            {
                this._currentIndex++;
            }
            else {
                this._bStarted = true;
            }
            while (this._currentIndex != -1)
            {
                // past the four well-known headers, continue with the other headers
                if (this._currentIndex >= 4)
                {
                    this._otherHeadersEnumerator = this._headers.GetOtherHeadersEnumerator();
                    this._currentIndex = -1;
                }
                else if (this._headers.GetValueFromHeaderIndex(this._currentIndex) != null)
                {
                    return true;
                }
                else
                {
                    this._currentIndex++;
                }
            }
        }
        if (this._otherHeadersEnumerator == null)
        {
            return false;
        }
        if (!this._otherHeadersEnumerator.MoveNext_IEnumerator())
        {
            // Once the other headers run out, the enumerator is dropped, so later calls keep
            // returning false until Reset.
            this._otherHeadersEnumerator = null;
            return false;
        }
        return true;
    }
    
    public final boolean MoveNext_IEnumerator(){
        return MoveNext();
    }
    
    public final void Reset(){
        this._bStarted = false;
        this._currentIndex = 0;
        this._otherHeadersEnumerator = null;
    }
    
    public final void Reset_IEnumerator(){
        Reset();
    }
    
    /**
     * Before the first MoveNext, or after both phases have ended, this returns null.
     */
    public final Object get_Current(){
        if (!this._bStarted)
        {
            return null;
        }
        if (this._currentIndex != -1)
        {
            return new DictionaryEntry(this._headers.MapHeaderIndexToName(this._currentIndex), this._headers.GetValueFromHeaderIndex(this._currentIndex));
        }
        if (this._otherHeadersEnumerator == null)
        {
            return null;
        }
        return this._otherHeadersEnumerator.get_Current_IEnumerator();
    }
    
    public final Object get_Current_IEnumerator(){
        return get_Current();
    }
}
