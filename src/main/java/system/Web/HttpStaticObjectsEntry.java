/*
 * Describes one named static object: its type, whether it is late bound, and its instance, which
 * is created once on demand. get_Instance uses a volatile field with a check, a lock and a second
 * check, so concurrent first callers end up with the same object. The three-argument constructor
 * wraps an object that already exists, so it is never created again.
 */
package system.Web;

public class HttpStaticObjectsEntry extends system.Objectpeer {

    public static final String AN_iNET = "system.web";

    public String myName;

    public system.Type myType;

    public boolean myLateBound;

    public volatile Object myInstance;

    public String get_Name() {
        return this.myName;
    }

    public system.Type get_ObjectType() {
        return this.myType;
    }

    public boolean get_LateBound() {
        return this.myLateBound;
    }

    /**
     * Late-bound entries declare the general object type, whatever their actual type is.
     */
    public system.Type get_DeclaredType() {
        if (!this.myLateBound) {
            return this.get_ObjectType();
        }
        else {
            return system.Type.GetType("System.Object,mscorlib", null);
        }
    }

    public boolean get_HasInstance() {
        return (this.myInstance != null);
    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from creating a
     * second instance after another thread has created one.
     */
    public Object get_Instance() {
        if (this.myInstance == null) {
            synchronized (this) {
                if (this.myInstance == null) {
                    this.myInstance = system.activator.CreateInstance(this.myType);
                }
            }
        }
        return this.myInstance;
    }

    public HttpStaticObjectsEntry() {
    }

    public HttpStaticObjectsEntry(String name, system.Type t, boolean lateBound) {
        super();
        this.myName = name;
        this.myType = t;
        this.myLateBound = lateBound;
        this.myInstance = null;
    }

    /**
     * The int parameter only separates this overload from the type-based one; the type is read
     * from the instance and myLateBound stays false.
     */
    public HttpStaticObjectsEntry(String name, Object instance, int dummy) {
        super();
        this.myName = name;
        this.myType = ((system.object) instance).GetType();
        this.myInstance = instance;
    }

    public String toString() {
        return "system.Web.HttpStaticObjectsEntry";
    }

} // class HttpStaticObjectsEntry
