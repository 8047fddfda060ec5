/*
 * Reads and writes the record that opens a binary stream: one header-kind byte, then the top
 * object id, a header id and the major and minor format versions, each as a 32-bit integer. Write
 * always emits the built-in version 1.0, and Read rejects any stream whose major version is newer.
 * The _IStreamable methods only forward to the plain ones.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.Int32;
import system.Runtime.Serialization.SerializationException;
import system.environment;
import system.string;

/*
* Serialized header record of the stream.
*/
public class SerializationHeaderRecord extends system.Objectpeer implements IStreamable {
	public static final String AN_iNET = "mscorlib";


	// Binary format major version.
	public int binaryFormatterMajorVersion = 1;

	// Binary format minor version.
	public int binaryFormatterMinorVersion = 0;

	public BinaryHeaderEnum binaryHeaderEnum = new BinaryHeaderEnum();

	// ID of 1st object.
	public int topId;

	public int headerId;

	// Major version of the binary format.
	public int majorVersion;

	// Minor version of the binary format.
	public int minorVersion;

	public SerializationHeaderRecord() {
	}

	public SerializationHeaderRecord(BinaryHeaderEnum binaryHeaderEnum, int topId, int headerId, int majorVersion, int minorVersion) {
		this.binaryHeaderEnum = (BinaryHeaderEnum) binaryHeaderEnum.MemberwiseClone();
		this.topId = topId;
		this.headerId = headerId;
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
	}

	public final void Write(__BinaryWriter sout) {
		// The stored versions are overwritten before writing, so a record built with other numbers
		// still writes 1.0 and reports 1.0 afterwards.
		majorVersion = binaryFormatterMajorVersion;
		minorVersion = binaryFormatterMinorVersion;
		// The enum value is masked and then narrowed to a byte, so only its low eight bits are
		// written.
		sout.WriteByte_U0((byte) (((system.Enum) binaryHeaderEnum).value__ & 0xFFFFFFFFL));
		sout.WriteInt32(this.topId);
		sout.WriteInt32(this.headerId);
		sout.WriteInt32(this.binaryFormatterMajorVersion);
		sout.WriteInt32(this.binaryFormatterMinorVersion);
	}

	public final void Write_IStreamable(__BinaryWriter sout) {
		Write(sout);

	}

	public final void Read(__BinaryParser input) {
		// Fields are read in the same order Write emits them; any other order would misread the
		// stream.
		binaryHeaderEnum = new BinaryHeaderEnum(input.ReadByte());
		this.topId = input.ReadInt32();
		this.headerId = input.ReadInt32();
		this.majorVersion = input.ReadInt32();
		this.minorVersion = input.ReadInt32();
		
		// Only the major version is checked: a 1.5 stream is accepted, while 2.0 raises
		// SerializationException giving both versions as major.minor.
		if (majorVersion > binaryFormatterMajorVersion) {
			throw new SerializationException(string.Format(environment.GetResourceString("Serialization_Version"), string.Concat(new Int32(binaryFormatterMajorVersion), ".", new Int32(binaryFormatterMinorVersion)), string.Concat(new Int32(majorVersion), ".", new Int32(minorVersion))));
		}
		
	}

	public final void Read_IStreamable(__BinaryParser input) {
		Read(input);
	}

	public final void Dump() {

	}

	public final void Dump_IStreamable() {
		Dump();
	}

	public void DumpInternal() {
	}
}
