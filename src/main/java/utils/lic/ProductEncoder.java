/*
 * Encodes a product name into the form used in license tokens: the fixed encStr bytes followed by
 * the name are Base64-encoded, prefixed with the encoding's length as one byte, and then each byte
 * is raised by 4. ProductDecoder re-runs this and compares the results instead of decoding.
 */
package utils.lic;

public class ProductEncoder {
  String encodeProductName(String productName)
  {
    byte [] encodedData = null;
    byte [] encProduct = productName.getBytes();
    encProduct = ArrayCopy.appendArray(encStr,encProduct);
    encProduct = Base64.encoder(encProduct);
    // For a 16-byte encoding the prefix is 16, stored as 20 after the shift; above 127 the cast
    // wraps negative.
    byte length = (byte)encProduct.length;
    encProduct = ArrayCopy.appendArray(encProduct,length);

    encodedData = new byte[encProduct.length];

     //Perform XOR operation with exclusive OR
   for(int index=0 ; index < encProduct.length ; index++)
    encodedData[index] = (byte)(encProduct[index] ^ (byte)0);

      //shift each byte by 4
   for(int index=0 ; index < encProduct.length ; index++)
    encodedData[index] = (byte)(encodedData[index] + (byte)4);

   return new String(encodedData);
  }
  static byte[] encStr = {'I', 'T', 'W', 'A', 'S',
                       'B', 'M', 'S'};


  static class ArrayCopy
  {
    static byte[] appendArray(byte[] src,byte value)
    {
      byte[] dest = new byte[src.length+1];
      System.arraycopy(src,0,dest,1,src.length);
      dest[0] = value;
      return dest;
    }

     /**
      * This overload concatenates with src first, unlike the byte version, which puts its value in
      * front.
      */
     static byte[] appendArray(byte[] src,byte[] value)
    {
      byte[] dest = new byte[src.length+value.length];
      System.arraycopy(src,0,dest,0,src.length);
      System.arraycopy(value,0,dest,src.length,value.length);
      return dest;
    }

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
