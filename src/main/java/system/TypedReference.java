/*
 * A value type with no fields and no behaviour beyond its empty constructor.
 */
package system;

/**
 * A typed reference, as handed to vararg and variant helpers; the library only passes it on.
 */
public final class TypedReference extends ValueType {
    public static final String AN_iNET = "mscorlib";

    public TypedReference() {
    }
}
