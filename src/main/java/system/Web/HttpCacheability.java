/*
 * Enumeration-style set of cacheability levels, NoCache through ServerAndPrivate, each a shared
 * instance wrapping a fixed ordinal from 1 to 5 passed to system.Enum.
 */
package system.Web;

public class HttpCacheability extends system.Enum { 
	public  static final String AN_iNET      = "system.web";
    public                HttpCacheability () {}
    public				HttpCacheability (long ordinal) { super(ordinal); }
    public  static HttpCacheability NoCache = new HttpCacheability(1L);
    public  static HttpCacheability Private = new HttpCacheability(2L);
    public  static HttpCacheability Server = new HttpCacheability(3L);
    public  static HttpCacheability Public = new HttpCacheability(4L);
    public  static HttpCacheability ServerAndPrivate = new HttpCacheability(5L);
	public  String toString() { return "system.Web.HttpCacheability"; }
}
