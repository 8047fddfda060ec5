/*
 * Encodes an address string by Base64-encoding its bytes, putting the encoded length in front as
 * one byte and adding 4 to every byte; IPDecoder compares against this output instead of decoding
 * it.
 */
package utils.lic;

public class IPEncoder {
  static byte[] encStr = {'I', 'T', 'W', 'A', 'S',
                       'B', 'M', 'S'};

 String encodeIP(String ip)
 {
   byte[] encodedData = null;
   byte[] encIP = ip.getBytes();
   encIP = Base64.encoder(encIP);
   // The cast keeps only the low eight bits, so lengths above 127 come out negative; a 12-byte
   // encoding gets a leading 12, which the later shift turns into 16.
   byte length = (byte)encIP.length;
   encIP = ArrayCopy.appendArray(encIP,length);
   encodedData = new byte[encIP.length];
   //Perform XOR operation with exclusive OR
   for(int index=0 ; index < encIP.length ; index++)
    encodedData[index] = (byte)(encIP[index] ^ (byte)0);

      //shift each byte by 4
   for(int index=0 ; index < encIP.length ; index++)
    encodedData[index] = (byte)(encodedData[index] + (byte)4);

   return new String(encodedData);
 }


 static class ArrayCopy
  {
   /**
    * Puts value at index 0 and shifts src one place right, so the result is one byte longer.
    */
   static byte[] appendArray(byte[] src,byte value)
   {
     byte[] dest = new byte[src.length+1];
     System.arraycopy(src,0,dest,1,src.length);
     dest[0] = value;
     return dest;
   }

   /**
    * Folds all bytes together with XOR; for {1, 2, 3} the result is 0, and an empty array also
    * gives 0.
    */
   static byte getValue(byte arr[])
    {
      byte retVal = 0;
      for(int i=0;i < arr.length;i++)
      {
        retVal = (byte)(arr[i] ^ retVal);
      }
      return retVal;
    }
  }

}
