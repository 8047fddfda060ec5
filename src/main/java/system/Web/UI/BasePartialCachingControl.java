/*
 * Caches the rendered HTML of one child control as a string in the runtime's internal cache.
 * OnInit computes a key from guid, the browser's tag writer and any vary-by settings, then looks
 * it up; on a miss it creates the child through CreateCachedControl and adds it to the control
 * tree. Render either writes the cached string, or renders the child into a buffer, writes that
 * buffer and inserts it with an absolute expiry of duration seconds and the optional dependency.
 * OnInit must run before Render so that cacheKey and outputString are set.
 */
package system.Web.UI;

import system.Collections.IEnumerator;
import system.Collections.Specialized.NameValueCollection;
import system.DateTime;
import system.EventArgs;
import system.IO.StringWriter;
import system.IO.TextWriter;
import system.Web.Caching.Cache;
import system.Web.Caching.CacheDependency;
import system.Web.Caching.CacheInternal;
import system.Web.HttpBrowserCapabilities;
import system.Web.HttpRuntime;

public abstract class BasePartialCachingControl
    extends Control
{
    private Control cachedCtrl;

    public static final String AN_iNET ="system.web";

    /**
     * Subclasses supply the control whose output is cached; it is called only when the cache has
     * no entry for the key.
     */
    public abstract Control CreateCachedControl();

    private CacheDependency cacheDependency;
    public int duration;
   public  String ctrlID;
    public String guid;
    /**
     * Control IDs and request parameter names whose values feed into the cache key.
     */
    public String[]  varyByControlsCollection;
    public String[]  varyByParamsCollection;

    public String varyByCustom;
    private String outputString;
    private String cacheKey;
    public static char[] varySeparators={';'};

    /**
     * Releases the dependency before the base Dispose and clears the field, so a second Dispose
     * does not release it again.
     */
    public void Dispose()
    {
        if (cacheDependency != null)
        {
            cacheDependency.Dispose();
            cacheDependency = null;
        }
        super.Dispose();

    }

    /**
     * Feeds values into a HashCodeCombiner in a fixed order; changing that order or the inputs
     * changes every key.
     */
    private String GetCacheKey()
    {
        HashCodeCombiner comb = new HashCodeCombiner();

        comb.AddObject(guid);

        HttpBrowserCapabilities browser = get_Context().get_Request().get_Browser();
        if (browser != null) {
            comb.AddObject(browser.get_TagWriter());
        }
        // With no vary-by settings the key depends only on guid and the browser tag writer, so all
        // requests with the same tag writer share one entry.
        if ((varyByParamsCollection == null) &&
            (varyByControlsCollection == null) &&
             (varyByCustom == null))
            return comb.get_CombinedHashString();

        // Uses the page's request values, falling back to the collection chosen by request method.
        NameValueCollection nvc = get_Page().get_RequestValueCollection();
        if (nvc == null)
            nvc = get_Page().GetCollectionBasedOnMethod();

        if(varyByParamsCollection!=null)
        {
            // A single "*" varies by every parameter: each name is added case-insensitively and
            // its value when present, e.g. ?a=1&b=2 contributes a, 1, b, 2 in enumeration order.
            if(varyByParamsCollection.length==1 && varyByParamsCollection[0].equals("*"))
            {
                IEnumerator enumerator = nvc.GetEnumerator();
                while (enumerator.MoveNext_IEnumerator())
                {

                    String key = (String ) enumerator.get_Current_IEnumerator();
                    comb.AddCaseInsensitiveString(key);

                     String value = nvc.get_Item(key);
                    if (value != null) {
                        comb.AddObject(value);
                    }

                }
            }
            else
            {
                // Listed names are always hashed and values only when present, so a missing
                // parameter still gives a key different from one where it has a value.
                String keys[] = varyByParamsCollection;
                for (int i = 0; i < keys.length; i++) {

                    comb.AddCaseInsensitiveString(keys[i]);
                  String value = nvc.get_Item(keys[i]);
                    if (value != null) {
                        comb.AddObject(value);
                    }


                }
            }
        }
        if (varyByControlsCollection != null)
        {

            // Values are looked up under the naming container's unique ID plus ":ctrlID:", e.g.
            // container "form1" and ctrlID "c1" give keys like "form1:c1:name"; without a
            // container ID the prefix is just "c1:".
            String id = super.get_NamingContainer().get_UniqueID();
            if (id != null) {
                id = String.valueOf(id) + String.valueOf(new StringBuffer(":").append(this.ctrlID).append(":"));
            } else {
                id = String.valueOf(this.ctrlID) + ":";
            }
            for (int i = 0; i < varyByControlsCollection.length; i++) {
                String key = String.valueOf(id) + String.valueOf(this.varyByControlsCollection[i]);
                comb.AddCaseInsensitiveString(key);
              String value = nvc.get_Item(key);
                if(value!=null)
                {
                     comb.AddObject(value);
                }
            }
        }
       if (varyByCustom != null)
        {
            // The application's GetVaryByCustomString supplies the custom value; a null result
            // adds nothing.
            String str = super.get_Context().get_ApplicationInstance().GetVaryByCustomString( super.get_Context(),this.varyByCustom);
            if(str!=null)
            {
                comb.AddObject(str);
            }

        }

        return comb.get_CombinedHashString();
    }

    

    public void OnInit(EventArgs e)
    {
        super.OnInit(e) ;
         cacheKey = GetCacheKey();
        // On a hit cachedCtrl stays null and no child is added, so Render only writes the stored
        // string.
        outputString = (String) HttpRuntime.get_CacheInternal().Get(cacheKey);
        if (outputString == null)
        {
            cachedCtrl = CreateCachedControl();
            super.get_Controls().Add(cachedCtrl);

        }
    }

    public void Render(HtmlTextWriter output)
    {
        // Cached output is written as is and not inserted again, so the entry keeps its original
        // expiry.
        if (outputString != null)
        {
            output.Write(outputString);
            return;
        }
        StringWriter sw = new StringWriter();
        HtmlTextWriter hw = new HtmlTextWriter(sw);

        // The response writer points at the buffer while the child renders, so output written
        // straight to the response is captured too; finally restores it even if rendering throws.
        TextWriter tw = get_Context().get_Response().SwitchWriter(sw);
        try {
            if (cachedCtrl != null) {
                cachedCtrl.RenderControl(hw);
            }
        } finally {
            get_Context().get_Response().SwitchWriter(tw);
        }
        String str = sw.ToString();
        output.Write(str);

        // Expiry is the current UTC time plus duration seconds, e.g. 60 expires one minute after
        // this render; sliding expiration is off.
        DateTime now = DateTime.get_UtcNow();
        now = now.AddSeconds(duration);
        CacheInternal cache = HttpRuntime.get_CacheInternal();

        cache.UtcInsert(cacheKey, str, cacheDependency, now, Cache.NoSlidingExpiration);


    }

    public CacheDependency get_Dependency()
    {
        return this.cacheDependency;
    }

    /**
     * Set before Render to attach the dependency to the inserted entry; Dispose releases it.
     */
    public void set_Dependency(CacheDependency value)
    {
        this.cacheDependency = value;
    }


}
