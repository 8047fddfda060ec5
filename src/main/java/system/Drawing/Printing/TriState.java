package system.Drawing.Printing;

import system.InvalidCastException;
import system.ValueType;

/**
 * Class TriState
 */
public class TriState extends ValueType {
    public static final String AN_iNET = "system.drawing";
    //
    // Fields
    //

    public static TriState Default = new TriState((byte) 0);
    /**
     * The values are 0 Default, 1 False and 2 True. The private constructor limits instances to
     * these three.
     */
    public static TriState False = new TriState((byte) 1);
    public static TriState True = new TriState((byte) 2);
    private byte value;

    //
    // Constructors
    //

    private TriState(byte _value) {
        this.value = _value;
    }

    //
    // Property Definitions
    //

    /**
     * Gets a value indicating whether the print option has been set to use the
     * default value.
     */
    public boolean get_IsDefault() {
        return (TriState.op_Equality_Boolean(this, TriState.Default));
    }

    /**
     * Gets a value indicating whether the print option has not been set to use
     * the default value.
     */
    public boolean get_IsNotDefault() {
        return TriState.op_Inequality_Boolean(this, TriState.Default);
    }

    /**
     * Gets a value indicating whether the print option has been set to false.
     */
    public boolean get_IsFalse() {
        return TriState.op_Equality_Boolean(this, TriState.False);
    }

    /**
     * Gets a value indicating whether the print option has been set to true.
     */
    public boolean get_IsTrue() {
        return TriState.op_Equality_Boolean(this, TriState.True);
    }

    //
    // Methods
    //

    /**
     * Returns whether both states hold the same value.
     */
    public static boolean op_Equality_Boolean(TriState left, TriState right) {
        // Compares the stored byte rather than identity; a null argument throws
        // NullPointerException.
        if (left.value == right.value) {
            return true;
        }
        return false;
    }

    /**
     * Converts the state to a boolean; throws if the state is Default.
     */
    public static boolean op_Explicit_Boolean(TriState value) {
        // Default has no boolean meaning, so converting it throws; every other state maps to
        // whether it equals True.
        if (value.get_IsDefault()) {
            throw new InvalidCastException("TriStateCompareError");
        }
        return op_Equality_Boolean(value, TriState.True);
    }

    /**
     * Converts a boolean to the True or False state.
     */
    public static TriState op_Implicit_TriState(boolean value) {
        if (value) {
            return TriState.True;
        }
        return TriState.False;
    }

    /**
     * Returns whether the states hold different values.
     */
    public static boolean op_Inequality_Boolean(TriState left, TriState right) {
        return !TriState.op_Equality_Boolean(left, right);
    }

    public boolean Equals(Object o) {
        // Null or non-TriState objects are never equal.
        return (o instanceof TriState)
                && TriState.op_Equality_Boolean(this, (TriState) o);
    }

    public int GetHashCode() {
        // The hash is the stored byte, 0 to 2, so it is consistent with Equals.
        return this.value;
    }

    /**
     * Returns "Default", "False" or "True" according to the state.
     */
    public String ToString() {
        if (TriState.op_Equality_Boolean(this, TriState.Default)) {
            return "Default";
        }
        if (TriState.op_Equality_Boolean(this, TriState.False)) {
            return "False";
        }
        // Any state that is neither Default nor False is reported as True.
        return "True";
    }
}
