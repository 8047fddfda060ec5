/*
 * Adds path checks to Wildcard, using regexes that a subclass builds from the pattern.
 * SuffixFromWildcard gives one regex for IsSuffix. DirsFromWildcard gives rows of per-level
 * directory regexes for AllowPrefix, which compares them with the output of SplitDirs. Both are
 * built on first use and cached, as Wildcard does with _regex.
 */
package system.Web.Util;

import system.Text.RegularExpressions.Regex;

public abstract class WildcardPath extends Wildcard
{

    public WildcardPath(String pattern)
    {
        super(pattern);
    }

    public WildcardPath(String pattern, boolean caseInsensitive)
    {
        super(pattern, caseInsensitive);
    }

    public boolean IsSuffix(String input)
    {
        EnsureSuffix();
        return _suffix.IsMatch(input);
    }

    /**
     * Returns true when some row has at least as many levels as the prefix has directories and
     * each directory matches the regex at the same level. A two-directory prefix can match a
     * three-level row through that row's first two regexes, and an empty prefix passes whenever
     * any row exists.
     */
    public boolean AllowPrefix(String prefix)
    {
        String dirs[] = null;
        dirs = SplitDirs(prefix);
        EnsureDirs();
        for(int i = 0; i < _dirs.length; i++)
        {
            if(_dirs[i].length >= dirs.length)
            {
                int j;
                for(j = 0; j < dirs.length && _dirs[i][j].IsMatch(dirs[j]); j++) ;
                if(j == dirs.length)
                {
                    return true;
                }
            }
        }

        return false;
    }

    public void EnsureSuffix()
    {
        if(_suffix != null)
        {
            return;
        } else
        {
            _suffix = SuffixFromWildcard(_pattern, _caseInsensitive);
            return;
        }
    }

    public void EnsureDirs()
    {
        if(_dirs != null)
        {
            return;
        } else
        {
            _dirs = DirsFromWildcard(_pattern);
            return;
        }
    }

    public abstract Regex SuffixFromWildcard(String pattern, boolean caseInsensitive);

    public abstract Regex[][] DirsFromWildcard(String pattern);

    public abstract String[] SplitDirs(String input);

    public Regex _suffix;
    /**
     * Compared row by row in AllowPrefix, where column j is tested against the j-th directory from
     * SplitDirs.
     */
    public Regex _dirs[][];
    public static final String AN_iNET = "system.web";
}
