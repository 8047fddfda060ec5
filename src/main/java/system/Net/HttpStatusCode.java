/*
 * Enum-style set of HTTP status codes. Each public static field is an HttpStatusCode whose numeric
 * value is passed to system.Enum. Several names carry the same code but remain separate objects,
 * and the fields are not final, so the instances can be reassigned.
 */
package system.Net;

public class HttpStatusCode extends system.Enum
{
    public static final String AN_iNET = "system";
    // Fields
    public static HttpStatusCode Accepted = new HttpStatusCode(202L);
    /**
     * Ambiguous and MultipleChoices both carry 300.
     */
    public static HttpStatusCode Ambiguous = new HttpStatusCode(300L);
    public static HttpStatusCode BadGateway = new HttpStatusCode(502L);
    public static HttpStatusCode BadRequest = new HttpStatusCode(400L);
    public static HttpStatusCode Conflict = new HttpStatusCode(409L);
    /**
     * The codes run from the informational 1xx range to the 5xx server errors and are listed
     * alphabetically by name, not by number.
     */
    public static HttpStatusCode Continue = new HttpStatusCode(100L);
    public static HttpStatusCode Created = new HttpStatusCode(201L);
    public static HttpStatusCode ExpectationFailed = new HttpStatusCode(417L);
    public static HttpStatusCode Forbidden = new HttpStatusCode(403L);
    /**
     * Found and Redirect both carry 302.
     */
    public static HttpStatusCode Found = new HttpStatusCode(302L);
    public static HttpStatusCode GatewayTimeout = new HttpStatusCode(504L);
    public static HttpStatusCode Gone = new HttpStatusCode(410L);
    public static HttpStatusCode HttpVersionNotSupported = new HttpStatusCode(505L);
    public static HttpStatusCode InternalServerError = new HttpStatusCode(500L);
    public static HttpStatusCode LengthRequired = new HttpStatusCode(411L);
    public static HttpStatusCode MethodNotAllowed = new HttpStatusCode(405L);
    /**
     * Moved and MovedPermanently both carry 301.
     */
    public static HttpStatusCode Moved = new HttpStatusCode(301L);
    public static HttpStatusCode MovedPermanently = new HttpStatusCode(301L);
    public static HttpStatusCode MultipleChoices = new HttpStatusCode(300L);
    public static HttpStatusCode NoContent = new HttpStatusCode(204L);
    public static HttpStatusCode NonAuthoritativeInformation = new HttpStatusCode(203L);
    public static HttpStatusCode NotAcceptable = new HttpStatusCode(406L);
    public static HttpStatusCode NotFound = new HttpStatusCode(404L);
    public static HttpStatusCode NotImplemented = new HttpStatusCode(501L);
    public static HttpStatusCode NotModified = new HttpStatusCode(304L);
    public static HttpStatusCode OK = new HttpStatusCode(200L);
    public static HttpStatusCode PartialContent = new HttpStatusCode(206L);
    public static HttpStatusCode PaymentRequired = new HttpStatusCode(402L);
    public static HttpStatusCode PreconditionFailed = new HttpStatusCode(412L);
    public static HttpStatusCode ProxyAuthenticationRequired = new HttpStatusCode(407L);
    public static HttpStatusCode Redirect = new HttpStatusCode(302L);
    /**
     * RedirectKeepVerb and TemporaryRedirect both carry 307.
     */
    public static HttpStatusCode RedirectKeepVerb = new HttpStatusCode(307L);
    /**
     * RedirectMethod and SeeOther both carry 303.
     */
    public static HttpStatusCode RedirectMethod = new HttpStatusCode(303L);
    public static HttpStatusCode RequestEntityTooLarge = new HttpStatusCode(413L);
    public static HttpStatusCode RequestTimeout = new HttpStatusCode(408L);
    public static HttpStatusCode RequestUriTooLong = new HttpStatusCode(414L);
    public static HttpStatusCode RequestedRangeNotSatisfiable = new HttpStatusCode(416L);
    public static HttpStatusCode ResetContent = new HttpStatusCode(205L);
    public static HttpStatusCode SeeOther = new HttpStatusCode(303L);
    public static HttpStatusCode ServiceUnavailable = new HttpStatusCode(503L);
    /**
     * SwitchingProtocols (101) and Continue (100) are the only informational codes in the set.
     */
    public static HttpStatusCode SwitchingProtocols = new HttpStatusCode(101L);
    public static HttpStatusCode TemporaryRedirect =new HttpStatusCode(307L);
    /**
     * Unauthorized is 401 and ProxyAuthenticationRequired is 407: the first asks for credentials
     * for the server, the second for the proxy.
     */
    public static HttpStatusCode Unauthorized = new HttpStatusCode(401L);
    public static HttpStatusCode UnsupportedMediaType = new HttpStatusCode(415L);
    public static HttpStatusCode Unused = new HttpStatusCode(306L);
    public static HttpStatusCode UseProxy = new HttpStatusCode(305L);
    // Constructors
    public HttpStatusCode(){};
    /**
     * Passes the code to the system.Enum constructor. new HttpStatusCode(404L) carries the same
     * value as NotFound but is a distinct object.
     */
    public HttpStatusCode(long value)
    {
        super(value);
    }
}
