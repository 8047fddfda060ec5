/*
 * Records where a deserialized value must be placed once its object exists: an array slot, a
 * header's Value field, or a member of a parent object. Fixup reads the finished object from the
 * ParseRecord and acts according to the kind stored in valueFixupEnum. For member fixups it hands
 * the work to the object manager instead of assigning directly.
 */
package system.Runtime.Serialization.Formatters.Binary;

import java.lang.reflect.Field;

import system.Objectpeer;
import system.Type;
import system.array;
import system.string;

public class ValueFixup extends Objectpeer implements ITrace {
	public static final String AN_iNET = "mscorlib";

	public ValueFixupEnum valueFixupEnum = new ValueFixupEnum();
	public array arrayObj;
	public int[] indexMap;
	public Object header = null;
	public Object memberObject;
	public ReadObjectInfo objectInfo;
	public String memberName;
	/**
	 * Static, so the reflected Header.Value field is looked up at most once and then shared by
	 * every instance.
	 */
	public static Field valueInfo;

	// array element fixup
	public ValueFixup(array arrayObj, int[] indexMap) {
		valueFixupEnum = new ValueFixupEnum(ValueFixupEnum.Array);
		this.arrayObj = arrayObj;
		this.indexMap = indexMap;
	}

	// member fixup
	public ValueFixup(Object memberObject, String memberName, ReadObjectInfo objectInfo) {
		valueFixupEnum = new ValueFixupEnum(ValueFixupEnum.Member);
		this.memberObject = memberObject;
		this.memberName = memberName;
		this.objectInfo = objectInfo;
	}

	/**
	 * record supplies the new object and its id; parent supplies the id of the object that
	 * receives it, used only in the Member case.
	 */
	public void Fixup(ParseRecord record, ParseRecord parent) {
		Object value = null; 
		Type headerType = null;
		Field headerField = null;
		ValueFixupEnum t = new ValueFixupEnum();
		value = record.PRnewObj;
		t = valueFixupEnum;

		switch ((int) t.value__) {
		case 1: // Array
			// indexMap gives the element's position in each dimension, e.g. {1,2} targets element
			// [1][2].
			arrayObj.SetValue(value, indexMap);
			return;
		case 2: // Header
			headerType = system.Type.GetType("System.Runtime.Remoting.Messaging.Header,mscorlib",null);
			// Lazy lookup; if the field is not found, valueInfo stays null and the next call looks
			// it up again.
			if (valueInfo == null) {
				try {
					headerField = headerType.get_Class().getDeclaredField("Value");
				} catch (NoSuchFieldException e) {
				}
				valueInfo = headerField;
			}
			try {
				valueInfo.set(header,value);
			} catch (IllegalAccessException e) {
			}
			return;
		case 3: // Member
			// Objects filled through a SerializationInfo have no reflected field, so the fixup is
			// recorded by member name; otherwise it is recorded against the resolved Field.
			if (objectInfo.isSi) {
				objectInfo.objectManager.RecordDelayedFixup(parent.PRobjectId, memberName, record.PRobjectId);
			} else {
				Field memberInfo = objectInfo.GetMemberInfo(memberName);
				objectInfo.objectManager.RecordFixup(parent.PRobjectId, memberInfo, record.PRobjectId);
			}
			return;
		default:
			return;
		}
	}

	/**
	 * Yields "ValueFixup" followed by the enum's own string form.
	 */
	public final String Trace() {
		return string.Concat("ValueFixup",new ValueFixupEnum(valueFixupEnum).ToString());
	}

	public final String Trace_ITrace() {
		return Trace();
	}

}
