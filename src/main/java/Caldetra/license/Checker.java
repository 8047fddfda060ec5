/*
 * Decides whether a license is valid and records why not as an error number and message. The
 * constructor picks a path from LicenseInfo's check type: null or type 2 fails at once, type 1
 * runs a file-based trial check, and any other type runs verify over the license fields. The trial
 * check keeps an expiry timestamp at the end of a file under the home path. Callers read the
 * outcome through isVerified, getErrNo and getErrMsg after construction.
 */
package Caldetra.license;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;

import utils.sysinfo;

class Checker implements LSConst
{
  private final static String PRODUCTNAME="iNET";

  private LicenseInfo info = null;
  private int error = 0;
  private String errmsg = "";
  private boolean verified = false;
  private long now = 0;

  public Checker(LicenseInfo i){
    // Milliseconds since the epoch; the trial expiry and its 30-day window are both measured from
    // this value.
    now = Calendar.getInstance().getTime().getTime();
    if (i == null || i.getCheckType()==2)
      {error=8;errmsg=bytesToString(INVALID);}
    else if (i.getCheckType()==1)
      verified = check();
    else
      {
      // info is set only on this path; check never reads it.
      this.info = i;
      verified = verify();
      }
    }

  boolean isVerified(){return verified;}

  int getErrNo(){return error;}

  String getErrMsg(){return errmsg;}

  private boolean check()
  {
    File f = new File(sysinfo.getHomePath() + bytesToString(file).replace('/',File.separatorChar));
    // A missing file fails with error 12.
    if (!f.exists() || !f.isFile())
    {
      error=12;
      errmsg=bytesToString(EXPIRES);
      return false;
      }

    try
    {
      DataInputStream in = new DataInputStream(new FileInputStream(f));
      // An empty file makes b[len-1] throw, and a file shorter than 20 bytes drives the loop index
      // negative; both end in the catch as error 10.
      int len = (int)f.length();
      byte b[] = new byte[len];
      in.readFully(b, 0, len);
      in.close();
      // A file ending in byte 0x3B has no expiry yet; append writes one and the check passes.
      if (b[len-1] == 0x3B)
        return append(b,f);

      // the trailing 20 bytes hold the expiry time as decimal digits, lowest first
      long exp=0;
      // Reads backward from the last byte, so the highest digit comes first, the reverse of the
      // order getAttachement writes them.
      for(int i=len-1;i>len-21;i--)
        exp=exp*10+b[i];

      long temp = exp - now;
      // 2592000000 ms is 30 days, so the check passes only while the stored expiry lies in the
      // future and no more than 30 days away.
      if(temp> 0 && temp<=2592000000L)
        return true;
      else
        error = 7;
    }
    catch (Exception e)
    {
      error = 10;
    }

    errmsg = bytesToString(EXPIRES);
    return false;
  }

  /**
   * Rewrites the whole file as the original bytes followed by the 20 expiry digits; any write
   * failure gives error 11.
   */
  private boolean append(byte b[], File f)
  {
    try
    {
      FileOutputStream out = new FileOutputStream(f);
      out.write(b);
      out.write(getAttachement());
      out.close();
      return true;
    }
    catch(Exception e){}

    error = 11;
    errmsg = bytesToString(EXPIRES);
    return false;
  }

  private byte[] getAttachement()
  {
    byte b[] = new byte[20];
    // The expiry is set 30 days after now; for example, an exp of 1234 would be stored as 4, 3, 2,
    // 1 followed by sixteen zeros.
    long exp = now + 2592000000L;
    for(int i=0;i<20;i++)
    {
      b[i] = (byte)(exp%10);
      exp /= 10;
      }

    return b;
  }

  private boolean verify()
  {
    // Type 3 is tied to a user name and every other type to the host; type 2 also checks the CPU
    // count, and each passing path ends with the date check.
    if(verifyProduct() && verifyVersion())
    {
      if (info.getType()!=3 && verifyHostIP())
      {
        if (info.getType()==2 && !verifyCPUCount())
          return false;
        return verifyDate();
      }
      else if (info.getType()==3 && verifyUserName())
        return verifyDate();
      }
    return false;
  }

  private boolean verifyProduct()
  {
    if (!info.getProductName().equalsIgnoreCase(PRODUCTNAME))
    {
      error = 1;
      errmsg = Fill(bytesToString(PRODUCT),info.getProductName(),null);
      return false;
      }

    return true;
  }

  private boolean verifyVersion()
  {
    return true;
  }

  private boolean verifyCPUCount()
  {
    // Fails with error 5 when the machine has more processors than the license allows.
    if (info.getCPUNumber()<getCPUCount())
      {
      error=5;
      errmsg=bytesToString(CPUS);
      return false;
      }

    return true;
    }

  private boolean verifyHostIP()
  {
    try
      {
      if (info.getHost_User().equals("0.0.0.0"))
        return true;

      InetAddress a = InetAddress.getLocalHost();
      // Matches either the local numeric address exactly or the host name, ignoring case.
      if (info.getHost_User().equals(a.getHostAddress()))
        return true;
      else if (info.getHost_User().equalsIgnoreCase(a.getHostName()))
        return true;
      else
        {
        error=3;
        errmsg=Fill(bytesToString(HOST),info.getHost_User(),a.getHostAddress()+"/"+a.getHostName());
        }
      }
    catch(UnknownHostException e)
      {
      error=9;
      errmsg=Fill(bytesToString(HOST),info.getHost_User(),"Unknown Host");
      }

    return false;
  }

  private boolean verifyDate()
  {
    int days = info.getDays();
    // A day count of 0 means no time limit.
    if(days==0)
      return true;

    String date=info.getCreationDate();
    try{
      // Reads the creation date as slash-separated month/day/year; Calendar months are 0-based,
      // hence the -1.
      int pos=date.indexOf(0x2F);
      int last=date.lastIndexOf(0x2F);
      int month=Integer.parseInt(date.substring(0,pos))-1;
      int day=Integer.parseInt(date.substring(pos+1,last));
      int year=Integer.parseInt(date.substring(last+1));

      Calendar c1 = Calendar.getInstance();
      // clear zeroes the time fields, so c1 becomes midnight of the creation day.
      c1.clear();
      c1.set(year, month, day);
      Calendar now = Calendar.getInstance();
      // Valid only after the creation midnight and before midnight days later; for example, 30
      // days from day D passes through the end of day D+29.
      if(now.after(c1))
      {
        c1.add(Calendar.DAY_OF_MONTH,days);
        if(now.before(c1))
          return true;
        }
      error=7;
      errmsg=bytesToString(EXPIRES);
      }
    catch(Exception x)
      {
      error=8;
      errmsg=bytesToString(INVALID);
      }
    return false;
  }

  private boolean verifyUserName()
  {
    if (!info.getHost_User().equals(getUserName()))
      {
      error=4;
      errmsg=Fill(bytesToString(USERNAME),info.getHost_User(),getUserName());
      return false;
      }

    return true;
  }
  
  private int getCPUCount()
  {
    return Runtime.getRuntime().availableProcessors();
    }

  private String getUserName()
  {
    return System.getProperty("user.name");
    }

  /**
   * Substitutes x for the 'XXX' placeholder and y for 'YYY'; a null argument leaves its
   * placeholder in place.
   */
  private String Fill(String str,String x,String y)
  {
    if (str!=null)
      {
      if (x!=null)
        str = str.replaceAll("'XXX'",x);
      if (y!=null)
        str = str.replaceAll("'YYY'",y);
      }
    return str;
  }
  
  private String bytesToString(byte bytes[]){
    // Decodes with the platform default charset.
    return new String(bytes);
  }
}
