/*
 * Declares the read, dump and write operations that each binary record type implements against
 * __BinaryParser and __BinaryWriter.
 */
package system.Runtime.Serialization.Formatters.Binary;

public interface IStreamable{

	public static final String AN_iNET = "mscorlib";	

	public void Read_IStreamable(__BinaryParser input);
	public void Dump_IStreamable();
	public void Write_IStreamable(__BinaryWriter sout);
}
