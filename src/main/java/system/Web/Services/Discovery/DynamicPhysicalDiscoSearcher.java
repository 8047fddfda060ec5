/*
 * Runs the discovery walk over the local file system. SearchSubDirectories joins each child name
 * onto the path and calls ScanDirectory again. MakeResultPath turns a physical directory back into
 * a URL under origUrl. Excluded entries are resolved under startDir with the platform separator.
 * Because the search is not virtual, secondary patterns apply and subdirectories are walked at
 * every depth.
 */
package system.Web.Services.Discovery;

import java.io.File;

import system.Char;
import system.IO.Directory;
import system.IO.DirectoryInfo;
import system.string;

/**
 * Searches the local file system, joining path parts with the platform's separator.
 */
public class DynamicPhysicalDiscoSearcher extends DynamicDiscoSearcher {
    public static final String AN_iNET = "system.web.services";
    public String startDir;

    public DynamicPhysicalDiscoSearcher(String searchDir, String[] excludedUrls, String startUrl) {
        super(excludedUrls);
        this.startDir = searchDir;
        this.origUrl = startUrl;
    }

    public void Search(String fileToSkipAtBegin) {
        this.SearchInit(fileToSkipAtBegin);
        this.ScanDirectory(this.startDir);
    }

    public void SearchSubDirectories(String localDir) {
        DirectoryInfo dirInfo = null;
        DirectoryInfo subDir = null;//子目录
        DirectoryInfo[] subDirs = null;
        DirectoryInfo[] subDirsCopy = null;
        int index = 0;

        dirInfo = new DirectoryInfo(localDir);
        if (dirInfo.get_Exists()) {
            subDirs = dirInfo.GetDirectories();
            for (index = 0, subDirsCopy = subDirs; index < subDirsCopy.length; ++index) {
                subDir = subDirsCopy[index];
                // Entries named "." or ".." are skipped, so the walk never revisits the current or
                // parent directory.
                if (!string.op_Equality_Boolean(subDir.get_Name(), ".") && !string.op_Equality_Boolean(subDir.get_Name(), "..")) {
                    this.ScanDirectory(string.Concat(localDir, new Char(File.separatorChar), subDir.get_Name()));
                }
            }
        }
    }

    public DirectoryInfo GetPhysicalDir(String dir) {
        DirectoryInfo info = null;

        // A missing directory gives null, which ScanDirByPattern treats as a directory with no
        // matches.
        if (!Directory.Exists(dir)) {
            return null;
        }

        info = new DirectoryInfo(dir);
        if (!info.get_Exists()) {
            return null;
        }

        return info;
    }

    public String MakeResultPath(String dirName, String fileName) {
        String result = "";
        Object[] parts = null;

        parts = new Object[4];
        parts[0] = this.origUrl;
        int tempLen = this.startDir.length();
        String temp = dirName.substring(tempLen);
        int index = this.origUrl.indexOf("//");
        String hostAndPath = this.origUrl.substring(index + 2);
        index = hostAndPath.indexOf('/');
        String appPath = hostAndPath.substring(index + 1);
        // 去掉类目录前缀
        String classesDir = "\\web-inf\\classes\\";
        // The 17-character classes prefix is cut by length, so any non-empty subpath must begin
        // with it; in the example temp becomes "app\sub".
        temp = temp.length() == 0 ? temp : temp.substring(classesDir.length());
        if (temp.length() == 0 || temp.equals(appPath)) {
            parts[1] = "";
        } else {
            temp = temp.substring(appPath.length());
            temp = temp.replace('\\', '/');
            parts[1] = temp;
        }

        parts[2] = new Char('/');
        parts[3] = fileName;
        result = string.Concat(parts);

        return result;
    }

    /**
     * Builds the same form that ScanDirectory receives, so on Windows "a/b" becomes "C:\r\a\b" and
     * can match.
     */
    public String MakeAbsExcludedPath(String pathRelativ) {
        return string.Concat(this.startDir, new Char(File.separatorChar), string.Replace(pathRelativ, '/', File.separatorChar));
    }

    public boolean get_IsVirtualSearch() {
        return false;
    }
}
