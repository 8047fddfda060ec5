/*
 * Holds the request's server variables in a read-only name/value collection that fills itself
 * lazily. Count, key and value lookups call Populate first. Populate asks the owning request to
 * add entries through AddStatic or AddDynamic, and it runs at most once. Each entry is either a
 * fixed string or a dynamic variable that is evaluated against the request when it is read. Public
 * Add, Set and Remove always throw, so only the request can change the contents.
 */
package system.Web;

import system.exception;

public class HttpServerVarsCollection extends HttpValueCollection {

    public static final String AN_iNET ="system.web";

    // fields
    public HttpRequest myRequest;

    /**
     * Set by Populate even when there is no request, so filling is never attempted twice.
     */
    public boolean myPopulated;

    // public ctor

    public HttpServerVarsCollection() {
    }

    public HttpServerVarsCollection(HttpRequest request) {
        new HttpValueCollection(59);
        this.myRequest = request;
        this.myPopulated = false;
    }

    public HttpServerVarsCollection(int capacity, HttpRequest request) {
        new HttpValueCollection(capacity);
        this.myRequest = request;
        this.myPopulated = false;
    }

    // methods
    public void GetObjectData(system.Runtime.Serialization.SerializationInfo info,
            system.Runtime.Serialization.StreamingContext context) {
        throw new exception();
    }

    /**
     * Once the request is dropped, dynamic entries can no longer be evaluated and fall back to
     * their stored value, which is null for them.
     */
    public void Dispose() {
        this.myRequest = null;
    } // Dispose

    /**
     * Cached arrays are invalidated before each insert, so AllKeys and similar views are rebuilt
     * with the new name.
     */
    public void AddStatic(String name, String value) {
        this.InvalidateCachedArrays();
        this.BaseAdd(
                name, new HttpServerVarsCollectionEntry(name, value)
                );
    }

    public void AddDynamic(String name, DynamicServerVariable var) {
        this.InvalidateCachedArrays();
        this.BaseAdd(
                name, new HttpServerVarsCollectionEntry(name, var)
                );
    }

    /**
     * A missing name reaches here as a null item and yields null. Dynamic entries are computed
     * against the request on every read.
     */
    public String GetServerVar(Object item) {
        HttpServerVarsCollectionEntry entry = (HttpServerVarsCollectionEntry)item;
        if (entry == null) {
            return null;
        }
        return entry.GetValue(this.myRequest);
    }

    /**
     * The request's fill routine adds entries through AddStatic and AddDynamic.
     */
    public void Populate() {
        if (!this.myPopulated) {
            if (this.myRequest != null) {
                this.myRequest.FillInServerVariablesCollection();
            }
            this.myPopulated = true;
        }
    }

    // no simple variables are known, so lookups fall back to the populated collection
    public String GetSimpleServerVar(String name) {
        return null;
    }

    public int get_Count() {
        this.Populate();
        return super.get_Count();
    }

    // Public Add as not allowed to add new values
    public void Add(String name, String value) {
        throw new HttpException("Cannot_modify_server_vars");
    }

    /**
     * GetSimpleServerVar always returns null here, so the first lookup by name always populates
     * the whole collection.
     */
    public String Get(String name) {
        String value = "";
        if (!this.myPopulated) {
            // try a simple variable before populating the whole collection
            value = this.GetSimpleServerVar(name);
            if (value != null) {
                return value;
            }
            this.Populate();
        } // if
        return this.GetServerVar(this.BaseGet(name));
    } // Get(String name)

    /**
     * Server variables hold a single value, so a found value comes back as a one-element array and
     * a missing one as null.
     */
    public String[] GetValues(String name) {
        String value = "";
        value = this.Get(name);
        if (value == null) {
            return null;
        }

        String[] returnValue = new String[1];
        returnValue[0] = value;

        return returnValue;

    } // GetValues

    // Public Set as not allowed to change values
    public void Set(String name, String value) {
        throw new HttpException("Cannot_modify_server_vars");
    }

    // Public Remove as not allowed to remove values
    public void Remove(String name) {
        throw new HttpException("Cannot_modify_server_vars");
    }

    /**
     * Index lookups populate first, because an index into an empty collection would fail.
     */
    public String Get(int index) {
        this.Populate();
        return this.GetServerVar(this.BaseGet(index));
    } // Get(int)

    public String[] GetValues(int index) {
        String value = "";
        value = this.Get(index);
        if (value == null) {
            return null;
        }

        String[] returnValue = new String[1];
        returnValue[0] = value;

        return returnValue;

    } // GetValues

    public String GetKey(int index) {
        this.Populate();
        return super.GetKey(index);
    }

    public String[] get_AllKeys() {
        this.Populate();
        return super.get_AllKeys();
    }

    public String ToString(boolean urlencoded) {
        return null;
    } // ToString(boolean)

    public String toString() {
        return "system.Web.HttpServerVarsCollection";
    }

}
