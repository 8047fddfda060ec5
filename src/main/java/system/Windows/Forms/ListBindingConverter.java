package system.Windows.Forms;

import system.ArgumentNullException;
import system.Collections.IDictionary;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.Design.Serialization.InstanceDescriptor;
import system.ComponentModel.TypeConverter;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.array;
import system.Reflection.ConstructorInfo;
import system.Type;

/**
 * <p> {@link TypeConverter} for {@link Binding} objects set through designer properties.</p>
 */
public class ListBindingConverter extends TypeConverter {
public static final String AN_iNET = "system.windows.forms";
	/**
	 * <p>
	 *     Indicates whether this converter can convert an object to the given destination type using the context.</p>
	 */
	@Override
	public boolean CanConvertTo(ITypeDescriptorContext context,
			Type destinationType) {
		// Only InstanceDescriptor is claimed here; any other destination falls back to the base
		// converter.
		if (!Objectpeer.Equals(destinationType, Type.GetType("System.ComponentModel.Design.Serialization.InstanceDescriptor,system", null))) {
            return super.CanConvertTo(context, destinationType);
        }
		
		return true;
	}
	/**
	 * <p>Converts the given value to the destination type.</p>
	 */
	@Override
	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture,
			Object value, Type destinationType) {
		Binding currentBinding = null ;
		ConstructorInfo constructorInfo = null ;
		Type[] types = null ;
		Object[] objects = null ;
		BindingMemberInfo objB = null ;
        // Checked before the type comparison, so a null destination always throws, whatever the
        // value.
        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }
        
        if (Objectpeer.Equals(destinationType, Type.GetType("System.ComponentModel.Design.Serialization.InstanceDescriptor,system", null)) && value instanceof Binding) {
        	currentBinding = (Binding) value;
        	types = new Type[3];
        	types[0] = Type.GetType("System.String,mscorlib",null);
        	types[1] = Type.GetType("System.Object,mscorlib",null);
        	types[2] = Type.GetType("System.String,mscorlib",null);
        	// Probes for a Binding(String, Object, String) constructor. If none is found,
        	// conversion falls back to the base converter.
        	constructorInfo = Type.GetType("System.Windows.Forms.Binding,system.windows.forms", null).GetConstructor(types);
            if (constructorInfo == null) {
                return super.ConvertTo(context, culture, value, destinationType);
            }
            
            objects = new Object[3];
            objects[0] = currentBinding.get_PropertyName();
            objects[1] = currentBinding.get_BindToObject().get_DataSource();
            objB = currentBinding.get_BindToObject().get_BindingMemberInfo();
            objects[2] = objB.get_BindingMember();
            // The result is an InstanceDescriptor for that constructor with the source's property
            // name, data source and binding member.
            return new InstanceDescriptor(constructorInfo, new array(objects));
            
        }
		return super.ConvertTo(context, culture, value, destinationType);
	}
	
	/**
	 * <p>
	 *     Creates an instance of the object given a set of property values for the object.</p>
	 */
	@Override
	public Object CreateInstance(ITypeDescriptorContext context,
			IDictionary propertyValues) {
	
			// Expects the keys PropertyName, DataSource and DataMember. The first and last must be
			// strings or the cast throws ClassCastException.
			return (new Binding((String)propertyValues.get_Item_IDictionary("PropertyName"),propertyValues.get_Item_IDictionary("DataSource"),(String)propertyValues.get_Item_IDictionary("DataMember")));
	}
	/** <p>Indicates whether changing a value on this object should require a call to 
     *  {@link ListBindingConverter#CreateInstance(ITypeDescriptorContext,IDictionary)}
     *   to create a new value.</p>
     *   @return {@code true}
     *   @param context <p>An ITypeDescriptorContext that provides a format context.</p>
     */ 
    @Override
	public boolean GetCreateInstanceSupported(ITypeDescriptorContext context) {
        return true;
	}	
}
