/*
 * Builds and runs LDAP searches through JNDI. The constructors and setters collect a filter,
 * scope, limits and an attribute list, and FindAll turns them into SearchControls run against the
 * DirContext of the search root. Each hit comes back as its JNDI Attributes plus an added ADsPath
 * attribute, gathered into a SearchResultCollection; FindOne takes the first of these. When no
 * root was set, get_SearchRoot derives one from the server's default naming context, and the
 * searcher then owns that entry and releases it on Dispose or when another root is set. FindAll
 * reads the current settings on every call.
 */
package system.DirectoryServices;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.Specialized.StringCollection;
import system.Collections.arrayList;
import system.ComponentModel.InvalidEnumArgumentException;
import system.ComponentModel.component;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SystemException;
import system.TimeSpan;
import system.Version;

public class DirectorySearcher extends component{

public static final String AN_iNET="system.directoryservices";

	public DirectorySearcher() {
        this(null, "(objectClass=*)", null, SearchScope.Subtree);
    }

    /**
     * Builds the searcher around the given proxy only; none of the assignments made by the
     * four-argument constructor happen here, so filter, scope and the limits keep Java's defaults
     * of null, 0 and false.
     */
    public DirectorySearcher(TransparentProxy rp){
    	super(rp);
    }
    
    public DirectorySearcher(DirectoryEntry searchRoot)
    {
        this(searchRoot, "(objectClass=*)", null, SearchScope.Subtree);
    }



	public DirectorySearcher(String filter) {
        this(null, filter, null, SearchScope.Subtree);
    }

    public DirectorySearcher(DirectoryEntry searchRoot, String filter)
    {
        this(searchRoot, filter, null, SearchScope.Subtree);
    }

    public DirectorySearcher(String filter, String[] PropertiesToLoad) {
        this(null, filter, PropertiesToLoad, SearchScope.Subtree);
    }

    public DirectorySearcher(DirectoryEntry searchRoot, String filter, String[] PropertiesToLoad)
    {
        this(searchRoot, filter, PropertiesToLoad, SearchScope.Subtree);
    }
 
    public DirectorySearcher(String filter, String[] PropertiesToLoad, SearchScope searchscope)
    {
        this(null, filter, PropertiesToLoad, searchscope);
    }

    
    private String filter;
     private boolean disposed;

        private SearchScope scope;
        private int sizeLimit;
        private TimeSpan serverTimeLimit;
        private boolean propertyNamesOnly;
        private TimeSpan clientTimeout;
        private int pageSize;
        private TimeSpan serverPageTimeLimit ;
        private ReferralChasingOption referralChasing;
        private SortOption sortoption;
        private boolean cacheResults;
        
        private StringCollection propertiesToLoad; 
         private DirectoryEntry searchRoot;
       private boolean rootEntryAllocated ;
        private String assertDefaultNamingContext;
        
        
        /**
         * Negative one second marks a time limit as unset; FindAll clamps negative milliseconds to
         * 0, which JNDI's SearchControls treats as no time limit.
         */
        private static TimeSpan minusOneSecond ;
        private static String defaultFilter ;
          private static String ADS_DIRSYNC_COOKIE;
  
   static{
	   minusOneSecond = new TimeSpan(0,0,-1);
	   defaultFilter = "(objectClass=*)";
   ADS_DIRSYNC_COOKIE = "fc8cb04d-311d-406c-8cb9-1ae8b843b418";
   }
 
    /**
     * Every field gets its default before the setters run; rootEntryAllocated in particular must
     * already be false, or set_SearchRoot would try to dispose a root this searcher never created.
     * A null or empty filter falls back to the match-all default through set_Filter, and a null
     * property array leaves the list empty so every attribute is returned.
     */
    public DirectorySearcher(DirectoryEntry searchRoot, String sfilter, String[] PropertiesToLoad, SearchScope scope)
    {
        this.filter = "(objectClass=*)";
        this.disposed = false;
        this.scope = SearchScope.Subtree;
        this.sizeLimit = 0;
        this.serverTimeLimit = minusOneSecond;
        this.propertyNamesOnly = false;
        this.clientTimeout = minusOneSecond;
        this.pageSize = 0;
        this.serverPageTimeLimit = minusOneSecond;
        this.referralChasing = ReferralChasingOption.External;
        this.sortoption = new SortOption();
        this.cacheResults = true;
        rootEntryAllocated = false;
        assertDefaultNamingContext = null;
        set_SearchRoot(searchRoot);
        set_Filter(sfilter);
        if (PropertiesToLoad != null)
        {
            get_PropertiesToLoad().AddRange(PropertiesToLoad);
        }
        set_SearchScope(scope);
    }
    
    
    public boolean get_CacheResults()
    {
        return this.cacheResults;
    }

    public void set_CacheResults(boolean value)
    {
        this.cacheResults = value;
    }

    public TimeSpan get_ClientTimeout()
    {
        return this.clientTimeout;
        }

    public void set_ClientTimeout(TimeSpan value)
    {
        this.clientTimeout = value;
    }

    public String get_Filter()
    {
        return this.filter;
    }
    /**
     * Null and empty both become "(objectClass=*)", which matches any entry, so a filter set
     * through here is never null or empty.
     */
    public void set_Filter(String value)
    {
        if (value == null || value.length() == 0)
        {
            value = defaultFilter;
        }
        this.filter = value;
    }

    public int get_PageSize()
    {
        return this.pageSize;
    }

    /**
     * Zero is accepted and is the default; only negative sizes are rejected.
     */
    public void set_PageSize(int value)
    {
        if (value < 0)
        {
            throw new ArgumentException("DSBadPageSize");
        }
        this.pageSize = value;
    }


    /**
     * Created on first access and then shared: callers add names to the returned collection
     * directly, and FindAll appends ADsPath to the same collection.
     */
    public StringCollection get_PropertiesToLoad()
    {
         if (this.propertiesToLoad == null)
        {
            this.propertiesToLoad = new StringCollection();
        }
        return this.propertiesToLoad;
    }

    public boolean get_PropertyNamesOnly()
    {
        return this.propertyNamesOnly;
    }

    public void set_PropertyNamesOnly(boolean value)
    {
        this.propertyNamesOnly = value;
    }

    public ReferralChasingOption get_ReferralChasing()
    {
        return this.referralChasing;
    }

    /**
     * Rejects any option whose numeric value is not defined by its enum type, and reports that
     * value in the exception.
     */
    public void set_ReferralChasing(ReferralChasingOption option)
    {
        if (!system.Enum.IsDefined(option.GetType(), option))
        {
            throw new InvalidEnumArgumentException("value", (int) option.value__, option.GetType());
        }
        this.referralChasing = option;
    }
        

    public DirectoryEntry get_SearchRoot() 
    {
        if ((this.searchRoot == null) && !get_DesignMode())
            {
                Version version = GetAdsVersion();
                if (version.get_Major() < 5)
                {
                    return null;
                }
                DirectoryEntry de = new DirectoryEntry("LDAP://RootDSE");
                
                String str = (String)de.get_Properties().get_Item("defaultNamingContext").get_Item(0);
                this.Dispose();
                this.searchRoot = new DirectoryEntry("LDAP://".concat(str));
                this.rootEntryAllocated = true;
                this.assertDefaultNamingContext = "LDAP://".concat(str);
                return this.searchRoot;
            
        }
        return this.searchRoot;
        
     }
     
     private static Version GetAdsVersion()
    {
        
        return null;      
     }

    /**
     * Releases the previous root only when this searcher created it in get_SearchRoot; a root the
     * caller supplied is left for the caller to dispose. Ownership is then cleared, so the new
     * value is never disposed here.
     */
    public void set_SearchRoot(DirectoryEntry value)
    {
        if (this.rootEntryAllocated)
        {
            searchRoot.Dispose();
        }
        this.rootEntryAllocated = false;
        assertDefaultNamingContext = null;
        this.searchRoot = value;
    }

    public SearchScope get_SearchScope()
    {
        return this.scope;
    }

    public void set_SearchScope(SearchScope value)
    {
        this.scope = value;
    }

    public TimeSpan get_ServerPageTimeLimit()
    {
        return this.serverPageTimeLimit;
    }
    public void set_ServerPageTimeLimit(TimeSpan value)
    {
        this.serverPageTimeLimit = value;
    }

 
    public TimeSpan get_ServerTimeLimit()
    {
        return this.serverTimeLimit;
    }

    public void set_ServerTimeLimit(TimeSpan value)
    {
        this.serverTimeLimit = value;
    }

    public int get_SizeLimit()
    {
        return this.sizeLimit;
    }

    public void set_SizeLimit(int value)
    {
        if (value < 0)
        {
            throw new ArgumentException("DSBadPageSize");
        }
        this.sizeLimit = value;
    }

    public SortOption get_Sort()
    {
        return this.sortoption;
    }

    public void set_Sort(SortOption value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }
        this.sortoption = value;
    }

    /**
     * The owned root is released at most once, because the disposed flag blocks a second pass, but
     * the base Dispose is still called every time.
     */
    protected void Dispose(boolean disposing)
    {
        if (!this.disposed && disposing)
        {
            if (this.rootEntryAllocated)
            {
                searchRoot.Dispose();
            }
            this.rootEntryAllocated = false;
            this.disposed = true;
        }
        super.Dispose(disposing);
    }

    public SearchResultCollection FindAll()
    {
        return FindAll(true);
    }

    /**
     * Runs two JNDI searches from the root's own context (empty name) with the same scope, filter
     * and limits. One returns only the requested attributes and the other returns all of them, so
     * that distinguishedName can be read. Results are paired by position, so the code relies on
     * both searches yielding entries in the same order, and the loop stops at whichever runs out
     * first.
     */
    private SearchResultCollection FindAll(boolean findMoreThanOne)
    {
        
        String[] strs = null;
        // When specific properties are requested, ADsPath is added to the shared list once,
        // guarded by the Contains check, so that it is among the returned attributes. An empty
        // list leaves strs null, which asks JNDI for every attribute.
        if (get_PropertiesToLoad().get_Count() > 0)
        {
            if (!get_PropertiesToLoad().Contains("ADsPath"))
            {
                get_PropertiesToLoad().Add("ADsPath");
            }
            strs = new String[get_PropertiesToLoad().get_Count()];
            get_PropertiesToLoad().CopyTo(strs,0);
        }
        DirectoryEntry entry = this.get_SearchRoot();
        DirContext context = (DirContext) entry.get_JavaContext();
        // The scope's numeric value is passed straight through as the JNDI scope constant, so it
        // must match SearchControls' OBJECT_SCOPE, ONELEVEL_SCOPE and SUBTREE_SCOPE. The server
        // time limit becomes whole milliseconds clamped at 0, so the default -1 s turns into 0.
        // returnObj is the inverse of PropertyNamesOnly.
        SearchControls searchcontrols = new SearchControls(
        		(int)this.get_SearchScope().value__,this.get_SizeLimit(),
        (int)Math.max(0, get_ServerTimeLimit().get_TotalMilliseconds()),strs,!get_PropertyNamesOnly(),false);
        
        // second search returns all attributes, so distinguishedName is available for building ADsPath
        SearchControls allsearchcontr = new SearchControls(
        		(int)this.get_SearchScope().value__,this.get_SizeLimit(),
        (int)Math.max(0, get_ServerTimeLimit().get_TotalMilliseconds()),null,!get_PropertyNamesOnly(),false);
        
        try{
        	NamingEnumeration results = context.search("",get_Filter(),searchcontrols);
        	NamingEnumeration allResults = context.search("",get_Filter(),allsearchcontr);
        	arrayList arraylist = new arrayList();
        	while(results.hasMoreElements() && allResults.hasMoreElements()){
        		Attributes attrs = ((javax.naming.directory.SearchResult)results.next()).getAttributes();
        		Attributes allAttrs = ((javax.naming.directory.SearchResult)allResults.next()).getAttributes();
        		String path = entry.get_BasicPath();
        		if(!path.endsWith("/"))
        			path = path + "/";
        		String currentpath = (String)allAttrs.get("distinguishedName").get();
        		path = path + currentpath;
        		BasicAttribute att = new BasicAttribute("ADsPath",path,true);
        		attrs.put(att);
        		arraylist.Add(attrs);
        	}
        	// Reads the attribute names back from the first controls, so the collection receives
        	// the same names the search used, including the added ADsPath.
        	strs = searchcontrols.getReturningAttributes();
        	SearchResultCollection srReturn;
        	srReturn = new SearchResultCollection(entry,arraylist,strs,get_Filter());
        	return srReturn;
        }catch(NamingException e){
        	throw new SystemException(e.getMessage());
        }
      
    }

    
    /**
     * The first entry the search finds, or null when it finds none.
     */
    public SearchResult FindOne()
    {
        SearchResultCollection results = FindAll(false);
        return results.get_Count() > 0 ? results.get_Item(0) : null;
    }

}
