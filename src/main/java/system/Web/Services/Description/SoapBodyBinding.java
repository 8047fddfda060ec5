package system.Web.Services.Description;

import system.string;

/**
 * SOAP body extension holding use, encoding, namespace and an optional list of message part names.
 * The parts can be read or written either as an array or as one space-separated string.
 */
public class SoapBodyBinding extends ServiceDescriptionFormatExtension {
    /**
     * Starts as Default, but get_Use returns the field directly, so setting null reads back as
     * null.
     */
    public SoapBindingUse use = SoapBindingUse.Default;
    public String parts[];
    public String encoding;
    public String ns;

    public SoapBodyBinding() {
    }

    public String get_Encoding() {
        return (encoding == null) ? "" : encoding;
    }

    public void set_Encoding(String value) {
        this.encoding = value;
    }

    public String get_Namespace() {
        return (ns == null) ? "" : ns;
    }

    public void set_Namespace(String value) {
        this.ns = value;
    }

    public String[] get_Parts() {
        return parts;
    }

    public void set_Parts(String value[]) {
        parts = value;
    }

    /**
     * Joins the parts with single spaces, so {"a","b"} gives "a b" and an empty array gives "".
     * Null parts stay null rather than becoming an empty string.
     */
    public String get_PartsString() {
        if (parts == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    /**
     * A null input clears the parts; otherwise the string is split on spaces, so "a b" becomes
     * {"a","b"}.
     */
    public void set_PartsString(String value) {
        if (value == null) {
            parts = null;
            return;
        }
        char separator[] = new char[1];
        separator[0] = ' ';
        parts = string.Split(value, separator);
    }

    public SoapBindingUse get_Use() {
        return use;
    }

    public void set_Use(SoapBindingUse value) {
        this.use = value;
    }
    public static final String AN_iNET = "system.web.services";

}
