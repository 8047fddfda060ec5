/*
 * Enum constants naming the kind of target a ValueFixup fills: empty, array element, header value,
 * or object member, with values 0 to 3 matching the cases in ValueFixup.Fixup.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class ValueFixupEnum extends system.Enum {
	public static final String AN_iNET = "mscorlib";

	public static ValueFixupEnum Empty = new ValueFixupEnum(0);

	public static ValueFixupEnum Array = new ValueFixupEnum(1);

	public static ValueFixupEnum Header = new ValueFixupEnum(2);

	public static ValueFixupEnum Member = new ValueFixupEnum(3);

	public ValueFixupEnum() {
	}

	public ValueFixupEnum(long value) {
		super(value);
	}

	/**
	 * Copy constructor: the new instance carries the same numeric value as the one passed in.
	 */
	public ValueFixupEnum(ValueFixupEnum value) {
		super(value.value__);
	}

}
