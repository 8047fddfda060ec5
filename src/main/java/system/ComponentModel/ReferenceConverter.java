package system.ComponentModel;

import system.ArgumentNullException;
import system.Collections.IComparer;
import system.Collections.arrayList;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Runtime.InteropServices.Marshal;
import system.Type;
import system.array;
import system.string;

/**
 * Provides a type converter to convert object references to and from string
 * representations.
 */
public class ReferenceConverter extends TypeConverter {
    /**
     * The namespace name for this Peer.
     */
    public static final String AN_iNET = "system";

    /**
     * Initializes a new instance of the {@link ReferenceConverter} class.
     */
    public ReferenceConverter() {

    }

    /**
     * Initializes a new instance of the {@link ReferenceConverter} class.
     * 
     * @param objType
     *            The object {@link Type}.
     */
    public ReferenceConverter(Type objType) {
        this.type = objType;
    }

    /**
     * Gets a value indicating whether this converter can convert an object in
     * the given source type to the native type of the converter using the
     * context.
     * 
     * @param context
     *            The {@link ITypeDescriptorContext} that specifies the context
     *            for this {@link TypeConverter}.
     * @param sourceType
     *            The {@link Type} to convert from.
     * @return true if this converter can perform the conversion; otherwise,
     *         false.
     */
    public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType) {
        // A null source type is never convertible. The full name is trimmed and matched against
        // both the Java and the .NET spelling of the string type.
        if (sourceType != null) {
            String name = sourceType.get_FullName().trim();
            if (name.equals("java.lang.String") || name.equals("System.String")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts the given object to the reference type of the converter, using
     * the specified context.
     * 
     * @param context
     *            The {@link ITypeDescriptorContext} that specifies the context
     *            for this {@link TypeConverter}.
     * @param culture
     *            The {@link CultureInfo} to use as the culture.
     * @param value
     *            The {@link Object} to convert.
     * @return The converted object.
     */
    public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value) {
        String strValue = "";

        // Only String input is resolved by name here. Any other value, including null, goes to the
        // base converter.
        if (value instanceof String) {
            strValue = ((String) value).trim();

            if (!string.Equals(strValue, none) && context != null) {
                IContainer container = context.get_Container_ITypeDescriptorContext();

                if (container != null) {
                    // The trimmed text is used as the component's name in the container. An
                    // unknown name or a missing container falls through to null rather than
                    // throwing.
                    Object obj = container.get_Components_IContainer().get_Item(strValue);

                    if (obj != null) {
                        return obj;
                    }
                }
            }
            // Every String input therefore returns either a found component or null, never the
            // string itself.
            return null;
        }

        return super.ConvertFrom(context, culture, value);
    }

    /**
     * Converts the given object to the specified type, using the specified
     * context and culture information.
     * 
     * @param context
     *            The {@link ITypeDescriptorContext} that specifies the context
     *            for this {@link TypeConverter}.
     * @param culture
     *            The {@link CultureInfo} to use as the culture.
     * @param value
     *            The {@link Object} to convert.
     * @param destinationType
     *            The {@link Type} to convert the value to.
     * @return An {@link Object} that represents the converted value.
     */
    public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType) {
        String name = "";

        // This is checked before the value is looked at, so a null destination throws even when
        // the value is null.
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }

        String str = destinationType.get_FullName().trim();

        if (str.equals("java.lang.String") || str.equals("System.String")) {
            if (value != null) {
                if (!Marshal.IsComObject(value)) {
                    if (value instanceof IComponent) {
                        IComponent comp = (IComponent) value;
                        ISite site = comp.get_Site_IComponent();
                        if (site != null) {
                            name = site.get_Name_ISite();
                            if (name != null) {
                                return name;
                            }
                        }
                    }
                }
                return "";
            }

            // ConvertFrom turns this marker back into null, so a null reference round-trips
            // through its string form.
            return none;
        }

        return super.ConvertTo(context, culture, value, destinationType);
    }

    /**
     * Gets a collection of standard values. With a context the collection
     * holds a single null entry; without one it is empty.
     * 
     * @param context
     *            The {@link ITypeDescriptorContext} that specifies the context
     *            for this {@link TypeConverter}.
     * @return A {@link StandardValuesCollection} of standard values.
     */
    public StandardValuesCollection GetStandardValues(ITypeDescriptorContext context) {
        // Without a context the collection stays empty. With one it holds exactly one null entry.
        Object[] objArray = new Object[0];
        if (context != null) {
            arrayList list = new arrayList();
            list.Add(null);
            objArray = list.ToArray();
            // With a single element the sort leaves the array as it is.
            array.Sort(objArray, 0, objArray.length, (IComparer) new Objectpeer());
        }
        return new StandardValuesCollection(new array(objArray));
    }

    /**
     * Gets a value indicating whether the list of standard values returned from
     * GetStandardValues is an exclusive list. If the list is an exclusive list,
     * the {@link Type} of the list should validate the passed object.
     * 
     * @param context
     *            The {@link ITypeDescriptorContext} that specifies the context
     *            for this {@link TypeConverter}.
     * @return Returns true if System.ComponentModel.TypeConverter.StandardValues
     *         is an exclusive list; otherwise, false.
     */
    public boolean GetStandardValuesExclusive(ITypeDescriptorContext context) {
        // Callers should offer only the values from GetStandardValues, which with a context is
        // just null.
        return true;
    }

    /**
     * Gets a value indicating whether this object supports a standard set of
     * values that can be picked from a list.
     * 
     * @param context
     *            The {@link ITypeDescriptorContext} that specifies the context
     *            for this {@link TypeConverter}.
     * @return Returns true if GetStandardValues should be called to find a
     *         common set of values the object supports, otherwise false.
     */
    public boolean GetStandardValuesSupported(ITypeDescriptorContext context) {
        return true;
    }

    /**
     * Determines if value is an accepted value. This implementation accepts
     * every value.
     * 
     * @param context
     *            The {@link ITypeDescriptorContext} that specifies the context
     *            for this {@link TypeConverter}.
     * @param value
     *            The {@link Object} value to validate.
     * @return Always true.
     */
    public boolean IsValueAllowed(ITypeDescriptorContext context, Object value) {
        return true;
    }

    /**
     * Returns a {@link String} containing the name of the {@link Peer} for this
     * {@link Object}. For {@link Object}, this is the full class name of the
     * {@link Object}.
     * 
     * @return A {@link String} containing the name of the {@link Peer} for this
     *         {@link Object}.
     */
    public String ToString() {
        return "System.ComponentModel.ReferenceConverter";
    }

    private Type type;

    /**
     * This marker is shared by ConvertTo and ConvertFrom, so changing it changes both directions
     * together.
     */
    private static String none = "<none>";
}
