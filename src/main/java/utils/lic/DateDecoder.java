/*
 * Checks an encoded expiry date by undoing the shift, dropping the leading length byte,
 * Base64-decoding the rest and reading it as day/month/year. A date of 0/0/0 means no expiry;
 * otherwise the result is true only while the current time is before that date.
 */
package utils.lic;

import java.util.Calendar;
import java.util.StringTokenizer;

public class DateDecoder {
  boolean decodeDate(String encDate)
  {
    byte [] data = encDate.getBytes();
    byte [] encodedData = new byte[data.length];

    boolean retVal = false;
    try
    {
     for(int index=0 ; index < data.length ; index++)
      encodedData[index] = (byte)(data[index] - 4);

     for(int index=0 ; index < encodedData.length ; index++)
      encodedData[index] = (byte)(encodedData[index] ^ (byte)0);

     encodedData = removeLength(encodedData);
     // Any failure here or in parsing (too few tokens, non-numeric parts, or an empty input that
     // makes removeLength's array size negative) lands in the empty catch and yields false.
     encodedData = Base64.decryptFromBase64(encodedData) ;

     String date = new String(encodedData);

     String token = null;

     StringTokenizer tokenizer = new StringTokenizer(date , "/",false);
     token = tokenizer.nextToken();
     int day = Integer.parseInt( token.trim());
     token = tokenizer.nextToken();
     int month = Integer.parseInt( token.trim());
     token = tokenizer.nextToken();
     int year = Integer.parseInt( token.trim());


     if(day == 0 && month == 0 && year == 0) retVal = true;
     else
     {
       Calendar expirationDate = Calendar.getInstance();
       expirationDate.clear();
       expirationDate.set(year,month,day);
       Calendar currentDate = Calendar.getInstance();

       if(currentDate.before(expirationDate)) retVal = true;


     }
    }
    catch(Exception exc)
    {    }

    return retVal;
  }


   /**
    * Drops only the first byte, the length prefix the encoders put in front.
    */
   byte[] removeLength(byte[] source)
  {
    byte[] retVal = new byte[source.length-1];
    System.arraycopy(source,1,retVal,0,source.length-1);
    return retVal;
  }
}
