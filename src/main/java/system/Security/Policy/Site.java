/*
 * Evidence that identifies code by its site name, and also a factory for SiteIdentityPermission.
 * Names are validated when a Site is built: they are split on '.', "*" may appear only as the
 * first label, and every other label is checked character by character. Equality and hashing use
 * the stored name string unchanged, so case differences make two sites unequal.
 */
package system.Security.Policy;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.IO.StringWriter;
import system.Objectpeer;
import system.Security.IPermission;
import system.Security.Permissions.SiteIdentityPermission;
import system.Security.Util.URLString;
import system.Xml.Formatting;
import system.Xml.XmlTextWriter;
import system.object;
import system.string;

public final class Site extends Objectpeer  implements IIdentityPermissionFactory
{
public final  static  String   AN_iNET = "mscorlib";

public String        siteString;
private static char[] _seperateChars={'.'};


public String get_Name() {return siteString;}

public  Site() {}
 
/**
 * An empty name also throws ArgumentNullException, not ArgumentException.
 */
public Site(String name)
{
if (name==null || name.length()==0) {
    throw new  ArgumentNullException("name");
 }
 ParseSite(name);
 siteString=name;
}

public  Object Copy(){
return new Site(siteString);
}

/**
 * The host is taken from the URL; a null URL gives a null host, and ParseSite rejects it with
 * ArgumentException.
 */
public  static Site CreateFromUrl(String url)
{
String host=url==null ? null : new URLString(url).get_Host();
ParseSite(host);
return new Site(host);
}

/**
 * Returns the permission for the first Site found in the evidence, not for this instance; if there
 * is none, it returns null.
 */
public IPermission CreateIdentityPermission(Evidence evidence)
{
IEnumerator  ienum=evidence.GetEnumerator();
Object       obj;
while (ienum.MoveNext_IEnumerator()) {
     obj=ienum.get_Current_IEnumerator();
     if (obj !=null && obj instanceof Site) {
        return new SiteIdentityPermission(((Site)obj).siteString);
     }
}//while
  return null;
}

public IPermission CreateIdentityPermission_IIdentityPermissionFactory(Evidence evidence)
{
  return CreateIdentityPermission(evidence);
}
            

/**
 * An argument that is not a Site throws ArgumentException instead of returning false.
 */
public boolean Equals(object o)
{
  if (o==null) return false;
  if (!(o instanceof Site)) {
      throw new ArgumentException("o");
  }
  return ((Site)o).siteString.equals(this.siteString);
}
public  int GetHashCode()
{
  return siteString.hashCode();
}

/**
 * Writes indented XML: an element named after the full type name, with version 1 and a Name child
 * holding the site string.
 */
public String ToString(){
    StringWriter sw=new StringWriter();
    XmlTextWriter xtw=new XmlTextWriter(sw);

    xtw.set_Formatting(Formatting.Indented);
    xtw.WriteStartElement(GetType().get_FullName());
    xtw.WriteAttributeString("version", "1");

    xtw.WriteStartElement("Name");
    xtw.WriteString(siteString);
    xtw.WriteEndElement();
    xtw.WriteEndElement();

    xtw.Close();
    return sw.ToString();
}


protected static boolean isSubsetOf (Site site1, Site site2)
{
 // The evidence site2 matches the condition's site1 by SiteIdentityPermission's rules.
 return new SiteIdentityPermission(site2.siteString).IsSubsetOf(new SiteIdentityPermission(site1.siteString));
}


private static void ParseSite(String name)
{
 if (name==null || name.length()==0) {
    throw new ArgumentException("Invalide Site.");
 }

 String[]  strs = string.Split(name, _seperateChars);
 int len=strs.length;
 for (int i=0; i < len; i++) {
   // "*.example.org" passes because the wildcard is label 0, while "a.*.org" throws.
   if ("*".equals(strs[i])) {
       if (i > 0) {
          throw new ArgumentException("Invalid Site.");
       }
   } else if (!checkInlegalChars(strs[i])) {
         throw new ArgumentException("Invalid Site.");
       }
    }
 }



/**
 * Accepts ASCII letters, '-', and the range '/' through '9' (slash and digits); any other
 * character, such as '_', makes it return false. An empty label, as in "a..b", passes.
 */
private static  boolean  checkInlegalChars(String str)
{
   char chs = '\0';
   int len= str.length();

   for (int i=0; i < len; i++) {
     chs=str.charAt(i);
     if (chs< 'a' || chs > 'z') {
         if (chs < 'A' || chs > 'Z') {
            if (chs < '/' || chs > '9') {
               if (chs !='-') return false;
            }
         }
       }
     }
     return true;

  
}

}//site
