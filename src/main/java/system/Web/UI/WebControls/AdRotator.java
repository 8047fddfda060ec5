/*
 * Shows one ad, chosen at random from an XML ad file, as an image inside a hyperlink. During
 * pre-render the control loads the file through the runtime cache, filters the ads by keyword and
 * picks one weighted by its impressions. It then raises AdCreated so handlers can change the URLs
 * and text, and keeps the results in fields that Render reads. GetFileData also records the ad
 * file's directory, which ResolveAdRotatorUrl uses for relative URLs, so pre-render has to run
 * before Render.
 */
package system.Web.UI.WebControls;

import java.util.ArrayList;
import java.util.Random;

import system.Collections.IDictionary;
import system.Collections.IEnumerator;
import system.Collections.Specialized.HybridDictionary;
import system.EventArgs;
import system.ValueType;
import system.Web.Caching.CacheDependency;
import system.Web.Caching.CacheInternal;
import system.Web.HttpException;
import system.Web.HttpRuntime;
import system.Web.UI.ControlCollection;
import system.Web.UI.EmptyControlCollection;
import system.Web.UI.HtmlTextWriter;
import system.Web.Util.UrlPath;
import system.Xml.XmlDocument;
import system.Xml.XmlNode;
import system.Xml.XmlNodeType;
import system.exception;

public class AdRotator extends WebControl {

	// Elements
	public String advertisementFile;
	public String imageUrl;
	public String navigateUrl;
	public String alternateText;
	/**
	 * Virtual directory of the ad file, set by GetFileData; relative image and link URLs are
	 * resolved against it first.
	 */
	public String fileDirectory;

	/**
	 * Shared by every AdRotator and created on the first selection that needs it.
	 */
	public static Random random;

	// Constants
	public static final String AN_iNET = "system.web";
	/**
	 * Key under which AdCreated handlers are stored in the control's event list.
	 */
	public static Object EventAdCreated = new Object();

	public AdRotator() {
		super();
	}

	  // Methods
    public ControlCollection CreateControlCollection() {
        // An empty collection, so the control holds no child controls.
        return (new EmptyControlCollection(this));
    }

    public void OnAdCreated(AdCreatedEventArgs e) {
        // Handlers added through add_AdCreated are stored under EventAdCreated; when none are
        // registered, nothing runs.
        AdCreatedEventHandler ae = (AdCreatedEventHandler)this.get_Events().get_Item(EventAdCreated);
        if(ae != null) {
            ae.Invoke(this, e);
        }
    }

    public void OnPreRender(EventArgs e) {
        super.OnPreRender(e);
        // Stays null when no file is set or no ad matches, which gives event args with empty
        // strings.
        IDictionary dic = null;
        if(this.get_AdvertisementFile().length() > 0) {
            dic = this.SelectAdFromFile();
        }
        AdCreatedEventArgs adArgs = new AdCreatedEventArgs(dic);
        this.OnAdCreated(adArgs);
        // Read back after the event so that changes a handler made to the args reach Render.
        this.imageUrl = adArgs.get_ImageUrl();
        this.navigateUrl = adArgs.get_NavigateUrl();
        this.alternateText = adArgs.get_AlternateText();
    }

    public void Render(HtmlTextWriter writer) {
        // The output is an anchor wrapping an img: the link gets the attributes, ID, target and
        // access settings, and the image gets the style, text and tooltip.
        HyperLink link = new HyperLink();
        // copy this control's attributes onto the rendered link
        IEnumerator keys = this.get_Attributes().get_Keys().GetEnumerator_IEnumerable();
        while(keys.MoveNext_IEnumerator()) {
            String key = (String)keys.get_Current_IEnumerator();
            link.get_Attributes().set_Item(key, this.get_Attributes().get_Item(key));
        }
        // The client ID is written only when an ID was assigned.
        if(this.get_ID() != null && this.get_ID().length() > 0) {
            link.set_ID(this.get_ClientID());
        }
        if(this.navigateUrl != null && this.navigateUrl.length() > 0) {
            link.set_NavigateUrl(this.ResolveAdRotatorUrl(this.navigateUrl));
        }
        link.set_Target(this.get_Target());
        link.set_AccessKey(this.get_AccessKey());
        link.set_Enabled(this.get_Enabled());
        link.set_TabIndex(this.get_TabIndex());
        link.RenderBeginTag(writer);
        Image img = new Image();
        // The style is copied only if one was already created, so no empty style is built.
        if(super.get_ControlStyleCreated()) {
            img.ApplyStyle(super.get_ControlStyle());
        }
        img.set_AlternateText(this.alternateText);
        if(this.imageUrl != null && this.imageUrl.length() > 0) {
            img.set_ImageUrl(this.ResolveAdRotatorUrl(this.imageUrl));
        }
        img.set_ToolTip(super.get_ToolTip());
        img.RenderControl(writer);
        link.RenderEndTag(writer);
    }

    private String ResolveAdRotatorUrl(String relativeUrl) {
        // Empty and non-relative URLs are returned unchanged.
        if(relativeUrl.length() == 0 || !UrlPath.IsRelativeUrl(relativeUrl)) {
            return relativeUrl;
        }
        String str = "";
        if(this.fileDirectory != null) {
            str = this.fileDirectory;
        }
        // Falls back to the page's template directory when no ad file directory is known; if both
        // are empty, the URL stays relative.
        if(str.length() == 0) {
            str = this.get_TemplateSourceDirectory();
        }
        if(str.length() != 0) {
            return UrlPath.Combine(str, relativeUrl);
        }
        return relativeUrl;
    }
    
    private IDictionary SelectAdFromFile() {
        AdRotator.AdRec[] ads = this.GetFileData(this.get_AdvertisementFile());
        if(ads != null && ads.length != 0) {
            // Total weight over the ads that pass the keyword filter; an ad with zero impressions
            // adds nothing and so is never picked.
            int total = 0;
            for(int i = 0; i < ads.length; i++) {
                if(this.MatchingAd(ads[i])) {
                    total += ads[i].impressions;
                }
            }
            // Either no ad matched, or every matching ad has zero impressions.
            if(total == 0) {
				return null;
			}
            if(AdRotator.random == null) {
                AdRotator.random = new Random();
            }
            // pick an ad weighted by its impressions
            int pick = AdRotator.random.nextInt(total) + 1;
            int sum = 0;
            for(int i = 0; i < ads.length; i++) {
                if(this.MatchingAd(ads[i])) {
                    // Example: matching impressions 1 and 3 give a total of 4 and a pick in 1..4.
                    // Pick 1 meets 1 <= 0 + 1 and returns the first ad. Picks 2 to 4 fail that
                    // test, sum becomes 1, and 2..4 <= 1 + 3 then returns the second ad.
                    if(pick <= sum + ads[i].impressions) {
                        return ads[i].adProperties;
                    }
                    sum += ads[i].impressions;
                }
            }
        }
        return null;
    }

    // Properties
    public void add_AdCreated(AdCreatedEventHandler value) {
        super.get_Events().AddHandler(EventAdCreated, value);
    }

    public String get_AdvertisementFile() {
        // An unset file reads as empty, which OnPreRender treats as having no ad file.
        return this.advertisementFile != null?this.advertisementFile:"";
    }

    public FontInfo get_Font() {
        return super.get_Font();
    }

    public String get_KeywordFilter() {
        String keywordFilter = (String)this.get_ViewState().get_Item("KeywordFilter");
        // An empty string means no keyword filtering.
        return keywordFilter != null?keywordFilter:"";
    }

    public String get_Target() {
        String target = (String)this.get_ViewState().get_Item("Target");
        // Defaults to "_top" when no target is stored in view state.
        return target != null?target:"_top";
    }

    public void remove_AdCreated(AdCreatedEventHandler value) {
        super.get_Events().RemoveHandler(EventAdCreated, value);
    }

    public void set_AdvertisementFile(String value) {
        this.advertisementFile = value;
    }

    public void set_KeywordFilter(String value) {
        // Null or empty clears the stored filter. Any other value is trimmed before it is stored,
        // matching the trimmed keywords read from the ad file.
        if(value != null && value.length() != 0) {
            this.get_ViewState().set_Item("KeywordFilter", value.trim());
        } else {
            this.get_ViewState().Remove("KeywordFilter");
        }
    }

    public void set_Target(String value) {
        this.get_ViewState().set_Item("Target", value);
    }

    public AdRotator.AdRec[] GetFileData(String fileName) {
        // The physical path serves both in the cache key and as the file the cache entry depends
        // on.
        String path = this.MapPathSecure(fileName);
        String file = UrlPath.Combine(this.get_TemplateSourceDirectory(), fileName);
        // Set before the cache lookup so that URL resolution also works on cache hits.
        this.fileDirectory = UrlPath.GetDirectory(file);
        String key = "AdRotatorCache: " + path;
        CacheInternal cache = HttpRuntime.get_CacheInternal();
        Object items = cache.get_Item(key);
        // A cached array is reused without reading the file again.
        if(items instanceof AdRotator.AdRec[]) {
            return (AdRotator.AdRec[])items;
        }
        AdRotator.AdRec[] ads = this.LoadFile(path);
        if(ads == null) {
            return null;
        }
        CacheDependency cd = new CacheDependency(path);
        try {
            // The dependency ties the cache entry to the ad file. The local dependency object is
            // disposed after the insert, whether or not the insert succeeds.
            cache.UtcInsert(key, ads, cd);
        } finally {
            if(cd != null) {
                cd.Dispose();
            }
        }
        return ads;
    }

    public AdRotator.AdRec[] LoadFile(String fileName) {
        try {
            ArrayList adList = new ArrayList();
            XmlDocument doc = new XmlDocument();
            doc.Load(fileName);
            XmlNode root = doc.get_DocumentElement();
            // Only a root element named Advertisements is read; any other root yields no ads and
            // the no-advertisements error below.
            if(root != null && "Advertisements".equals(root.get_LocalName())) {
                for(XmlNode node = root.get_FirstChild(); node != null; node = node.get_NextSibling()) {
                    IDictionary adInfo = null;
                    // Each element child of an Ad becomes one property, keyed by its local name,
                    // with its inner text as the value. Other node types are skipped, and an Ad
                    // with no element children is not added.
                    if("Ad".equals(node.get_LocalName())) {
                        for(XmlNode child = node.get_FirstChild(); child != null; child = child.get_NextSibling()) {
                            // element nodes only
                            if(child.get_NodeType().value__ == XmlNodeType.Element.value__) {
                                if(adInfo == null) {
                                    adInfo = new HybridDictionary();
                                }
                                adInfo.Add_IDictionary(child.get_LocalName(), child.get_InnerText());
                            }
                        }
                    }
                    if(adInfo != null) {
                        adList.add(adInfo);
                    }
                }
            }
            int count = adList.size();
            if(count != 0) {
                AdRotator.AdRec[] result = new AdRotator.AdRec[count];
                for(int i = 0; i < count; i++) {
                    result[i] = new AdRotator.AdRec();
                    result[i].Initialize((IDictionary)adList.get(i));
                }
                return result;
            }
        } catch(Exception ex) {
            exception cause = exception.GetException(ex);
            throw new HttpException(HttpRuntime.FormatResourceString("AdRotator_parse_error", this.get_ID(), cause.get_Message()), cause);
        }
        // Reached when the file held no usable Ad; it is thrown outside the try, so it is not
        // wrapped again as a parse error.
        throw new HttpException(HttpRuntime.FormatResourceString("AdRotator_no_advertisements", this.get_ID(),
                                this.get_AdvertisementFile()));
    }

    public boolean MatchingAd(AdRotator.AdRec ad) {
        // An empty filter matches every ad; otherwise the ad's keyword must equal the filter,
        // ignoring case.
        return this.get_KeywordFilter().length() == 0?true:this.get_KeywordFilter().equalsIgnoreCase(ad.keyword);
    }

  /**
   * Per-ad record built from one Ad element: the property dictionary plus the keyword and
   * impression weight used for filtering and selection.
   */
  public static final class AdRec extends ValueType {
        
        // Constants
        public static final String AN_iNET = "system.web";
        
        // Fields
        public IDictionary adProperties;
        public int impressions;
        public String keyword;
 
        // Functions
        public void Initialize(IDictionary adProperties) {
            this.adProperties = adProperties;
            // A missing keyword becomes empty, which matches only when no filter is set.
            this.keyword = (String)adProperties.get_Item_IDictionary("Keyword");
            if(keyword != null) {
                this.keyword = this.keyword.trim();
            } else {
                this.keyword = "";
            }
            try {
                String impressionText = (String)adProperties.get_Item_IDictionary("Impressions");
                // A missing or non-numeric Impressions value lands in the catch and becomes 1.
                // Negative values also become 1, while 0 is kept and makes the ad unselectable.
                this.impressions = Integer.parseInt(impressionText);
            } catch(Exception ex) {
                this.impressions = 1;
            }
            if(this.impressions < 0) {
                this.impressions = 1;
            }
        }

	}
}
