/*
 * Walks a directory tree and collects files that match discovery search patterns, recording each
 * match both as a result path and as a reference in a shared DiscoveryDocument. A subclass's
 * Search calls SearchInit and then ScanDirectory, which checks the exclusion list, scans with the
 * primary patterns and falls back to secondary ones. It then calls the subclass's
 * SearchSubDirectories, which calls ScanDirectory again for each child. The searcher keeps shared
 * state across the walk: subDirLevel tracks depth, fileToSkipFirst holds the file to skip, and
 * filesFound and discoDoc collect results, so one instance serves one search.
 */
package system.Web.Services.Discovery;

import system.Collections.arrayList;
import system.Collections.hashtable;
import system.IO.DirectoryInfo;
import system.IO.FileInfo;
import system.Objectpeer;
import system.math;
import system.string;

public abstract class DynamicDiscoSearcher extends Objectpeer {
    public static final String AN_iNET = "system.web.services";
    public String origUrl;//起始URL
    public String[] excludedUrls;//要排除的资源
    /**
     * Compared case-insensitively with each file name; ScanDirectory sets it to "" before
     * descending, so it only affects the starting directory.
     */
    public String fileToSkipFirst;//跳过的文件
    public arrayList filesFound;//找到的文件
    // 主查找模式
    public DiscoverySearchPattern[] primarySearchPatterns = null;
    // 次查找模式，主查找无结果时使用
    public DiscoverySearchPattern[] secondarySearchPatterns = null;
    public DiscoveryDocument discoDoc;
    /**
     * Built on the first IsExcluded call; its keys are absolute paths in lower case, and its
     * values are null.
     */
    public hashtable excludedUrlsTable = null;
    /**
     * Depth of the directory being scanned: 0 for the start directory, raised by one around each
     * SearchSubDirectories call.
     */
    public int subDirLevel = 0;

    public DynamicDiscoSearcher() {
    }

    public DynamicDiscoSearcher(String[] excludedUrls) {
        this.discoDoc = new DiscoveryDocument();
        this.excludedUrls = excludedUrls;
        this.filesFound = new arrayList();
    }

    public abstract DirectoryInfo GetPhysicalDir(String path);

    public abstract void Search(String fileToSkip);

    public abstract void SearchSubDirectories(String path);

    public abstract String MakeResultPath(String dirName, String fileName);

    public abstract boolean get_IsVirtualSearch();

    public abstract String MakeAbsExcludedPath(String relPath);

    public void SearchInit(String fileToSkip) {
        this.subDirLevel = 0;
        this.fileToSkipFirst = fileToSkip;
    }

    public boolean IsExcluded(String relPath) {
        String[] urls;
        String excludedUrl = "";
        int i = 0;

        // Once the table exists it is reused, so changes to excludedUrls after the first check are
        // not seen.
        if (this.excludedUrlsTable != null) {
            return this.excludedUrlsTable.Contains(relPath.toLowerCase());
        }

        this.excludedUrlsTable = new hashtable();

        urls = this.excludedUrls;

        // Each relative entry is made absolute by the subclass and lowercased, so a match needs
        // the whole path to be equal, ignoring case.
        for (i = 0; i < urls.length; ++i) {
            excludedUrl = urls[i];
            String lowered = string.ToLower(this.MakeAbsExcludedPath(excludedUrl));//转化成小写
            this.excludedUrlsTable.Add(lowered, null);
        }

        return this.excludedUrlsTable.Contains(string.ToLower(relPath));
    }

    public DiscoveryDocument get_DiscoveryDocument() {
        return this.discoDoc;
    }

    public DiscoverySearchPattern[] get_PrimarySearchPattern() {
        DiscoverySearchPattern[] patterns = null;

        if (this.primarySearchPatterns != null) {
            return this.primarySearchPatterns;
        }

        patterns = new DiscoverySearchPattern[1];
        patterns[0] = new DiscoveryDocumentSearchPattern();

        this.primarySearchPatterns = patterns;

        return this.primarySearchPatterns;
    }

    public DiscoverySearchPattern[] get_SecondarySearchPattern() {
        DiscoverySearchPattern[] patterns = null;

        if (this.secondarySearchPatterns != null) {
            return this.secondarySearchPatterns;
        }

        patterns = new DiscoverySearchPattern[2];
        patterns[0] = new ContractSearchPattern();
        patterns[1] = new DiscoveryDocumentLinksPattern();

        this.secondarySearchPatterns = patterns;

        return this.secondarySearchPatterns;
    }

    public String[] get_PathsFound() {
        String[] paths = null;
        // The count, passed through math.checkUInt32 and masked to its low 32 bits, sets the array
        // size; with three found files the result holds them in the order they were found.
        paths = new String[(int) (math.checkUInt32(this.filesFound.get_Count()) & 0xffffffffL)];
        int i = 0;
        for (i = 0; i < this.filesFound.get_Count(); ++i) {
            paths[i] = (String) this.filesFound.get_Item(i);
        }
        return paths;
    }

    public void ScanDirectory(String dir) {
        boolean found = false;
        DiscoverySearchPattern[] patterns = null;

        // Returning here also skips every subdirectory, so excluding a directory excludes the
        // whole tree below it.
        if (this.IsExcluded(dir)) {
            return;
        }

        // If a primary-pattern file is found, the directory counts as described: secondary
        // patterns and subdirectories are not scanned.
        found = this.ScanDirByPattern(dir, true, this.get_PrimarySearchPattern());
        if (found) {
            return;
        }

        // A virtual search uses only the links pattern, and only below the start directory; a
        // physical search uses the full secondary set at every level.
        if (this.get_IsVirtualSearch()) {
            if (this.subDirLevel != 0) {
                patterns = new DiscoverySearchPattern[1];
                patterns[0] = new DiscoveryDocumentLinksPattern();
                this.ScanDirByPattern(dir, false, patterns);
            }
        } else {
            this.ScanDirByPattern(dir, false, this.get_SecondarySearchPattern());
        }

        // A virtual search descends only from the start directory, while a physical one descends
        // at every depth.
        if (this.get_IsVirtualSearch() && this.subDirLevel > 0) {
            return;
        }

        // The depth is raised before the recursive call and lowered after it, so nested
        // ScanDirectory calls see their own level; the skip file is cleared because the start
        // directory's files were already scanned above.
        ++this.subDirLevel;
        this.fileToSkipFirst = "";
        this.SearchSubDirectories(dir);
        --this.subDirLevel;
    }

    public boolean ScanDirByPattern(String dir, boolean IsPrimary, DiscoverySearchPattern[] patterns) {
        DirectoryInfo dirInfo = null;
        boolean found = false;
        int i = 0, j = 0;
        FileInfo[] matches = null;
        FileInfo[] candidates = null;
        FileInfo file = null;
        String path = "";

        dirInfo = this.GetPhysicalDir(dir);
        if (dirInfo == null) {
            return false;
        }

        found = false;

        for (i = 0; i < patterns.length; ++i) {
            matches = dirInfo.GetFiles(patterns[i].get_Pattern());

            for (j = 0, candidates = matches; j < candidates.length; ++j) {
                file = candidates[j];

                // A match equal to the skip file, ignoring case, is left out of both filesFound
                // and the document.
                if (string.Compare(file.get_Name(), this.fileToSkipFirst, true) == 0) {
                    continue;//跳过指定文件
                }

                path = this.MakeResultPath(dir, file.get_Name());
                // Maps a generated class name back to a service URL: ".../Svc_asmx.java" becomes
                // ".../Svc.asmx", cutting at the last underscore.
                if (path.endsWith("_asmx.java")) {
                    path = path.substring(0, path.lastIndexOf('_')).concat(".asmx");
                }
                this.filesFound.Add(path);

                // A file that matches more than one pattern is added once for each pattern, with
                // that pattern's reference type.
                this.discoDoc.get_References().Add_IList(patterns[i].GetDiscoveryReference(path));
                found = true;
            }
        }

        // Only a primary scan reports success; secondary scans always return false, so they never
        // stop ScanDirectory's descent.
        return IsPrimary ? found : false;
    }
}
