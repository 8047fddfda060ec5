/*
 * Names the record codes as system.Enum constants. Readers compare the byte read from the stream
 * with each constant's value__, not with the instance.
 */
package system.Runtime.Serialization.Formatters.Binary;

/**
 * Record kinds that start each record of a binary stream; MessageEnd writes 11.
 */
public class BinaryHeaderEnum extends system.Enum {
	public static final String AN_iNET = "mscorlib";

	public static final BinaryHeaderEnum SerializedStreamHeader = new BinaryHeaderEnum(0L);
	public static final BinaryHeaderEnum ObjectWithMap = new BinaryHeaderEnum(3L);
	/**
	 * The values are not consecutive, so a byte between them, such as 4, matches no constant, and
	 * Deserialize rejects it as corrupted.
	 */
	public static final BinaryHeaderEnum Array = new BinaryHeaderEnum(7L);
	public static final BinaryHeaderEnum MemberPrimitiveTyped = new BinaryHeaderEnum(8L);
	public static final BinaryHeaderEnum MemberReference = new BinaryHeaderEnum(9L);
	public static final BinaryHeaderEnum MessageEnd = new BinaryHeaderEnum(11L);

	public BinaryHeaderEnum() { }
	public BinaryHeaderEnum(long i) { super(i); }
}
