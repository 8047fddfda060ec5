/*
 * Holds the shared licensing constants and the single Checker behind the public checkin and
 * checkout. Class loading first fixes the current time, the home path and four path pieces, then
 * builds the Checker, which reads those pieces for its own paths. Message texts are stored as
 * character bytes and turned into strings through bytesToString. getAttachement encodes an expiry
 * 30 days after load time as decimal digits.
 */
package utils.lic;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import javax.servlet.ServletResponse;

import utils.sysinfo;

public class Feature {
  /** The period for the experiment version. */
  final static long EXPIREDATE = 30*24*3600*1000L;  // 30 days.

  /** Now. */
  static long Now;

  /** The Environment HOME Path. e.g. c:/temp -- Windows; /home/user -- Unix.*/
  static String iNET_HOME = null;

  /** The legal product name. */
  static byte[] F_INET = new byte[] {'i', 'N', 'E', 'T'};

  /** The properties. */
  static String [] properties;

  /** The parts of the license and log file paths. */
  static final byte[] PROPERTIES = new byte[] {'.','c','o','n','f','i','g','l','i','c','e','n','s','e','l','o','g','s'};

  static {
    // Runs before the later static block that creates checker, because Checker's static setup
    // reads iNET_HOME and properties; any failure is swallowed and leaves the remaining fields
    // null.
    try {
      // Now is fixed at class load, so every attachment's expiry counts 30 days from that moment,
      // not from the call.
      Now = Calendar.getInstance().getTime().getTime();
      iNET_HOME = sysinfo.getHomePath();

      properties = new String[4];
      // The 18-character string is split by position into four parts of lengths 1, 6, 7 and 4
      // (indexes 0, 1 to 6, 7 to 13, and 14 onward); Checker builds its paths from them.
      String str = bytesToString(Feature.PROPERTIES);

      properties[0] = str.substring(0, 1);
      properties[1] = str.substring(1, 7);
      properties[2] = str.substring(7, 14);
      properties[3] = str.substring(14);
    }catch(Exception e){}
  }

  /**
   * The BackMSG and MSG arrays are message text held as character bytes; in the shown code MSG1
   * through MSG4 become LSManager's error and log messages.
   */
  final static byte[] BackMSG1 = new byte[] { '<','f','o','n','t',' ',
                                               's','i','z','e','=','+','2','>' };

  final static byte[] BackMSG2 = new byte[] { ',',' ','p','l','e','a','s','e',' ','c','o','n','t','a','c','t',' ',
                                               'V','e','n','d','o','r',':',' ','<','/','f','o','n','t','>',
                                               '<','P', '>',
                                               'E','m','a','i','l',':',' ',
                                               '<','a',' ','h','r','e','f','=','m','a','i','l','t','o',':', 's', 'a', 'l', 'e', 's', '@', 'v','e','n','d','o', 'r', '.', 'e','x','a','m','p','l','e','>',
                                               's','a','l','e','s','@','v','e','n','d','o','r','.','e','x','a','m','p','l','e','<','/','a','>',
                                               '<','b','r','>',
                                               'T','e','l','e','p','h','o','n','e',':',' ',
                                               '+','1',' ','5','5','5',' ','0','1','0','-','0','0','0','0',
                                               '<','b','r','>'
                                               };

  final static byte[] BackMSG3 = new byte[] { 'M','a','x','i','m','u','m',' ','n','u','m','b','e','r',' ','o','f',' ',
                                               'c','o','n','c','u','r','r','e','n','t',' ','r','e','q','u','e','s','t','s',' ',
                                               'e','x','c','e','e','d','e','d','.'
                                               };

  final static byte[] MSG1 = new byte[] { 'T','h','e',' ','l','i','c','e','n','s','e',' ','i','s',' ','i','n','v','a','l','i','d' };

  final static byte[] MSG2 = new byte[] { 'T','h','e',' ','l','i','c','e','n','s','e',' ','h','a','s',' ','e','x','p','i','r','e','d' };

  final static byte[] MSG3 = new byte[] { 'Y','o','u',' ','d','o','n','\'','t',' ','o','b','t','a','i','n',' ', 'l','i','c','e','n','s','e' };

  final static byte[] MSG4 = new byte[] { 'P','e','r','m','i','s','s','i','o','n',' ','d','e','n','i','e','d' };

  final static byte[] MSG5 = new byte[] { 'T','h','e',' ','l','i','c','e','n','s','e',' ','s','t','a','r','t',' ','d','a','t','e',' ','i','s',' ','i','n',' ', 't','h','e',' ','f','e','a','t','u','r','e' };

  final static byte[] MSG6 = new byte[] { 'F','i','l','e',' ','f','o','r','m','a','t',' ','e','r','r','o','r' };

  final static byte[] MSG7 = new byte[] { 'L','i','c','e','n','s','e',' ','f','o','r','m','a','t',' ','e','r','r','o','r' };

  /**
   * getFileName appends this path to the home directory and swaps its slashes for the platform
   * separator.
   */
  final static byte[] FILENAME = new byte[] { '/','d','o','c','s','/','i','m','a','g','e','s','/','d','o','t','.','g','i','f' };
  final static int FILELEN = 107;
  /**
   * getContent returns this array itself, so a caller writing into it changes it for every later
   * caller.
   */
  final static byte[] FILECONTENT = new byte[] {
    (byte)'G',(byte)'I',(byte)'F',(byte)'8',(byte)'9',(byte)'a',(byte)12,(byte)0,(byte)17,(byte)0,(byte)-94,(byte)0,(byte)0,(byte)-1,(byte)-1,(byte)-1,(byte)-27,
    (byte)-27,(byte)-27,(byte)-37,(byte)-37,(byte)-37,(byte)-60,(byte)-60,(byte)-60,(byte)-70,(byte)-70,(byte)-70,(byte)-70,(byte)-92,(byte)-92,(byte)-92,
    (byte)1,(byte)2,(byte)0,(byte)0,(byte)0,(byte)33,(byte)-7,(byte)4,(byte)5,(byte)20,(byte)0,(byte)6,(byte)0,(byte)44,(byte)0,(byte)0,(byte)0,
    (byte)0,(byte)12,(byte)0,(byte)17,(byte)0,(byte)0,(byte)3,(byte)28,(byte)8,(byte)-70,(byte)-36,(byte)-2,(byte)48,(byte)-54,(byte)73,(byte)103,
    (byte)-80,(byte)98,(byte)18,(byte)25,(byte)-118,(byte)28,(byte)27,(byte)19,(byte)92,(byte)-63,(byte)80,(byte)100,(byte)-115,(byte)64,(byte)20,
    (byte)4,(byte)90,(byte)-67,(byte)85,(byte)2,(byte)0,(byte)59 };

  /** The max concurrent connections. */
  final static int MAX_COUNT = 2;

  /**
   * Returns the file name where the license information stored.
   *
   * @return The name of the file.
   */
  static String getFileName(){
    // Any '/' in iNET_HOME is swapped as well, since the replace runs on the joined string.
    String f = ( iNET_HOME + bytesToString( Feature.FILENAME ) );
    return f.replace( '/', File.separatorChar );
  }

  /**
   * Returns the file content of the dot picture.
   *
   * @return The content of the file.
   */
  static byte[] getContent(){
    return Feature.FILECONTENT;
  }



  /**
   * Returns the attachment when checks out.
   *
   * @return The expiry time as 20 decimal digits, least significant first.
   */
  static byte[] getAttachement(){
    // Stores one decimal digit per byte, least significant first; 20 slots cover any non-negative
    // long, which has at most 19 digits. For an expiry of 1234 the array starts 4, 3, 2, 1 and the
    // rest are 0.
    byte[] attach = new byte[ 20 ];


    // EXPIREDATE is 2,592,000,000 ms; its 1000L makes the product long, since 30*24*3600*1000 in
    // int arithmetic would overflow.
    long expire = ( Now + EXPIREDATE );
    for( int i=0; i<20; i++ ){
      attach[ i ] = (byte)( expire%10 );
      expire /= 10;
    }
    return attach;
  }

  /** Census instance which controls the connectivity statistics. */
  private static Checker checker = null;

  static {
    // Creating the Checker here verifies the license once for the whole class; this block must
    // stay after the one that fills properties, or Checker's static paths would be built from
    // null.
    checker = new Checker();
  }

  /**
   * Check in.
   *
   * @param res The response.
   * @return <code>True</code> means connection allowed; otherwise <code>False</code>,
   */
  public static boolean checkin( ServletResponse res ){
    // Delegates to the shared Checker, whose synchronized checkin lets only one request at a time
    // through.
    return checker.checkin( res );
  }

  /**
   * Check out.
   */
  public static void checkout(){
    checker.checkout();
  }

  /**
  * Convert a byte array to a string using UTF8.
  * @param bytes The byte array which ascii code stored.
  * @return The string.
  */
  static String bytesToString(byte[] bytes) {
    // Falls back to the platform default charset only if the UTF8 name is unsupported.
    try {
      return new String(bytes,"UTF8");
    } catch(UnsupportedEncodingException uee) {
      return new String(bytes);
    }
  }
}
