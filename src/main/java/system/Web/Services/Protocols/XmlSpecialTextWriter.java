/*
 * An XmlTextWriter that, when encodeIds is on, rewrites the values of unprefixed, namespace-less
 * id and reference attributes by inserting an h_ prefix. WriteStartAttribute raises isWritingId
 * for such an attribute, and the next WriteString consumes the flag and clears it. The reference
 * attribute's name follows the SOAP version.
 */
package system.Web.Services.Protocols;

import system.IO.Stream;
import system.IO.TextWriter;
import system.Text.Encoding;
import system.Xml.XmlTextWriter;
import system.string;

public class XmlSpecialTextWriter extends XmlTextWriter{
    public static final String AN_iNET="system.web.services";
    public boolean isWritingId;
    public boolean encodeIds;
    public SoapProtocolVersion version = new SoapProtocolVersion();
    public String refName;

    public XmlSpecialTextWriter(TextWriter w){
        super(w);
        isWritingId=false;
        encodeIds=false;
        refName="href";
    }
    public XmlSpecialTextWriter(TextWriter w,SoapProtocolVersion version){
     super(w);
     isWritingId=false;
     encodeIds=false;
     refName="href";
     set_Version((SoapProtocolVersion)version.MemberwiseClone());
    }
    public XmlSpecialTextWriter(Stream s,Encoding e){
      super(s,e);
      isWritingId=false;
      encodeIds=false;refName="href";
    }
     /**
      * Here the fields keep Java defaults: both flags are false and refName stays null until
      * set_Version runs.
      */
     public XmlSpecialTextWriter(){}
    public void WriteString(String text){
       if(encodeIds&&isWritingId)
       {
       // Examples: #a7 is written as #h_a7 and a7 as h_a7, while a null or empty value writes
       // nothing and only clears the flag.
       if(text==null ||string.get_Length(text)<=0){
            isWritingId=false;

             return;
       }
       if(string.StartsWith(text,"#"))
       {
       super.WriteString("#h_");
       super.WriteString(string.Substring(text,1));
       }
       else
       {
         super.WriteString("h_");
         super.WriteString(text);
       }
       isWritingId=false;

        return;
       }
       super.WriteString(text);

    }

   public void WriteStartAttribute(String prefix,String localName,String ns)
    {
        if(prefix==null&&(ns==null|| string.get_Length(ns)==0)&&(string.op_Equality_Boolean(localName,"id")||string.op_Equality_Boolean(localName,refName)))
            isWritingId=true;
       super.WriteStartAttribute(prefix,localName,ns);
    }
    public boolean get_EncodeIds()
    {
        return encodeIds;
    }

    public void set_EncodeIds(boolean value)
    {
        encodeIds=value;
    }

    public SoapProtocolVersion get_Version()
    {
        return version;
    }

    public void set_Version(SoapProtocolVersion value)
    {
      String refAttribute=null;
      version=(SoapProtocolVersion)value.MemberwiseClone();
      // A version whose value__ is 2 uses ref as the reference attribute name and every other
      // value uses href. The stored version is a MemberwiseClone of the argument.
      if(((system.Enum)version).value__!=2)
            refAttribute="href";
        else
            refAttribute="ref";
        refName=refAttribute;

    }

}
