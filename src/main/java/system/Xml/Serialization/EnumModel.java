/*
 * Builds the serialization model of an enum type and lists its named constants as ConstantModel
 * entries whose values are widened to long. get_Constants reflects over the type's fields once,
 * filters each through GetConstantModel, and caches the resulting array in constants, so later
 * calls return that same array.
 */
package system.Xml.Serialization;

import system.Collections.arrayList;
import system.IConvertible;
import system.Reflection.FieldInfo;
import system.Type;

// System.Xml.Serialization.EnumModel
public class EnumModel extends TypeModel {

    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public ConstantModel[] constants;
    public EnumModel(Type type, TypeDesc typeDesc, ModelScope scope)
        {
        super(type, typeDesc, scope);
        }
    public EnumModel(){
    	super();
    	
    }

    // Dot Net API Definition - Public Method
    public ConstantModel[] get_Constants() {
        // Lazy cache: the first call fills constants, and later calls skip reflection entirely.
        if (constants != null) return constants;
        arrayList list = new arrayList();
        FieldInfo[] fields = get_Type().GetFields();
		for (int ii = 0; ii < fields.length; ii++) {
            FieldInfo field = fields[ii];
            // the runtime's backing field of an enum is not a constant
            if (field.get_Name().equals("value__")) 
            	continue;
            ConstantModel consModel = GetConstantModel(field);
            if (consModel != null)
                list.Add(consModel);
        }
        // The list is turned into a typed ConstantModel array by looking up the element type
        // through its runtime type name, so the cast to ConstantModel[] holds.
        constants = (ConstantModel[])list.ToArray(Type.GetType("System.Xml.Serialization.ConstantModel," +AN_iNET, null)).value;
        return constants;
        } // get_Constants()

    // ConstantModel GetConstantModel(FieldInfo)
    public ConstantModel GetConstantModel(FieldInfo fieldInfo) {
        // Static fields are read with a null target; a null value or a special-name field yields
        // no constant, and get_Constants drops it.
        Object value = fieldInfo.GetValue(null);
        if (value==null) return null;
        if (fieldInfo.get_IsSpecialName()) return null;
        // Example: a constant whose underlying value is the int 3 becomes a ConstantModel holding
        // 3L.
        return new ConstantModel(fieldInfo, ((IConvertible)fieldInfo.GetValue(null)).ToInt64_IConvertible(null));
        } // GetConstantModel(FieldInfo)
    } // class EnumModel
