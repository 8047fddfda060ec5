/*
 * Carries a configuration error together with the file and line where it was found, so that
 * get_Message can append them. Every constructor ends in the four-argument one. The XmlNode
 * overloads take file and line from the node's owner document and fall back to "" and 0, which
 * get_Message treats as unknown. Both values also travel through serialization under fixed keys.
 */
package system.Configuration;

import system.SystemException;
import system.exception;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Xml.XmlNode;

/**
 * An error in a configuration file; the message names the file and line when they are known.
 */
public class ConfigurationException extends SystemException {
    public static final String AN_iNET = "system";

    /**
     * "" or null means the file is unknown, and get_Message then appends nothing.
     */
    private String _filename;
    /**
     * 0 means the line is unknown; get_Message then shows only the file.
     */
    private int _line;

    public ConfigurationException(String message) {
        this(message, null, null, 0);
    }

    public ConfigurationException(String message, XmlNode node) {
        this(message, null, GetXmlNodeFilename(node), GetXmlNodeLineNumber(node));
    }

    public ConfigurationException(String message, exception inner, XmlNode node) {
        this(message, inner, GetXmlNodeFilename(node), GetXmlNodeLineNumber(node));
    }

    public ConfigurationException(String message, String filename, int line) {
        this(message, null, filename, line);
    }

    public ConfigurationException(String message, exception inner, String filename, int line) {
        // A null message is replaced by the default text, so get_Message never starts from null.
        super(message == null ? "An error has occurred in the configuration." : message, inner);
        SetErrorCode(-2146232062);
        _filename = filename;
        _line = line;
    }

    protected ConfigurationException(SerializationInfo info, StreamingContext context) {
        super(info, context);
        // The keys "filename" and "line" must match the ones GetObjectData writes below, or a
        // round trip loses them.
        _filename = info.GetString("filename");
        _line = info.GetInt32("line");
    }

    /** The bare message followed by " (file line n)" when the file is known. */
    public String get_Message() {
        String msg = super.get_Message();
        if (_filename == null || _filename.length() == 0) return msg;
        return _line != 0 ? msg + " (" + _filename + " line " + _line + ")" : msg + " (" + _filename + ")";
    }

    public void GetObjectData(SerializationInfo info, StreamingContext context) {
        super.GetObjectData(info, context);
        info.AddValue("filename", _filename);
        info.AddValue("line", _line);
    }

    /** The file a node was read from, when it came from a ConfigXmlDocument; else "". */
    public static String GetXmlNodeFilename(XmlNode node) {
        if (node != null && node.get_OwnerDocument() instanceof ConfigXmlDocument) {
            String f = ((ConfigXmlDocument) node.get_OwnerDocument()).get_Filename();
            return f == null ? "" : f;
        }
        return "";
    }

    /** The line of the element a node was loaded from, when known; else 0. */
    public static int GetXmlNodeLineNumber(XmlNode node) {
        if (node != null && node.get_OwnerDocument() instanceof ConfigXmlDocument) {
            // The number comes from the owner document's get_LineNumber at the time of the call,
            // not from the node itself.
            return ((ConfigXmlDocument) node.get_OwnerDocument()).get_LineNumber();
        }
        return 0;
    }
}
