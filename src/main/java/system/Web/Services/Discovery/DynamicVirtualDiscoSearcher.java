/*
 * Runs the discovery walk over virtual paths that start at rootPathAsdi, built from
 * entryPathPrefix and the local path of the root URL. GetPhysicalDir returns null, which
 * ScanDirByPattern treats as a directory with no files, and SearchSubDirectories does nothing.
 * Result paths and excluded paths are both formed by joining onto rootPathAsdi with slashes.
 */
package system.Web.Services.Discovery;

import system.Char;
import system.Collections.hashtable;
import system.IO.DirectoryInfo;
import system.Uri;
import system.string;

public class DynamicVirtualDiscoSearcher extends DynamicDiscoSearcher {
    public static final String AN_iNET = "system.web.services";
    public String startDir;//开始目录
    public hashtable webApps = new hashtable();
    public hashtable Adsi = new hashtable();
    public String entryPathPrefix;
    public String rootPathAsdi;

    public DynamicVirtualDiscoSearcher(String startDir, String[] excludedUrls, String rootUrl) {
        super(excludedUrls);

        String rootPath = "";

        this.origUrl = rootUrl;
        this.startDir = startDir;

        rootPath = new Uri(rootUrl).get_LocalPath();
        // A root URL with local path "/" adds nothing after the prefix, while one ending in "/app"
        // adds "/app".
        if (string.Equals(rootPath, "/")) {
            rootPath = "";
        }

        this.rootPathAsdi = string.Concat(this.entryPathPrefix, rootPath);
    }

    public void Search(String fileToSkipAtBegin) {
        this.SearchInit(fileToSkipAtBegin);
        this.ScanDirectory(this.rootPathAsdi);
    }

    public void SearchSubDirectories(String nameAdsiDir) {}

    public DirectoryInfo GetPhysicalDir(String dir) {
        return null;
    }

    public String MakeResultPath(String dirName, String fileName) {
        String result = "";
        Object[] parts = null;

        parts = new Object[4];
        parts[0] = this.origUrl;
        // Removes the rootPathAsdi prefix from dirName: if dirName is rootPathAsdi plus "/sub",
        // the middle part is "/sub" and the result is origUrl, "/sub", "/" and the file name.
        parts[1] = string.Substring(dirName, string.get_Length(this.rootPathAsdi), string.get_Length(dirName) - string.get_Length(this.rootPathAsdi));
        parts[2] = new Char('/');
        parts[3] = fileName;
        result = string.Concat(parts);

        return result;
    }

    public String MakeAbsExcludedPath(String pathRelativ) {
        // Backslashes in the relative entry become slashes, so it matches the form used for
        // rootPathAsdi-based directory names.
        return string.Concat(this.rootPathAsdi, new Char('/'), string.Replace(pathRelativ, '\\', '/'));
    }

    public boolean get_IsVirtualSearch() {
        return true;
    }
}
