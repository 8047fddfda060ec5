package system.Net;

import system.DateTime;
import system.Int32;
import system.Objectpeer;
import system.Uri;
import system.string;

/**
 * HTTP cookie. Name, domain, path, port and value are kept non-null; setters map null to "".
 */
public final class Cookie extends Objectpeer  {
   public static final String AN_iNET = "system";
   
   public String _comment;
   public Uri _commentUri;
   public boolean _discardFlag;
   public String _domain;
   public boolean domain_implicit;
   public DateTime _expiresTime;
   public String _name;
   public String _path;
   public boolean path_implicit;
   public String _port;
   public boolean port_implicit;
   public boolean _secureFlag;
   public DateTime _timeStamp;
   public String _value;
   public int _httpVersion;
   public CookieVariant cookieVariant;
   public int[] _portList;
   /**
    * Stays true until set_Expired(false) clears it; get_Expired reads it only while no expiry time
    * is set.
    */
   private boolean expiredFlag=true;
   private static char[] _portSplitDelimiters;
   private static char[] _reserved2Name;
   private char[] PortSplitDelimiters = {'\u5072', 'E', '\u2870'};
   
   /**
    * Initializes a new instance of the <see cref="Cookie"></see> class.
    */
   public Cookie() {
       _comment = "";
       _domain = "";
   
       _name = "";
       _path = "";
       _port = "";
       _value = "";
       // MinValue means no expiration time; get_Expired treats such a cookie as not expired.
       _expiresTime = DateTime.MinValue;
       // Creation time, fixed once here; nothing else changes it.
       _timeStamp = DateTime.get_Now();
       _httpVersion = 0;
       cookieVariant = CookieVariant.Plain;
   }
   
   /**
    * Initializes a new instance of the <see cref="Cookie"></see> class.
    */
   public Cookie(String name, String value) {
       this();
       // Throws CookieException for an invalid name, so such a cookie cannot be constructed.
       set_Name(name);
       set_Value(value);
   }

   /**
    * Initializes a new instance of the <see cref="Cookie"></see> class.
    */
   public Cookie(String name, String value, String path) {
       this(name, value);
       set_Path(path);
   }

   /**
    * Initializes a new instance of the <see cref="Cookie"></see> class.
    */
   public Cookie(String name, String value, String path, String domain) {
       this(name, value, path);
       set_Domain(domain);
   }
   
   /**
    * Gets or sets the comment.
    * If set to <see langword="null" />, an empty string will be used.
    */
   public String get_Comment() {
       return _comment;
   }
   
   public void set_Comment(String value) {
       if(value == null)
           _comment = "";
       else 
           _comment = value;
   }
   
   /**
    * Gets or sets the comment URI.
    */
   public Uri get_CommentUri() {
       return _commentUri;
   }

   public void set_CommentUri(Uri value) {
       _commentUri = value;
   }
   /**
    * Gets or sets the discard flag.
    */
   public boolean get_Discard(){
       return _discardFlag;
   }
   
   public void set_Discard(boolean value) {
       _discardFlag = value;
   }
   
   /**
    * Gets or sets the domain.
    * If set to <see langword="null" />, an empty string will be used.
    */
   public String get_Domain() {
       return _domain;
   }

   public void set_Domain(String value) {
       if(value != null)
           _domain = value;
       else 
           _domain = "";
       // An explicit domain (implicit false) is required for $Domain to be emitted in ToString.
       domain_implicit = false;
   }

   /**
    * Gets or sets a value indicating whether this <see cref="Cookie"></see> is expired.
    */
   public boolean get_Expired() {
       // Not expired if the flag was cleared with no expiry set, or if the expiry lies in the
       // future. Otherwise it is expired unless the expiry is MinValue.
       if(!expiredFlag && _expiresTime == DateTime.MinValue)
           return false;
       else if(DateTime.Compare(_expiresTime, DateTime.get_Now()) > 0)
           return false;
       else 
           return DateTime.Compare(_expiresTime, DateTime.MinValue) != 0;
   }

   public void set_Expired(boolean value) {
       // false only clears the flag and leaves an expiry time already set. true sets the expiry to
       // now, so the cookie reads as expired from then on.
       if(!value)
           expiredFlag = false;
       else 
           _expiresTime = DateTime.get_Now();
   }

   /**
    * Gets or sets the expiration time.
    */
   public DateTime get_Expires() {
       return _expiresTime;
   }

   public void set_Expires(DateTime value) {
       _expiresTime = value;
   }

   /**
    * Gets or sets the name.
    * <exception cref="CookieException">name is null or an empty string, starts with '$' or contains a reserved character.</exception>
    */
   public String get_Name() {
       return _name;
   }

   public void set_Name(String value) {
       String s="";
       // A null or empty name throws with the old name kept; a name rejected by setNameImpl has
       // already cleared _name to "" before the throw.
       if(value == null || value.length() == 0 || !setNameImpl(value)){
           if(value == null)
               s = "<null>";
           else 
               s = value;
           throw new CookieException(new StringBuffer(
                           "The 'Name'='").append(s).append("' part of the Cookie is invalid.").toString());
       }
       else
           _name = value;
   }
   
   /**
    * Gets or sets the path.
    * If set to <see langword="null" />, an empty string will be used.
    */
   public String get_Path() {
       return _path;
   }
   
   public void set_Path(String value) {
       if(value != null)
           _path = value;
       else 
           _path = "";
       // Marks the path explicit.
       path_implicit = false;
   }
   

   /**
    * Gets or sets the port.
    * If set to <see langword="null" /> or empty, an empty string will be used.
    */
   public String get_Port() {
       return _port;
   }

   public void set_Port(String value) {
       String[] portArray = null;
       // Clearing the port leaves port_implicit unchanged.
       if(value == null || value.length() == 0)
           _port = "";
       else {
       // Validation runs before storing, so an invalid port throws and keeps the previous port.
       setPortImpl(value);       
       _port = value;
       port_implicit = false;
       }
   }

   /**
    * Gets or sets a value indicating whether the <see cref="Cookie"></see> was sent from a secure HTTPS channel.
    */
   public boolean get_Secure() {
       return _secureFlag;
   }

   public void set_Secure(boolean value) {
       _secureFlag = value;
   }

   /**
    * Gets the time at which the <see cref="Cookie"></see> was created.
    */
   public DateTime get_TimeStamp() {
       return _timeStamp;
   }

   /**
    * Gets or sets the value.
    * If set to <see langword="null" />, an empty string will be used.
    */
   public String get_Value() {
       return _value;
   }

   public void set_Value(String value) {
       if(value != null)
           _value = value;
       else 
           _value = "";
   }

   /**
    * Gets or sets the cookie version.
    */
   public int get_Version() {
       return _httpVersion;
   }

   public void set_Version(int value) {
       _httpVersion = value;
   }

   /**
    * Determines whether the specified object is a <see cref="Cookie"></see> with the same name, domain, value, path and version.
    */
   public boolean Equals(Object comparand) {
       // Name and domain are compared case-insensitively; value, path and version must match
       // exactly.
       if(comparand == null)
           return this == null;

       if(comparand instanceof Cookie){
       Cookie temp = (Cookie)comparand;
       return temp.get_Name().toLowerCase().equals(get_Name().toLowerCase()) &&
              temp.get_Domain().toLowerCase().equals(get_Domain().toLowerCase()) &&
              temp.get_Value().equals(get_Value()) && temp.get_Path().equals(get_Path()) &&
              temp.get_Version() == get_Version();
       }
       return false;
   }
   
   /**
    * Gets the hash code built from the name, value, path, domain and version of the <see cref="Cookie"></see>.
    */
   public int GetHashCode() {
       Object[] objs = new Object[9];
       objs[0]=get_Name();
       objs[1]="=";
       objs[2]=get_Value();
       objs[3]=";";
       objs[4]=get_Path();
       objs[5]="; ";
       objs[6]=get_Domain();
       objs[7]="; ";
       objs[8]=new Int32(get_Version());
       // Hashes the joined string of name, value, path, domain and version.
       return string.Concat(objs).hashCode(); 
   }
   
   /**
    * Returns a string representation of this <see cref="Cookie"></see> object suitable for sending to an HTTP server.
    */
   public String ToString() {
       String temp;
       String domain = getDomainImpl();
       String path = getPathImpl();
       String port = getPortImpl();
       String version = getVersionImpl();
       // Parts join in the order version, name=value, path, domain, port, each omitted when empty.
       // E.g. a Plain cookie "a"="b" with version 0 and port "\"80\"" gives a=b; $Port="80".
       temp = string.Concat(new String[]{
           version != null && version.length() != 0 ? string.Concat(version, "; ") : "",
           get_Name(), "=", get_Value(), path != null && path.length() != 0 ?
           string.Concat("; ", path) : "", domain != null && domain.length() != 0 ?
           string.Concat("; ", domain) : "", port != null && port.length() != 0 ?
           string.Concat("; ", port) : "" });
       // A default-constructed cookie has empty name and value and would print as "="; that case
       // returns "".
       if(!temp.equals("="))
           return temp;
       return "";
   }
   
   
   private String getDomainImpl() {
       String s0 = "";
       String s1 = "";
       String s = new StringBuffer("$Domain=").append(s0).append(get_Domain()).append(s1).toString();
       // $Domain appears only for a non-Plain cookie whose domain was set explicitly and is
       // non-empty.
       boolean showDomain = !get_IsPlain() && !domain_implicit && get_Domain().length() != 0;
   
       if(!showDomain)
           return "";
       else 
           return s;
   }

   private String getPathImpl() {
       // $Path is gated on the same domain conditions as $Domain, not on the path itself.
       boolean showDomain = !get_IsPlain() && !domain_implicit && get_Domain().length() != 0;
       if(!showDomain)
           return "";
       else 
           return "$Path=".concat(String.valueOf(String.valueOf(get_Path())));
   }

   private String getPortImpl() {
       String s = null;
       // Unlike domain and path, the port is emitted even for Plain cookies.
       if(port_implicit)
           return "";
       if(get_Port().length() != 0){
           s = "=".concat(String.valueOf(String.valueOf(get_Port())));
           return "$Port".concat(String.valueOf(String.valueOf(s)));
       }else{
           s = "";
           return s;
       }
   }

   private String getVersionImpl() {
       String s0 = "";
       String s1 = "";
       // Version 0 emits no $Version part.
       if(get_Version() == 0)
           return "";
       else 
           return new StringBuffer("$Version=").append(s0).append(Int32.ToString(get_Version())).append(s1).toString();
   }
   
   private void set_Variant(CookieVariant value) {
       cookieVariant = value;
   }

   private boolean get_IsPlain() {
        return ((system.Enum)cookieVariant).value__ == ((system.Enum)CookieVariant.Plain).value__;
   }


   private boolean setNameImpl(String value) {
       // A leading '$' or any reserved character rejects the name, e.g. "a=b" or "x y".
       if(value == null || value.length() == 0 || value.charAt(0) == '$' ||
               string.IndexOfAny(value, _reserved2Name) != -1){
           _name = "";
           return false;
       }
       else
           return true;
   }
   
   private void setPortImpl(String value) {
       // The port must be wrapped in double quotes: "\"80\"" passes, while 80 without quotes
       // throws.
       boolean quoted = value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"';
  
       if(!quoted)
       throw new CookieException(new StringBuffer(
               "The 'Port'='").append(value).append("' part of the Cookie is invalid.").toString());
  
       if(value == "\"\"" || value == "\"")
       return;
  
       String s = value;
  
       // A trailing ';' and any '*' are rejected before splitting.
       if(s.lastIndexOf(";") == s.length() - 1)
       throw new CookieException(new StringBuffer(
                       "The 'Port'='").append(value).append("' part of the Cookie is invalid.").toString());
  
       if(s.indexOf("*") >= 0)
       throw new CookieException(new StringBuffer(
           "The 'Port'='").append(value).append("' part of the Cookie is invalid.").toString());
  
       String[] objs = s.split(",");
  
       // Character checks run only when there is no comma; a comma-separated list returns without
       // them.
       if(objs.length == 1 && objs[0].equals(s)){
       String temp = objs[0].trim();
  
       for(int i = 0; i < temp.length(); i++){
            // 15 is Character.CONTROL
            if(Character.getType(temp.charAt(i)) == 15)
                  throw new CookieException(new StringBuffer(
                        "The 'Port'='").append(value).append("' part of the Cookie is invalid.").toString());
            if(temp.charAt(i) == '+' || temp.charAt(i) == '-')
                throw new CookieException(new StringBuffer(
                   "The 'Port'=").append(value).append("' part of the Cookie is invalid.").toString());
            // Apart from digits, only spaces and quote marks are allowed, e.g. "\"8a\"" throws.
            if(!Character.isDigit(temp.charAt(i)) && temp.charAt(i) != '*' &&
                temp.charAt(i) != ' ' && temp.charAt(i) != '"')
                throw new CookieException(new StringBuffer(
                    "The 'Port'='").append(value).append("' part of the Cookie is invalid.").toString());
       }
       return;
       } else {
       return;
       }
   }
   
   static {
       char[] ports = new char[3];
       ports[0] = '\u5072';
       ports[1] = 'E';
       ports[2] = '\u2870';
       _portSplitDelimiters = ports;
           
       // Characters that would break name=value header syntax, plus '$', which starts attribute
       // names.
       char[] names = new char[8];
       names[0] = '=';
       names[1] = ';';
       names[2] = ',';
       names[3] = '\n';
       names[4] = '\r';
       names[5] = '\t';
       names[6] = '$';
       names[7] = ' ';
       _reserved2Name = names;
   
   }
   
   

}
