package system.Web.Util;

import system.Text.RegularExpressions.Regex;
import system.Text.RegularExpressions.RegexOptions;
import system.math;
import system.string;

public class WildcardUrl extends WildcardPath
{
    public static final String AN_iNET = "system.web";

    public WildcardUrl(String wildCard)
    { 
       super(wildCard);
    }

    public WildcardUrl(String wildCard, boolean caseInsensitive)
    {
        super(wildCard, caseInsensitive);
    }

    public String[] SplitDirs(String wildcard)
    {
        return Wildcard.slashRegex.Split(wildcard);
    }    

    /**
     * Builds one regex matching the whole string. '?' matches one character other than '/', '*'
     * matches any run of them, and each comma starts another alternative.
     */
    public Regex RegexFromWildcard(String wildcard, boolean caseInsensitive)
    {
        RegexOptions options = null;
        // patterns starting with '*' use option 64 (right-to-left)
        if( string.get_Length(wildcard) > 0 && string.get_Chars(wildcard, 0) == '*' )
            options = new RegexOptions(64L);
        else
            options = new RegexOptions(0L);
        
        // option bit 1: ignore case
        if (caseInsensitive)
            options = new RegexOptions(options.value__ | 1);

        // Escaping runs first, so the regex text inserted by the three replacements below is not
        // escaped again.
        wildcard = Wildcard.metaRegex.Replace(wildcard, "\\$0");
        wildcard = Wildcard.questRegex.Replace(wildcard, "[^/]");
        wildcard = Wildcard.starRegex.Replace(wildcard, "[^/]*");       
        // Each comma closes one anchored alternative and opens the next: "a,b" becomes
        // \Aa\z|\Ab\z.
        wildcard = Wildcard.commaRegex.Replace(wildcard, "\\z|\\A");

        return new Regex("\\A" + wildcard + "\\z", options);
    }


    // A *.gif matches file with the gif extension under any directory
    // A a*.gif matches a.gif a1.gif as well as a/b/a1.gif
    public Regex SuffixFromWildcard(String wildcard, boolean caseInsensitive)
    {
        RegexOptions options = null;

        options = new RegexOptions(64L);
        
        // option bit 1: ignore case
        if (caseInsensitive)
            options = new RegexOptions(options.value__ | 1);

        wildcard = Wildcard.metaRegex.Replace(wildcard, "\\$0");    // all metacharacters escaped
        wildcard = Wildcard.questRegex.Replace(wildcard, "[^/]");
        wildcard = Wildcard.starRegex.Replace(wildcard, "[^/]*");
        // Every alternative may start at the beginning or just after a '/', so "a*.gif" matches
        // "a/b/a1.gif" but not "ba1.gif".
        wildcard = Wildcard.commaRegex.Replace(wildcard, "\\z|(?:\\A|(?<=/))");  // all commas replaced

        return new Regex("(?:\\A|(?<=/))" + wildcard + "\\z", options);
    }
    
    /**
     * Returns one row per comma alternative, each row holding one regex per directory level of
     * that alternative.
     */
    public Regex[][] DirsFromWildcard(String wildcard)
    {
/*THIS METHOD SPLITS UP THE WILDCARD ON "," AND THEN ON SLASH,
        FOR EACH PART THEN CALLS RegexFromWildcard TO CREATE 
        AN ARRAY OF REGEX PATTERNS */

        String[] dirs = null;
        String[]  commaDirs = null;
        Regex[][] patterns = null;
        int i=0;
        int j=0;
        Regex[] pathPatterns = null;
        
        dirs = Wildcard.commaRegex.Split(wildcard);

        patterns = new Regex[(int) (math.checkUInt32(dirs.length) & 0xffffffffL)][];

//this loop gets called for each wildcard string(seperated by a", ")

        for (i = 0; i < dirs.length; i++) {
            commaDirs = Wildcard.slashRegex.Split(dirs[i]);    //splits <comma(,)> path into array of directory level wildcards
       
            pathPatterns = new Regex[(int) (math.checkUInt32(commaDirs.length) & 0xffffffffL)];

            // A single alternative with a single level reuses the instance's _regex after
            // EnsureRegex instead of compiling a new one.
            if (dirs.length == 1 && commaDirs.length == 1) {
                EnsureRegex();
                pathPatterns[0] = this._regex;
            }else {
                for (j = 0; j < commaDirs.length; j++) {
                    pathPatterns[j] = RegexFromWildcard(commaDirs[j],_caseInsensitive);
                }
            }
            patterns[i] = pathPatterns;       
        }
        return patterns;
    }

}
