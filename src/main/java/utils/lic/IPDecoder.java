/*
 * Tests whether an encoded address matches this machine: rather than decoding, decodeIP encodes
 * the local host address with IPEncoder and compares the two strings ignoring case. getDecodedIP
 * runs the reverse steps on an encoded value, and the resolved local address is cached in
 * localHost for getSysIP.
 */
package utils.lic;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IPDecoder {
  IPEncoder ipEncoder = new IPEncoder();
  String localHost = null;


  boolean decodeIP(String encIP)
  {
    // Trimmed because the encoded form is compared whole; an unresolvable host returns false.
    encIP = encIP.trim();
    try
    {
      localHost = InetAddress.getLocalHost().getHostAddress();
      String encodedStr = ipEncoder.encodeIP(localHost).trim();
      return (encodedStr.compareToIgnoreCase(encIP) == 0);
    }
    catch(UnknownHostException exc)
    {
    }
    return false;
  }

  String getSysIP()
  {
    // Resolves only while localHost is still null; if resolution fails, the trace is printed, null
    // is returned and the next call tries again.
    if ( localHost == null )
    {
       try
       {
        localHost = InetAddress.getLocalHost().getHostAddress();
       }
       catch(UnknownHostException exc)
       {
        exc.printStackTrace();
       }
    }
    return localHost;
  }

  String getDecodedIP(String encodedIP)
 {
   byte[] encIP = encodedIP.getBytes();
   //shift the bytes by 4
   for(int index=0 ; index < encIP.length ; index++)
    encIP[index] = (byte)(encIP[index] - (byte)4);

   //perform Xor operation
   for(int index=0 ; index < encIP.length ; index++)
    encIP[index] = (byte)(encIP[index] ^ (byte)0);
   encIP = removeLength(encIP);
   encIP = Base64.decryptFromBase64(encIP);
   return new String(encIP);
 }



 private byte[] removeLength(byte[] src)
  {
    byte[] dest = null;
    dest = new byte[src.length-2];
    System.arraycopy(src,1,dest,0,dest.length-1);
    return dest;
  }


}
