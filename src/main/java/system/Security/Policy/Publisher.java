/*
 * Evidence that identifies code by the X509 certificate of its publisher, and also a factory for
 * PublisherIdentityPermission. Two publishers are equal when their certificates share the same
 * public key bytes, key algorithm and algorithm parameters; no other certificate data is compared.
 * PublisherMembershipCondition reuses InternalEquals to compare its own certificate.
 */
package system.Security.Policy;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Security.Cryptography.X509Certificates.X509Certificate;
import system.Security.IPermission;
import system.Security.Permissions.PublisherIdentityPermission;
import system.Security.SecurityElement;

public final class Publisher extends Objectpeer implements  IIdentityPermissionFactory
{
public final static  String AN_iNET ="mscorlib";
public X509Certificate  _x509cert;

public Publisher() {}
public Publisher(X509Certificate cert) 
{
  if (cert==null) {
    throw new ArgumentNullException("cert");
  }
    _x509cert=cert;
}


/**
 * Falls back to a new empty certificate, so that Copy and Equals also work on a publisher built
 * without one.
 */
public X509Certificate get_Certificate() 
{
  if (_x509cert !=null) return _x509cert;
  return new X509Certificate();
}


public Object Copy()
{
    return new Publisher(get_Certificate());
}


/**
 * Returns a permission for the first Publisher found in the evidence, ignoring this instance's own
 * certificate; if there is none, it returns null.
 */
public IPermission CreateIdentityPermission( Evidence evidence )
{
  IEnumerator   ienum = evidence.GetEnumerator();

  Object        obj;
  while (ienum.MoveNext_IEnumerator()) {
    obj=ienum.get_Current_IEnumerator();
       if (obj !=null && obj instanceof Publisher) {
       return new PublisherIdentityPermission(((Publisher)obj).get_Certificate());
      }
  } //while
    return null;

}

public IPermission CreateIdentityPermission_IIdentityPermissionFactory( Evidence evidence )
{  
 return CreateIdentityPermission(evidence);
}

/**
 * A non-Publisher argument gives false and does not throw.
 */
public boolean Equals(Object o)
{
    if (o==null)  return false;
    if (o instanceof Publisher) {
         return InternalEquals(get_Certificate(),((Publisher)o).get_Certificate());
     }
return false;
}

public int GetHashCode()
{ return get_Certificate().GetHashCode();}

public String ToString(){
    return ToXml().ToString();
}

/**
 * Produces an element named after the full type name, with version 1 and an X509v3Certificate
 * child that holds the raw certificate data, or an empty string when there is no certificate.
 */
private SecurityElement ToXml()
{
          SecurityElement  sec=new SecurityElement(GetType().get_FullName());
                           sec.AddAttribute("version", "1");
          String           str="";
          if (_x509cert !=null) {
            str=_x509cert.GetRawCertDataString();
          }//if _x509cert

                   sec.AddChild(new SecurityElement("X509v3Certificate",str));
                   return sec;
}

/**
 * Both certificates must be non-null. Checking the lengths first keeps the byte loops inside both
 * arrays.
 */
protected static boolean InternalEquals( X509Certificate cert1,  X509Certificate cert2 )
{
         byte[] _x509pubKey=cert1.GetPublicKey();
         String _x509keyAlg=cert1.GetKeyAlgorithm();
         byte[] _x509keyAlgParams=cert1.GetKeyAlgorithmParameters();

         byte[] _x509pubKey2=cert2.GetPublicKey();
         String _x509keyAlg2=cert2.GetKeyAlgorithm();
         byte[] _x509keyAlgParams2=cert2.GetKeyAlgorithmParameters();
         
         int _x509pubKeyLen=_x509pubKey.length;
         int _x509pubKeyLen2=_x509pubKey2.length;
       if (_x509pubKeyLen !=_x509pubKeyLen2) return false;

       for (int i=0; i< _x509pubKeyLen; i++) {
            if (_x509pubKey[i] !=_x509pubKey2[i]) return false;
       }//for
       // A null algorithm name equals only another null name.
       if (_x509keyAlg == null ? _x509keyAlg2 != null : !_x509keyAlg.equals(_x509keyAlg2)) return false;

         int _x509AlgParamsLen=_x509keyAlgParams.length;
         int _x509AlgParamsLen2=_x509keyAlgParams2.length;
       if (_x509AlgParamsLen !=_x509AlgParamsLen2) return false;

       for (int j=0; j<_x509AlgParamsLen;j++)  {
            if (_x509keyAlgParams[j] != _x509keyAlgParams2[j]) return false;
       }

       return true;
}



}//Publisher
