package system.Net;

import system.Objectpeer;

public class Authorization extends Objectpeer  {
   public static final String AN_iNET = "system";
   private boolean _finished;
   private String _groupId;
   private String _token;
   private String[] _realm;
   
   /**
    * Initializes a new instance of the <see cref="Authorization"></see> class.
    */
   public Authorization() {
   }
   
   /**
    * Initializes a new instance of the <see cref="Authorization"></see> class.
    */
   public Authorization(String token) {
   // A token-only authorization is treated as complete.
   _token = token;
   _finished = true;
   }
   
   /**
    * Initializes a new instance of the <see cref="Authorization"></see> class.
    */
   public Authorization(String token, boolean finished) {
       this(token);
       // The explicit flag overrides the completion set by the one-argument constructor.
       _finished = finished;
   }
   
   /**
    * Initializes a new instance of the <see cref="Authorization"></see> class.
    * An empty connection group id is stored as null.
    */
   public Authorization(String token, boolean finished, String connectionGroupId) {
       this(token, finished);
       // Only the empty string maps to null; a null id stays null and other values are kept as
       // given.
       if("".equals(connectionGroupId))
           _groupId = null;
       else 
           _groupId = connectionGroupId;
   }
   
   /**
    * Gets a value indicating whether this instance is complete.
    */
   public boolean get_Complete() {
       return _finished;
   }
   
   /**
    * Gets the connection group id.
    */
   public String get_ConnectionGroupId() {
       return _groupId;
   }

   /**
    * Gets the message, or null if the token is null or empty.
    */
   public String get_Message() {
       // An empty token reads as no message, so callers test only for null.
       if(_token == null || _token.length() == 0)
           return null;
       else 
           return _token;
   }
   
   /**
    * Gets or sets the protection realm.
    * A null or empty realm is stored as null.
    */
   public String[] get_ProtectionRealm() {
       return _realm;
   }
   
   public void set_ProtectionRealm(String[] realm) {
       // The array reference itself is kept, not a copy, so later changes by the caller show
       // through the getter.
       if(realm == null)
           _realm = null;
       else if(realm.length > 0)
           _realm = realm;
       else 
           _realm = null;
   }
}
