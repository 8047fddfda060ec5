/*
 * Builds one layer of a path-based configuration hierarchy. For a request path it reads the XML
 * file, if there is one, records the section handler declarations from <configSections>, notes
 * which sections appear, and evaluates a section only the first time it is requested. Inheritance
 * goes through a parent record, found again by its path through HttpConfigurationSystem, which
 * supplies handler declarations, locks and base values. Each handler gets the value built so far
 * plus one XML element to merge onto it. A <location> element with a sub-path is not applied here:
 * it is kept as a deferred input, which a child record whose path matches takes over in its
 * constructor and which records further down keep passing on. A scan error is stored and rethrown
 * on every later lookup.
 */
package system.Web.Configuration;

import system.Collections.DictionaryEntry;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Configuration.ConfigXmlDocument;
import system.Configuration.ConfigurationException;
import system.Configuration.IConfigurationSectionHandler;
import system.IDisposable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Type;
import system.Web.Caching.CacheInternal;
import system.Web.FileAction;
import system.Web.FileChangeEvent;
import system.Web.HttpContext;
import system.Web.HttpRuntime;
import system.Web.Util.FileUtil;
import system.Web.Util.SymbolEqualComparer;
import system.Web.Util.SymbolHashCodeProvider;
import system.Xml.WhitespaceHandling;
import system.Xml.XmlException;
import system.Xml.XmlNodeType;
import system.Xml.XmlTextReader;
import system.exception;
import system.string;

public class HttpConfigurationRecord
        extends Objectpeer {

    /**
     * Maps a section key, such as "group/section", to a SectionRecord that tracks whether the
     * section appears at this level, its queued inputs, and its cached result or exception.
     */
    private hashtable _sections;
    /**
     * Maps keys to FactoryRecords that were declared, removed, locked or made as groups at this
     * level. It is created lazily by get_EnsureFactories, so null means nothing of that kind
     * happened here.
     */
    private hashtable _factories;
    /**
     * Set by <clear/>. Once set, HaveFactory, GetFactory and FindLockedSectionsRecursive stop
     * consulting the parent.
     */
    private boolean _factoriesNoInherit;
    /**
     * Deferred LocationInputs, in file order, that target paths below this record. The constructor
     * of a child record reads this list.
     */
    private arrayList _deferredList;
    /**
     * Index of deferred inputs keyed by the trimmed path attribute. It is used while scanning to
     * reject a repeated <location> path, and is set to null after a successful file scan.
     */
    private hashtable _deferredPaths;
    private boolean _haveParent;
    /**
     * The parent is held only by its path, and get_Parent resolves it again on each use.
     */
    private String _parentRequestPath;
    private String _filename;
    private String _requestPath;
    private boolean _inheritable;
    /**
     * Error caught during construction; GetConfig and CheckCachedException throw it before doing
     * anything else.
     */
    private ConfigurationException _error;
    private static HttpConfigurationRecord _empty;
    private HandlerMappingMemo _handlerMemo;

    /**
     * The parent must already be built, because its deferred list is read here. An exception of
     * type exception raised during the work below does not propagate: it is translated and kept in
     * _error for later lookups.
     */
    public HttpConfigurationRecord(String filename, HttpConfigurationRecord parent, boolean inheritable, String requestPath) {
        super();
        this._sections = null;
        this._factories = null;
        this._factoriesNoInherit = false;
        this._deferredList = null;
        this._deferredPaths = null;
        this._haveParent = false;
        this._parentRequestPath = null;
        this._filename = null;
        this._requestPath = null;
        this._inheritable = false;
        this._error = null;
        this._handlerMemo = null;
        this._requestPath = requestPath;
        this._inheritable = inheritable;
        this._sections = new hashtable();
        try {
            if (parent != null) {
                this._haveParent = true;
                this._parentRequestPath = parent.get_Path();
                // Each deferred input of the parent meets one of three cases. If it targets
                // exactly this path, its sections become inputs here. If it targets a path beneath
                // this one, it is carried down. Otherwise it is dropped.
                if (parent._deferredList != null) {
                    IEnumerator listEnum = parent._deferredList.GetEnumerator();
                    while (listEnum.MoveNext_IEnumerator()) {
                        LocationInput input = (LocationInput) listEnum.get_Current_IEnumerator();
                        // The path match ignores case, so an input for "/App/Sub" is taken over by
                        // a record for "/app/sub".
                        if (input.path.equalsIgnoreCase(requestPath)) {
                            IEnumerator keyEnum = input.sections.get_Keys().GetEnumerator_IEnumerable();
                            while (keyEnum.MoveNext_IEnumerator()) {
                                String currentKey = (String) keyEnum.get_Current_IEnumerator();
                                // _factories is still null at this point, so HaveFactory resolves
                                // the declaration from the parent chain. allowDefinition is
                                // checked against this record's path, with the error position
                                // captured when the location was scanned.
                                VerifyAllowDefinition(HaveFactory(currentKey), null, (IConfigErrorInfo) input.sections.get_Item(currentKey));
                                // Queues the LocationInput on the section, so Evaluate later reads
                                // that location element from the parent's file before this
                                // record's own file.
                                EnsureSection(currentKey).AddInput(input);
                            }
                            // Sections that were listed as locked by a <location
                            // allowOverride="false"> for this path become locked in this record
                            // too.
                            if (input.lockedSections == null) {
                                continue;
                            }
                            keyEnum = input.lockedSections.get_Keys().GetEnumerator_IEnumerable();
                            while (keyEnum.MoveNext_IEnumerator()) {
                                String lockedKey = (String) keyEnum.get_Current_IEnumerator();
                                LockSection(lockedKey);
                            }
                            continue;
                        }
                        // The prefix test works on characters, not path segments. For example, a
                        // record for "/app" carries down an input whose path is "/app/sub/x".
                        if (stringStartsWithIgnoreCase(input.path, requestPath)) {
                            EnsureDeferred();
                            this._deferredList.Add(input);
                        }
                    }
                }
            }
            String localFileName = filename;
            // When the file is missing, the record has no sections of its own and defers to the
            // parent. The exception is machine level (null requestPath), where a missing file is
            // an error.
            if (FileUtil.FileExists(filename)) {
                this._filename = filename;
                HttpConfigurationRecord.XmlUtil xml = new HttpConfigurationRecord.XmlUtil(filename);
                try {
                    // ScanFactories leaves the reader on the first depth-1 element that follows
                    // <configSections>. Sections are scanned only if such an element exists.
                    ScanFactories(xml);
                    if (xml.get_Reader().get_Depth() == 1) {
                        ScanSectionsRecursive(xml);
                    }
                }
                finally {
                    if (xml != null) {
                        xml.Dispose();
                    }
                }
                // The path index is needed only to detect duplicates during the scan.
                this._deferredPaths = null;
            }
            else {
                if (requestPath == null) {
                    throw new ConfigurationException("Server cannot read the machine-level configuration file ".concat(String.valueOf(String.valueOf(localFileName))));
                }
            }
        }
        catch (exception e) {
            // _filename is still null here when the file did not exist, so the stored error then
            // names no file.
            this._error = TranslateXmlParseOrEvaluateErrors(e, this._filename);
        }
    }

    /**
     * Indexer-style access; it behaves the same as the public GetConfig.
     */
    public Object get_Item(String key) {
        return this.GetConfig(key);
    }

    /**
     * Builds the shared record lazily, with an empty file name, an empty request path and no
     * parent.
     */
    public static HttpConfigurationRecord get_Empty() {
        if (HttpConfigurationRecord._empty == null) {
            HttpConfigurationRecord._empty = new HttpConfigurationRecord("", null, true, "");
        }
        return HttpConfigurationRecord._empty;
    }

    public boolean get_IsInheritable() {
        return this._inheritable;
    }

    /**
     * Memo slot kept for callers; nothing in this class reads it.
     */
    public HandlerMappingMemo get_CachedHandler() {
        return this._handlerMemo;
    }

    public void set_CachedHandler(HandlerMappingMemo value) {
        this._handlerMemo = value;
    }

    public String get_Path() {
        return this._requestPath;
    }

    public String get_Filename() {
        return this._filename;
    }

    /**
     * Resolves the parent on every call. It tries HttpConfigurationSystem's cache by path first;
     * if that misses, it builds the complete record, passing the current worker request when an
     * HttpContext exists. It throws when the record was built without a parent.
     */
    protected HttpConfigurationRecord get_Parent() {
        if (this._haveParent == false) {
            throw new InvalidOperationException("Attempt to lookup configuration record parent when there is no parent for this record.");
        }
        HttpConfigurationRecord record = HttpConfigurationSystem.CacheLookup(this._parentRequestPath);
        if (record != null) {
            return record;
        }
        HttpContext context = HttpContext.get_Current();
        if (context != null) {
            return HttpConfigurationSystem.GetComplete(this._parentRequestPath, context.get_WorkerRequest());
        }
        return HttpConfigurationSystem.GetComplete(this._parentRequestPath, null);
    }

    public hashtable get_EnsureFactories() {
        if (this._factories == null) {
            this._factories = new hashtable();
        }
        return this._factories;
    }

    /**
     * True when s starts with prefix, ignoring case. E.g. ("/App/Sub", "/app") is true; ("/a",
     * "/app") is false because the length test stops the compare.
     */
    private static boolean stringStartsWithIgnoreCase(String s, String prefix) {
        int prefixLength = prefix.length();
        return ((prefixLength <= s.length()) && (string.Compare(s, 0, prefix, 0, prefixLength, true) == 0));
    }

    /**
     * Public lookups use create=true, so this record gains a SectionRecord for the key, which then
     * caches the value, even one that is inherited unchanged.
     */
    public Object GetConfig(String key) {
        return this.GetConfig(key, true);
    }

    /**
     * Parent lookups use create=false, so asking a parent adds no entry to its _sections, and a
     * key it does not know passes straight up the chain.
     */
    private Object ParentGetConfig(String key) {
        return this.GetConfig(key, false);
    }

    /**
     * Lookup order: the stored scan error, then a cached result, then evaluation if the section
     * appeared at this level, otherwise the parent's value. A failure is cached on the section
     * before it is rethrown. At the root, a key that nobody defines yields null.
     */
    private Object GetConfig(String key, boolean create) {
        if (this._error != null) {
            throw this._error;
        }
        SectionRecord section = null;
        if (create) {
            section = this.EnsureSection(key);
        }
        else {
            section = (SectionRecord) this._sections.get_Item(key);
        }
        if (section != null) {
            if (section.get_HaveResult()) {
                return section.get_Result();
            }
            try {
                Object result = null;
                if (section.get_ToBeEvaluated()) {
                    result = this.Evaluate(key, section);
                }
                else if (this._haveParent) {
                    // The section record exists but has no input at this level (it was just
                    // created by a public lookup), so the value comes unchanged from the parent.
                    result = this.get_Parent().ParentGetConfig(key);
                }
                section.set_Result(result);
                return result;
            }
            catch (exception e) {
                section.set_ResultException(e);
                throw e;
            }
        }
        // Reached only with create=false, when this record holds no entry for the key.
        if (this._haveParent) {
            return this.get_Parent().ParentGetConfig(key);
        }
        return null;
    }

    /**
     * Starts from the parent's value and applies each queued input in turn, passing the running
     * result to the handler. A null input means this record's own file. A LocationInput means the
     * <location> in an ancestor's file whose trimmed path equals its subPath. The key is split on
     * '/' into the element path to search: "system.web/pages" becomes ["system.web", "pages"].
     */
    private Object Evaluate(String key, SectionRecord section) {
        IConfigurationSectionHandler handler = this.GetFactory(key);
        // The parent value is obtained before anything else, which may trigger evaluation further
        // up the chain.
        Object result = this._haveParent ? this.get_Parent().ParentGetConfig(key) : null;
        String[] flagArr = string.Split(key, new char[] {'/'});
        // With no input list, the single pass of the loop below reads this record's own file.
        Object locationList = section.get_Input();

        if (section.get_HaveResult()) {
            return section.get_Result();
        }

        arrayList list = locationList instanceof arrayList ? (arrayList) locationList : null;
        int index = 0;
        HttpContext.get_Current();
        String filename = "";
        String pathAttr = "";
        HttpConfigurationRecord.XmlUtil xmlUtil = null;
        HttpConfigurationRecord.XmlUtil locationXmlUtil = null;
        LocationInput input = null;
        try {
            // do-while: the body runs at least once, so a null list still produces one pass over
            // the local file.
            do {
                if (list != null) {
                    locationList = list.get_Item(index);
                }
                filename = null;
                try {
                    // A null list element stands for this record's own file; AddInput appends it
                    // after inherited inputs. For example, inputs [locA, null] apply the location
                    // from the ancestor first and the local section last, so local settings build
                    // on inherited ones.
                    if (locationList == null) {
                        filename = this._filename;
                        xmlUtil = new HttpConfigurationRecord.XmlUtil(this._filename);
                        try {
                            xmlUtil.get_Reader().MoveToContent();
                            result = this.EvaluateRecursive(handler, result, flagArr, 0, xmlUtil);
                        }
                        finally {
                            if (xmlUtil != null) {
                                xmlUtil.Dispose();
                            }
                        }
                    }
                    else {
                        input = (LocationInput) locationList;
                        filename = input.filename;
                        locationXmlUtil = new HttpConfigurationRecord.XmlUtil(input.filename);
                        try {
                            locationXmlUtil.get_Reader().MoveToContent();
                            // Steps from the root to its first child. The loop then walks the
                            // top-level siblings until the depth falls back to 0.
                            locationXmlUtil.StrictReadToNextElement();
                            while (locationXmlUtil.get_Reader().get_Depth() > 0) {
                                if ("location".equals(locationXmlUtil.get_Reader().get_Name())) {
                                    pathAttr = locationXmlUtil.get_Reader().GetAttribute("path");
                                    // The trimmed path attribute is compared with the stored
                                    // subPath by exact, case-sensitive equality, and the first
                                    // matching location is used.
                                    if ((pathAttr != null) && pathAttr.trim().equals(input.subPath)) {
                                        result = this.EvaluateRecursive(handler, result, flagArr, 0, locationXmlUtil);
                                        break;
                                    }
                                }
                                locationXmlUtil.StrictSkipToNextElement();
                            }
                        }
                        finally {
                            if (locationXmlUtil != null) {
                                locationXmlUtil.Dispose();
                            }
                        }
                    }
                }
                catch (exception e) {
                    // Any error other than a configuration error is converted and tagged with the
                    // file that was being read at that moment.
                    throw TranslateXmlParseOrEvaluateErrors(e, filename);
                }
            }
            while ((list != null) && (++index < list.get_Count()));
        }
        catch (Throwable temp) {
            throw temp;
        }
        // Once the value is cached, the input list is cleared.
        section.set_Result(result);
        section.set_Input(null);
        return result;
    }

    /**
     * Returns a declaration only when an entry has a handler object or a type name. Entries
     * without either fall through to the parent, unless <clear/> was seen here. A removed entry
     * hides any declaration further up. The caller receives the result of Clone, not the stored
     * entry.
     */
    private FactoryRecord HaveFactory(String key) {
        if (this._factories != null) {
            FactoryRecord factory = (FactoryRecord) this._factories.get_Item(key);
            if ((factory != null) && ((factory.get_Factory() != null) || (factory.get_FactoryTypeName() != null))) {
                if (factory.get_Removed()) {
                    return null;
                }
                return factory.Clone();
            }
        }
        if ((this._factoriesNoInherit == false) && this._haveParent) {
            return this.get_Parent().HaveFactory(key);
        }
        return null;
    }

    /**
     * Resolves the handler object for a key. A local entry that is marked removed yields null. A
     * cached handler is returned directly. Otherwise the declared type is loaded and instantiated
     * once. With no local entry, the parent is asked unless <clear/> was seen.
     */
    private IConfigurationSectionHandler GetFactory(String key) {
        FactoryRecord facRecord = null;
        if (this._factories != null) {
            facRecord = (FactoryRecord) this._factories.get_Item(key);
        }
        if (facRecord != null) {
            if (facRecord.get_Removed()) {
                return null;
            }
            if (facRecord.get_Factory() != null) {
                return facRecord.get_Factory();
            }
            String typename = facRecord.get_FactoryTypeName();
            Object obj = null;
            try {
                try {
                    // The type is loaded by name with the throw flag set and the AN_iNET name,
                    // then created through its no-argument constructor.
                    Type type = Type.GetType(typename, true, HttpConfigurationRecord.AN_iNET);
                    if (type != null) {
                        obj = type.get_Class().newInstance();
                    }
                }
                catch (Exception temp) {
                    // Load and construction failures are rewrapped as ConfigurationException with
                    // this file and the line of the type attribute.
                    exception exce = exception.GetException(temp);
                    throw new ConfigurationException(exce.get_Message(), exce, this._filename, facRecord.get_LineNumber());
                }
            }
            catch (Throwable temp) {
                throw temp;
            }
            IConfigurationSectionHandler handler = obj instanceof IConfigurationSectionHandler ? (IConfigurationSectionHandler) obj : null;
            if (handler == null) {
                throw new ConfigurationException(String.valueOf(String.valueOf(typename)).concat("  does not implement the IConfigSectionHandler interface."), this._filename, facRecord.get_LineNumber());
            }
            // Caching the handler on the record means later evaluations skip the reflection.
            facRecord.set_Factory(handler);
            return handler;
        }
        if ((this._factoriesNoInherit == false) && this._haveParent) {
            IConfigurationSectionHandler parentHandler = this.get_Parent().GetFactory(key);
            if (facRecord != null) {
                facRecord.set_Factory(parentHandler);
            }
            return parentHandler;
        }
        return null;
    }

    /**
     * Walks the children of the current element looking for keys[iKey] and descends one key per
     * level. At the last key it loads that single element into a ConfigXmlDocument and calls the
     * handler with the running value. Repeated matches are applied in document order, each one
     * building on the last. At the top level, a <location> with no path, an empty path or "." is
     * walked as if its children were top-level. Any other location element is skipped.
     */
    private Object EvaluateRecursive(IConfigurationSectionHandler factory, Object config, String[] keys, int iKey, HttpConfigurationRecord.XmlUtil xml) {
        String name = keys[iKey];
        // The handler context carries this record's request path, even when the XML comes from an
        // ancestor's file.
        HttpConfigurationContext context = new HttpConfigurationContext(this._requestPath);
        int depth = xml.get_Reader().get_Depth();
        xml.StrictReadToNextElement();
        while (xml.get_Reader().get_Depth() > depth) {
            if (string.op_Equality_Boolean(xml.get_Reader().get_Name(), name)) {
                if (iKey < (keys.length - 1)) {
                    config = this.EvaluateRecursive(factory, config, keys, iKey + 1, xml);
                    // The recursive call returns with the reader already past the matched element,
                    // so no skip is needed.
                    continue;
                }
                // The line is captured before the element is loaded, so a wrapped handler error
                // points to where the element starts.
                int line = xml.get_Reader().get_LineNumber();
                ConfigXmlDocument doc = new ConfigXmlDocument();
                doc.LoadSingleElement(xml.get_Filename_IConfigErrorInfo(), xml.get_Reader());
                try {
                    config = factory.Create_IConfigurationSectionHandler(config, context, doc.get_DocumentElement());
                }
                catch (ConfigurationException ex) {
                	// Configuration and XML errors pass through unchanged. Any other handler
                	// failure is wrapped with the file name and the element's line.
                	throw ex;
                }
                catch (XmlException ex) {
                	throw ex;
                }
                catch(exception ex) {
                    throw new ConfigurationException("Exception in configuration section handler.", ex, xml.get_Filename_IConfigErrorInfo(), line);
                }
            }
            else if ((iKey == 0) && "location".equals(xml.get_Reader().get_Name())) {
                String pathAttr = xml.get_Reader().GetAttribute("path");
                if ((pathAttr == null) || (pathAttr.length() == 0) || pathAttr.equals(".")) {
                    config = this.EvaluateRecursive(factory, config, keys, iKey, xml);
                    continue;
                }
            }
            xml.StrictSkipToNextElement();
        }
        return config;
    }

    /**
     * The root must be <configuration> with no attributes. The method reads into its first child
     * and, if that child is <configSections> at depth 1, scans the declarations. It returns with
     * the reader on the next element, or on the first child when there is no <configSections>. Any
     * other root raises a configuration error.
     */
    private void ScanFactories(HttpConfigurationRecord.XmlUtil xml) {
        xml.get_Reader().MoveToContent();
        if (xml.get_Reader().get_NodeType().value__ == XmlNodeType.Element.value__) {
            if ("configuration".equals(xml.get_Reader().get_Name())) {
                xml.CheckForUnrecognizedAttributes();
                xml.StrictReadToNextElement();
                if ((xml.get_Reader().get_Depth() == 1) && "configSections".equals(xml.get_Reader().get_Name())) {
                    xml.CheckForUnrecognizedAttributes();
                    this.ScanFactoriesRecursive(xml, null);
                }
                return;
            }
        }
        String filename = xml.get_Filename_IConfigErrorInfo();
        throw xml.BuildConfigError(String.valueOf(String.valueOf(new StringBuffer("Configuration file ").append(filename).append(" does not contain a root &lt;configuration&gt; tag."))));
    }

    /**
     * Handles the direct children (depth + 1) of the current element. key is the enclosing group
     * path, or null at <configSections>. The children are sectionGroup (which recurses), section,
     * remove and clear; anything else is rejected.
     */
    private void ScanFactoriesRecursive(HttpConfigurationRecord.XmlUtil xml, String key) {
        int depth = xml.get_Reader().get_Depth();
        xml.StrictReadToNextElement();
        while (xml.get_Reader().get_Depth() == (depth + 1)) {
            String name = xml.get_Reader().get_Name();
            if (name != null) {
                if (name.equals("sectionGroup")) {
                    String tagName = null;
                    while (xml.get_Reader().MoveToNextAttribute()) {
                        if ("name".equals(xml.get_Reader().get_Name())) {
                            tagName = xml.get_Reader().get_Value();
                        }
                        else {
                            xml.ThrowUnrecognizedAttribute();
                        }
                    }
                    xml.get_Reader().MoveToElement();
                    xml.CheckRequiredAttribute(tagName, "name");
                    this.VerifySectionName(tagName, xml);
                    String tagKey = HttpConfigurationRecord.TagKey(key, tagName);
                    FactoryRecord factory = this.HaveFactory(tagKey);
                    // A group may repeat a group name declared higher up, but not the name of a
                    // section.
                    if ((factory != null) && (factory.get_Group() == false)) {
                        throw xml.BuildConfigError(String.valueOf(String.valueOf(new StringBuffer("Section or group name ").append(tagKey).append(" has already been defined."))));
                    }
                    // A group entry is made at this level only if none exists, so an existing
                    // local entry such as a lock is reused.
                    FactoryRecord facRecord = (FactoryRecord) this.get_EnsureFactories().get_Item(tagKey);
                    if (facRecord == null) {
                        facRecord = new FactoryRecord();
                        facRecord.set_Group(true);
                        this._factories.Add(tagKey, facRecord);
                    }
                    // The recursive call leaves the reader on the next sibling, which is why the
                    // read at the end of the loop is skipped with continue.
                    this.ScanFactoriesRecursive(xml, tagKey);
                    continue;
                }
                else if (name.equals("section")) {
                    String tagName = null;
                    String typeName = null;
                    // flags records allowDefinition: 0 for Everywhere (the default), 16 for
                    // MachineOnly, 32 for MachineToApplication.
                    int flags = 0;
                    int lineNumber = 0;
                    boolean locationAttr = true;
                    while (xml.get_Reader().MoveToNextAttribute()) {
                        String n = xml.get_Reader().get_Name();
                        if ("name".equals(n)) {
                            tagName = xml.get_Reader().get_Value();
                            continue;
                        }
                        else if ("type".equals(n)) {
                            typeName = xml.get_Reader().get_Value();
                            lineNumber = xml.get_Reader().get_LineNumber();
                            continue;
                        }
                        else if ("allowLocation".equals(n)) {
                            locationAttr = xml.GetBooleanAttribute();
                            continue;
                        }
                        else if ("allowDefinition".equals(n)) {
                            String value = xml.get_Reader().get_Value();
                            if (value != null) {
                                if (value.equals("Everywhere")) {
                                    continue;
                                }
                                else if (value.equals("MachineOnly")) {
                                    flags = 16;
                                    continue;
                                }
                                else if (value.equals("MachineToApplication")) {
                                    flags = 32;
                                    continue;
                                }
                            }
                            throw xml.BuildConfigError("The 'allowDefinition' attribute must be one of the following values: Everywhere, MachineOnly, MachineToApplication.");
                        }
                        else {
                            xml.ThrowUnrecognizedAttribute();
                        }
                    }
                    xml.get_Reader().MoveToElement();
                    xml.CheckRequiredAttribute(tagName, "name");
                    xml.CheckRequiredAttribute(typeName, "type");
                    this.VerifySectionName(tagName, xml);
                    String tagKey = HttpConfigurationRecord.TagKey(key, tagName);
                    FactoryRecord facRecord = this.HaveFactory(tagKey);
                    // Either a new declaration or a fresh declaration of a section removed higher
                    // up. In both cases a new record is stored at this level.
                    if ((facRecord == null) || facRecord.get_Removed()) {
                        facRecord = new FactoryRecord();
                        facRecord.set_FactoryTypeName(typeName);
                        facRecord.set_AllowLocation(locationAttr);
                        facRecord.set_AllowDefinition(flags);
                        facRecord.set_LineNumber(lineNumber);
                        this.get_EnsureFactories().set_Item(tagKey, facRecord);
                    }
                    else if (facRecord.IsEquivalentFactory(typeName, locationAttr, flags) == false) {
                        throw xml.BuildConfigError(String.valueOf(String.valueOf(new StringBuffer("Section or group name ").append(tagKey).append(" has already been defined."))));
                    }
                }
                else if (name.equals("remove")) {
                    String tagName = null;
                    while (xml.get_Reader().MoveToNextAttribute()) {
                        if ("name".equals(xml.get_Reader().get_Name())) {
                            tagName = xml.get_Reader().get_Value();
                        }
                        else {
                            xml.ThrowUnrecognizedAttribute();
                        }
                    }
                    xml.get_Reader().MoveToElement();
                    xml.CheckRequiredAttribute(tagName, "name");
                    this.VerifySectionName(tagName, xml);
                    String tagKey = HttpConfigurationRecord.TagKey(key, tagName);
                    FactoryRecord facRecord = this.HaveFactory(tagKey);
                    if (facRecord == null) {
                        throw xml.BuildConfigError("Server could not remove the section handler.  Section not found.");
                    }
                    if (facRecord.get_Locked()) {
                        throw xml.BuildConfigError("Server could not remove the section handler.  Locked sections cannot be removed.");
                    }
                    if (facRecord.get_Group()) {
                        throw xml.BuildConfigError("Server could not remove the section handler.  Groups cannot be removed.");
                    }
                    // The declaration returned by HaveFactory is stored at this level and marked
                    // removed. Later HaveFactory and GetFactory calls here, and in descendants
                    // that reach this record through their parent chain, then yield null.
                    this.get_EnsureFactories().set_Item(tagKey, facRecord);
                    facRecord.set_Removed(true);
                }
                else if (name.equals("clear")) {
                    // <clear/> must have no attributes and must be a direct child of
                    // <configSections>. It fails if any declared section visible from here is
                    // locked.
                    xml.CheckForUnrecognizedAttributes();
                    if (key != null) {
                        throw xml.BuildConfigError("Server cannot clear configuration sections from within section groups.  &lt;clear/&gt; must be a child of &lt;configSections&gt;.");
                    }
                    String lockedSection = this.FindLockedSectionsRecursive();
                    if (lockedSection != null) {
                        throw xml.BuildConfigError(String.valueOf(String.valueOf(new StringBuffer("Cannot clear section handlers.  Section ").append(lockedSection).append(" is locked."))));
                    }
                    if (this._factories != null) {
                        IEnumerator enumer = this._factories.get_Values().GetEnumerator_IEnumerable();
                        FactoryRecord facRecord = null;
                        while (enumer.MoveNext_IEnumerator()) {
                            facRecord = (FactoryRecord) enumer.get_Current_IEnumerator();
                            // Groups, and entries with neither a handler nor a type name, are left
                            // as they are; every other local declaration is marked removed.
                            if (((facRecord.get_Factory() == null) && (facRecord.get_FactoryTypeName() == null)) || facRecord.get_Group()) {
                                continue;
                            }
                            facRecord.set_Removed(true);
                        }
                    }
                    // Cuts off inheritance of declarations, so only sections declared after this
                    // point in the file remain visible.
                    this._factoriesNoInherit = true;
                }
                else {
                    xml.ThrowUnrecognizedElement();
                }
            }
            else {
                xml.ThrowUnrecognizedElement();
            }
            // After a non-group child, the next element must be a sibling. A child element nested
            // inside <section>, <remove> or <clear> lands deeper and is rejected.
            xml.StrictReadToNextElement();
            if (xml.get_Reader().get_Depth() > (depth + 1)) {
                xml.ThrowUnrecognizedElement();
            }
        }
    }

    /**
     * Returns the key of a locked entry at this level that has a handler or a type name. If none
     * is found and <clear/> was not seen, it asks the parent; with no match anywhere, it returns
     * null.
     */
    private String FindLockedSectionsRecursive() {
        if (this._factories != null) {
            FactoryRecord facRecord = null;
            synchronized (this) {
                IDictionaryEnumerator enumer = this._factories.GetEnumerator();
                while (enumer.MoveNext_IEnumerator()) {
                    DictionaryEntry entry = (DictionaryEntry) enumer.get_Current_IEnumerator();
                    facRecord = (FactoryRecord) entry.get_Value();
                    if (((facRecord.get_Factory() != null) || (facRecord.get_FactoryTypeName() != null)) && facRecord.get_Locked()) {
                        return (String) entry.get_Key();
                    }
                }
            }
        }
        if ((this._factoriesNoInherit == false) && this._haveParent) {
            return this.get_Parent().FindLockedSectionsRecursive();
        }
        return null;
    }

    /**
     * Joins a group path and a name with '/'. For example, ("system.web", "pages") gives
     * "system.web/pages", and (null, "appSettings") gives "appSettings".
     */
    public static String TagKey(String configKey, String tagName) {
        return ((configKey == null) ? tagName : string.Concat(configKey, "/", tagName));
    }

    /**
     * Top-level entry point, called after ScanFactories, with the reader already on a depth-1
     * element.
     */
    public void ScanSectionsRecursive(HttpConfigurationRecord.XmlUtil xml) {
        this.ScanSectionsRecursive(xml, null, false, false, null);
    }

    /**
     * Scans section elements at one level. configKey is the enclosing group path. location is true
     * inside a <location>. lockSections comes from allowOverride="false". deferred is the
     * LocationInput being filled, or null when sections apply to this record. Groups recurse with
     * the same flags.
     */
    public void ScanSectionsRecursive(HttpConfigurationRecord.XmlUtil xml, String configKey, boolean location, boolean lockSections, LocationInput deferred) {
        arrayList list = null;
        if (lockSections) {
            list = new arrayList();
        }
        int depth = xml.get_Reader().get_Depth();
        // At the top level the reader already sits on the first section element, so depth is
        // forced to 0 and nothing is read. Inside a group or a location, the reader steps into the
        // first child.
        if ((configKey == null) && !location) {
            depth = 0;
        }
        else {
            xml.StrictReadToNextElement();
        }
        while (xml.get_Reader().get_Depth() == (depth + 1)) {
            String name = xml.get_Reader().get_Name();
            String tagKey = HttpConfigurationRecord.TagKey(configKey, name);
            FactoryRecord facRecord = this.HaveFactory(tagKey);
            if (facRecord == null) {
                // Names without a declaration: a top-level <location> is handled by
                // ScanLocationSection, while a nested location, a second <configSections> or any
                // other name is an error.
                if ("location".equals(tagKey)) {
                    if ((configKey == null) && !location) {
                        this.ScanLocationSection(xml);
                        continue;
                    }
                    throw xml.BuildConfigError("&lt;location&gt; sections are allowed only within &lt;configuration&gt; sections.");
                }
                if ("configSections".equals(tagKey)) {
                    throw xml.BuildConfigError("Only one &lt;configSections&gt; element allowed.  It must be the first child element of the root &lt;configuration&gt; element.".concat(String.valueOf(String.valueOf(name))));
                }
                throw xml.BuildConfigError("Unrecognized configuration section ".concat(String.valueOf(String.valueOf(name))));
            }
            if (facRecord.get_Group()) {
                this.ScanSectionsRecursive(xml, tagKey, location, lockSections, deferred);
                continue;
            }
            // A lock inherited from an ancestor's <location allowOverride="false"> forbids the
            // section at this level.
            if (facRecord.get_Locked()) {
                throw xml.BuildConfigError("This configuration section cannot be used at this path.  This happens when the site administrator has locked access to this section using &lt;location allowOverride=\"false\" &gt; from an inherited configuration file.");
            }
            if (location && (facRecord.get_AllowLocation() == false)) {
                String errorInfo = "This section is not allowed in &lt;location&gt; elements.  This section has been marked allowLocation=\"false\". ";
                throw xml.BuildConfigError(errorInfo);
            }
            this.VerifyAllowDefinition(facRecord, deferred, xml);
            this.VerifySectionUniqueness(tagKey, xml, deferred);
            // Sections in the file body or in a pathless location become inputs of this record.
            // Sections in a path location go into the deferred input, together with their file and
            // line for later error reports.
            if (deferred == null) {
                this.AddInput(tagKey);
            }
            else {
                deferred.sections.set_Item(tagKey, new ConfigErrorInfo(xml));
            }
            if (lockSections) {
                list.Add(tagKey);
            }
            // Only the position is recorded now. The element's content is read again by Evaluate
            // when the section is first requested.
            xml.StrictSkipToNextElement();
        }
        if (!lockSections || (list.get_Count() == 0)) {
            return;
        }
        IEnumerator enumer = null;
        // Locks from a pathless location apply here at once. Locks from a path location are kept
        // as keys in deferred.lockedSections, and the constructor of the matching child applies
        // them.
        if (deferred == null) {
            enumer = list.GetEnumerator();
            while (enumer.MoveNext_IEnumerator()) {
                String currentStr = (String) enumer.get_Current_IEnumerator();
                this.LockSection(currentStr);
            }
        }
        else {
            hashtable hash = null;
            if (deferred.lockedSections == null) {
            	hash = new hashtable(SymbolHashCodeProvider.Default, SymbolEqualComparer.Default);
                deferred.lockedSections = hash;
            }
            else {
                hash = deferred.lockedSections;
            }
            enumer = list.GetEnumerator();
            while (enumer.MoveNext_IEnumerator()) {
                String unEvaluated = (String) enumer.get_Current_IEnumerator();
                hash.set_Item(unEvaluated, null);
            }
        }
    }

    /**
     * A direct input counts as a duplicate when the section already has a local-file input: either
     * ToBeEvaluated with no list, or a list ending in the null marker. For example, a section in
     * the file body and again in a pathless location is rejected. A section that so far holds only
     * inherited LocationInputs passes. For deferred input, a repeat within the same location
     * element is rejected.
     */
    public void VerifySectionUniqueness(String tagKey, HttpConfigurationRecord.XmlUtil xml, LocationInput deferred) {
        boolean notUnique = false;
        if (deferred == null) {
            SectionRecord secRecord = (SectionRecord) this._sections.get_Item(tagKey);
            if (((secRecord != null) && secRecord.get_ToBeEvaluated()) && ((secRecord.get_Input() == null) || ((secRecord.get_Input().get_Count() > 0) && (secRecord.get_Input().get_Item(secRecord.get_Input().get_Count() - 1) == null)))) {
                notUnique = true;
            }
        }
        else {
            if (deferred.sections.ContainsKey(tagKey)) {
                notUnique = true;
            }
        }
        if (notUnique) {
            throw xml.BuildConfigError("Sections must only appear once per config file.  See the help topic &lt;location&gt; for exceptions.");
        }
    }

    /**
     * MachineOnly sections are rejected whenever the record has a request path, or the section
     * sits inside a path location. MachineToApplication is checked only for direct inputs, against
     * this record's path through HandlerBase.IsPathAtAppLevel, where -1 means rejection. Deferred
     * sections are checked again when a child takes them over.
     */
    private void VerifyAllowDefinition(FactoryRecord factory, LocationInput deferred, IConfigErrorInfo errorInfo) {
        // 16 = MachineOnly, 32 = MachineToApplication
        int flags = factory.get_AllowDefinition();
        if (flags == 16) {
            if ((this._requestPath != null) || (deferred != null)) {
                String error = "It is an error to use a section registered as allowDefinition='MachineOnly' beyond machine.config.";
                throw XmlUtil.BuildConfigError(error, errorInfo);
            }
        }
        else if (flags == 32) {
            if (deferred == null) {
                if (HandlerBase.IsPathAtAppLevel(this._requestPath).value__ == -1) {
                    String error = "It is an error to use a section registered as allowDefinition='MachineToApplication' beyond application level.  This error can be caused by a virtual directory not being configured as an application in IIS.";
                    throw XmlUtil.BuildConfigError(error, errorInfo);
                }
            }
        }
    }

    /**
     * The prefix test is case-sensitive, so "configFoo" is rejected while "ConfigFoo" passes.
     */
    public void VerifySectionName(String tagName, HttpConfigurationRecord.XmlUtil xml) {
        if (tagName.startsWith("config")) {
            throw xml.BuildConfigError("Section names beginning with 'config' are reserved.");
        }
        if (tagName.equals("location")) {
            throw xml.BuildConfigError("The section name 'location' is reserved.");
        }
    }

    /**
     * Lets callers surface the stored scan error without looking up a section.
     */
    protected void CheckCachedException() {
        if (this._error != null) {
            throw this._error;
        }
    }

    /**
     * Marks the section as defined at this level. If inherited location inputs are already queued
     * and the list does not already end in null, a null marker is appended so the local file is
     * applied after them. With no list at all, Evaluate's single pass reads the local file.
     */
    private void AddInput(String sectionKey) {
        SectionRecord secRecord = this.EnsureSection(sectionKey);
        secRecord.set_ToBeEvaluated(true);
        arrayList list = secRecord.get_Input();
        if (((list != null) && (list.get_Item(list.get_Count() - 1) != null))) {
            list.Add(null);
        }
    }

    /**
     * Only non-empty paths other than "." are checked. For example, "sub/page.aspx" passes, while
     * "/sub", "./sub" and "a;b" fail.
     */
    private void VerifyLocationPath(String path, HttpConfigurationRecord.XmlUtil xml) {
        if ((path.length() > 0) && !path.equals(".")) {
            if ("./\\".indexOf(path.charAt(0)) != -1) {
                throw xml.BuildConfigError("&lt;location&gt; path attribute must be a relative virtual path.It cannot start with any of '.' '/' or '\\'.");
            }
            if (string.IndexOfAny(path, string.ToCharArray(";?:@&=+$,\\*\"<>|")) != -1) {
                throw xml.BuildConfigError("&lt;location&gt; path attribute must be a relative virtual path.  It cannot contain any of ';' '?' ':' '@' '&amp;' '=' '+' '$' ',' '\\' '*' '\"' '&lt;' '&gt;' or '|'.");
            }
        }
    }

    /**
     * Reads the path and allowOverride attributes. A pathless location applies its sections here,
     * locked when allowOverride is false. Otherwise the target path is built and a LocationInput
     * is filled for the records below.
     */
    private void ScanLocationSection(HttpConfigurationRecord.XmlUtil xml) {
        boolean isOverride = true;
        String value = null;
        String siteName = null;
        String requestPath = null;
        LocationInput input = null;
        String name = null;
        boolean allowOverride = true;
        while (xml.get_Reader().MoveToNextAttribute()) {
            name = xml.get_Reader().get_Name();
            if (name != null) {
                if (name.equals("path")) {
                    value = xml.get_Reader().get_Value();
                    continue;
                }
                else if (name.equals("allowOverride")) {
                    allowOverride = xml.GetBooleanAttribute();
                    continue;
                }
            }
            xml.ThrowUnrecognizedAttribute();
        }
        xml.get_Reader().MoveToElement();
        // isOverride is the lock flag passed on to the scan: allowOverride="false" locks the
        // sections.
        isOverride = !allowOverride;
        if (value != null) {
            // Trimming makes " sub " and "sub" the same path; Evaluate trims in the same way when
            // it searches again.
            value = value.trim();
            this.VerifyLocationPath(value, xml);
        }
        if (((value == null) || (value.length() == 0)) || value.equals(".")) {
            this.ScanSectionsRecursive(xml, null, true, isOverride, null);
            return;
        }
        if (this._requestPath != null) {
            // Below machine level the target is relative: with _requestPath "/app" and path "sub",
            // the target is "/app/sub".
            requestPath = string.Concat(this._requestPath, "/", value);
        }
        else {
            // At machine level the path must start with the site name, ignoring case, and the
            // remainder becomes the target. With site name "MySite", "MySite/app" gives "/app",
            // and "MySite/" gives "". Locations for other sites are skipped entirely.
            siteName = HttpConfigurationSystem.get_SiteName();
            if ((siteName != null) && stringStartsWithIgnoreCase(value, siteName)) {
                requestPath = value.substring(siteName.length());
                if (requestPath.equals("/")) {
                    requestPath = "";
                }
            }
            if (requestPath == null) {
                xml.StrictSkipToNextElement();
                return;
            }
        }
        this.EnsureDeferred();
        // Paths are compared through SymbolHashCodeProvider and SymbolEqualComparer. A second
        // location with the same trimmed path in one file is rejected.
        input = (LocationInput) this._deferredPaths.get_Item(value);
        if (input != null) {
            throw xml.BuildConfigError("&lt;location&gt; section path attributes must be unique per config file.");
        }
        input = new LocationInput();
        input.path = requestPath;
        input.subPath = value;
        input.filename = this._filename;
        this._deferredList.Add(input);
        this._deferredPaths.Add(value, input);
        this.ScanSectionsRecursive(xml, null, true, isOverride, input);
    }

    /**
     * Returns the existing record for the key, or a new one, and stores it under the table's sync
     * root.
     */
    private SectionRecord EnsureSection(String configKey) {
        SectionRecord secRecord = (SectionRecord) this._sections.get_Item(configKey);
        if (secRecord == null) {
            secRecord = new SectionRecord();
        }
        synchronized (this._sections.get_SyncRoot()) {
            this._sections.set_Item(configKey, secRecord);
        }
        return secRecord;
    }

    /**
     * Creates the list and the path index together.
     */
    private void EnsureDeferred() {
        if (this._deferredList == null) {
            this._deferredList = new arrayList();
            this._deferredPaths = new hashtable(SymbolHashCodeProvider.Default, SymbolEqualComparer.Default);
        }
    }

    /**
     * Marks a section locked at this level. When there is no local entry, the declaration resolved
     * through HaveFactory is stored here first, so the lock does not alter the parent's entry.
     */
    private void LockSection(String sectionKey) {
        FactoryRecord frec = (FactoryRecord) this.get_EnsureFactories().get_Item(sectionKey);
        if (frec == null) {
            frec = this.HaveFactory(sectionKey);
            this._factories.set_Item(sectionKey, frec);
        }
        frec.set_Locked(true);
    }

    /**
     * On Error, Removed or Modified, removes this path's record from the runtime's internal cache,
     * so the next lookup builds it again. Other actions are ignored.
     */
    public void OnDirectoryChange(Object sender, FileChangeEvent e) {
        boolean invalidate = false;
        if ((e.Action.value__ == FileAction.Error.value__) || (e.Action.value__ == FileAction.Removed.value__)) {
            invalidate = true;
        }
        if (e.Action.value__ == FileAction.Modified.value__) {
            invalidate = true;
        }
        if (invalidate) {
            CacheInternal cache = HttpRuntime.get_CacheInternal();
            cache.Remove(HttpConfigurationSystem.CacheKey(this._requestPath));
        }
    }

    /**
     * A ConfigurationException is returned unchanged. An XmlException becomes its message followed
     * by the file name. Anything else becomes a "could not be loaded" message that carries the
     * file name and the original message.
     */
    private static ConfigurationException TranslateXmlParseOrEvaluateErrors(exception e, String filename) {
        XmlException xmlExc;
        ConfigurationException configExe = e instanceof ConfigurationException ? (ConfigurationException) e : null;
        if (configExe != null) {
            return configExe;
        }
        xmlExc = e instanceof XmlException ? (XmlException) e : null;
        if (xmlExc == null) {
            return new ConfigurationException(String.valueOf(String.valueOf(new StringBuffer("The XML file ").append(filename).append(" could not be loaded.  ").append(e.get_Message()))));
        }
        return new ConfigurationException(String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(xmlExc.get_Message()))).append(" ").append(filename))));
    }

    private static void TraceVerbose(String msg) {
    }

    /**
     * Name passed to Type.GetType when loading handler types.
     */
    public static final String AN_iNET = "system.web";

    /**
     * Wraps an XmlTextReader over one file, with whitespace nodes dropped and the reader
     * positioned on content at open. It also serves as IConfigErrorInfo, so errors report the file
     * and the reader's current line. Every use in the outer class disposes it in a finally block.
     */
    public static class XmlUtil
            extends Objectpeer
            implements IDisposable, IConfigErrorInfo {
        public static final String AN_iNET = "system.web";
        private String _filename;
        private XmlTextReader _reader;

        public XmlUtil(String localFileName) {
            super();
            this._filename = null;
            this._reader = null;
            this._filename = localFileName;
            this.OpenXmlTextReader();
        }

        public String get_Filename_IConfigErrorInfo() {
            return this._filename;
        }

        public XmlTextReader get_Reader() {
            return this._reader;
        }

        public int get_LineNumber_IConfigErrorInfo() {
            return this.get_Reader().get_LineNumber();
        }

        public void OpenXmlTextReader() {
            try {
                this._reader = new XmlTextReader(this._filename);
                this._reader.set_WhitespaceHandling(WhitespaceHandling.None);
                this._reader.MoveToContent();
            }
            catch (exception e) {
                // A partly opened reader is closed before the exception is rethrown.
                this.Dispose();
                throw e;
            }
        }

        public void Dispose() {
            if (this._reader != null) {
                this._reader.Close();
                this._reader = null;
            }
        }

        public void Dispose_IDisposable() {
            this.Dispose();
        }

        /**
         * All error builders read the file and line from the IConfigErrorInfo at the moment of the
         * call, so the reported line is wherever the reader is then.
         */
        public ConfigurationException BuildConfigError(String message) {
            return BuildConfigError(message, this);
        }

        public ConfigurationException BuildConfigError(String message, exception inner) {
            return BuildConfigError(message, inner, this);
        }

        public static ConfigurationException BuildConfigError(String message, IConfigErrorInfo errorInfo) {
            return new ConfigurationException(message, errorInfo.get_Filename_IConfigErrorInfo(), errorInfo.get_LineNumber_IConfigErrorInfo());
        }

        public static ConfigurationException BuildConfigError(String message, exception inner, IConfigErrorInfo errorInfo) {
            return new ConfigurationException(message, inner, errorInfo.get_Filename_IConfigErrorInfo(), errorInfo.get_LineNumber_IConfigErrorInfo());
        }

        /**
         * Reads forward to the next element of any depth. Only ignorable node types may lie in
         * between; any other type raises an error. At the end of the file the method returns
         * without an error.
         */
        public void StrictReadToNextElement() {
            while (this._reader.Read()) {
                if (this._reader.get_NodeType().value__ == XmlNodeType.Element.value__) {
                    return;
                }
                this.CheckIgnorableNodeType();
            }
        }

        /**
         * Skips the current node with its subtree, then advances to the next element under the
         * same rule as StrictReadToNextElement.
         */
        public void StrictSkipToNextElement() {
            this._reader.Skip();
            while (this._reader.get_EOF() == false) {
                if (this._reader.get_NodeType().value__ == XmlNodeType.Element.value__) {
                    return;
                }
                this.CheckIgnorableNodeType();
                this._reader.Read();
            }
        }

        /**
         * Accepts exactly four node type codes. Any other type where an element is expected, such
         * as text content, raises "Unrecognized element".
         */
        public void CheckIgnorableNodeType() {
            int nodetype = (int) this._reader.get_NodeType().value__;
            if ((((nodetype != 8) && (nodetype != 15)) && (nodetype != 13)) && (nodetype != 14)) {
                throw this.BuildConfigError("Unrecognized element");
            }
        }

        public void ThrowUnrecognizedAttribute() {
            throw this.BuildConfigError(String.valueOf(String.valueOf(new StringBuffer("Unrecognized attribute ").append(this._reader.get_Name()).append("."))));
        }

        /**
         * Called while positioned on an element: any attribute at all is reported by name.
         */
        public void CheckForUnrecognizedAttributes() {
            if (this._reader.MoveToNextAttribute()) {
                this.ThrowUnrecognizedAttribute();
            }
        }

        public void ThrowRequiredAttribute(String attrib) {
            throw this.BuildConfigError(String.valueOf(String.valueOf(new StringBuffer("The ").append(attrib).append(" attribute must be specified on the ").append(this._reader.get_Name()).append(" tag."))));
        }

        /**
         * Reports the missing attribute together with the name of the current tag.
         */
        public void CheckRequiredAttribute(Object o, String attrName) {
            if (o == null) {
                this.ThrowRequiredAttribute(attrName);
            }
        }

        public void ThrowUnrecognizedElement() {
            throw this.BuildConfigError("Unrecognized element !");
        }

        /**
         * Matching is exact, so "True" or "1" raises a configuration error that names the
         * attribute.
         */
        public boolean GetBooleanAttribute() {
            if ("true".equals(this._reader.get_Value())) {
                return true;
            }
            if ("false".equals(this._reader.get_Value())) {
                return false;
            }
            throw this.BuildConfigError(String.valueOf(String.valueOf(new StringBuffer("The ").append(this._reader.get_Name()).append(" attribute is case sensitive and must be set to 'true' or 'false'."))));
        }
    }
}
