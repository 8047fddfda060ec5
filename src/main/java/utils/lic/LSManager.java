/*
 * Verifies a license by reading the license file, cutting the key out from between colons,
 * Base64-decoding it and walking its colon-separated tokens. A token matching the product name, as
 * re-encoded by ProductDecoder, must be followed by a date token that DateDecoder accepts.
 * Failures set errmsg, which Checker reads through get_errmsg, and are logged through Checker.log.
 */
package utils.lic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;

public class LSManager {
  public String decode(byte [] data)
  {
    byte[] base64DecodedData = Base64.decryptFromBase64(data);
    return new String(base64DecodedData);
  }

  /** Read the license file to parse the license key.
  * @param licPath The path of the license file.
  * @return The license key.
  */
  private String parser(String licPath)
  {
    File licFile = new File(licPath);

    // A missing, non-regular or empty file yields null, which verify treats as having no license
    // file.
    if(!licFile.exists() || !licFile.isFile() || licFile.length() == 0) return null;

    try
    {
      String licString = "";
      String line = null;
      RandomAccessFile raf = new RandomAccessFile(licFile,"r");
      while((line = raf.readLine()) != null)
      {
        // Lines are trimmed and joined without separators, so a key split over several lines reads
        // as one string; lines starting with '#' are skipped.
        if(!line.trim().startsWith("#")) licString = licString + line.trim();
      }
      raf.close();
      if(licString.length() == 0) return null;
      return licString;
    }
    catch(Exception exc){}

    return null;
  }

  /** Verify the license.
  * @param productName The product name.
  * @param licPath The path of the license file.
  * @return <code>True</code> means license valid; otherwise <code>False</code>.
  */
  public boolean verify(String productName, String licPath)
  {
    String licString = parser(licPath);
    // With no usable file, the result comes from check, which returns true.
    if (licString == null) return check();
    else
    {
     try
     {
      // Takes the text between the first colon and the next, dropping one character after the
      // first and one before the second: in "K: abc :" the colons sit at 1 and 7, giving
      // substring(3, 6) = "abc". With no colon, endIndex goes negative and substring throws into
      // the catch below.
      int startIndex = licString.indexOf(':') + 2;
      int endIndex = licString.indexOf(':', startIndex) - 1;
      licString = licString.substring(startIndex,endIndex);
      String decodeStr = decode(licString.getBytes());
      ProductDecoder productDecoder = new ProductDecoder();
      IPDecoder ipDecoder = new IPDecoder();
      DateDecoder dateDecoder = new DateDecoder();

      StringTokenizer tokenizer = new StringTokenizer(decodeStr,":",false);
      // Stops at the first matching product token; if none matches, the tokenizer is used up, the
      // following nextToken throws, and verify ends in the invalid-license branch.
      while(tokenizer.hasMoreTokens())
      {
        if(productDecoder.decodeProduct(productName,tokenizer.nextToken())) break;
      }

      // the token following the matching product holds the expiration date
      if(dateDecoder.decodeDate(tokenizer.nextToken())) return true;
      else
      {
        errmsg = Feature.bytesToString(Feature.MSG2);
        Checker.log(errmsg);
        return false;
      }
     }
     catch(Exception exc)
     {
       // Reached for any parse or decode failure, including a missing product or date token.
       errmsg = Feature.bytesToString(Feature.MSG1);
       Checker.log(errmsg);
       return false;
     }
    }
  }

  /** Check the legal of the bin file. Currently always succeeds.
  * @return <code>True</code> means license valid; otherwise <code>False</code>.
  */
  private boolean check(){
      return true;
  }

   /** Append the special information to the bin file.
   * @param buf The special information.
   * @return <code>True</code> means append succeeded; otherwise <code>False</code>.
   */
  private boolean append(byte[] buf){
    // FileOutputStream truncates an existing file, so the file ends up holding exactly buf
    // followed by the 20-byte attachment.
    try{
      FileOutputStream fs = new FileOutputStream( Feature.getFileName() );
      fs.write( buf );
      fs.write( Feature.getAttachement() );
      fs.close();
      return true;
    }catch(Exception e){
      // The caller sees MSG3 through errmsg, while the log records MSG4.
      errmsg = Feature.bytesToString(Feature.MSG3);
      Checker.log(Feature.bytesToString(Feature.MSG4));
      return false;
    }
  }

  /**
   * Return the error message when the license verification failed.
   *
   * @return The error message.
   */
  String get_errmsg(){
      return errmsg;
  }

  /**
   * The error message.
   * It stays <code>null</code> if all goes well.
   */
  private String errmsg = null;

}
