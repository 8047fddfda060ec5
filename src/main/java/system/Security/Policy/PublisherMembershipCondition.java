/*
 * Membership condition that matches evidence holding a Publisher whose certificate is equal to
 * this condition's certificate. The certificate is either set directly, where it must be non-null,
 * or read later from an XML element given to FromXml. parseCertificate decodes the element's hex
 * X509Certificate attribute the first time Check, Equals or ToXml needs the certificate, and then
 * drops the element so that decoding happens once. The element field and that decoding step run
 * under a lock on the instance.
 */
package system.Security.Policy;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Security.Cryptography.X509Certificates.X509Certificate;
import system.Security.ISecurityEncodable;
import system.Security.ISecurityPolicyEncodable;
import system.Security.SecurityElement;
import system.Security.Util.Hex;

public final class PublisherMembershipCondition extends Objectpeer implements IMembershipCondition, ISecurityEncodable,  ISecurityPolicyEncodable
{
public final static String AN_iNET ="mscorlib";

public PolicyLevel  level;
public X509Certificate  x509c;
public SecurityElement elem;

public X509Certificate get_Certificate() {return x509c;}
public void set_Certificate(X509Certificate value)
{
checkCertificate(value);
x509c=value;
}


public PublisherMembershipCondition() {}

public PublisherMembershipCondition(X509Certificate certificate) 
{
checkCertificate(certificate);
x509c=certificate;
elem=null;
}

/**
 * Null evidence gives false rather than throwing.
 */
public boolean Check(Evidence eviden)
{
if (eviden==null) return false;

// Loading from XML only stores the element, so the certificate is decoded here, when it is first
// needed.
if (this.x509c==null && elem !=null) {  //parse certificate from securityElement.
     parseCertificate();
}

IEnumerator hostIenum=eviden.GetHostEnumerator();

Object obj;
while (hostIenum.MoveNext_IEnumerator()) {
  obj=hostIenum.get_Current_IEnumerator();
  if (obj instanceof Publisher) {
   // Only host evidence is searched. If neither a certificate nor an element was ever set, new
   // Publisher(null) throws ArgumentNullException once a Publisher is found.
   if (((Publisher)obj).Equals(new Publisher(this.x509c))) return true;
  }
}//while

return false;
}

public boolean Check_IMembershipCondition(Evidence eviden){   return Check(eviden);}

/**
 * Copies both fields, so a copy made before decoding carries the element and decodes it on its own
 * first use.
 */
public IMembershipCondition Copy()
{
 PublisherMembershipCondition copyObj=new PublisherMembershipCondition();
  copyObj.x509c=this.x509c;
  copyObj.elem=this.elem;
  return copyObj;
}
public  IMembershipCondition Copy_IMembershipCondition() {return Copy();}

/**
 * May decode the certificate of the other condition as well as its own, which changes the state of
 * both objects.
 */
public boolean Equals(Object o)
{
if (o==null) return false;
if (o instanceof PublisherMembershipCondition) {
   PublisherMembershipCondition pubmb=(PublisherMembershipCondition)o;
   if (this.x509c==null && this.elem !=null) {  //parse certificate from securityElement.
        parseCertificate();
   }
   if (pubmb.x509c==null && pubmb.elem !=null) {
       pubmb.parseCertificate();
   }
   
  return Publisher.InternalEquals(this.x509c, pubmb.x509c);  
} 
return false;
}

public boolean Equals_IMembershipCondition(Object o){   return Equals(o);}


public void FromXml(SecurityElement e)
{
  FromXml(e, null);
}

public void FromXml_ISecurityEncodable(SecurityElement e)
{
  FromXml(e);
}

public void FromXml(SecurityElement e, PolicyLevel level)
{

if (e==null) throw new ArgumentNullException("SecurityElement");
 // The write is locked so that it does not interleave with parseCertificate, which reads and
 // clears elem under the same lock.
 synchronized(this) {
    elem=e;
}// synchronized(this)
 
}

public void FromXml_ISecurityPolicyEncodable(SecurityElement e, PolicyLevel level)
{
  FromXml(e,level);
}

/**
 * Every instance gets the same hash, which stays consistent with Equals whatever the certificates
 * are.
 */
public int GetHashCode()
{  
  return GetType().GetHashCode();
}

/**
 * Returns the element text only while it has not been decoded; after decoding, or without an
 * element, it returns null.
 */
public String ToString()
{
if (elem !=null) return elem.ToString();
return null;
}

public String ToString_IMembershipCondition(){  return ToString();}

public SecurityElement ToXml()
{
 SecurityElement sec=new SecurityElement("IMembershipCondition");
 String          classInfo=GetType().get_FullName() +"" + AN_iNET +",";
 sec.AddAttribute("Class", classInfo);
 sec.AddAttribute("version", "1");
 if (this.x509c==null && elem !=null) parseCertificate();
 sec.AddAttribute("X509Certificate", x509c.GetRawCertDataString());
return sec;
}

public SecurityElement ToXml_ISecurityEncodable() {  return ToXml();
}

public SecurityElement ToXml(PolicyLevel level){   return ToXml();}

public SecurityElement ToXml_ISecurityPolicyEncodable(PolicyLevel level){   return ToXml(level);}



private void  checkCertificate(X509Certificate x509)
{
if (x509 !=null) return;
throw new ArgumentNullException("X509Certificate");
}


/**
 * elem is checked again under the lock, so a second caller finds it already cleared and does not
 * decode it again. A missing attribute leaves the certificate null, and checkCertificate then
 * throws.
 */
private void parseCertificate()
{
  synchronized(this) {
   if (elem !=null) {
    String temp=elem.Attribute("X509Certificate");
    if (temp==null)x509c=null;
    else x509c=new X509Certificate(Hex.DecodeHexString(temp));
    checkCertificate(x509c);
    elem=null;
    //clean up the securityElement, a SecurtyElement can be put into a corresponding object once. 
  }
 }
}

};
