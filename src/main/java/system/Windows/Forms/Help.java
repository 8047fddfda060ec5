/*
 * Opens help content for a URL or file path, and shows short popup help text. Each ShowHelp
 * overload first sets or clears the shared keyWord. It then calls ShowHtmlFile, which records the
 * string in realPath and classifies it with GetHelpFileType; that method can rewrite realPath to a
 * resolved file path. CHM and COL targets start the hh viewer, while HTML files and online URLs
 * start the browser at iExplorerPath. realPath, keyWord, proc and pwindow are static and shared by
 * every caller.
 */
package system.Windows.Forms;

import system.Drawing.point;
import system.Objectpeer;

/**
 * HelpManager Support
 */
public abstract class Help extends Objectpeer {
    public final static String AN_iNET = "system.windows.forms";

    /**
     * Holds the string the launchers open: it is set to the raw argument, then may be replaced by
     * GetHelpFileType with the path of a file it found on disk.
     */
    private static String realPath = null;
    private static String iExplorerPath = "C:\\Program Files\\Internet Explorer\\IEXPLORE.EXE";
    private static PopupWindow pwindow = null;
    /**
     * Must be set before ShowHtmlFile runs, because the launchers read it. ShowCHMFile clears it
     * after use.
     */
    private static String keyWord = null;
    /**
     * The last hh process started here. It is destroyed before a new one starts, so at most one
     * such viewer from this class runs at a time.
     */
    private static Process proc = null;

    public static void ShowHelp(Control parent, String url) {
    		keyWord = null;
        ShowHtmlFile(url);
    }

    public static void ShowHelp(Control parent, String url, HelpNavigator navigator) {
    		keyWord = null;
    		ShowHtmlFile(url);
    }

    public static void ShowHelp(Control parent, String url, String keyword) {
    		// For a CHM target the keyword is appended after "::" unless it already starts with
    		// the help path. For a browser target it is appended as a "#" fragment.
    		keyWord = keyword;
    		ShowHtmlFile(url);
    }

    public static void ShowHelp(Control parent, String url, HelpNavigator command, Object para) {
    		keyWord = null;
    		ShowHtmlFile(url);
    }

    public static void ShowHelpIndex(Control parent, String url) {
    		keyWord = null;
    		ShowHtmlFile(url);
    }
    
    /**
     * Precondition: the component must have a Frame ancestor, since the loop climbs getParent
     * until it reaches one.
     */
    private static java.awt.Frame frameForComponent(java.awt.Component component) {
        while (!(component instanceof java.awt.Frame)) {
            component = component.getParent();
        }
        return (java.awt.Frame)component;
      }
    
    public static void ShowPopup(Control parent, String caption, point location) {
    		// The popup is created once, owned by the frame of the first caller. Later calls reuse
    		// it, even for controls in other frames.
    		if(pwindow == null)
    			pwindow = new PopupWindow(frameForComponent(parent.getControl()));
    		pwindow.showPopupWindow(caption, location.get_X(), location.get_Y());
    }
    
    private static void ShowHtmlFile(String urlstr){
      	// Resetting realPath here keeps a path from an earlier call from being reused;
      	// GetHelpFileType may then overwrite it.
      	realPath = urlstr;
      	int filetype = GetHelpFileType(urlstr);
      	switch(filetype){
      		// Unknown targets (no extension, or a file that is not on disk) launch nothing.
      		case HELP_FILE_UNKNOWN:
      			break;
      		case HELP_FILE_CHM:
      			ShowCHMFile(urlstr);
      			break;
      		case HELP_FILE_HTML:
      			ShowIExplorer(urlstr);
      			break;
      		case HELP_ONLINE_URL:
      			ShowIExplorer(urlstr);
      			break;
      	}
    }
    
    private static void ShowCHMFile(String url){
    	try{
    		if(realPath == null)
    			realPath = url;
    		String target = realPath;
    		// Example: with realPath "C:\help\app.chm" and keyword "intro.htm", the target becomes
    		// "C:\help\app.chm::intro.htm". A keyword starting with "C:\help\app.chm" is used
    		// unchanged.
    		if(keyWord != null){
          	if(keyWord.startsWith(realPath)){
          		target = keyWord;
          		keyWord = null;
          	}
          	else{
          		target += "::" + keyWord;
          		keyWord = null;
          	}
          }
    		String[] strarray = new String[] { "hh", target };
    		if(proc != null)
    			proc.destroy();
    		proc = Runtime.getRuntime().exec(strarray);
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    private static void ShowIExplorer(String url){
    	try{
    		String[] strarray = new String[2];
    		if(realPath == null)
    			realPath = url;
    		strarray[0] = iExplorerPath;
          if(keyWord != null){
          	// Example: realPath "docs/help" with keyword "intro" gives "docs/help/#intro";
          	// "docs/help/" gives "docs/help/#intro".
          	if(realPath.trim().endsWith("/"))
          	    strarray[1] = realPath+"#"+keyWord;
          	else
          	    strarray[1] = realPath+"/#"+keyWord;
          }
          else
          	  strarray[1] = realPath;
          Runtime.getRuntime().exec(strarray);
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     * A string that does not parse as a URL is judged only by the text after its last '.', without
     * checking the disk. So "dir.v2/readme" yields "v2/readme" and counts as HTML.
     */
    private static int GetHelpFileType(String urlstr){
     	java.net.URL url = null;
    	java.io.File file = null;
    	boolean isfile = true;
    	try{
    		url = new java.net.URL(urlstr);
    	}
    	catch(java.net.MalformedURLException me){
    	    // not a valid URL so assume a file
    	    int lastindex = urlstr.lastIndexOf(".");
    	    if(lastindex == -1)
    	    	return HELP_FILE_UNKNOWN;
    	    // get what follows final '.'
    	    String extname = urlstr.substring(lastindex + 1);
    	    if (extname.equalsIgnoreCase("chm") || extname.equalsIgnoreCase("col") )
    		    // suffix CHM
    		    return HELP_FILE_CHM;
    	    else
    		    // suffix other
    		    return HELP_FILE_HTML;
    	}
    	// got URL, now see if is a file
    	if(url != null){
    		// File URLs must name an existing file, and realPath becomes the URL's path part. Any
    		// other protocol counts as online with no check.
    		if(url.getProtocol().equals("file")){
    			file = new java.io.File(url.getFile());
    			if(file.exists() && file.isFile()){
    				realPath = url.getFile();
    				String filename = file.getName();
    				int lastindex = filename.lastIndexOf(".");
    				if(lastindex == -1)
    					return HELP_FILE_UNKNOWN;
    				String extname = filename.substring(lastindex + 1);
    				if(extname.equalsIgnoreCase("chm") || extname.equalsIgnoreCase("col") )
    					return HELP_FILE_CHM;
    				else
    					return HELP_FILE_HTML;
    			}
    			else
    				return HELP_FILE_UNKNOWN;
    			}
    		else
    			return HELP_ONLINE_URL;
    		}
    	else{
    			file = new java.io.File(urlstr);
    			if(file.exists() && file.isFile()){
    				realPath = file.getAbsolutePath();
    				String filename = file.getName();
    				int lastindex = filename.lastIndexOf(".");
    				if(lastindex == -1)
    					return HELP_FILE_UNKNOWN;
    				String extname = filename.substring(lastindex + 1);
    				if(extname.equalsIgnoreCase("chm") || extname.equalsIgnoreCase("col") )
    					return HELP_FILE_CHM;
    				else
    					return HELP_FILE_HTML;
    			}
    			else
    				return HELP_FILE_UNKNOWN;
    	}
    }
    
    /**
     * These values only tell the cases apart in ShowHtmlFile's switch.
     */
    private static final int HELP_FILE_CHM = 0;
    private static final int HELP_FILE_HTML = 1;
    private static final int HELP_ONLINE_URL = 2;
    private static final int HELP_FILE_UNKNOWN = 3;
   
}
