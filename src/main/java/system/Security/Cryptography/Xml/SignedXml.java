/*
 * Creates and checks XML digital signatures over a whole document or one element. A SignedXml owns
 * a Signature whose SignedInfo lists references. ComputeSignature first digests the references in
 * dependency order, then canonicalizes a copy of SignedInfo that carries the namespace
 * declarations inherited from the signed context, hashes it, and signs it with an asymmetric key
 * or a MAC. CheckSignature runs the same canonicalization to check the signature value, then
 * recomputes every reference digest. The nested comparer orders references through a level cache
 * kept on the SignedXml instance.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentNullException;
import system.Char;
import system.Collections.IComparer;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Convert;
import system.IO.Stream;
import system.IO.StringReader;
import system.Objectpeer;
import system.Security.Cryptography.AsymmetricAlgorithm;
import system.Security.Cryptography.AsymmetricSignatureDeformatter;
import system.Security.Cryptography.AsymmetricSignatureFormatter;
import system.Security.Cryptography.CryptoConfig;
import system.Security.Cryptography.CryptographicException;
import system.Security.Cryptography.DSA;
import system.Security.Cryptography.HMACSHA1;
import system.Security.Cryptography.HashAlgorithm;
import system.Security.Cryptography.KeyedHashAlgorithm;
import system.Security.Cryptography.RSA;
import system.Security.Cryptography.SignatureDescription;
import system.Type;
import system.Xml.ValidationType;
import system.Xml.XmlAttribute;
import system.Xml.XmlAttributeCollection;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlResolver;
import system.Xml.XmlSecureResolver;
import system.Xml.XmlTextReader;
import system.Xml.XmlUrlResolver;
import system.Xml.XmlValidatingReader;
import system.string;

import utils.ByrefPtr;

public class SignedXml extends Objectpeer
{
	public static final String AN_iNET = "system.security";

	/**
	 * constant definition
	 */
	public static String XmlDsigCanonicalizationUrl  = "http://www.w3.org/TR/2001/REC-xml-c14n-20010315";
	/**
	 * The derived URIs are built by appending a fragment or suffix to a base URI, so changing a
	 * base constant changes every value built from it.
	 */
	public static String XmlDsigCanonicalizationWithCommentsUrl = XmlDsigCanonicalizationUrl + "#WithComments";
	public static String XmlDsigNamespaceUrl = "http://www.w3.org/2000/09/xmldsig#";
	public static String XmlDsigMinimalCanonicalizationUrl = XmlDsigNamespaceUrl + "minimal";
	public static String XmlDsigSHA1Url = XmlDsigNamespaceUrl + "sha1";
    public static String XmlDsigDSAUrl = XmlDsigNamespaceUrl + "dsa-sha1";
	public static String XmlDsigRSASHA1Url = XmlDsigNamespaceUrl + "rsa-sha1";
	public static String XmlDsigHMACSHA1Url = XmlDsigNamespaceUrl + "hmac-sha1";

	/**
	 * These transform identifiers reuse the public URIs above, so a canonicalization transform and
	 * the canonicalization method share one name.
	 */
	protected static String XmlDsigC14NTransformUrl = XmlDsigCanonicalizationUrl;
	protected static String XmlDsigC14NWithCommentsTransformUrl = XmlDsigCanonicalizationWithCommentsUrl;
	protected static String XmlDsigBase64TransformUrl = XmlDsigNamespaceUrl + "base64";
	protected static String XmlDsigXPathTransformUrl = "http://www.w3.org/TR/1999/REC-xpath-19991116";
	protected static String XmlDsigXsltTransformUrl = "http://www.w3.org/TR/1999/REC-xslt-19991116";
    protected static String XmlDsigEnvelopedSignatureTransformUrl = XmlDsigNamespaceUrl + "enveloped-signature";

    /**
     * field definition
     */
	public Signature m_signature;
	/**
	 * Must be set before the parameterless ComputeSignature, which rejects a null key and accepts
	 * only DSA or RSA instances.
	 */
	public AsymmetricAlgorithm m_signingKey = null;
	public String m_strSigningKeyName;
	/**
	 * Stays null for the parameterless constructor; then GetXml returns a detached element and no
	 * base URI is passed to the resolver.
	 */
	public XmlDocument m_containingDocument = null;
	public XmlElement m_parentElement = null;
	/**
	 * Namespace declarations and xml/xmlns attributes gathered from the signed element and its
	 * ancestors. They are stamped onto SignedInfo copies before canonicalization and handed to
	 * every reference.
	 */
	public CanonicalXmlNodeList m_namespaces = null;
	/**
	 * The key enumerator is kept across GetPublicKey calls so each call resumes after the last key
	 * returned. It is never reset here, so a later CheckSignature continues where the previous one
	 * stopped.
	 */
	public IEnumerator m_keyInfoEnum = null;
	/**
	 * Both arrays are sized to the reference count by BuildDigestedReferences. They must exist
	 * before GetReferenceLevel runs: a true entry means the level at the same index in
	 * m_refLevelCache is final or currently being computed.
	 */
	public boolean[] m_refProcessed = null;
	public int[] m_refLevelCache = null;
	public XmlResolver m_xmlResolver;
	/**
	 * Separates an explicitly assigned resolver, which may be null, from no assignment. Only when
	 * this flag is false is a default secure URL resolver created.
	 */
	public boolean m_bResolverSet;

	/**
	 * Public function definition
	 */
	public String get_SigningKeyName()  { return m_strSigningKeyName; }
    public void set_SigningKeyName(String value) { this.m_strSigningKeyName = value; }

    public AsymmetricAlgorithm get_SigningKey() { return this.m_signingKey; }
	public void set_SigningKey(AsymmetricAlgorithm value) { this.m_signingKey = value; }

	public Signature get_Signature() { return this.m_signature; }

	public SignedInfo get_SignedInfo() { return this.m_signature.get_SignedInfo(); }

	public String get_SignatureMethod()  { return this.m_signature.get_SignedInfo().get_SignatureMethod(); }

	public String get_SignatureLength() { return this.m_signature.get_SignedInfo().get_SignatureLength(); }

	public byte[] get_SignatureValue() { return this.m_signature.get_SignatureValue(); }

	public KeyInfo get_KeyInfo()   { return this.m_signature.get_KeyInfo(); }
	public void set_KeyInfo(KeyInfo value) { this.m_signature.set_KeyInfo(value); }

	/**
	 * Setting null still marks the resolver as set, so external resources are then resolved with a
	 * null resolver rather than the default one.
	 */
	public void set_Resolver(XmlResolver value) { this.m_xmlResolver = value; m_bResolverSet = true; }

	public boolean get_ResolverSet() { return this.m_bResolverSet; }

    /**
     * constructor function
     */
    public SignedXml()
    {
        this.m_signature = new Signature();
        this.m_signature.set_SignedInfo(new SignedInfo());
    }

    /**
     * Namespaces are taken from the document element, so SignedInfo later canonicalizes with the
     * declarations in scope at the root.
     */
    public SignedXml(XmlDocument document)
    {
        if (document == null) {
            throw new ArgumentNullException("document");
        }
        this.m_containingDocument = document;
        m_parentElement = document.get_DocumentElement();
        m_namespaces = GetPropagatedAttributes(m_parentElement);
        this.m_signature = new Signature();
        this.m_signature.set_SignedInfo(new SignedInfo());
    }

    /**
     * The element's owner document supplies the base URI and creates attributes. Namespaces are
     * collected from this element up through its ancestors.
     */
    public SignedXml(XmlElement elem)
    {
        if (elem == null) {
            throw new ArgumentNullException("elem");
        }
        this.m_containingDocument = elem.get_OwnerDocument();
        this.m_parentElement = elem;
        m_namespaces = GetPropagatedAttributes(m_parentElement);
        this.m_signature = new Signature();
        this.m_signature.set_SignedInfo(new SignedInfo());
    }

    /**
     * When a containing document exists, the signature element is imported into it with its
     * children so the caller can append it there. Otherwise it belongs to whatever document
     * Signature.GetXml used.
     */
    public XmlElement GetXml()
    {
        if (this.m_containingDocument == null) {
            return this.m_signature.GetXml();
        }
        Object obj = this.m_containingDocument.ImportNode(this.m_signature.GetXml(), true);
        return obj instanceof XmlElement ? (XmlElement)obj : null;
    }

    public void LoadXml(XmlElement value)
    {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        this.m_signature.LoadXml(value);
    }

    public void AddReference(Reference refer)
    {
        this.m_signature.get_SignedInfo().AddReference(refer);
    }

    public void AddObject(DataObject dataObject)
    {
        this.m_signature.AddObject(dataObject);
    }

    /**
     * Tries each RSA or DSA key value in KeyInfo in turn until one verifies or the keys run out.
     * It returns false if none verifies, including when KeyInfo holds no key values.
     */
    public boolean CheckSignature()
    {
        if (get_KeyInfo() == null) {
            throw new CryptographicException("Cryptography_Xml_KeyInfoRequired");
        }
        boolean bFlag = false;
        AsymmetricAlgorithm asy = null;
        // GetPublicKey yields null once the shared enumerator is exhausted, which ends the loop.
        do {
            asy = GetPublicKey();
            if(asy != null) {
                bFlag = CheckSignature(asy);
            }
        }
        while ((asy != null) && !bFlag);
        return bFlag;
    }

    public boolean CheckSignatureReturningKey(AsymmetricAlgorithm signingKey, ByrefPtr keyHolder)
    {
        if (get_KeyInfo() == null) {
            throw new CryptographicException("Cryptography_Xml_KeyInfoRequired");
        }
        boolean check = false;
        AsymmetricAlgorithm asy = null;
        do {
            asy = GetPublicKey();
            if(asy != null) {
                check = CheckSignature(asy);
            }
        }
        while ((asy != null) && !check);
        // After the loop, keyHolder gets the key that verified, or null if none did, because the
        // loop only stops on success or on a null key.
        keyHolder.obj = asy;
        return check;
    }

    /**
     * The key is rejected with false, before any hashing, when its class is unrelated to the key
     * algorithm named by the signature method's description. Otherwise SignedInfo is canonicalized
     * and hashed, the signature value is verified, and only then are the reference digests
     * checked.
     */
    public boolean CheckSignature(AsymmetricAlgorithm key)
    {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        SignatureDescription sDes = (SignatureDescription)CryptoConfig.CreateFromName(this.m_signature.get_SignedInfo().get_SignatureMethod());
        if (sDes == null) {
            throw new CryptographicException("Cryptography_Xml_SignatureDescriptionNotCreated");
        }
        // Compatibility holds if the classes are equal or either one is a subclass of the other. A
        // key of an unrelated algorithm family fails here and the verification steps below are
        // skipped.
        Type algorithmType = Type.GetType(sDes.get_KeyAlgorithm(), "mscorlib");
        Type keyType = key.GetType();
        if ((algorithmType.get_Class() != keyType.get_Class()) && !algorithmType.IsSubclassOf(keyType) && !keyType.IsSubclassOf(algorithmType)) {
            return false;
        }
        TransformChain tsfchain = new TransformChain();
        Transform tsf = (Transform) CryptoConfig.CreateFromName(get_SignedInfo().get_CanonicalizationMethod());
        if (tsf == null) {
            throw new CryptographicException("Cryptography_Xml_CreateTransformFailed", get_SignedInfo().get_CanonicalizationMethod());
        }
        tsfchain.Add(tsf);
        // A clone is used so the namespace attributes added below never change the live SignedInfo
        // XML.
        XmlElement element = (XmlElement) get_SignedInfo().GetXml().Clone();
        if (m_namespaces != null) {
            IEnumerator ie = m_namespaces.GetEnumerator();
            while (ie.MoveNext_IEnumerator()) {
                XmlNode xmlnode = (XmlNode) ie.get_Current_IEnumerator();
                // An unprefixed node keeps its local name, so a default declaration stays "xmlns".
                // A prefixed one becomes prefix:local, such as "xmlns:ds". Names already on the
                // element are skipped, so when an ancestor list holds the same name twice the
                // entry nearest the signed element wins.
                String str = (!string.op_Inequality_Boolean(xmlnode.get_Prefix(), ""))? xmlnode.get_LocalName(): string.Concat(xmlnode.get_Prefix(), ":", xmlnode.get_LocalName());
                if (!element.HasAttribute(str)) {
                    // The default "xmlns" declaration is copied only when SignedInfo itself is in
                    // no namespace, so an inherited default never overrides the namespace
                    // SignedInfo already has.
                    if (!str.equals("xmlns") || (string.op_Equality_Boolean(element.get_NamespaceURI(), ""))) {
                        XmlAttribute xmlAtt = this.m_containingDocument.CreateAttribute(str);
                        xmlAtt.set_Value(xmlnode.get_Value());
                        element.SetAttributeNode(xmlAtt);
                    }
                }
            }
        }
        String base = this.m_containingDocument != null ? this.m_containingDocument.get_BaseURI() : null;
        XmlResolver reso;
        // Without an explicit resolver, a secure wrapper around a URL resolver is built for the
        // document's base URI. A null base URI is passed through unchanged.
        if (!this.m_bResolverSet) {
            reso = new XmlSecureResolver(new XmlUrlResolver(), base);
        }
        else {
            reso = this.m_xmlResolver;
        }
        // The element is reparsed into a standalone document first, so the canonicalizer sees the
        // added namespace attributes as real declarations.
        Stream stream = tsfchain.TransformToOctetStream(PreProcessElementInput(element, reso, base), reso, base);
        HashAlgorithm hashAlg = sDes.CreateDigest();
        if (hashAlg == null) {
            throw new CryptographicException("Cryptography_Xml_CreateHashAlgorithmFailed");
        }
        hashAlg.ComputeHash(stream);
        AsymmetricSignatureDeformatter asyformat = sDes.CreateDeformatter(key);
        // A valid signature value alone is not enough: every reference digest must also match for
        // true.
        if (asyformat.VerifySignature_U1(hashAlg, this.m_signature.get_SignatureValue())) {
            return CheckDigestedReferences();
        }
        else {
            return false;
        }
    }

    /**
     * The MAC length comes from SignatureLength in bits, or from the full hash size when that is
     * absent. It must lie between the minimum below and the hash size, and be a multiple of 8. The
     * stored value is then compared with the leading bytes of the recomputed MAC.
     */
    public boolean CheckSignature(KeyedHashAlgorithm  macAlg)
    {
        if (macAlg == null) {
            throw new ArgumentNullException("macAlg");
        }
        int macSize;
        if (this.m_signature.get_SignedInfo().get_SignatureLength() == null) {
            macSize = macAlg.get_HashSize();
        }
        else {
            macSize = Convert.ToInt32(this.m_signature.get_SignedInfo().get_SignatureLength());
        }
        // The minimum is the larger of 80 bits and half the hash, capped at the full hash. For
        // HMAC-SHA1 with 160 bits this gives min(160, max(80, 80)) = 80, and for a 256-bit MAC it
        // gives 128.
        int minMacSize = Math.min(macAlg.get_HashSize(), Math.max(80, macAlg.get_HashSize() / 2));
        if ((macSize >= minMacSize) && (macSize <= macAlg.get_HashSize())) {
            if (macSize % 8 != 0) {
                throw new CryptographicException("Cryptography_Xml_InvalidSignatureLength2");
            }
            if (this.m_signature.get_SignatureValue() == null) {
                throw new CryptographicException("Cryptography_Xml_SignatureValueRequired");
            }
            // Example: a SignatureLength of 96 bits requires a 12-byte value, and 12 is also how
            // many leading hash bytes are compared below.
            if (this.m_signature.get_SignatureValue().length != macSize / 8) {
                throw new CryptographicException("Cryptography_Xml_InvalidSignatureLength");
            }
            TransformChain tsfChain = new TransformChain();
            Transform tsf = (Transform)CryptoConfig.CreateFromName(get_SignedInfo().get_CanonicalizationMethod());
            if (tsf == null) {
                throw new CryptographicException(string.Format("Cryptography_Xml_CreateTransformFailed", get_SignedInfo().get_CanonicalizationMethod()));
            }
            tsfChain.Add(tsf);
            XmlElement element = (XmlElement) get_SignedInfo().GetXml().Clone();
            if (m_namespaces != null) {
                IEnumerator ie = m_namespaces.GetEnumerator();
                while (ie.MoveNext_IEnumerator()) {
                    XmlNode xmlnode = (XmlNode) ie.get_Current_IEnumerator();
                    String str = (!string.op_Inequality_Boolean(xmlnode.get_Prefix(), ""))? xmlnode.get_LocalName(): string.Concat(xmlnode.get_Prefix(), ":", xmlnode.get_LocalName());
                    if (!element.HasAttribute(str)) {
                        if (!str.equals("xmlns") || (string.op_Equality_Boolean(element.get_NamespaceURI(), ""))) {
                            XmlAttribute xmlAtt = this.m_containingDocument.CreateAttribute(str);
                            xmlAtt.set_Value(xmlnode.get_Value());
                            element.SetAttributeNode(xmlAtt);
                        }
                    }
                }
            }
            String base = this.m_containingDocument != null ? this.m_containingDocument.get_BaseURI() : null;
            XmlResolver reso;
            if (!this.m_bResolverSet) {
                reso = new XmlSecureResolver(new XmlUrlResolver(), base);
            }
            else {
                reso = this.m_xmlResolver;
            }
            Stream stream = tsfChain.TransformToOctetStream(PreProcessElementInput(element, reso, base), reso, base);
            byte[] hash = macAlg.ComputeHash(stream);
            int len = this.m_signature.get_SignatureValue().length;
            int diff = 0;
            // Differences are ORed together, so every byte is visited whatever the position of the
            // first mismatch. The result is zero only if all len bytes agree.
            for (int sigCount = 0; sigCount < len; sigCount++) {
                diff |= this.m_signature.get_SignatureValue()[sigCount] ^ hash[sigCount];
            }
            if (diff != 0) {
                return false;
            }
            // As with the asymmetric check, the reference digests must also match.
            return CheckDigestedReferences();
        }
        throw new CryptographicException("Cryptography_Xml_InvalidSignatureLength");
    }

    /**
     * Reference digests are built first because they are written into SignedInfo, which is
     * serialized and signed afterwards. DSA keys always force the DSA method, while RSA keys keep
     * any method already chosen and get RSA-SHA1 only when none is set.
     */
    public void ComputeSignature()
    {
        BuildDigestedReferences();
        if(get_SigningKey() == null) {
            throw new CryptographicException("Cryptography_Xml_LoadKeyFailed");
        }
        AsymmetricAlgorithm asy = get_SigningKey();
        if (asy == null) {
            throw new CryptographicException("Cryptography_Xml_LoadKeyFailed");
        }
        if (asy instanceof DSA) {
            get_SignedInfo().set_SignatureMethod("http://www.w3.org/2000/09/xmldsig#dsa-sha1");
        } else {
            // Only DSA and RSA keys are supported; any other asymmetric algorithm is refused
            // before hashing.
            if (!(asy instanceof RSA)) {
                throw new CryptographicException("Cryptography_Xml_CreatedKeyFailed");
            }
            if (get_SignedInfo().get_SignatureMethod() == null) {
                get_SignedInfo().set_SignatureMethod("http://www.w3.org/2000/09/xmldsig#rsa-sha1");
            }
        }
        // Reading SignedInfo XML after BuildDigestedReferences ensures the fresh digest values and
        // the chosen signature method are part of what is signed.
        XmlElement xmlele = (XmlElement) get_SignedInfo().GetXml().Clone();
        if (m_namespaces != null) {
            IEnumerator ie = m_namespaces.GetEnumerator();
            while( ie.MoveNext_IEnumerator()) {
                XmlNode xmlnode = (XmlNode) ie.get_Current_IEnumerator();
                String str = (!string.op_Inequality_Boolean(xmlnode.get_Prefix(), "")) ? xmlnode.get_LocalName(): string.Concat(xmlnode.get_Prefix(), ":", xmlnode.get_LocalName());
                if (!xmlele.HasAttribute(str)) {
                    if (!str.equals("xmlns") || (string.op_Equality_Boolean(xmlele.get_NamespaceURI(), ""))) {
                        XmlAttribute xmlAtt = this.m_containingDocument.CreateAttribute(str);
                        xmlAtt.set_Value(xmlnode.get_Value());
                        xmlele.SetAttributeNode(xmlAtt);
                    }
                }
            }
        }
        TransformChain tsfChain = new TransformChain();
        Transform tsf = (Transform)CryptoConfig.CreateFromName(get_SignedInfo().get_CanonicalizationMethod());
        if(tsf == null) {
            throw new CryptographicException(string.Format("Cryptography_Xml_CreateTransformFailed", get_SignedInfo().get_CanonicalizationMethod()));
        }
        tsfChain.Add(tsf);
        String base = this.m_containingDocument != null ? this.m_containingDocument.get_BaseURI() : null;
        XmlResolver reso;
        if (!this.m_bResolverSet) {
            reso = new XmlSecureResolver(new XmlUrlResolver(), base);
        }
        else {
            reso = this.m_xmlResolver;
        }
        Stream stream = tsfChain.TransformToOctetStream(PreProcessElementInput(xmlele, reso, base), reso, base);
        // The description is looked up only after the method is settled above, so it matches the
        // key type.
        SignatureDescription sDes = (SignatureDescription) CryptoConfig.CreateFromName(get_SignedInfo().get_SignatureMethod());
        if (sDes == null) {
            throw new CryptographicException("Cryptography_Xml_SignatureDescriptionNotCreated");
        }
        HashAlgorithm hashAlg = sDes.CreateDigest();
        if (hashAlg == null) {
            throw new CryptographicException("Cryptography_Xml_CreateHashAlgorithmFailed");
        }
        hashAlg.ComputeHash(stream);
        AsymmetricSignatureFormatter asyFormat = sDes.CreateFormatter(asy);
        // The formatter signs the already finalized hash state, and the result replaces any
        // previous signature value.
        this.m_signature.set_SignatureValue_U0(asyFormat.CreateSignature(hashAlg));
    }

    /**
     * Only HMACSHA1 instances are accepted, because the signature method is fixed to hmac-sha1
     * below. Unlike verification, any length from 0 bits up to the hash size is allowed if it is a
     * multiple of 8.
     */
    public void ComputeSignature(KeyedHashAlgorithm macAlg)
    {
        if (macAlg == null) {
            throw new ArgumentNullException("macAlg");
        }
        if (!(macAlg instanceof HMACSHA1)) {
            throw new CryptographicException("Cryptography_Xml_SignatureMethodKeyMismatch");
        }
        int macSize;
        if (this.m_signature.get_SignedInfo().get_SignatureLength() == null) {
            macSize = macAlg.get_HashSize();
        }
        else {
            macSize = Convert.ToInt32(this.m_signature.get_SignedInfo().get_SignatureLength());
        }
        if ((macSize >= 0) && (macSize <= macAlg.get_HashSize())) {
            if (macSize % 8 != 0) {
                throw new CryptographicException("Cryptography_Xml_InvalidSignatureLength2");
            }
            // Length checks come before digesting, so an invalid length throws without touching
            // the references.
            BuildDigestedReferences();
            get_SignedInfo().set_SignatureMethod("http://www.w3.org/2000/09/xmldsig#hmac-sha1");
            XmlElement xmlele = (XmlElement) get_SignedInfo().GetXml().Clone();
            if (m_namespaces != null) {
                IEnumerator ie = m_namespaces.GetEnumerator();
                while (ie.MoveNext_IEnumerator()) {
                    XmlNode xmlnode = (XmlNode) ie.get_Current_IEnumerator();
                    String str = (!string.op_Inequality_Boolean(xmlnode.get_Prefix(), "")) ? xmlnode.get_LocalName(): string.Concat(xmlnode.get_Prefix(), ":", xmlnode.get_LocalName());
                    if (!xmlele.HasAttribute(str)) {
                        if (!str.equals("xmlns") || (string.op_Equality_Boolean(xmlele.get_NamespaceURI(), ""))) {
                            XmlAttribute xmlAtt = this.m_containingDocument.CreateAttribute(str);
                            xmlAtt.set_Value(xmlnode.get_Value());
                            xmlele.SetAttributeNode(xmlAtt);
                        }
                    }
                }
            }
            TransformChain tsfChain = new TransformChain();
            Transform tsf = (Transform)CryptoConfig.CreateFromName(get_SignedInfo().get_CanonicalizationMethod());
            if (tsf == null) {
                throw new CryptographicException(string.Format("Cryptography_Xml_CreateTransformFailed",  get_SignedInfo().get_CanonicalizationMethod()));
            }
            tsfChain.Add(tsf);
            String base = this.m_containingDocument != null ? this.m_containingDocument.get_BaseURI() : null;
            XmlResolver reso;
            if (!this.m_bResolverSet) {
                reso = new XmlSecureResolver(new XmlUrlResolver(), base);
            }
            else {
                reso = this.m_xmlResolver;
            }
            Stream stream = tsfChain.TransformToOctetStream(PreProcessElementInput(xmlele, reso, base), reso, base);
            byte[] hash = macAlg.ComputeHash(stream);
            // The MAC is truncated to macSize/8 leading bytes. For example, 80 bits keeps the
            // first 10 of the 20 HMAC-SHA1 bytes.
            this.m_signature.set_SignatureValue_U0(new byte[macSize/8]);
            System.arraycopy(hash, 0, this.m_signature.get_SignatureValue(), 0, macSize/8);
            return;
        }
        throw new CryptographicException("Cryptography_Xml_InvalidSignatureLength");
    }

    /**
     * Skips KeyInfo clauses that are neither RSA nor DSA key values. Returns null when none
     * remain.
     */
    AsymmetricAlgorithm GetPublicKey()
    {
        if (this.m_keyInfoEnum == null){
            this.m_keyInfoEnum = get_KeyInfo().GetEnumerator();
        }
        while(this.m_keyInfoEnum.MoveNext_IEnumerator()) {
            Object obj = this.m_keyInfoEnum.get_Current_IEnumerator();
            if (obj instanceof RSAKeyValue)
            {
                return ((RSAKeyValue)obj).get_Key();
            }
            if (obj instanceof DSAKeyValue)
            {
                return ((DSAKeyValue)obj).get_Key();
            }
        }
        return null;
    }

    /**
     * Lookup by DOM ID is tried first. Failing that, the first element with an attribute named
     * exactly Id is located by an XPath search. A null document yields null.
     */
    public XmlElement GetIdElement(XmlDocument document, String idValue)
    {
        if (document == null) {
            return null;
        }
        XmlElement xmlele = document.GetElementById(idValue);
        if (xmlele != null) {
            return xmlele;
        }
        // an id containing a quote would break out of the XPath literal
        if (idValue != null && idValue.indexOf('"') >= 0) {
            return null;
        }
        // Only an element match is returned; any other node kind, or no match, gives null.
        Object obj = document.SelectSingleNode(string.Concat("//*[@Id=\"", idValue, "\"]"));
        if (obj instanceof XmlElement) {
            return (XmlElement)obj;
        }
        return null;
    }

    static String DiscardWhiteSpaces(String inputBuffer)
    {
        return DiscardWhiteSpaces(inputBuffer, 0, inputBuffer.length());
    }

    /**
     * Makes two passes: the first counts whitespace to size the result exactly, the second copies
     * the other characters. For example, "a b\n" has 2 whitespace characters and gives "ab". The
     * offset and count must stay within the string or charAt throws.
     */
    static String DiscardWhiteSpaces(String inputBuffer, int inputOffset, int inputCount)
    {
        int icount = 0;
        int irec = 0;
        for (; icount < inputCount; icount++) {
            if (Char.IsWhiteSpace(inputBuffer.charAt(inputOffset + icount))) {
                irec++;
            }
        }
        char[] crArr = new char[inputCount - irec];
        irec = 0;
        for (icount = 0; icount < inputCount; icount++) {
            char ch = inputBuffer.charAt(inputOffset + icount);
            if (!Char.IsWhiteSpace(ch)) {
                crArr[irec++] = ch;
            }
        }
        return new String(crArr);
    }

    /**
     * Returns an unread reader; the caller must consume it. Validation is off, so the resolver is
     * used only for entity and DTD resolution.
     */
    static XmlValidatingReader PreProcessStreamInput(Stream inputStream, XmlResolver xmlResolver, String strBaseUri)
    {
        XmlTextReader xmltreader = new XmlTextReader(strBaseUri, inputStream);
        xmltreader.set_Normalization(true);
        xmltreader.set_XmlResolver(xmlResolver);
        XmlValidatingReader xmlvreader = new XmlValidatingReader(xmltreader);
        xmlvreader.set_ValidationType(ValidationType.None);
        return xmlvreader;
    }

    /**
     * The document is round-tripped through its outer XML with the same whitespace setting, which
     * yields a fresh, normalized copy the original cannot affect.
     */
    static XmlDocument PreProcessDocumentInput(XmlDocument document, XmlResolver xmlResolver, String strBaseUri)
    {
        if (document == null) {
            throw new ArgumentNullException("document");
        }
        XmlDocument xmldoc = new XmlDocument();
        xmldoc.set_PreserveWhitespace(document.get_PreserveWhitespace());
        XmlTextReader xmltreader = new XmlTextReader(strBaseUri, new StringReader(document.get_OuterXml()));
        xmltreader.set_Normalization(true);
        xmltreader.set_XmlResolver(xmlResolver);
        XmlValidatingReader xmlvreader = new XmlValidatingReader(xmltreader);
        xmlvreader.set_ValidationType(ValidationType.None);
        xmldoc.Load(xmlvreader);
        return xmldoc;
    }

    /**
     * Whitespace is always preserved here so canonicalizing SignedInfo keeps the exact text that
     * was signed.
     */
    static XmlDocument PreProcessElementInput(XmlElement elem, XmlResolver xmlResolver, String strBaseUri)
    {
        if (elem == null) {
            throw new ArgumentNullException("elem");
        }
        XmlDocument xmldoc = new XmlDocument();
        xmldoc.set_PreserveWhitespace(true);
        XmlTextReader xmltreader = new XmlTextReader(strBaseUri, new StringReader(elem.get_OuterXml()));
        xmltreader.set_Normalization(true);
        xmltreader.set_XmlResolver(xmlResolver);
        XmlValidatingReader xmlvreader = new XmlValidatingReader(xmltreader);
        xmlvreader.set_ValidationType(ValidationType.None);
        xmldoc.Load(xmlvreader);
        return xmldoc;
    }

    /**
     * True only when the element carries the declaration itself, as "xmlns:prefix" or "xmlns" for
     * an empty prefix, with exactly the given value. Inherited declarations are not counted.
     */
    private static boolean IsCommittedNamespace(XmlElement element, String strPrefix, String strValue)
    {
        if (element == null) {
            throw new ArgumentNullException("element");
        }
        String str = string.op_Inequality_Boolean(strPrefix, "") ? string.Concat("xmlns:", strPrefix) : "xmlns";
        return element.HasAttribute(str) && string.op_Equality_Boolean(element.GetAttribute(str), strValue);
    }

    /**
     * An element also counts when its own prefix and namespace URI equal the pair, even without an
     * explicit declaration attribute.
     */
    private static boolean HasNamespace(XmlElement element, String strPrefix, String strValue)
    {
        if (IsCommittedNamespace(element, strPrefix, strValue)) {
            return true;
        }
        return (string.op_Equality_Boolean(element.get_Prefix(), strPrefix) )&& (string.op_Equality_Boolean(element.get_NamespaceURI(), strValue));
    }

    /**
     * Looks only at ancestors, starting at the parent, so a declaration on the element itself
     * never makes it redundant here.
     */
    private static boolean IsRedundantNamespace(XmlElement element, String strPrefix, String strValue)
    {
        if (element == null) {
            throw new ArgumentNullException("element");
        }
        XmlNode xmlnode = element.get_ParentNode();
        XmlElement xmlele = null;
        for(; xmlnode != null; xmlnode = xmlnode.get_ParentNode()) {
            xmlele = xmlnode instanceof XmlElement ? (XmlElement)xmlnode : null;
            if ((xmlele != null) && HasNamespace(xmlele, strPrefix, strValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks from the element up to the root, skipping non-element nodes. It synthesizes an xmlns
     * declaration for each element or attribute namespace not declared on that element or above
     * it. It also collects the nearest default declaration and every xmlns: or xml: prefixed
     * attribute. Because nearer nodes are added first, consumers that skip duplicate names keep
     * the innermost value.
     */
    private static CanonicalXmlNodeList GetPropagatedAttributes(XmlElement elem)
    {
        if(elem == null) {
            throw new ArgumentNullException("elem");
        }
        CanonicalXmlNodeList cXmlnList = new CanonicalXmlNodeList();
        XmlNode xmlnode = elem;
        if (xmlnode == null) {
            return null;
        }
        // Only the first default "xmlns" attribute met, the one nearest the element, is copied.
        // Outer default declarations are shadowed by it.
        boolean bFlag = true;
        XmlElement xmlele = null;
        XmlAttribute axmlAtt = null;
        XmlAttribute bxmlAtt = null;
        String strRec = "";
        while (xmlnode != null) {
            xmlele = (xmlnode instanceof XmlElement) ? (XmlElement)xmlnode : null;
            if (xmlele == null) {
                xmlnode = xmlnode.get_ParentNode();
                continue;
            }
            // A missing declaration for the element's own prefix is generated, so the copied
            // SignedInfo can be canonicalized outside this tree.
            if (!IsCommittedNamespace(xmlele, xmlele.get_Prefix(), xmlele.get_NamespaceURI())
                && !IsRedundantNamespace(xmlele, xmlele.get_Prefix(), xmlele.get_NamespaceURI())) {
                strRec = (string.op_Inequality_Boolean(xmlele.get_Prefix(), "")) ? string.Concat("xmlns:", xmlele.get_Prefix()): "xmlns";
                axmlAtt = elem.get_OwnerDocument().CreateAttribute(strRec);
                axmlAtt.set_Value(xmlele.get_NamespaceURI());
                cXmlnList.Add(axmlAtt);
            }
            if (xmlele.get_HasAttributes()) {
                XmlAttributeCollection xmlAttCol = xmlele.get_Attributes();
                IEnumerator ie = xmlAttCol.GetEnumerator();
                while (ie.MoveNext_IEnumerator()) {
                    bxmlAtt = (XmlAttribute)ie.get_Current_IEnumerator();
                    if(bFlag && string.op_Equality_Boolean(bxmlAtt.get_LocalName(), "xmlns")) {
                        axmlAtt = elem.get_OwnerDocument().CreateAttribute("xmlns");
                        axmlAtt.set_Value(bxmlAtt.get_Value());
                        cXmlnList.Add(axmlAtt);
                        bFlag = false;
                    }
                    else if (!string.op_Equality_Boolean(bxmlAtt.get_Prefix(), "xmlns")
                        && !string.op_Equality_Boolean(bxmlAtt.get_Prefix(), "xml")) {
                        // Unqualified ordinary attributes are skipped. Qualified ones contribute a
                        // declaration only if their prefix is not already declared here or on an
                        // ancestor.
                        if (!string.op_Equality_Boolean(bxmlAtt.get_NamespaceURI(), "")
                            && !IsCommittedNamespace(xmlele, bxmlAtt.get_Prefix(), bxmlAtt.get_NamespaceURI())
                            && !IsRedundantNamespace(xmlele, bxmlAtt.get_Prefix(), bxmlAtt.get_NamespaceURI())) {
                            strRec = string.op_Inequality_Boolean(bxmlAtt.get_Prefix(), "") ? string.Concat("xmlns:", bxmlAtt.get_Prefix()) : "xmlns";
                            axmlAtt = elem.get_OwnerDocument().CreateAttribute(strRec);
                            axmlAtt.set_Value(bxmlAtt.get_NamespaceURI());
                            cXmlnList.Add(axmlAtt);
                        }
                    } else {
                        // Prefixed xmlns: and xml: attributes, such as xml:lang, are copied as the
                        // original nodes rather than as new attributes.
                        cXmlnList.Add(bxmlAtt);
                    }
                }
            }
            xmlnode = xmlnode.get_ParentNode();
        }
        return cXmlnList;
    }

    /**
     * Level 0 means the reference has no dependency on another reference. Otherwise the level is
     * one more than the level of the reference whose Id it points to. The processed flag is set
     * before recursing, so a cycle ends by reading the in-progress entry, which is still 0.
     */
    private int GetReferenceLevel(int index, arrayList references)
    {
        if (this.m_refProcessed[index]) {
            return this.m_refLevelCache[index];
        }
        this.m_refProcessed[index] = true;
        Reference ref = (Reference)references.get_Item(index);
        // An empty URI, or one whose first character is not (char)35, is an ordinary reference at
        // level 0. A null URI is not handled by this test.
        if(string.op_Equality_Boolean(ref.get_Uri(), "") || ((ref.get_Uri().length() > 0) && (ref.get_Uri().charAt(0) != (char)35))) {
            this.m_refLevelCache[index] = 0;
            return 0;
        }
        if ((ref.get_Uri().length() > 0) && (ref.get_Uri().charAt(0) == (char)35)) {
            String str = ref.get_Uri().substring(1);
            // A whole-document pointer depends on no other reference.
            if (string.op_Equality_Boolean(str, "xpointer(/)")) {
                this.m_refLevelCache[index] = 0;
                return 0;
            }
            // Example: "xpointer(id('foo'))" gives idStart 9 and idEnd 17, the first ")". The
            // substring from 12 to 17 is "'foo'", and removing the quotes leaves "foo".
            if(str.startsWith("xpointer(id(")) {
                int idStart = str.indexOf("id(");
                int idEnd = str.indexOf(")");
                // Rejects a pointer with no ")" or with one that comes before the id text begins.
                if (idEnd < 0 || idEnd < idStart + 3) {
                    throw new CryptographicException("Cryptography_Xml_InvalidReference");
                }
                str = str.substring(idStart + 3, idEnd);
                str = string.Replace(str, "\'","");
                str = string.Replace(str, "\"","");
            }
            // Only the first reference with a matching Id is used. A target that is not a
            // reference at all leaves the level at 0.
            int len = references.get_Count();
            for(int iCount = 0; iCount < len; iCount++) {
                if (string.op_Equality_Boolean(((Reference)references.get_Item(iCount)).get_Id(), str)) {
                    this.m_refLevelCache[index] = GetReferenceLevel(iCount, references) + 1;
                    return this.m_refLevelCache[index];
                }
            }
            this.m_refLevelCache[index] = 0;
            return 0;
        }
        throw new CryptographicException("Cryptography_Xml_InvalidReference");
    }

    /**
     * Sorts a copy of the references by level, so targets are digested before the references that
     * point at them, while SignedInfo keeps its own order. Each digested reference with an Id is
     * added to the node list, making its XML visible to later references.
     */
    private void BuildDigestedReferences()
    {
        arrayList references = get_SignedInfo().get_References();
        // The caches are rebuilt on each call, because the comparer's GetReferenceLevel calls
        // during the sort depend on them.
        this.m_refProcessed = new boolean[references.get_Count()];
        this.m_refLevelCache = new int[references.get_Count()];
        ReferenceLevelSortOrder refSort = new ReferenceLevelSortOrder();
        refSort.set_References(references);
        refSort.set_SignedXml(this);
        arrayList sortedReferences = new arrayList();
        IEnumerator ie = references.GetEnumerator();
        while (ie.MoveNext_IEnumerator()) {
            sortedReferences.Add((Reference)ie.get_Current_IEnumerator());
        }
        sortedReferences.Sort(refSort);
        // Data objects go in first so that same-document references can find object content while
        // hashing.
        CanonicalXmlNodeList cxmlnList = new CanonicalXmlNodeList();
        ie = this.m_signature.get_ObjectList().GetEnumerator_IEnumerable();
        DataObject db = null;
        while (ie.MoveNext_IEnumerator()) {
            db = (DataObject)ie.get_Current_IEnumerator();
            cxmlnList.Add(db.GetXml());
        }
        ie = sortedReferences.GetEnumerator();
        Reference ref = null;
        while (ie.MoveNext_IEnumerator()) {
            ref = (Reference)ie.get_Current_IEnumerator();
            // References without a digest method default to SHA-1 before hashing, and that choice
            // then appears in the signed SignedInfo.
            if (ref.get_DigestMethod() == null) {
                ref.set_DigestMethod("http://www.w3.org/2000/09/xmldsig#sha1");
            }
            ref.set_Namespaces(this.m_namespaces);
            ref.set_SignedXml(this);
            // This line writes the reference's digest value, which the later SignedInfo
            // serialization includes.
            ref.UpdateHashValue(m_containingDocument, cxmlnList);
            if(ref.get_Id() != null) {
                cxmlnList.Add(ref.GetXml());
            }
        }
    }

    /**
     * Recomputes every reference in SignedInfo order against the signature's referenced items. It
     * stops with false at the first length or byte mismatch, and returns true for an empty
     * reference list.
     */
    private boolean CheckDigestedReferences()
    {
        Reference ref = null;
        byte[] abtArr = null;
        byte[] cbtArr = null;
        arrayList arrlist = this.m_signature.get_SignedInfo().get_References();
        int length = arrlist.get_Count();
        for (int icount = 0; icount < length; icount++) {
            ref = (Reference)arrlist.get_Item(icount);
            ref.set_Namespaces(this.m_namespaces);
            ref.set_SignedXml(this);
            abtArr = ref.CalculateHashValue(this.m_containingDocument, this.m_signature.get_ReferencedItems());
            if(abtArr.length != ref.get_DigestValue().length) {
                return false;
            }
            cbtArr = ref.get_DigestValue();
            for (int iIndex = 0; iIndex < abtArr.length; iIndex++) {
                if (abtArr[iIndex] != cbtArr[iIndex]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Orders references by the level GetReferenceLevel computes. It uses the owning SignedXml's
     * cache, so that SignedXml must have sized its cache arrays first.
     */
    public static class ReferenceLevelSortOrder extends Objectpeer implements IComparer
    {
        public static final String AN_iNET = "system.security";

        private arrayList m_references = null;
        private SignedXml m_signedXml = null;

        public arrayList get_References() { return this.m_references; }

        public void set_References(arrayList value) { this.m_references = value; }

        public SignedXml get_SignedXml() { return this.m_signedXml; }

        public void set_SignedXml(SignedXml value) { this.m_signedXml = value; }

        /**
         * Positions are found by identity over the reference list. An object not in the list keeps
         * position 0, so it is ranked as if it were the first reference. Lower levels sort first,
         * and equal levels compare as 0.
         */
        public final int Compare(Object a, Object b)
        {
            Reference ref_a = (a instanceof Reference) ? (Reference)a : null;
            Reference ref_b = (b instanceof Reference) ? (Reference)b : null;

            int aCount = 0;
            int bCount = 0;
            int icount = 0;
            Reference ref_cur = null;
            IEnumerator ie = get_References().GetEnumerator();
            while(ie.MoveNext_IEnumerator()) {
                ref_cur = (Reference)ie.get_Current_IEnumerator();
                if (ref_cur == ref_a) {
                    aCount = icount;
                }
                if (ref_cur == ref_b) {
                    bCount = icount;
                }
                icount++;
            }
            int ra = this.get_SignedXml().GetReferenceLevel(aCount, get_References());
            int rb = this.get_SignedXml().GetReferenceLevel(bCount, get_References());
            return ra < rb ? -1 : ra > rb ? 1 : 0;
        }

        /**
         * Interface entry point that simply delegates to Compare.
         */
        public final int Compare_IComparer(Object a, Object b)
        {
            return Compare(a, b);
        }
    }
}
