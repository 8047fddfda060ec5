package system.Web.Configuration;

import system.Objectpeer;

/**
 * <para>Provides the name and line number for a configuration file.</para>
 */
public class ConfigErrorInfo extends Objectpeer implements IConfigErrorInfo {

    private String            filename;
    private int               lineNumber;

    public static final String AN_iNET = "system.web";

    /**
     * File name and line number are read once here. Later changes to errorInfo do not affect this
     * object.
     */
    public ConfigErrorInfo(IConfigErrorInfo errorInfo) {
        super();
        this.filename = errorInfo.get_Filename_IConfigErrorInfo();
        this.lineNumber = errorInfo.get_LineNumber_IConfigErrorInfo();
    }

    /**
     * The file name for a configuration file.
     */
    public String get_Filename_IConfigErrorInfo() { return filename; }

    /**
     * The line number for a configuration file.
     */
    public int get_LineNumber_IConfigErrorInfo() { return lineNumber; }
}
