/*
 * Name-keyed collection of IHttpModule instances over NameObjectCollectionBase, with lazily built
 * value and key arrays that AddModule invalidates. Lookups by name or by index forward to BaseGet
 * and cast the result. CopyTo takes a snapshot of the values on its first call and then copies
 * them into the target array.
 */
package system.Web;

import system.ArgumentNullException;
import system.Collections.Specialized.NameObjectCollectionBase;
import system.array;

public class HttpModuleCollection extends NameObjectCollectionBase {
	
	private IHttpModule[] myAll;
    private String[] myAllKeys;
    
	public static final String AN_iNET = "system.web";
	
	/**
	 * The snapshot is built before dest is checked. Values land in dest at index through index +
	 * Count - 1.
	 */
	public void CopyTo(array dest, int index) {
        
    	if (this.myAll == null) {
            int count = this.get_Count();
            this.myAll = new IHttpModule[count];
            for (int i = 0; i < count; i++) {
                this.myAll[i] = this.Get(i);
            }
        }
        if (myAll != null) {
            
            
        	if (dest == null){
            	throw new ArgumentNullException();
            }
            
            for (int i = 0; i < myAll.length; i++) {
                dest.SetValue(this.myAll[i], index + i);
            }
        }
    }
	
	public void CopyTo_ICollection(array dest, int index) {       
        this.CopyTo(dest, index);
    }
	
	/**
	 * Unlike HttpFileCollection.Get, a null name is passed straight to BaseGet.
	 */
	public IHttpModule Get(String name) {
        return (IHttpModule) this.BaseGet(name);
    }
	
	public IHttpModule get_Item(String name) {
        return this.Get(name);
    }
	
	public IHttpModule Get(int index) {
        return (IHttpModule) this.BaseGet(index);
    }
	
	public String GetKey(int index) {
        
        return this.BaseGetKey(index);
    }
	
	public IHttpModule get_Item(int index) {
        return this.Get(index);
    }
	
	/**
	 * Returns the shared cached array, which stays the same instance until AddModule clears it.
	 */
	public String[] get_AllKeys() {
        if (this.myAllKeys == null) {
            this.myAllKeys = this.BaseGetAllKeys();
        }
        return this.myAllKeys;
    }
	
	public String toString() {
		return "system.Web.HttpModuleCollection";
	}
	
	/**
	 * The caches are cleared before validation, so even a rejected call forces a rebuild.
	 */
	public void AddModule(String name, IHttpModule module) {
        
       
    	this.myAll = null;
        this.myAllKeys = null;
        if ((name == null) || (module == null)) {
            throw new ArgumentNullException();
        }
        
        this.BaseAdd(name, module);
    }
}
