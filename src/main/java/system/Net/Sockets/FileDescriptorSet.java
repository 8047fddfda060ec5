/*
 * Fixed-capacity descriptor set: a nonzero count allocates all 64 MaxCount slots, while count 0,
 * used by the shared Empty instance, allocates none.
 */
package system.Net.Sockets;

import system.ValueType;

public class FileDescriptorSet extends ValueType {

	public int Count;
	private int[] arr;
	public static final int MaxCount = 64;
	public static FileDescriptorSet Empty = new FileDescriptorSet(0);
	public static final String AN_iNET = "system";
	public static int Size;
	
	public FileDescriptorSet(int count) {
		this.Count = count;
		if(count == 0){
			arr = new int[0];
		}
		else{
			arr = new int[MaxCount];
		}
	}

}
