/*
 * Name-keyed collection of uploaded files built on NameObjectCollectionBase, with lazily cached
 * arrays of all values and all keys. AddFile clears both caches before adding, so the next CopyTo
 * or get_AllKeys rebuilds them from the base store. The get_Item overloads and Get forward to
 * BaseGet and cast the result to HttpPostedFile.
 */
package system.Web;

import system.ArgumentNullException;
import system.Collections.Specialized.NameObjectCollectionBase;
import system.array;

public class HttpFileCollection extends NameObjectCollectionBase {
	
	private HttpPostedFile[] myAll;
    private String[] myAllKeys;
    
	public static final String AN_iNET = "system.web";
	
	/**
	 * The value snapshot is built from Get(i) on the first call and reused after that. Entries go
	 * to dest starting at index, so dest needs room for index plus Count elements.
	 */
	public void CopyTo(array dest, int index) {
		int count = 0;
		
        if (this.myAll == null) {
            count = this.get_Count();
            myAll = new HttpPostedFile[count];
            for (int i = 0; i < count; i++) {
                myAll[i] = this.Get(i);
            }
        }
        if (myAll != null) {           
            if (dest == null){
            	new ArgumentNullException();
            }
            
            for (int i = 0; i < myAll.length; i++) {
                dest.SetValue(myAll[i], i + index);
            }
        }
    }
	
	public void CopyTo_ICollection(array dest, int index) {       
        this.CopyTo(dest, index);
    }
	
	public HttpPostedFile get_Item(String name) {       
        return this.Get(name);
    }
    
    public String GetKey(int index) {        
        return this.BaseGetKey(index);
    }
	
	public HttpPostedFile get_Item(int index) {
        return this.Get(index);
    }
	
	/**
	 * Returns the cached array itself, so every caller shares one instance until the next AddFile.
	 */
	public String[] get_AllKeys() {
        if (this.myAllKeys == null) {
            this.myAllKeys = this.BaseGetAllKeys();
        }
        return myAllKeys;
    }
	
	public String toString() {
		return "system.Web.HttpFileCollection";
	}
	
	/**
	 * The caches are cleared before the null check, so even a rejected call forces a rebuild
	 * later.
	 */
	public void AddFile(String key, HttpPostedFile file) {
        myAll = null;
        myAllKeys = null;
        if ((key == null) || (file == null)) {
            throw new ArgumentNullException();
        }
        this.BaseAdd(key, file);
    }
	
	/**
	 * A null name is rejected here instead of being looked up in the base store.
	 */
	public HttpPostedFile Get(String name) {
        if (name == null) {
            throw new ArgumentNullException();
        }
        return (HttpPostedFile) this.BaseGet(name);
    }
	
	public HttpPostedFile Get(int index) {
        return (HttpPostedFile) this.BaseGet(index);
    }
}
