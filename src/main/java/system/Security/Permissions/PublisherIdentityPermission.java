/*
 * Represents an identity permission bound to at most one X509 certificate, where no certificate
 * stands for the empty permission. The constructors and set_Certificate reject a null certificate
 * or one without raw data, so a null certificate comes only from PermissionState.None or from
 * FromXml without the attribute. The set operations compare certificates for equality. ToXml
 * stores the raw certificate bytes as a hex attribute and FromXml decodes them back. The
 * java.security equals and implies overrides both require this side to hold a certificate.
 */
package system.Security.Permissions;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Security.CodeAccessPermission;
import system.Security.Cryptography.X509Certificates.X509Certificate;
import system.Security.IPermission;
import system.Security.SecurityElement;
import system.Security.Util.Hex;

public class PublisherIdentityPermission extends CodeAccessPermission
{
    public static final String AN_iNET = "mscorlib";	
	/**
	 * Null means the empty permission. Otherwise it holds a certificate that passed
	 * verifyCertificate or was decoded by FromXml.
	 */
	public X509Certificate s_x509v3cert;

    public PublisherIdentityPermission() {
    	
    	    super("PublisherIdentityPermission");
        }

    public PublisherIdentityPermission(PermissionState state)
    {
    	 super("PublisherIdentityPermission");
        // Only None is accepted, because an identity permission has no unrestricted form.
        if (state.value__ == PermissionState.Unrestricted.value__)
        {
            throw new ArgumentException("Can not use Unrestricted PermissionState.");
        }
        if (state.value__ != PermissionState.None.value__)
        {
            throw new ArgumentException("Invalid PermissionState value.");
        }
        s_x509v3cert = null;
    }

    public PublisherIdentityPermission( X509Certificate certificate)
    {
    	super("PublisherIdentityPermission");
    	verifyCertificate(certificate);
        s_x509v3cert = certificate;
    }

    public X509Certificate get_Certificate() 
    { 
    	return s_x509v3cert; 
    }

    public void  set_Certificate (X509Certificate value) 
    {
        // A rejected value throws and leaves the previous certificate in place.
        verifyCertificate(value);
        s_x509v3cert = value;
    }

    public IPermission Copy() 
    {
        // The empty form is rebuilt through the None constructor, because the certificate
        // constructor rejects null.
        if (s_x509v3cert == null)
        {
            return new PublisherIdentityPermission(PermissionState.None);
        }
        // The copy holds the same certificate object, not a duplicate.
        return new PublisherIdentityPermission(s_x509v3cert);
    }

    public void FromXml(SecurityElement esd)
    {
        // The inherited validElement check runs before any attribute is read.
        validElement(esd, this);
        String s = esd.Attribute("X509v3Certificate");
      
        X509Certificate tmpx509 = null; 
        // A missing attribute yields the empty permission. Otherwise the hex string is decoded to
        // bytes and wrapped, without passing through verifyCertificate.
        if (s != null)
        {
        	tmpx509 =  new X509Certificate(Hex.DecodeHexString(s));
        } 
        // The field is assigned only after decoding, so if decoding throws, the old certificate
        // stays.
        s_x509v3cert= tmpx509;
    }

    /**
     * Returns a copy of this only when both sides hold equal certificates; otherwise
     * null.
     */
    public IPermission Intersect(IPermission target)
   {
        // An empty side makes the intersection empty before the type is even checked.
        if ((target == null) || (this.s_x509v3cert == null))
       {
            return null;
        }
        if (!verifyType(target))
        {
            throw new ArgumentException("Wrong type.");
        }
        PublisherIdentityPermission targetPerm = (PublisherIdentityPermission) target;
        if (targetPerm.s_x509v3cert == null)
        {
            return null;
        }
        if (!this.s_x509v3cert.Equals(targetPerm.s_x509v3cert))
        {
            return null;
        }
        return Copy();
   }

    public boolean IsSubsetOf(IPermission target)
    {
        if (target == null)
        {
            // No target returns false here, even when this permission is itself empty.
            return false;
        }
        if (!verifyType(target))
        {
            throw new ArgumentException("Wrong type.");
        }
        PublisherIdentityPermission targetPerm = (PublisherIdentityPermission) target;
        // An empty permission is a subset of any publisher permission. A non-empty one needs the
        // target to hold an equal certificate.
        if (this.s_x509v3cert == null)
        {
            return true;
        }
        if (targetPerm.s_x509v3cert == null)
        {
            return false;
        }
        return s_x509v3cert.equals(targetPerm.s_x509v3cert);
    }

    public SecurityElement ToXml()
    {
    	SecurityElement root = new SecurityElement("IPermission");
    	addClassAttribute("System.Security.Permissions.PublisherIdentityPermission", "mscorlib", root);
        if (s_x509v3cert != null)
        {
            // The raw certificate bytes become a hex string that FromXml decodes back into a
            // certificate.
            root.AddAttribute("X509v3Certificate", Hex.EncodeHexString_U0(s_x509v3cert.GetRawCertData()));
        }
        return root;
    }

    /**
     * Null when neither side has a certificate, or when both hold unequal certificates.
     * Otherwise a copy of whichever side holds one.
     */
    public IPermission Union(IPermission target)
    {
        if (target == null)
        {
          // With no target, the result mirrors this side: null when empty, a copy otherwise.
          if (this.s_x509v3cert == null) 
          {
                return null;
          }
            return Copy();
        }
        if (!verifyType(target))
        {
            throw new ArgumentException("Wrong type");
        }
        PublisherIdentityPermission targetPerm = (PublisherIdentityPermission) target;
        if (this.s_x509v3cert == null)
        {
            if (targetPerm.s_x509v3cert == null)
            {
                return null;
            }
            return targetPerm.Copy();
        }
        // An empty target or an equal certificate keeps this certificate. Two different
        // certificates cannot be combined, so the result is null.
        if ((targetPerm.s_x509v3cert == null) || (this.s_x509v3cert.Equals(targetPerm.s_x509v3cert)))
        {
            return Copy();
        }
        return null;
    }

    public String ToString() 
    {
        return ToXml().ToString();
    }

    private static void verifyCertificate( X509Certificate certificate) 
    {
        // A null certificate throws ArgumentNullException. A certificate whose GetRawCertData
        // returns null throws ArgumentException.
        if (certificate == null)
        {
            throw new ArgumentNullException("certificate");
        }
        if (certificate.GetRawCertData() != null)
        {
            return;
        }
        throw new ArgumentException("Uninitialized Certificate");
    }

    @Override
	public boolean equals(Object obj)
	{
    if(obj==null)
		{
	     return false;
		}
	    
		if(!(obj instanceof PublisherIdentityPermission ))
		{
		return false ;
		}
	
		
		
		PublisherIdentityPermission pubperm= (PublisherIdentityPermission)obj;
		
		
		X509Certificate thisx509 =get_Certificate();
		X509Certificate pubx509 = pubperm.get_Certificate();
		
		// Two empty permissions compare unequal, because an empty this always returns false.
		if(thisx509 == null  )
		{
		return false;
		}
		
		return thisx509.equals(pubx509);
	}
	
	@Override
	public boolean implies(Permission perm)
	{
	    if(perm == null  )
	    {
	        return false;
	    }
		
	    if(!(perm instanceof PublisherIdentityPermission ))
		{
		return false ;
		}
		
	   
		
	    PublisherIdentityPermission pubperm= (PublisherIdentityPermission)perm;
		
		
		X509Certificate thisx509 = this. get_Certificate();
		X509Certificate pubx509 = pubperm.get_Certificate();
		
		// An empty this implies nothing, not even another empty permission. Otherwise the two
		// certificates must be equal.
		if(thisx509 == null  )
		{
		return false;
		}
		
		return thisx509.equals(pubx509);
	}
	
	 @Override
	public int hashCode() 
	 {
		   // A constant hash stays consistent with equals for every pair of instances.
		   return 0;
	}
	

	@Override
	public String getActions()
	{
		return null;
	}
}
