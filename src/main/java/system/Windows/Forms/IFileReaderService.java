/*
 * Opens the file at a given path and returns it as a Stream.
 */
package system.Windows.Forms;

import system.IO.Stream;

public interface IFileReaderService {
    String AN_iNET = "system.windows.forms";

    public Stream OpenFileFromSource_IFileReaderService(String path);
}
