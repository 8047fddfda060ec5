/*
 * Holds what is known about an object element: its scope, its type and its progid or clsid
 * strings. These sit in public fields that are filled in elsewhere and are only read back here.
 * The declared type depends on lateBound: when it is set, callers get the general object type
 * instead of the concrete one.
 */
package system.Web.UI;

import system.Type;

/**
 * Represents a type of control builder that provides special services
 * to the object element.
 *
 */
public class ObjectTagBuilder extends ControlBuilder {

    /*
     * Dot Net Fields
     */
    public ObjectTagScope scope;
    public Type type;
    public boolean lateBound;
    public String progid;
    public String clsid;
    public boolean fLateBinding;

    /*
     * JDKBridge Fields
     */
    public final static String AN_iNET = "system.web";

    /**
     * Gets the object scope.
     *
     * @return The object scope.
     *
     */
    public ObjectTagScope get_Scope() {
        return scope;
    }

    /**
     * Gets the object type
     *
     * @return The object type
     *
     */
    public Type get_ObjectType() {
        return type;
    }

    /**
     * Gets the binding information.
     *
     * @return The binding information.
     *
     */
    public boolean get_LateBound() {
        return lateBound;
    }

    /**
     * Gets the declared type.
     *
     * @return The declared type.
     *
     */
    public Type get_DeclaredType() {
        // A late-bound object is exposed as System.Object, looked up by its assembly-qualified
        // name, so code typed against the declared type never needs the concrete type; otherwise
        // the stored type is returned as it is, which may be null if it was never set.
        if (!lateBound) {
            return get_ObjectType();
        } else {
            return Type.GetType("System.Object,mscorlib", null);
        }
    }

    /**
     * Gets the progid.
     *
     * @return The progid.
     *
     */
    public String get_Progid() {
        return progid;
    }

    /**
     * Gets the clsid.
     *
     * @return The clsid.
     *
     */
    public String get_Clsid() {
        return clsid;
    }

    /**
     * Returns a String that represents the current system.Web.UI.
     * ObjectTagBuilder.
     *
     * @return A String that represents the current system.Web.UI.
     *          ObjectTagBuilder.
     *
     */
    public String toString() {
        return "system.Web.UI.ObjectTagBuilder";
    }
}
