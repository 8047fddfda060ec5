/*
 * Stores transport headers as an ordered list of DictionaryEntry items whose string keys are
 * matched ignoring case. When every write goes through set_Item, there is at most one entry per
 * key, because set_Item removes a matching entry before appending the new one. get_Item returns
 * the value of the first match. The enumerator walks the list directly and yields DictionaryEntry
 * items in insertion order, with a replaced header moved to the end.
 */
package system.Runtime.Remoting.Channels;

import system.Collections.DictionaryEntry;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.IDisposable;
import system.Objectpeer;
import system.string;

import utils.sysinfo;

public class TransportHeaders extends Objectpeer implements ITransportHeaders{
  public static final String AN_iNET="mscorlib";
  
  /**
   * header container
   */
  public arrayList _headerList;

  /**
   * ctor of transportheaders
   */
  public TransportHeaders(){
	  _headerList = new arrayList(6);
  }

  /**
   * get header
   * @param key the key of header
   */
  public final Object get_Item(Object key){
	String keyV = "";
	DictionaryEntry headers= new DictionaryEntry();
    Object headersV  = null;

    IEnumerator headersEnum = null;
    IDisposable dispose = null;
    
    // Keys must be strings; the cast fails for any other type.
    keyV = (String)key;

    headersEnum = _headerList.GetEnumerator();

    try{
      while(headersEnum.MoveNext_IEnumerator() == true)
      {
        headers = (DictionaryEntry)((DictionaryEntry)sysinfo.unbox("system.Collections.DictionaryEntry",
            headersEnum.get_Current_IEnumerator())).MemberwiseClone();
        if (((String)headers.get_Key()).compareToIgnoreCase(keyV) == 0){
          headersV = headers.get_Value();
          
          return headersV;
        }
      }
    return null;
    }
    finally{
        dispose = (headersEnum instanceof IDisposable)?(IDisposable)headersEnum:null;
        if(dispose != null)
          dispose.Dispose_IDisposable();
    }     
  }

  public final Object get_Item_ITransportHeaders(Object key){
    return get_Item(key);
  }

  /**
   * put header into headercontainer
   * 
   * @param key the key of header
   * @param value the value of header
   * 
   * 
   */
  public final void set_Item(Object key, Object value){
    String kValue = "";
    String headersKV = "";
    int count = 0;
    DictionaryEntry headers = new DictionaryEntry();

    if(key == null)
    {
      return;
    }
    
    kValue = (String)key;

    // Scans from the end and removes only the first match it finds, which is enough while set_Item
    // is the only writer. For example, setting "content-type" after "Content-Type" drops the old
    // entry, and the appended entry keeps the new spelling.
    for (count = _headerList.get_Count() - 1; count >= 0; count--)
    {
    	headers = (DictionaryEntry)((DictionaryEntry)sysinfo.unbox("system.Collections.DictionaryEntry",
    	    _headerList.get_Item(count))).MemberwiseClone();
    	headersKV = (String)headers.get_Key();

      if(string.Compare(headersKV, kValue, true) == 0)
      {
        _headerList.RemoveAt(count);
        break;
      }
    }
    // A null value turns the call into a removal, so assigning null deletes a header.
    if(value == null) 
    {
      return;
    }  
    _headerList.Add(new DictionaryEntry(key, value)); 
  }

  public final void set_Item_ITransportHeaders(Object key, Object value){
    set_Item(key, value);
  }

  public final IEnumerator GetEnumerator() {
    return _headerList.GetEnumerator();
  }

  public final IEnumerator GetEnumerator_ITransportHeaders() {
    return GetEnumerator();
  }
}
