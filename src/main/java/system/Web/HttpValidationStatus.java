/*
 * Defines three validation outcomes, Invalid, IgnoreThisRequest and Valid, as enum values 1, 2 and
 * 3.
 */
package system.Web;

public class HttpValidationStatus extends system.Enum {

    public HttpValidationStatus() {
    }

    public HttpValidationStatus(long value) {
        super(value);
    }

    public static final String AN_iNET = "system.web";

    /**
     * Each value is a public mutable static, so nothing stops a caller from reassigning it.
     */
    public static HttpValidationStatus Invalid = new HttpValidationStatus(0x01);

    public static HttpValidationStatus IgnoreThisRequest = new HttpValidationStatus(0x02);

    public static HttpValidationStatus Valid = new HttpValidationStatus(0x03);

    public String toString() {
        return "system.Web.HttpValidationStatus";
    }

} // class HttpValidationStatus
