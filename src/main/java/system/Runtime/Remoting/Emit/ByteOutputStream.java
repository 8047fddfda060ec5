/*
 * Collects bytes in a growable array, writing multi-byte numbers high byte first and strings as a
 * two-byte length followed by modified UTF-8 bytes. Every write ends in writeByte or
 * writeBytes(byte[]), and these call incbuf to reallocate when the array would fill. getbuf
 * returns the whole backing array, so readers must bound it with getlen.
 */
package system.Runtime.Remoting.Emit;

class ByteOutputStream {
	byte[] buf = null;
	int len;
	int MAX_LEN;

	
	/**
	* 以默认长度创建数组流。
	*/
	public ByteOutputStream() {
		buf = new byte[4096];
		MAX_LEN = 4096;
		len = 0;
	}
	
	
	   public void write(byte[] code, int start, int end){
			    writeBytes(code, start, end);}
	   /**
	    * Copies code[start] up to but not including code[end], so end is exclusive; an end below
	    * start fails on the negative array size.
	    */
	   public void writeBytes(byte[] code, int start, int end){
		   byte[] tp=new byte[end-start];
		   for(int k=0;k<end-start;k++){
			   tp[k]=code[start+k];}
		   writeBytes(tp);
	   }
	   
	   
	   /**
		 * 向方法代码中写入一个 4 字节整数。
		 */
		public final void writeInt(int v) {
			writeByte((byte) ((v >> 24) & 0xff));
			writeByte((byte) ((v >> 16) & 0xff));
			writeByte((byte) ((v >> 8) & 0xff));
			writeByte((byte) ((v >> 0) & 0xff));}
		public void writeShort(int in) {

			 // The cast to short keeps only the low 16 bits of in, which are written high byte
			 // first.
			 writeByte((byte) ((  (short) in >> 8) & 0xff));
	         writeByte((byte) ((  (short) in >> 0) & 0xff));}

	/**
	* 向方法代码中写入一个字节。
	*/
	public void writeByte(byte by) {
		if (len == MAX_LEN)
			incbuf(1);
		buf[len++] = by;
	}

	/**
	* 向方法代码中写入字节数列。
	*/
	public void writeBytes(String s) {
		writeBytes(s.getBytes());
	}

	
	public void writeBytes(byte[] by) {
		// Grows when the data would reach or pass MAX_LEN, so the array always has spare room
		// after a bulk write.
		if (len + by.length >= MAX_LEN)
			incbuf(by.length);
		for(int i=0;i<by.length;i++)
			buf[len++]=by[i];

	}

	   public void writeLong(long v) {

	       writeByte((byte)((v >> 56) & 0xFF));
	       writeByte((byte)((v >> 48) & 0xFF));
	       writeByte((byte)((v >> 40) & 0xFF));
	       writeByte((byte)((v >> 32) & 0xFF));
	       writeByte((byte)((v >> 24) & 0xFF));
	       writeByte((byte)((v >> 16) & 0xFF));
	       writeByte((byte)((v >> 8) & 0xFF));
	       writeByte((byte)((v >> 0) & 0xFF));

	    }	
	   public void writeDouble(double v) {
		        writeLong(Double.doubleToLongBits(v));
		    }
	   public final void writeFloat(float v) {
			writeInt(Float.floatToIntBits(v)); }
		public byte[] getbuf(){
		return buf;}
		
		public int getlen(){
			        return len;}
		
		private void incbuf(int l) {
			// Rounds the needed size up to whole 4096-byte blocks, plus one more block: len 4096
			// plus 1 gives ic 2 and an 8192-byte array.
			int ic = (len + l) / 4096 + 1;
			byte[] tp = new byte[len];
			System.arraycopy(buf, 0, tp, 0, len);
			buf = new byte[ic * 4096];
			MAX_LEN = ic * 4096;
			System.arraycopy(tp, 0, buf, 0, len);
			}

		
		 public final void writeUTF(String str)  
		    { 
			 // The first pass counts encoded bytes: one for 0x0001 to 0x007F, three above 0x07FF,
			 // and two otherwise, which includes char 0.
			 int strlen = str.length(); int utflen = 0; 
			 for (int i = 0; i < strlen; i++) { 
				 int c = str.charAt(i); 
				 if ((c >= 0x0001) && (c <= 0x007F)) 
					   utflen++; 
				 else if(c > 0x07FF) 
					   utflen += 3; 
				 else
					  utflen += 2; } 
			 // Only the low 16 bits of the count are written.
			 writeByte((byte)((utflen >>> 8) & 0xFF)); 
			 writeByte((byte)((utflen >>> 0) & 0xFF)); 
			 for (int i = 0; i < strlen; i++) { 
				 int c = str.charAt(i); 
				 if ((c >= 0x0001) && (c <= 0x007F)) 
					  writeByte((byte)c); 
				 else if(c > 0x07FF){
					 
					 
						 writeByte((byte)(0xE0 | ((c >> 12) & 0x0F))); 
						 writeByte((byte)(0x80 | ((c >> 6) & 0x3F))); 
						 writeByte((byte)(0x80 | ((c >> 0) & 0x3F))); }
				 else{ 
					 
					 
						 writeByte((byte)(0xC0 | ((c >> 6) & 0x1F))); 
						 writeByte((byte)(0x80 | ((c >> 0) & 0x3F))); } } }}
