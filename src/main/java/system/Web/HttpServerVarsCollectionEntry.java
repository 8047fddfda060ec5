/*
 * Stores one server variable as either a fixed string or a dynamic variable that is resolved
 * against a request each time its value is read. The constructor used picks the kind and sets
 * IsDynamic to match.
 */
package system.Web;

public class HttpServerVarsCollectionEntry extends system.Objectpeer {

    public static final String AN_iNET = "system.web";

    public boolean IsDynamic;

    public String Name;

    public String Value;

    public DynamicServerVariable Var;

    // public ctors

    public HttpServerVarsCollectionEntry() {
    }

    // static value
    public HttpServerVarsCollectionEntry(String name, String value) {
        super();
        this.Name = name;
        this.Value = value;
        this.IsDynamic = false;
    }

    // dynamic value
    public HttpServerVarsCollectionEntry(String name, DynamicServerVariable var) {
        super();
        this.Name = name;
        this.Var = var;
        this.IsDynamic = true;
    }

    /**
     * A dynamic entry read with a null request returns its Value field, which the dynamic
     * constructor never sets.
     */
    public String GetValue(HttpRequest request) {

        String value = "";

        if (this.IsDynamic && request != null) {
            value = request.CalcDynamicServerVariable(this.Var);
        } else {
            value = this.Value;
        }

        return value;

    } // GetValue

    public String toString() {
        return "system.Web.HttpServerVarsCollectionEntry";
    }

} // class HttpServerVarsCollectionEntry
