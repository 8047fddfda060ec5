/*
 * Collects X.509 identifiers for a signature's key info (issuer/serial pairs, subject key ids,
 * subject names, certificates) plus an optional CRL, and converts them to and from an X509Data
 * element. The lists stay null until a certificate constructor or an Add method creates them, so
 * the getters may return null. GetXml assembles the element as text and parses it, and it requires
 * either a CRL or at least one list entry, never both. LoadXml applies the same rule to its input,
 * clears the current state and refills it through the Add methods.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Convert;
import system.Security.Cryptography.CryptographicException;
import system.Security.Cryptography.X509Certificates.X509Certificate;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

public class KeyInfoX509Data extends KeyInfoClause {
	public static final String AN_iNET = "system.security";
	public byte[] m_CRL;
	public arrayList m_certificates;
	public arrayList m_issuerSerials;//<X509IssuerSerial>
	public arrayList m_subjectKeyIds; //<byte[]>
	public arrayList m_subjectNames;

	/**
	 * Stores a new X509Certificate built from cert, not the given instance, as the only entry.
	 */
	public KeyInfoX509Data(X509Certificate cert)
	{
		m_certificates = new arrayList();
		
		X509Certificate x509 = new X509Certificate(cert);
		if(x509 !=null)
			m_certificates.Add(x509);
	}
	
	public KeyInfoX509Data(byte[] rgbCert)
	{
		m_certificates = new arrayList();
		X509Certificate x509 = new X509Certificate(rgbCert);
		if(x509!=null)
			m_certificates.Add(x509);
	}
	
	public KeyInfoX509Data()
	{
		
	}
	
	/**
	 * Resets state before LoadXml refills it. Lists are emptied rather than set to null, so list
	 * references taken earlier from the getters see the reset.
	 */
	private void Clear()
	{
        m_CRL = null;

        if (m_subjectKeyIds !=null)
           m_subjectKeyIds.Clear();
        

        if (m_subjectNames !=null)
            m_subjectNames.Clear();


        if (m_issuerSerials !=null)
            m_issuerSerials.Clear();
 
        if (m_certificates != null)
            m_certificates.Clear();
	}

	/**
	 * Returns the live list, or null if no certificate was ever added. Changing it changes what
	 * GetXml writes.
	 */
	public arrayList get_Certificates()
	{
	    return m_certificates;
	}
	
	public byte[] get_CRL()
	{
		return this.m_CRL;
	}
	public void set_CRL_U0(byte[] value)
	{
		 this.m_CRL = value;
	}

	public arrayList get_IssuerSerials()
	{
		return this.m_issuerSerials;
	}
	
    public arrayList get_SubjectKeyIds()
    {
		return this.m_subjectKeyIds; 
	}
	
    public arrayList get_SubjectNames()
    {
		return this.m_subjectNames;
	}
	
    public void AddCertificate(X509Certificate certificate)
    {
        if (m_certificates == null)
        {
            m_certificates = new arrayList();
        }
        m_certificates.Add(certificate);
	}
	
    /**
     * Both strings are stored as given, null included. ToXmlString later writes a null part as an
     * empty element.
     */
    public void AddIssuerSerial(String issuerName, String serialNumberStr)
    {
	       X509IssuerSerial x509is = new X509IssuerSerial();
	       x509is.IssuerName = issuerName;
	       x509is.SerialNumber = serialNumberStr;
	       
	       if(m_issuerSerials == null)
	       {
	    	   m_issuerSerials = new arrayList();
	       }
	       m_issuerSerials.Add(x509is);
	}

    public void AddSubjectKeyId_U0(byte[] subjectKeyId)
    {
        if (m_subjectKeyIds == null)
        {
            m_subjectKeyIds = new arrayList();
        }
        m_subjectKeyIds.Add(subjectKeyId);
	}
	
    public void AddSubjectName(String subjectName)
    {
		 if(m_subjectNames == null)
		 {
			 m_subjectNames = new arrayList();
		 }
		 m_subjectNames.Add(subjectName);
	}
	
    /**
     * Builds the element as markup text, parses it into a fresh document and returns that
     * document's root. Children follow a fixed order: issuer serials, SKIs, subject names,
     * certificates, then the CRL.
     */
    public XmlElement GetXml()
    {
		XmlDocument xmldoc = new XmlDocument();
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("<X509Data xmlns=\"");
		strBuffer.append("http://www.w3.org/2000/09/xmldsig#");
		strBuffer.append("\">");
		// irecorder sums the entry counts of all four lists, so the rule check below can tell
		// whether anything besides a CRL is present.
		int irecorder = 0;
		int icount = 0;
		if(m_issuerSerials != null)
		{
			int issuerSerialCount = m_issuerSerials.get_Count();
			irecorder+=issuerSerialCount;
			for(icount =0 ;icount <issuerSerialCount ;icount++)
			{
				strBuffer.append(ToXmlString((X509IssuerSerial)m_issuerSerials.get_Item(icount)));
			}
		}
		
		if(m_subjectKeyIds!=null)
		{
			int subCount = m_subjectKeyIds.get_Count();
			irecorder += subCount;
			for(icount=0;icount<subCount;icount++)
			{
				String str = Convert.ToBase64String_U0((byte[])m_subjectKeyIds.get_Item(icount));
				str = "<X509SKI>"+str+"</X509SKI>";
                strBuffer.append(str);
			}
		}
		
		if(m_subjectNames != null)
		{
			 int sjCount = m_subjectNames.get_Count();
			 irecorder += sjCount;
			 for(icount =0;icount<sjCount;icount++)
			 {
				 strBuffer.append("<X509SubjectName>");
				 // Names are escaped because a '<' or '&' in a name would make the string fail to
				 // parse.
				 strBuffer.append(EscapeXml((String)m_subjectNames.get_Item(icount)));
				 strBuffer.append("</X509SubjectName>");
			 }
		}

		if(m_certificates!=null)
		{
            int certCount = m_certificates.get_Count();
            irecorder += certCount;
            for(icount = 0;icount<certCount;icount++)
            {
            	X509Certificate x509cf = (X509Certificate)m_certificates.get_Item(icount);
            	strBuffer.append("<X509Certificate>");
            	strBuffer.append(Convert.ToBase64String_U0(x509cf.GetRawCertData()));
            	strBuffer.append("</X509Certificate>");
            }
		}
	
        // Either a CRL or at least one other entry is required, but not both
        if ((m_CRL == null) == (irecorder == 0))
            throw new CryptographicException("Cryptography_Xml_InvalidElement", "X509Data");

        // Tracing the check above: a CRL plus one subject name gives (false)==(false) and throws.
        // A lone subject name gives (true)==(false) and passes. An empty object gives
        // (true)==(true) and throws.
        if (m_CRL != null)
        {
    	   strBuffer.append("<X509CRL>");
    	   strBuffer.append(Convert.ToBase64String_U0(m_CRL));
    	   strBuffer.append("</X509CRL>");
        }
	
         strBuffer.append("</X509Data>");
         xmldoc.LoadXml(strBuffer.toString());
         
         return xmldoc.get_DocumentElement();
    }
	
    /**
     * The count checks run before Clear, so an element they reject leaves the current entries
     * intact.
     */
    public void LoadXml(XmlElement element)
    {
        if (element == null)
            throw new ArgumentNullException("element");

        // GetElementsByTagName matches descendants at any depth in the dsig namespace, not only
        // direct children.
        XmlNodeList islist = element.GetElementsByTagName("X509IssuerSerial","http://www.w3.org/2000/09/xmldsig#");
        XmlNodeList  skilist = element.GetElementsByTagName("X509SKI","http://www.w3.org/2000/09/xmldsig#");
        XmlNodeList  snlist = element.GetElementsByTagName("X509SubjectName","http://www.w3.org/2000/09/xmldsig#");
        XmlNodeList certlist = element.GetElementsByTagName("X509Certificate","http://www.w3.org/2000/09/xmldsig#");
        XmlNodeList  crllist = element.GetElementsByTagName("X509CRL","http://www.w3.org/2000/09/xmldsig#");
        int icount = islist.get_Count();
        icount+=skilist.get_Count();
        icount+=snlist.get_Count();
        icount+=certlist.get_Count();
        // This is the same rule as in GetXml: an element with both a CRL and other entries is
        // rejected, and so is one with neither.
        if ((crllist.get_Count()==0)==(icount==0))
            throw new CryptographicException("Cryptography_Xml_InvalidElement", "X509Data");


        // m_CRL holds one CRL, so two or more X509CRL elements are rejected.
        if (crllist.get_Count() > 1)
            throw new CryptographicException("Cryptography_Xml_InvalidElement", "X509Data");

        Clear();

        // The count check guarantees that no other entries exist when a CRL is present, so
        // returning here skips nothing.
        if (crllist.get_Count()>0)
        {
            // Whitespace is stripped so that line breaks or indentation in the element text never
            // reach the Base64 decoder.
            m_CRL = Convert.FromBase64String(SignedXml.DiscardWhiteSpaces(crllist.Item(0).get_InnerText()));
            return;
        }
      
        if(islist!=null)
        {
        	IEnumerator ie = islist.GetEnumerator();
        	while(ie.MoveNext_IEnumerator())
        	{
        		XmlNode node = (XmlNode)ie.get_Current_IEnumerator();
        	    XmlNodeList issublist = node.get_ChildNodes();
        	    // The child count only screens out short elements. Which children are the name and
        	    // the serial is decided by the name matching below, and a missing one leaves its
        	    // value null.
        	    if(issublist==null || issublist.get_Count()<2)
        	    {
        			 throw new CryptographicException("Cryptography_Xml_InvalidElement", "X509IssuerSerial");
        	    }
        	    String iname = null;
        	    String snum = null;
        	    IEnumerator ie2 = issublist.GetEnumerator();
        	    XmlNode isnode = null;
        	    while(ie2.MoveNext_IEnumerator())
        	    {
        	    	isnode = (XmlNode)ie2.get_Current_IEnumerator();
        	    	// If a child name appears twice, the later child overwrites the value read
        	    	// from the earlier one.
        	    	if(isnode.get_Name().equals("X509IssuerName"))
        	    	{
        	    		iname = isnode.get_InnerText();
        	    	}
        	    	if(isnode.get_Name().equals("X509SerialNumber"))
        	    	{
        	    		snum = isnode.get_InnerText();
        	    	}
        	    }
        	    
        	    AddIssuerSerial(iname, snum);
        	}
        }
        
        if(skilist!=null)
        {
      	  IEnumerator ie = skilist.GetEnumerator();
      	  while(ie.MoveNext_IEnumerator())
      	  {
              XmlNode node = (XmlNode)ie.get_Current_IEnumerator();
              AddSubjectKeyId_U0(Convert.FromBase64String(SignedXml.DiscardWhiteSpaces(node.get_InnerText()))); 		  
      	  }
        }
      
        if(snlist!=null)
        {
        	IEnumerator ie = snlist.GetEnumerator();
        	while(ie.MoveNext_IEnumerator())
        	{
        		XmlNode node = (XmlNode)ie.get_Current_IEnumerator();
                // InnerText returns the text with entities resolved, so a name arrives unescaped
                // and GetXml escapes it again on output.
                AddSubjectName(node.get_InnerText());
        	}
        }
        
        if(certlist!=null)
        {
        	IEnumerator ie = certlist.GetEnumerator();
        	while(ie.MoveNext_IEnumerator())
        	{
        		XmlNode node = (XmlNode)ie.get_Current_IEnumerator();
                AddCertificate(new X509Certificate(Convert.FromBase64String(SignedXml.DiscardWhiteSpaces(node.get_InnerText()))));
        	}
        }
       
        
    }
	
    /**
     * A null part becomes an empty element instead of being omitted, so both children are always
     * written.
     */
    private String ToXmlString(X509IssuerSerial issuerSerial)
    {
        StringBuffer buf = new StringBuffer();
        buf.append("<X509IssuerSerial>");
        buf.append("<X509IssuerName>");
        if (issuerSerial.IssuerName != null)
        {
        	buf.append(EscapeXml(issuerSerial.IssuerName));
        }
        buf.append("</X509IssuerName>");
        buf.append("<X509SerialNumber>");
        if (issuerSerial.SerialNumber != null)
        {
        	buf.append(EscapeXml(issuerSerial.SerialNumber));
        }
        buf.append("</X509SerialNumber>");
        buf.append("</X509IssuerSerial>");
        return buf.toString();
    }

    // Escapes markup characters so text can be embedded as element content
    private static String EscapeXml(String text)
    {
        if (text == null)
            return null;
        // '&' must be replaced first. For "a<b", replacing it last would turn the "&lt;" produced
        // for '<' into "&amp;lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
	
	
}
