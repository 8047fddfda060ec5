package system.Windows.Forms;

import system.Type;

/**
 * Provides a format-independent mechanism for transferring data. This
 * interface can also be implemented to provide custom data transfer.
 */
public interface IDataObject {
    public final static String AN_iNET = "system.windows.forms";

    /**
     * Retrieves the data associated with the specified data format.
     */
    public Object GetData_IDataObject(Type format);

    /**
     * Retrieves the data associated with the specified data format.
     */
    public Object GetData_IDataObject(String format);

    /**
     * Retrieves the data associated with the specified data format.
     */
    public Object GetData_IDataObject(String format, boolean autoConvert);

    /**
     * Indicates whether the data object contains data in a specified format.
     */
    public boolean GetDataPresent_IDataObject(Type format);

    /**
     * Indicates whether the data object contains data in a specified format.
     */
    public boolean GetDataPresent_IDataObject(String format);

    /**
     * The only GetDataPresent overload that lets the caller choose whether converted formats
     * count.
     */
    public boolean GetDataPresent_IDataObject(String format, boolean autoConvert);

    /**
     * Overload without the autoConvert flag.
     */
    public String[] GetFormats_IDataObject();

    /**
     * Returns a list of formats that the data object can provide the data in.
     */
    public String[] GetFormats_IDataObject(boolean autoConvert);

    /**
     * Only the data is given, with no format argument.
     */
    public void SetData_IDataObject(Object data);

    public void SetData_IDataObject(Type format, Object data);

    public void SetData_IDataObject(String format, Object data);

    /**
     * In every SetData overload, the data comes last, after the format and the autoConvert flag.
     */
    public void SetData_IDataObject(String format, boolean autoConvert, Object data);
}
