package system.Net;

/**
 *    <para>Constant enum instance for the method used in the HTTP Cookie header.</para>
 *
 */
public class CookieVariant extends system.Enum
{
     public final static String AN_iNET = "system";

     public static CookieVariant Unknown = new CookieVariant ( 0L );
     public static CookieVariant Plain = new CookieVariant ( 1L );
     public static CookieVariant Rfc2109 = new CookieVariant ( 2L );
     public static CookieVariant Rfc2965 = new CookieVariant ( 3L );
     /**
      * Default has the same value as Rfc2109 but is a separate object, so == between them is
      * false; compare values.
      */
     public static CookieVariant Default = new CookieVariant ( 2L );

     public CookieVariant(){};

     /**
      * Constructor
      * @param  value
      */
     public CookieVariant(long value)
     {
          super(value);
     }
}
