/*
 * Method binding walks the candidates in array order. A candidate whose arguments all fit exactly
 * returns at once; otherwise the first one reachable by widening wins, and its misfitting
 * arguments are converted afterwards. Fits judges exact fits, and the static WIDEN bitmask judges
 * widening for argument values and declared types alike. The exact-binding helpers throw on
 * ambiguity instead of choosing.
 */
package system;

import system.Globalization.CultureInfo;
import system.Reflection.AmbiguousMatchException;
import system.Reflection.Binder;
import system.Reflection.BindingFlags;
import system.Reflection.FieldInfo;
import system.Reflection.MethodBase;
import system.Reflection.ParameterInfo;
import system.Reflection.ParameterModifier;
import system.Reflection.PropertyInfo;

import utils.ByrefPtr;

/**
 * The binder used when a caller gives none: picks the candidate whose parameters take the
 * arguments as they are, else one that takes them through a widening primitive conversion (the
 * arguments are then converted in place). It never reorders arguments.
 */
public class DefaultBinder extends Binder {
    public static final String AN_iNET = "mscorlib";

    // The primitive widenings allowed, by type code (index: source code, bits: target codes).
    private static final int[] WIDEN = new int[19];

    static {
        // Each target is one bit at its type code, so the Int16 row at index 7 is i32 | i64 | s |
        // d, bits 9, 11, 13 and 14. Rows left unset stay 0 and widen to nothing, and no row holds
        // its own bit.
        int s = 1 << 13, d = 1 << 14, i64 = 1 << 11, u64 = 1 << 12, i32 = 1 << 9, u32 = 1 << 10, i16 = 1 << 7, u16 = 1 << 8, c = 1 << 4;
        WIDEN[4] = u16 | u32 | i32 | u64 | i64 | s | d;          // Char
        WIDEN[5] = i16 | i32 | i64 | s | d;                      // SByte
        WIDEN[6] = c | u16 | i16 | u32 | i32 | u64 | i64 | s | d; // Byte
        WIDEN[7] = i32 | i64 | s | d;                            // Int16
        WIDEN[8] = u32 | i32 | u64 | i64 | s | d;                // UInt16
        WIDEN[9] = i64 | s | d;                                  // Int32
        WIDEN[10] = u64 | i64 | s | d;                           // UInt32
        WIDEN[11] = s | d;                                       // Int64
        WIDEN[12] = s | d;                                       // UInt64
        WIDEN[13] = d;                                           // Single
    }

    public DefaultBinder() {
    }

    /**
     * An argument fits exactly when it is an instance of the type, or when its form after
     * ValueType.JavaToNet has a type with the same full name. Null fits only non-value types.
     */
    static boolean Fits(Object arg, Type t) {
        if (arg == null) return !t.get_IsValueType();
        if (t.IsInstanceOfType(arg)) return true;
        Object net = ValueType.JavaToNet(arg);
        return Type.GetType(net.getClass()).get_FullName().equals(t.get_FullName());
    }

    /** True when value is a primitive that widens to the primitive type. */
    public static boolean CanConvertPrimitiveObjectToType(Object value, Type type) {
        if (value == null || type == null) return false;
        int from = (int) Convert.GetTypeCode(value).value__;
        int to = (int) Type.GetTypeCode(type).value__;
        // Equal codes count only within 3 to 14, because no row of WIDEN holds its own bit.
        if (from == to) return from >= 3 && from <= 14;
        // The to < 32 check keeps the shift within an int. For example, a UInt16 value (8) to
        // Int64 (11) finds bit 11 set in WIDEN[8] and passes.
        return from < WIDEN.length && to < 32 && (WIDEN[from] & (1 << to)) != 0;
    }

    static boolean CanConvertPrimitive(Type from, Type to) {
        int f = (int) Type.GetTypeCode(from).value__;
        int t = (int) Type.GetTypeCode(to).value__;
        // This is the same test on declared types: Int16 (7) to Single (13) passes, while equal
        // types fail here, which is why SelectMethod tests assignability first.
        return f < WIDEN.length && (WIDEN[f] & (1 << t)) != 0;
    }

    static Type[] ParamTypes(ParameterInfo[] ps) {
        Type[] t = new Type[ps == null ? 0 : ps.length];
        for (int i = 0; i < t.length; i++) t[i] = ps[i].get_ParameterType();
        return t;
    }

    public MethodBase BindToMethod(BindingFlags bindingAttr, MethodBase[] match, Object[] args, ByrefPtr args2,
            ParameterModifier[] modifiers, CultureInfo culture, String[] names, Object state, ByrefPtr state2) {
        // This binder never reorders arguments, so it hands back no state.
        if (state2 != null) state2.obj = null;
        if (match == null || match.length == 0) throw new ArgumentException("Array may not be empty.", "match");
        int n = args == null ? 0 : args.length;
        MethodBase widened = null;
        for (int m = 0; m < match.length; m++) {
            if (match[m] == null) continue;
            Type[] pt = ParamTypes(match[m].GetParameters());
            if (pt.length != n) continue;
            boolean exact = true, ok = true;
            // exact turns false at the first misfit. ok then tracks whether every misfit so far
            // widens, and the loop stops once one does not.
            for (int i = 0; i < n && ok; i++) {
                if (!Fits(args[i], pt[i])) {
                    exact = false;
                    ok = CanConvertPrimitiveObjectToType(args[i], pt[i]);
                }
            }
            // An exact candidate returns at once, even if a widening candidate came earlier in the
            // array.
            if (exact) return match[m];
            // Only the first widening candidate is kept, so array order breaks ties.
            if (ok && widened == null) widened = match[m];
        }
        if (widened != null) {
            Type[] pt = ParamTypes(widened.GetParameters());
            for (int i = 0; i < n; i++) {
                // Only misfitting arguments are converted, and they are written back into the
                // caller's args array.
                if (!Fits(args[i], pt[i])) args[i] = Convert.ChangeType(args[i], pt[i], culture);
            }
        }
        return widened;
    }

    public FieldInfo BindToField(BindingFlags bindingAttr, FieldInfo[] match, Object value, CultureInfo culture) {
        FieldInfo widened = null;
        // Unlike BindToMethod, this never converts the value. An exact fit returns at once;
        // otherwise the first field the value widens to is kept.
        for (int i = 0; i < match.length; i++) {
            if (Fits(value, match[i].get_FieldType())) return match[i];
            if (widened == null && CanConvertPrimitiveObjectToType(value, match[i].get_FieldType())) widened = match[i];
        }
        if (widened == null) throw new MissingFieldException();
        return widened;
    }

    public MethodBase SelectMethod(BindingFlags bindingAttr, MethodBase[] match, Type[] types, ParameterModifier[] modifiers) {
        // Exact matches are tried first, and two of them make ExactBinding throw
        // AmbiguousMatchException rather than fall through here.
        MethodBase exact = ExactBinding(match, types, modifiers);
        if (exact != null) return exact;
        for (int m = 0; m < match.length; m++) {
            Type[] pt = ParamTypes(match[m].GetParameters());
            if (pt.length != types.length) continue;
            boolean ok = true;
            for (int i = 0; i < pt.length && ok; i++) {
                // Each parameter must accept its type by assignability or by primitive widening,
                // and the first candidate meeting this wins.
                ok = pt[i].IsAssignableFrom(types[i]) || CanConvertPrimitive(types[i], pt[i]);
            }
            if (ok) return match[m];
        }
        return null;
    }

    public PropertyInfo SelectProperty(BindingFlags bindingAttr, PropertyInfo[] match, Type returnType, Type[] indexes,
            ParameterModifier[] modifiers) {
        for (int m = 0; m < match.length; m++) {
            // The property's type only needs to be assignable to returnType, not equal to it; a
            // null returnType accepts any property.
            if (returnType != null && !returnType.IsAssignableFrom(match[m].get_PropertyType())) continue;
            // Null indexes skips the index check entirely, so the first property that passes the
            // return check wins.
            if (indexes == null) return match[m];
            Type[] pt = ParamTypes(match[m].GetIndexParameters());
            if (pt.length != indexes.length) continue;
            boolean ok = true;
            for (int i = 0; i < pt.length && ok; i++) ok = pt[i].IsAssignableFrom(indexes[i]);
            if (ok) return match[m];
        }
        return null;
    }

    public Object ChangeType(Object value, Type type, CultureInfo culture) {
        throw new NotSupportedException("ChangeType operation is not supported.");
    }

    public void ReorderArgumentArray(Object[] args, ByrefPtr args2, Object state) {
    }

    /** The one method whose parameter types are exactly the given types, or null. */
    public static MethodBase ExactBinding(MethodBase[] match, Type[] types, ParameterModifier[] modifiers) {
        if (match == null) throw new ArgumentNullException("match");
        MethodBase found = null;
        for (int m = 0; m < match.length; m++) {
            Type[] pt = ParamTypes(match[m].GetParameters());
            if (SameTypes(pt, types)) {
                // A second exact match throws instead of picking one, so a non-null result is
                // unique.
                if (found != null) throw new AmbiguousMatchException("Ambiguous match found.");
                found = match[m];
            }
        }
        return found;
    }

    /** The one property with exactly these index types (and return type, when given), or null. */
    public static PropertyInfo ExactPropertyBinding(PropertyInfo[] match, Type returnType, Type[] types, ParameterModifier[] modifiers) {
        if (match == null) throw new ArgumentNullException("match");
        PropertyInfo found = null;
        for (int m = 0; m < match.length; m++) {
            // A null returnType or null types does not filter, so with both null any two
            // properties make the call throw.
            if (returnType != null && !returnType.Equals(match[m].get_PropertyType())) continue;
            if (types != null && !SameTypes(ParamTypes(match[m].GetIndexParameters()), types)) continue;
            if (found != null) throw new AmbiguousMatchException("Ambiguous match found.");
            found = match[m];
        }
        return found;
    }

    static boolean SameTypes(Type[] a, Type[] b) {
        // A null b counts as an empty list, so it equals only a parameterless signature.
        int nb = b == null ? 0 : b.length;
        if (a.length != nb) return false;
        for (int i = 0; i < a.length; i++) {
            if (!a[i].Equals(b[i])) return false;
        }
        return true;
    }
}
