/*
 * Wraps a dictionary enumerator over HttpStaticObjectsEntry values and shows the created objects
 * in place of the entries. Movement and reset go straight to the inner enumerator. Value, Current
 * and Entry resolve the entry through get_Instance, so walking the collection creates each object
 * it reaches. The interface-suffixed methods forward to the plain ones.
 */
package system.Web;

public class HttpStaticObjectsEnumerator extends system.Objectpeer implements system.Collections.IDictionaryEnumerator,
        system.Collections.IEnumerator {

    public static final String AN_iNET = "system.web";

    public system.Collections.IDictionaryEnumerator myEnum; // of HttpStaticObjectsEntry items

    public final void Reset() {
        this.myEnum.Reset_IEnumerator();
    }

    public final void Reset_IEnumerator() {
        this.Reset();
    }

    public final boolean MoveNext_IEnumerator() {
        return this.MoveNext();
    }

    public final boolean MoveNext() {
        return this.myEnum.MoveNext_IEnumerator();
    }

    public final Object get_Key_IDictionaryEnumerator() {
        return this.get_Key();
    }

    public final Object get_Key() {
        return this.myEnum.get_Key_IDictionaryEnumerator();
    }

    public final Object get_Value_IDictionaryEnumerator() {
        return this.get_Value();
    }

    /**
     * A null entry gives null. Otherwise the entry's shared instance is returned and created if
     * needed, so two reads give the same object.
     */
    public final Object get_Value() {
        HttpStaticObjectsEntry entry = (HttpStaticObjectsEntry)this.myEnum.get_Value_IDictionaryEnumerator();
        if (entry == null) {
            return null;
        }
        else {
            return entry.get_Instance();
        }
    }

    public final Object get_Current_IEnumerator() {
        return this.get_Current();
    }

    /**
     * Current is a new DictionaryEntry of name and instance, matching what CopyTo writes into
     * arrays.
     */
    public final Object get_Current() {
        return this.get_Entry();
    }

    public final system.Collections.DictionaryEntry get_Entry_IDictionaryEnumerator() {
        return this.get_Entry();
    }

    /**
     * The key comes straight from the inner enumerator, while the value goes through get_Value, so
     * it is never the raw entry.
     */
    public final system.Collections.DictionaryEntry get_Entry() {
        return new system.Collections.DictionaryEntry(this.myEnum.get_Key_IDictionaryEnumerator(), this.get_Value());
    }

    public HttpStaticObjectsEnumerator() {
    }

    public HttpStaticObjectsEnumerator(system.Collections.IDictionaryEnumerator enumerator) {
        super();
        this.myEnum = enumerator;
    }

    public String toString() {
        return "system.Web.HttpStaticObjectsEnumerator";
    }

} // HttpStaticObjectsEnumerator
