package system;

/**
 * A reference to a value together with its type, as handed to vararg and variant helpers.
 */
public final class TypedReference extends ValueType {
    public static final String AN_iNET = "mscorlib";

    public Object Value;
    public Type type;

    public TypedReference() {
    }
}
