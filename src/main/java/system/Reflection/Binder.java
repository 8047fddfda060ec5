/*
 * Abstract binding policy: subclasses pick one field, method or property from a candidate array
 * using binding flags, argument values or types and parameter modifiers, convert values with
 * ChangeType, and reorder argument arrays.
 */
package system.Reflection;

import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Type;

import utils.ByrefPtr;

public abstract class Binder extends Objectpeer {
	public static final String AN_iNET = "mscorlib";
    public abstract FieldInfo BindToField(BindingFlags bindingattr, FieldInfo match[], Object value, CultureInfo culture);

    /**
     * Takes args and state each together with a ByrefPtr, argsRef and stateRef;
     * ReorderArgumentArray takes args with argsRef and the state object.
     */
    public abstract MethodBase BindToMethod(BindingFlags bindingattr, MethodBase match[], Object args[], 
            ByrefPtr argsRef, ParameterModifier modifiers[], CultureInfo culture, 
            String names[], Object state, ByrefPtr stateRef);

    public abstract Object ChangeType(Object value, Type type, CultureInfo culture);

    public abstract MethodBase SelectMethod(BindingFlags bindingattr, MethodBase match[], Type types[], 
            ParameterModifier modifiers[]);

    public abstract void ReorderArgumentArray(Object args[], ByrefPtr  argsRef, Object state);

    public abstract PropertyInfo SelectProperty(BindingFlags bindingattr, PropertyInfo match[], Type returnType, 
            Type indexes[], ParameterModifier modifiers[]);
}
