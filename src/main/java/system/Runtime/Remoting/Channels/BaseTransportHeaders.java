/*
 * Stores four well-known transport headers, __ConnectionId, __IPAddress, __RequestUri and
 * Content-Type, in dedicated fields, and keeps every other header in a TransportHeaders created on
 * first use. Reads and writes first map a String key, ignoring case, to an index from 0 to 3 and
 * then use the matching field through GetValueFromHeaderIndex or SetValueFromHeaderIndex. A key
 * with no index goes to the other-headers store. BaseTransportHeadersEnumerator walks the four
 * fields by index and then the other headers, so the index-to-name and index-to-value mappings
 * must stay in step.
 */
package system.Runtime.Remoting.Channels;

import system.Collections.IEnumerator;
import system.Globalization.CultureInfo;
import system.Net.IPAddress;
import system.Objectpeer;
import system.string;

public class BaseTransportHeaders extends Objectpeer implements ITransportHeaders {
    public static final String AN_iNET = "system.runtime.remoting";
    public static int WellknownHeaderCount;
    public String _requestUri;
    public String _contentType;
    public Object _connectionId;
    public Object _ipAddress;
    /**
     * Holds headers other than the four well-known ones; it stays null until set_Item first stores
     * such a header.
     */
    public ITransportHeaders _otherHeaders;
    
    public BaseTransportHeaders() {
        _otherHeaders = null;
    }
    
    public String get_RequestUri(){
        return _requestUri;
    }
    
    public void set_RequestUri(String value){
        _requestUri = value;
    }
    
    public String get_ContentType(){
        return _contentType;
    }
    
    public void set_ContentType(String value){
        _contentType = value;
    }
    
    public void set_ConnectionId(Object value){
        _connectionId = value;
    }
    
    public void set_IPAddress(IPAddress value){
        _ipAddress = value;
    }
    
    /**
     * A String key is resolved to a well-known field first, so "content-type" maps to index 3 and
     * returns _contentType even when that is null. Non-String keys and unknown names are looked up
     * in the other headers, and give null if none have been stored.
     */
    public final Object get_Item(Object key){
        String keys = "";
        int index = 0;
        keys = key instanceof String ? (String )key : null;
        if (keys != null)
        {
            index = this.MapHeaderNameToIndex(keys);
            if (index != -1)
            {
                return this.GetValueFromHeaderIndex(index);
            }
        }
        if (_otherHeaders == null)
        {
            return null;
        }

        return _otherHeaders.get_Item_ITransportHeaders(key);
    }
    
    public final Object get_Item_ITransportHeaders(Object key){
        return get_Item(key);
    }
    
    /**
     * Well-known names are written straight into their field and never reach the other-headers
     * store, so through this method one name cannot end up in both places.
     */
    public final void set_Item(Object key, Object value){
        boolean boo = false;
        String keys = "";
        int i = 0;
        boo = false;
        
        keys = key instanceof String ? (String )key : null;
        if (keys != null)
        {
            i = this.MapHeaderNameToIndex(keys);
            if (i != -1)
            {
                this.SetValueFromHeaderIndex(i, value);
                boo = true;
            }
        }

        if (boo)
        {
            return;
        }
        if (_otherHeaders == null)
        {
            // Created lazily, so headers that hold only well-known entries allocate no extra
            // store.
            _otherHeaders = new TransportHeaders();
        }
        _otherHeaders.set_Item_ITransportHeaders(key, value);
    }
    
    public final void set_Item_ITransportHeaders(Object key, Object value){
        set_Item(key, value);
    }
    
    public final IEnumerator GetEnumerator(){
        return new BaseTransportHeadersEnumerator(this);
    }
    
    public final IEnumerator GetEnumerator_ITransportHeaders(){
        return GetEnumerator();
    }
    
    /**
     * Returns null when no other header has been stored; the enumerator reads null as nothing more
     * to yield.
     */
    public IEnumerator GetOtherHeadersEnumerator(){
        if (_otherHeaders != null)
        {
            return _otherHeaders.GetEnumerator_ITransportHeaders();
        }

        return null;
    }
    
    /**
     * The comparison ignores case under the invariant culture, so "__requesturi" gives 2; these
     * numbers must agree with MapHeaderIndexToName and the two index-based accessors.
     */
    public int MapHeaderNameToIndex(String headerName){
        if (string.Compare(headerName, "__ConnectionId", true, CultureInfo.get_InvariantCulture()) == 0)
        {
            return 0;
        }

        if (string.Compare(headerName, "__IPAddress", true, CultureInfo.get_InvariantCulture()) == 0)
        {
            return 1;
        }

        if (string.Compare(headerName, "__RequestUri", true, CultureInfo.get_InvariantCulture()) == 0)
        {
            return 2;
        }
        if (string.Compare(headerName, "Content-Type", true, CultureInfo.get_InvariantCulture()) == 0)
        {
            return 3;
        }

        return -1;
    }
    
    public String MapHeaderIndexToName(int index){
        int indx = 0;
        indx = index;
        switch(indx){
            case 0:
                return "__ConnectionId";
            case 1:
                return "__IPAddress";
            case 2:
                return "__RequestUri";
            case 3:
                return "Content-Type";
        }
        return null;
    }
    
    /**
     * Indexes outside 0 to 3 give null; the enumerator relies on a null value to skip a header
     * that was never set.
     */
    public Object GetValueFromHeaderIndex(int index){
        int ind = 0;
        ind = index;
        switch(ind){
            case 0:
                return _connectionId;
            case 1:
                return _ipAddress;
            case 2:
                return _requestUri;
            case 3:
                return _contentType;
        }
        return null;
    }
    
    /**
     * Indexes 2 and 3 cast the value to String, so storing a non-String under __RequestUri or
     * Content-Type throws ClassCastException; indexes outside 0 to 3 are ignored.
     */
    public void SetValueFromHeaderIndex(int index, Object value){
        int i = 0;
        i = index;
        switch(i){
            case 0:
                _connectionId = value;
                break;
            case 1:
                _ipAddress = value;
                break;
            case 2:
                _requestUri = (String )value;
                break;
            case 3:
                _contentType = (String )value;
                break;
        }
    }
}
