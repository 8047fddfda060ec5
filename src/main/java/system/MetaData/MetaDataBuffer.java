/*
 * Serves as either an output file or an input buffer, depending on the constructor. The path
 * constructor opens a FileOutputStream for the write methods and close. The InputStream and
 * byte-array constructors wrap the bytes in a little-endian ByteBuffer for the get methods.
 * Relative getters advance the buffer position, while the getters that take an address read at
 * that index and leave the position unchanged. Integer reads are masked, so 2- and 4-byte values
 * come back as unsigned longs. I/O errors are printed with their stack trace, not rethrown.
 */
package system.MetaData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import system.Objectpeer;

public class MetaDataBuffer extends Objectpeer 
{
	private ByteBuffer bb = null;
	/**
	 * Saved by setCurrentPosition and restored by getOldPosition, so there is only one saved
	 * position and nested saves overwrite it.
	 */
	private int oldPosition = 0;
	private FileOutputStream out = null;
	
	public MetaDataBuffer(String path)
	{
		try {
			out = new FileOutputStream(path);
		}
		catch (Exception ex) {
			// If the file cannot be opened, the code waits for y or n on standard input. With n,
			// or at the end of the input, out stays null. With y, it creates the folder and retries once.
			String folder = path.substring(0, path.lastIndexOf(File.separator));
			try {
				byte[] b = new byte[4];
				while (true) {
					// Up to four bytes are read per attempt, but only the first is checked as the
					// answer, and other characters make it ask again.
					if (System.in.read(b) < 0) return;
					char c = (char)b[0];
					if ((c == 'Y') || (c == 'y')) break;
					if ((c == 'n') || ( c == 'N')) return;
				}
			} catch (IOException ioex) {ioex.printStackTrace();}
			File file = new File(folder);
			file.mkdirs();
			try {
			  out = new FileOutputStream(path);
			} catch (Exception e) { e.printStackTrace();}
		}
	}
	
	public MetaDataBuffer(InputStream input)
	{
		try {
			int index = 0, len = input.available(), next = 0;
			// The array has one more slot than available() reports, so a read that fills it shows
			// there may be more data to check for.
			byte[] bys = new byte[len + 1], temp = null;
			int off = 0, save = len;
			while (true) {
				if (off <= len) {
					// Asks for all remaining room, len - off + 1 bytes. Example: with 10 available
					// and off 0, up to 11 bytes are requested.
					index = input.read(bys, off, len - off + 1);
					if (index > 0) {
						off = off + index;
						continue;
					}
				}
			  next = input.available();
			  if (next <= 0) break;
			  // grow the buffer by the newly available bytes and keep reading
			  temp = new byte[len + next + 1];
			  for(int i = 0; i <= len; i++){
			  	temp[i] = bys[i];
			  }
			  bys = temp;
			  // New data goes after the old len + 1 slots, and len grows by the number of newly
			  // available bytes.
			  off = len + 1;
			  len += next;
			}
			input.close();
			// The whole array is wrapped, spare slot included, with little-endian order for every
			// multi-byte getter.
			bb = ByteBuffer.wrap(bys).order(ByteOrder.LITTLE_ENDIAN);
		}catch(IOException ex){ex.printStackTrace();}
	}
	
	public MetaDataBuffer(byte[] bys, int offset, int len)
	{
		bb = ByteBuffer.wrap(bys, offset, len).order(ByteOrder.LITTLE_ENDIAN);
	}
	
	public long getValue(int num)
	{
		// Only widths 2 and 4 are read, and any other width returns 0 without moving the position.
		if (num == 2) return ((long)bb.getShort() & 0xFFFF);
		else if (num == 4) return ((long)bb.getInt() & 0xFFFFFFFFL);
		return 0;
	}

	public long getValue(long add, int num)
	{
		if (num == 2) return ((long)bb.getShort((int)add) & 0xFFFF);
		else if (num == 4) return ((long)bb.getInt((int)add) & 0xFFFFFFFFL);
		return 0;
	}

	public long getByte()
	{
		return ((long)bb.get() & 0xFF);
	}
	
	public long getByte(long add)
	{
		return ((long)bb.get((int)add) & 0xFF);
	}
	
	public long getShort()
	{
		return ((long)bb.getShort() & 0xFFFF);
	}

	public long getShort(long add)
	{
		return ((long)bb.getShort((int)add) & 0xFFFF);
	}
	
	public long getInt()
	{
		return ((long)bb.getInt() & 0xFFFFFFFFL);
	}
	
	public long getInt(long address)
	{
		// The long address is cast to int, so only addresses within int range can be used.
		return (((long)bb.getInt((int)address)) & 0xFFFFFFFFL);
	}
	
	public long getLong()
	{
		return (bb.getLong());
	}
	
	public long getLong(long add)
	{
		return (bb.getLong((int)add));
	}
	
	public void setPosition(long position)
	{
		bb.position((int)position);
	}
			
	public void setCurrentPosition()
	{
		oldPosition = getPosition();
	}
	
	public void getOldPosition()
	{
		bb.position(oldPosition);
	}
	
	public int getPosition()
	{
		return bb.position();
	}

	public void clear()
	{
		bb.clear();
	}
	
	public int getLimit()
	{
		return (bb.limit());
	}
	
	public void getByteArr(long address, byte[] dst, int offset, int length)
	{
		for (int i = 0; i < length; i++) {
			// Reads each byte by absolute index, leaving the buffer position where it was.
			dst[offset + i] = bb.get((int)address++);
		}
	}

	public void getByteArr(byte[] dst, int offset, int length)
	{
		bb.get(dst, offset, length);
	}
	

	public void write(byte[] b)
	{
		try { out.write(b); }
		catch (Exception ex) { ex.printStackTrace(); }
	}
	
	public void write(byte[] b, int off, int len)
	{
		try { out.write(b, off, len); }
		catch (Exception ex) { ex.printStackTrace(); }
	}
	
	public void close()
	{
		try { out.flush();
 		      out.close(); 
		} catch (Exception ex) { ex.printStackTrace(); }
	}
}
