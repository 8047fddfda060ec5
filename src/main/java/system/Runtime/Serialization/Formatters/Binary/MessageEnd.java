/*
 * Marks the end of a message with the single byte 11. Read consumes nothing more, because the
 * marker is the whole record.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.IO.Stream;
import system.Objectpeer;

public class MessageEnd extends Objectpeer implements IStreamable{

	public static final String AN_iNET = "mscorlib";
		
	// Write method for MessageEnd
	public final void Write(__BinaryWriter sout)
	{
		sout.WriteByte_U0((byte) 11);
	}
	
	public final void Write_IStreamable(__BinaryWriter sout)
	{
		Write(sout);
	}
	
	public final void Read(__BinaryParser input)
	{
		
	}
	
	public final void Read_IStreamable(__BinaryParser input)
	{
		Read(input);
	}
	
	public final void Dump()
	{
	}
	
	public final void Dump_IStreamable()
	{
		Dump();
	}
	
	
	public void Dump(Stream sout) {}
	
	 /**
	  * The length stays -1 when the stream is null or cannot seek; otherwise it becomes the
	  * stream's length.
	  */
	 public void DumpInternal(Stream sout){
        long length = 0;

        length=-1;
        if (sout!=null)
        {
            if (sout.get_CanSeek()) {
                length = sout.get_Length();
            }
        }
    }
}
