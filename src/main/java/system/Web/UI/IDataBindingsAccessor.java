/*
 * Exposes a DataBindingCollection plus a flag saying whether any bindings exist.
 */
package system.Web.UI;

public abstract interface IDataBindingsAccessor
{
public static final String AN_iNET="system.web";

public abstract DataBindingCollection get_DataBindings_IDataBindingsAccessor();
public abstract boolean get_HasDataBindings_IDataBindingsAccessor();
}
