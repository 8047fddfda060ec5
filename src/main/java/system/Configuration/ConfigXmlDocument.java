/*
 * Load records the file name before parsing. LoadSingleElement also records the reader's current
 * line and parses only that element's text, so get_LineNumber stays 0 after a plain Load.
 */
package system.Configuration;

import system.Xml.XmlDocument;
import system.Xml.XmlTextReader;

/**
 * An XmlDocument that remembers the file it was read from and the line its element started
 * at, for the messages of ConfigurationException.
 */
public class ConfigXmlDocument extends XmlDocument {
    public static final String AN_iNET = "system";

    private String _filename;
    private int _lineOffset;

    public ConfigXmlDocument() {
    }

    public String get_Filename() {
        return _filename;
    }

    public int get_LineNumber() {
        return _lineOffset;
    }

    public void Load(String filename) {
        _filename = filename;
        super.Load(filename);
    }

    /** Loads the element the reader stands on (with its subtree) as the whole document. */
    public void LoadSingleElement(String filename, XmlTextReader sourceReader) {
        _filename = filename;
        // The line must be read before ReadOuterXml, which moves the reader past the element.
        _lineOffset = sourceReader.get_LineNumber();
        LoadXml(sourceReader.ReadOuterXml());
    }
}
